/*
 * Fetches the list of currencies from the server each time the page resumes and fills the currency
 * spinner with it, showing a progress dialog while the request runs. The pending call is kept so
 * onPause can cancel it and close the dialog when the page leaves the screen. The page also
 * replaces the options menu with the print menu.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceCurrencyData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaFinanceStmtInstrFragment extends Fragment {

    private static final String TAG = VisaFinanceStmtInstrFragment.class.getSimpleName();
    private TextView txt_info;
    private Spinner sp_currency;
    private EditText et_exrate;
    private Dialog mProgressDialog;
    private SessionManagement mSession;
    /**
     * Kept so onPause can cancel a request that is still running.
     */
    private Call<VisaFinanceCurrencyData> mCurrencyCall;

    public VisaFinanceStmtInstrFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_finance_statement_instruction, container, false);
        setHasOptionsMenu(true);
        txt_info = (TextView) rootView.findViewById(R.id.txt_visa_stmt_inst_info);
        sp_currency = (Spinner) rootView.findViewById(R.id.sp_visa_stmt_inst_cur);
        et_exrate = (EditText) rootView.findViewById(R.id.et_visa_stmt_inst_exrate);
        mSession = new SessionManagement(getActivity());
        return rootView;
    }

    /**
     * Sends the currency request with the session token; the spinner is filled only for HTTP 200
     * with status "true", and every outcome dismisses the progress dialog.
     */
    public void getVisaCurrencies() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceCurrencyData> call = apiService.getVisaCurrencies(mSession.getTokenId());
            mCurrencyCall = call;
            call.enqueue(new Callback<VisaFinanceCurrencyData>() {
                @Override
                public void onResponse(Call<VisaFinanceCurrencyData> call, Response<VisaFinanceCurrencyData> response) {
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();
                            // Status is compared case-insensitively, so "TRUE" also passes; any
                            // other value leaves the spinner as it was.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, "listSize " + response.body().getData().size());
                                // ArrayAdapter labels each spinner row with its item's toString().
                                ArrayAdapter countryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, response.body().getData());
                                sp_currency.setAdapter(countryAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                    } else
                        mProgressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<VisaFinanceCurrencyData> call, Throwable t) {
                    // A call cancelled in onPause reaches onFailure; it returns without logging,
                    // since onPause has already dismissed the dialog.
                    if (call.isCanceled())
                        return;
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            mProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only the print
        // menu shows.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_print, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the page returns.
        getVisaCurrencies();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the callback from working on a page that is off screen.
        if (mCurrencyCall != null)
            mCurrencyCall.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
