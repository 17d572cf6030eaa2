/*
 * Shows the business-investment rows of a visa finance statement as a list, with their summed
 * market value in rupees and in a second currency, and lets users of group 6 add, edit and delete
 * rows through a full-screen dialog. The rows, the currency sign and rate, and the owning
 * statement page all arrive through the four-argument constructor. Each add, edit or delete
 * changes the statement page's visaFinanceDataDetail list and then calls its buildParams with the
 * matching action. The adapter is handed this fragment, and an edit must go through editDetail,
 * because the dialog's submit reads the row index from the position field.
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaInvInBusinessAdapter;
import com.galnevo.converge.dataset.VisaFinanceInvestBusinessData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VisaFinanceStmtInvestInBusinessFragment extends Fragment {

    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    Button btn_submit;
    CardView cv_total;
    /**
     * Rows listed and totalled. The constructor replaces this with the caller's list reference,
     * which may be null; onCreateView checks for that before summing.
     */
    private List<VisaFinanceInvestBusinessData> mList = new ArrayList<>();
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    /**
     * Index of the row being edited. editDetail sets it, and the dialog's submit reads it whenever
     * pos is not -1.
     */
    private int position = 0;
    String mDollerValue = "";
    double total_rs = 0, total_usd = 0;
    String mCurrSign = "";
    /**
     * Rupees per one unit of the second currency; the second total is total_rs divided by this. At
     * 0 the double division gives Infinity (NaN when total_rs is also 0), and DecimalFormat prints
     * that symbol instead of throwing.
     */
    double mCurrRate = 0;

    private EditText et_owner, et_business, et_mval;
    TextView error_name, error_business, error_marketvalue;

    /**
     * Statement page that holds the saved data. Every change goes through its
     * visaFinanceDataDetail list and buildParams, and its usergroup decides whether the editing
     * controls show.
     */
    private VisaFinanceStmtLiqAssetFragment mfragment;
    public String usergroup = "";

    /**
     * Leaves mfragment null, and onCreateView closes a page made this way, so only the four-argument
     * constructor yields a usable fragment.
     */
    public VisaFinanceStmtInvestInBusinessFragment() {

    }

    public VisaFinanceStmtInvestInBusinessFragment(double mCurrRate, String mCurrSign, List<VisaFinanceInvestBusinessData> investmentbusiness, VisaFinanceStmtLiqAssetFragment mfragment) {

        mList = investmentbusiness;
        this.mfragment = mfragment;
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

        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_invest_in_business, container, false);
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_inv_in_prop);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_inv_in_prop_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        cv_total = (CardView) view.findViewById(R.id.cv_frag_inv_prop_detail);
        txt_total_rs = (TextView) view.findViewById(R.id.txt_totalrs);
        txt_total_usd = (TextView) view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = (TextView) view.findViewById(R.id.txt_totalusd_title);
        // With mCurrSign "$" and mCurrRate 82.5 this reads "Total (in $@ 82.5 RS./$)". A whole
        // rate such as 83 prints as "83.0", because the double is concatenated with its default
        // string form.
        txt_total_usd_title.setText("Total " + "(" + "in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");

        try {
            if (mList != null && mList.size() != 0) {

                try {
                    // An empty or non-numeric market value is left out of the totals, and the entry
                    // is still listed.
                    total_rs = 0;
                    for (int i = 0; i < mList.size(); i++) {

                        total_rs += VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getMarketvalue());
                    }

                    // The adapter is built only when there are rows, so an empty list leaves the
                    // RecyclerView without an adapter and the totals showing the layout's own
                    // text.
                    final VisaInvInBusinessAdapter mAdapter = new VisaInvInBusinessAdapter(getActivity(), mList, this);
                    mRecycler.setAdapter(mAdapter);
                    mRecycler.invalidate();
                    mAdapter.notifyDataSetChanged();

                    // Java's DecimalFormat uses only the last grouping interval, so digits are
                    // grouped in threes with at most two decimals, rounded half-even: 1234567.891
                    // becomes "1,234,567.89" and 1500.0 becomes "1,500".
                    DecimalFormat formatter = new DecimalFormat("#,##,##,###.##");
                    txt_total_rs.setText("₹ " + formatter.format(total_rs));
                    txt_total_usd.setText(mCurrSign + " " + formatter.format(total_rs / mCurrRate));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A pos of -1 marks an add, and the blank strings open the dialog with empty
                // fields.
                showinfoDialog("", "", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // popBackStackImmediate removes this page synchronously, so the statement page is
                // back before its static views are switched: the statement content is hidden and
                // the asset main layout is shown again.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();

                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // Only usergroup "6" keeps the add and submit buttons; any other group sees the list and
        // totals only.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens a full-screen dialog prefilled with the given values. A pos of -1 appends a new row;
     * any other value updates the row at the position field, not at pos.
     */
    public void showinfoDialog(String owner, String propertyadrres, String marketvalue, final int pos) {

        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_business_add);
        // Not cancelable, so the default back handling and outside touches do nothing. The key
        // listener below is what closes the dialog on back.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        // Shows the keyboard as soon as the dialog opens and resizes the window so the fields stay
        // above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        TextView txt_toolbar = (TextView) dialog.findViewById(R.id.toolbar_title);
        // The host activity must be a CustomActivity, or this cast throws ClassCastException.
        txt_toolbar.setText(((CustomActivity) getActivity()).modulename);

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

        et_owner = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_business_owner);
        et_business = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_business_business);
        et_mval = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_business_mval);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_business = (TextView) dialog.findViewById(R.id.error_business);
        error_marketvalue = (TextView) dialog.findViewById(R.id.error_marketvalue);

        et_owner.setText(owner);
        et_business.setText(propertyadrres);
        et_mval.setText(marketvalue);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three fields are checked every time, so each missing one shows its error at
                // once. Errors are cleared first so that a fixed field loses its message. isEmpty
                // treats text made only of spaces as filled.
                boolean mcheck = false;
                error_name.setVisibility(View.GONE);
                error_business.setVisibility(View.GONE);
                error_marketvalue.setVisibility(View.GONE);

                if (et_owner.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    mcheck = true;
                }

                if (et_business.getText().toString().isEmpty()) {

                    error_business.setVisibility(View.VISIBLE);
                    mcheck = true;
                }

                if (et_mval.getText().toString().isEmpty()) {
                    error_marketvalue.setVisibility(View.VISIBLE);
                    mcheck = true;
                }

                if (!mcheck) {

                    final String mOwner = et_owner.getText().toString();
                    final String mBusiness = et_business.getText().toString();
                    final String mInvestval = et_mval.getText().toString();

                    // Appends the new row to the statement page's list first, so that buildParams
                    // with "add" sees it, then sets the statements page's tab index to 1 and
                    // closes the dialog.
                    if (pos == -1) {

                        VisaFinanceInvestBusinessData mData = new VisaFinanceInvestBusinessData();
                        mData.setOwner(mOwner);
                        mData.setPropertyaddress(mBusiness);
                        mData.setMarketvalue(mInvestval);

                        mfragment.visaFinanceDataDetail.getInvestmentbusiness().add(mData);
                        mfragment.buildParams(3, "add", "FRAG_INVESTMENT_IN_BUSINESS");

                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();

                    } else {

                        // Edits the stored row in place through the index that editDetail saved,
                        // then tells the statement page through buildParams with "update".
                        VisaFinanceInvestBusinessData mData = mfragment.visaFinanceDataDetail.getInvestmentbusiness().get(position);
                        mData.setOwner(mOwner);
                        mData.setPropertyaddress(mBusiness);
                        mData.setMarketvalue(mInvestval);

                        mfragment.buildParams(3, "update", "FRAG_INVESTMENT_IN_BUSINESS");

                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    }
                }
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Fires for both the key-down and key-up events of back. Returning false leaves
                // the event unconsumed, but because the dialog is not cancelable, only this
                // dismiss closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.dismiss();
                }
                return false;
            }
        });
    }


    /**
     * Drops the row at the given index from the statement page's list, then reports "delete"
     * through buildParams. An index outside the list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void remove(final int position) {


        mfragment.visaFinanceDataDetail.getInvestmentbusiness().remove(position);
        mfragment.buildParams(3, "delete", "FRAG_INVESTMENT_IN_BUSINESS");

    }

    /**
     * Stores the index before opening the dialog, because the dialog's update path reads this
     * field and uses pos only to tell an edit from an add.
     */
    public void editDetail(String owner, String propertyadrres, String marketvalue, int position) {

        this.position = position;
        showinfoDialog(owner, propertyadrres, marketvalue, position);
    }

    /**
     * Checks owner, business and market value in that order. It toasts only the first empty one
     * and returns false, and returns true only when all three hold text.
     */
    private boolean isValid() {

        String mOwner = et_owner.getText().toString();
        String mBusiness = et_business.getText().toString();
        String mInvestval = et_mval.getText().toString();

        if (mOwner.isEmpty()) {

            Toast.makeText(getActivity(), "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mBusiness.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Business", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mInvestval.isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Market Value", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
