/*
 * Lists a visa finance statement's VisaFinanceInvestMutualData rows with their summed account
 * value in rupees and in a second currency, and lets users of group 6 add, edit and delete rows
 * through a full-screen dialog. The rows, currency sign and rate, and the owning statement page
 * come through the four-argument constructor. Every change edits the statement page's
 * getInvestmentmutual list, calls buildParams with "add", "update" or "delete", and sets the
 * shared FRAG_NAME to "INV_MF" and the statements tab index to 1. The adapter is handed this
 * fragment, and editDetail must run before an edit dialog opens, because submit reads the row
 * index from the position field.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaInvInMarketsAdapter;
import com.galnevo.converge.dataset.VisaFinanceInvestMutualData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtInvestInMarketFragment extends Fragment {

    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    Button btn_submit;

    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    /**
     * Index of the row being edited. editDetail sets it, and the dialog's update path reads it.
     */
    private int position = 0;
    private String seletedDate = "";

    public static final String MONTHS[] = {"Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"};

    String mDollerValue = "";
    double total_rs = 0, total_usd = 0;
    String mCurrSign = "";
    /**
     * Rupees per one unit of the second currency, the divisor for the second total. At 0, Java's
     * double division gives Infinity (NaN if total_rs is also 0), which DecimalFormat prints as a
     * symbol rather than failing.
     */
    double mCurrRate = 0;

    private EditText et_holder, et_sec, et_depid, et_value;
    TextView error_name, error_security, error_depositor, error_maturity, error_market;

    /**
     * Statement page that holds the data. Its visaFinanceDataDetail list receives every change,
     * buildParams is told of each one, and its usergroup decides whether editing controls appear.
     */
    VisaFinanceStmtLiqAssetFragment mfragment;
    public String usergroup = "";

    /**
     * Rows shown and summed. This is the same list reference passed to the constructor, and it
     * stays null when the empty constructor is used.
     */
    private List<VisaFinanceInvestMutualData> mList;

    /**
     * Leaves mList and mfragment null, and onCreateView closes a page made this way, so only the
     * four-argument constructor yields a usable fragment.
     */
    public VisaFinanceStmtInvestInMarketFragment() {
    }

    public VisaFinanceStmtInvestInMarketFragment(double mCurrRate, String mCurrSign, List<VisaFinanceInvestMutualData> investmentmarket, VisaFinanceStmtLiqAssetFragment visaFinanceStmtLiqAssetFragment) {

        // Stores the caller's list and page references as they are; the totals and the adapter
        // built in onCreateView read this list.
        this.mList = investmentmarket;
        this.mfragment = visaFinanceStmtLiqAssetFragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = mCurrRate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_invest_in_market, container, false);
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_inv_in_markets);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_inv_in_markets_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        txt_total_rs = (TextView) view.findViewById(R.id.txt_totalrs);
        txt_total_usd = (TextView) view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = (TextView) view.findViewById(R.id.txt_totalusd_title);
        // With mCurrSign "$" and mCurrRate 82.5 the title reads "Total (in $@ 82.5 RS./$)". The
        // rate prints in its default double form, so 83 shows as "83.0".
        txt_total_usd_title.setText("Total " + "(" + "in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");

        // With no rows, no adapter is set and the total views keep the layout's text. Only the
        // formatting below is inside a try, so an exception from the adapter or the summing leaves
        // onCreateView.
        if (mList.size() != 0) {

            // An empty or non-numeric getAccvalue is left out of the totals, and the entry is
            // still listed.
            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {

                total_rs += VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getAccvalue());
            }

            // The adapter receives this fragment alongside the rows.
            final VisaInvInMarketsAdapter mAdapter = new VisaInvInMarketsAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(mAdapter);
            mRecycler.invalidate();
            mAdapter.notifyDataSetChanged();

            try {
                // DecimalFormat applies only the last grouping interval, so this groups in threes
                // with at most two half-even-rounded decimals: 2500000.456 prints "2,500,000.46"
                // and 12.0 prints "12".
                DecimalFormat formatter = new DecimalFormat("#,##,##,###.##");
                txt_total_rs.setText("₹ " + formatter.format(total_rs));
                // The second amount is the rupee total divided by the rate; for example, 8250 at a
                // rate of 82.5 prints "100" after the sign.
                txt_total_usd.setText(mCurrSign + " " + formatter.format(total_rs / mCurrRate));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A pos of -1 means add; the five blank strings start every field empty.
                showinfoDialog("", "", "", "", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // popBackStackImmediate finishes the pop before returning, so the statement page
                // is showing again when its static content view is hidden and its asset main
                // layout is made visible.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();

                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // Only usergroup "6" can add or submit; every other group gets a view-only page.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Removes the row at the given index from the statement page's list and reports "delete".
     * Unlike the add and update paths, it closes no dialog but sets the same FRAG_NAME and tab
     * index. An index outside the list throws IndexOutOfBoundsException.
     */
    public void remove(final int position) {

        mfragment.visaFinanceDataDetail.getInvestmentmutual().remove(position);
        mfragment.buildParams(3, "delete", "FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES");
        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "INV_MF";
        VisaFinanceStatementsFragment.tabPosition = 1;
    }

    /**
     * The adapter-facing argument order differs from showinfoDialog's: accholder moves to the
     * front here. Storing the index first is required, because the update path reads the position
     * field.
     */
    public void editDetail(String security, String depositorid, String marketvalue, String accholder, String maturitydate, int position) {

        this.position = position;
        showinfoDialog(accholder, security, depositorid, marketvalue, maturitydate, position);
    }

    /**
     * Opens a full-screen dialog prefilled with holder, security, depositor id and market value.
     * maturitydate has no field to fill, and both save paths store it as "".
     */
    public void showinfoDialog(String accholder, String security, String depositorid, String marketvalue, String maturitydate, final int pos) {

        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_mf_add);
        // Not cancelable, so back and outside touches do nothing by default. The key listener
        // below handles back.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        // Keeps the keyboard up on open and resizes the window so that the lower fields stay
        // reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        TextView txt_toolbar = (TextView) dialog.findViewById(R.id.toolbar_title);
        // The host activity has to be a CustomActivity, or this cast throws ClassCastException.
        txt_toolbar.setText(((CustomActivity) getActivity()).modulename);

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        final Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

        et_holder = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_holder);
        et_sec = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_sec);
        et_depid = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_depid);
        et_value = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_value);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_security = (TextView) dialog.findViewById(R.id.error_security);
        error_depositor = (TextView) dialog.findViewById(R.id.error_depositor);
        error_maturity = (TextView) dialog.findViewById(R.id.error_maturity);
        error_market = (TextView) dialog.findViewById(R.id.error_market);


        et_holder.setText(accholder);
        et_sec.setText(security);
        et_depid.setText(depositorid);
        et_value.setText(marketvalue);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every field is checked, so all missing ones are flagged at once, after every
                // error has been hidden from the last attempt. isEmpty accepts text made only of
                // spaces.
                boolean mCheck = false;
                error_name.setVisibility(View.GONE);
                error_security.setVisibility(View.GONE);
                error_depositor.setVisibility(View.GONE);
                error_maturity.setVisibility(View.GONE);
                error_market.setVisibility(View.GONE);

                if (et_holder.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    mCheck = true;
                }

                if (et_sec.getText().toString().isEmpty()) {
                    error_security.setVisibility(View.VISIBLE);
                    mCheck = true;
                }

                if (et_depid.getText().toString().isEmpty()) {
                    error_depositor.setVisibility(View.VISIBLE);
                    mCheck = true;
                }

                if (et_value.getText().toString().isEmpty()) {
                    error_market.setVisibility(View.VISIBLE);
                    mCheck = true;
                }


                if (!mCheck) {

                    final String mHold = et_holder.getText().toString();
                    final String mSec = et_sec.getText().toString();
                    final String mDepid = et_depid.getText().toString();
                    final String mValue = et_value.getText().toString();

                    // pos only selects add or update. An update writes to the row at the position
                    // field, which editDetail set.
                    if (pos == -1) {

                        VisaFinanceInvestMutualData mData = new VisaFinanceInvestMutualData();
                        // The holder goes to setAccountdolder, the security to setBankname and the
                        // depositor id to setFixedepno. The value goes to setAccvalue, the field
                        // that the totals in onCreateView sum. The maturity date and
                        // setAccountholder are stored as "".
                        mData.setAccountdolder(mHold);
                        mData.setBankname(mSec);
                        mData.setFixedepno(mDepid);
                        mData.setMaturitydate("");
                        mData.setAccvalue(mValue);
                        mData.setAccountholder("");
                        // The row is appended before buildParams runs, so the "add" it reports
                        // already includes it.
                        mfragment.visaFinanceDataDetail.getInvestmentmutual().add(mData);
                        mfragment.buildParams(3, "add", "FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES");
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "INV_MF";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                        btn_submit.setEnabled(true);

                    } else {

                        // Edits the stored row in place with the same field mapping as an add,
                        // then reports "update".
                        VisaFinanceInvestMutualData mData = mfragment.visaFinanceDataDetail.getInvestmentmutual().get(position);
                        mData.setAccountdolder(mHold);
                        mData.setBankname(mSec);
                        mData.setFixedepno(mDepid);
                        mData.setMaturitydate("");
                        mData.setAccvalue(mValue);
                        mData.setAccountholder("");
                        mfragment.buildParams(3, "update", "FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES");
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "INV_MF";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                        btn_submit.setEnabled(true);

                    }
                }
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Runs for both the down and up events of back. Returning false lets the event
                // pass on, but with the dialog not cancelable, this dismiss is what closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Checks holder, security, depositor id and market value in that order. Only the first empty
     * field gets a short toast and makes it return false; it returns true only when all four hold
     * text.
     */
    private boolean isValid() {

        String mHold = et_holder.getText().toString();
        String mSec = et_sec.getText().toString();
        String mDepid = et_depid.getText().toString();
        String mValue = et_value.getText().toString();

        if (mHold.isEmpty()) {

            Toast.makeText(getActivity(), "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mSec.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Security", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mDepid.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Depositor ID", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mValue.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Market Value", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
