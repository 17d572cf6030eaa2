/*
 * Lists provident-fund entries passed in by a parent statement fragment, totals their balances in
 * rupees and in a second currency, and lets the user add, edit or delete entries through a
 * full-screen dialog. Each change is made directly on the parent's visaFinanceDataDetail fund list
 * and then reported to mfragment.buildParams with mode 3, an action word and the section key.
 * editDetail stores the row index in position before opening the dialog, and the dialog's update
 * path reads that field. The page works only when built with the four-argument constructor;
 * otherwise it closes itself as its view is created.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaPFAdapter;
import com.galnevo.converge.dataset.VisaFinancePFData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtPFFragment extends Fragment {

    Button btn_submit;
    private RecyclerView mRecycler;
    private EditText et_holder, et_bname, et_acno, et_balance;
    private CardView cv_detail;
    private EditText cv_et_holder, cv_et_bname, cv_et_acno, cv_et_balance;
    private EditText cv_et_mdate;
    private Button cv_btn_save;
    private FloatingActionButton fab_add;
    private EditText et_mdate;
    /**
     * Rows shown and totaled on this page. It is null unless the four-argument constructor ran,
     * and in that case onCreateView returns before reading it.
     */
    private List<VisaFinancePFData> mList = null;
    private ImageView cv_img_delete;
    /**
     * Index of the row being edited. editDetail sets it and the dialog's update branch reads it;
     * it stays 0 until the first edit.
     */
    private int position = 0;

    /**
     * Parent statement fragment. It owns the fund list that add, update and delete change,
     * supplies usergroup, and builds the request through buildParams.
     */
    private VisaFinanceStmtLiqAssetFragment mfragment;
    String mDollerValue = "";
    double total_rs = 0, total_usd = 0;
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    public String usergroup = "";
    /**
     * Label of the second currency and its rate in rupees per unit; the second total is total_rs
     * divided by mCurrRate.
     */
    String mCurrSign ="";
    double mCurrRate =0;

    /**
     * The first argument is the rate, stored as mCurrRate, and the second is the currency label.
     */
    public VisaFinanceStmtPFFragment(double currsign, String mCurrSign, List<VisaFinancePFData> pfList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = pfList;
        this.mfragment = mfragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = currsign;
    }

    /**
     * Used when the system recreates the page; mfragment stays null here, so onCreateView closes
     * the page.
     */
    public VisaFinanceStmtPFFragment() {
    }

    TextView error_name, error_bank_name, error_account_number, error_balance;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }

        View mRootView = inflater.inflate(R.layout.fragment_visa_finance_stmt_pf, container, false);
        // Kept in the public usergroup field; the visibility check at the end reads
        // mfragment.usergroup directly.
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.rv_visa_pf);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab_add = (FloatingActionButton) mRootView.findViewById(R.id.fab_visa_pf_add);
        btn_submit = (Button) mRootView.findViewById(R.id.btn_submit);
        txt_total_rs = (TextView) mRootView.findViewById(R.id.txt_totalrs);
        txt_total_usd = (TextView) mRootView.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = (TextView) mRootView.findViewById(R.id.txt_totalusd_title);
        // With label USD and rate 80.0 the title reads "Total (in USD@ 80.0 RS./USD)".
        txt_total_usd_title.setText("Total" + " (in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");

        // With an empty list no adapter is set, and both total views keep whatever text the layout
        // gives them.
        if (mList.size() != 0) {
            // Reset because the field lives on the fragment instance, so a recreated view would
            // otherwise add onto an earlier sum.
            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {
                // Balances are stored as text. A non-numeric balance is left out of the totals, and
                // the entry is still listed.
                total_rs = total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getBalancers());
            }
            // The adapter is handed this fragment and the same list object that was just summed.
            VisaPFAdapter mVisaPFAdapter = new VisaPFAdapter(getActivity(), mList, VisaFinanceStmtPFFragment.this);
            mRecycler.setAdapter(mVisaPFAdapter);
            mRecycler.invalidate();
            mVisaPFAdapter.notifyDataSetChanged();
            try {
                // java.text.DecimalFormat groups by the last interval in the pattern, so this
                // gives groups of three and at most two decimals: 1234567.891 becomes
                // "1,234,567.89" and 1500.50 becomes "1,500.5".
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // For a rupee total of 160000 and a rate of 80, this shows "USD 2,000" when the
                // label is USD.
                txt_total_usd.setText(mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty fields and pos -1 open the dialog in add mode.
                showinfoDialog("", "", "", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page closes, the activity's tab bar is shown again and this page is
                // popped at once rather than queued. Only then are the statement page's static
                // views switched: its statement content is hidden and its asset layout is shown.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // only user group 6 may add or submit entries
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return mRootView;
    }

    /**
     * Opens a full-screen form prefilled with the given holder, bank name, account number and
     * balance. pos -1 adds a new entry; any other value updates the entry at the position field,
     * which editDetail sets before calling here.
     */
    public void showinfoDialog(String ac_holder_hn, String bn, String acc_num, String res, int pos) {
        final Dialog dialog_pd = new Dialog(getActivity(), R.style.AppTheme);
        dialog_pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_pd.setContentView(R.layout.dialog_visa_inv_pf_add);
        // Not cancelable, so back and outside touches do not close it by default; img_back and the
        // key listener below dismiss it.
        dialog_pd.setCancelable(false);
        Window window = dialog_pd.getWindow();
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog_pd.show();
        TextView toolbar_title = (TextView) dialog_pd.findViewById(R.id.toolbar_title);
        // The host activity must be a CustomActivity, and its modulename becomes the title.
        toolbar_title.setText(((CustomActivity)getActivity()).modulename);

        ImageView img_back = (ImageView) dialog_pd.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog_pd.findViewById(R.id.btn_submit);
        // The editors are kept in fragment fields, so each opening replaces them, and the submit
        // listener reads them from there.
        et_holder = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pf_holder);
        et_bname = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pf_bankname);
        et_acno = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pf_acno);
        et_balance = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pf_balance);
        error_name = (TextView) dialog_pd.findViewById(R.id.error_name);
        error_bank_name = (TextView) dialog_pd.findViewById(R.id.error_bank_name);
        error_account_number = (TextView) dialog_pd.findViewById(R.id.error_account_number);
        error_balance = (TextView) dialog_pd.findViewById(R.id.error_balance);

        et_holder.setText(ac_holder_hn);
        et_bname.setText(bn);
        et_acno.setText(acc_num);
        et_balance.setText(res);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_pd.dismiss();
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Errors are hidden first so only fields that are still empty show one. Every
                // field is checked, not just the first empty one, so all gaps are flagged
                // together.
                error_name.setVisibility(View.GONE);
                error_bank_name.setVisibility(View.GONE);
                error_account_number.setVisibility(View.GONE);
                error_balance.setVisibility(View.GONE);
                boolean is_navigate = false;
                if (et_holder.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                if (et_bname.getText().toString().isEmpty()) {
                    error_bank_name.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                if (et_acno.getText().toString().isEmpty()) {
                    error_account_number.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                if (et_balance.getText().toString().isEmpty()) {
                    error_balance.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                // The dialog stays open while any field is empty. The text is not trimmed, so a
                // field holding only spaces counts as filled.
                if (!is_navigate) {
                    String ac_holder_hn = et_holder.getText().toString();
                    String bn = et_bname.getText().toString();
                    String acc_num = et_acno.getText().toString();
                    String res = et_balance.getText().toString();
                    if (pos == -1) {
                        VisaFinancePFData mData = new VisaFinancePFData();
                        mData.setAccountdolder(ac_holder_hn);
                        mData.setBankname(bn);
                        mData.setAcctno(acc_num);
                        mData.setBalancers(res);
                        // In both branches the entered holder name goes to setAccountdolder, and
                        // setAccountholder is set empty.
                        mData.setAccountholder("");

                        // The parent's list already holds the new row when buildParams runs;
                        // update and delete keep the same order.
                        mfragment.visaFinanceDataDetail.getPpffunds().add(mData);
                        mfragment.buildParams(3, "add", "FRAG_PROVIDENT_FUNDS");
                        // The metal page's dialog sets only tabPosition; this one also sets
                        // FRAG_NAME to "PF".
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "PF";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog_pd.dismiss();
                    } else {
                        // The stored object is changed in place, so the list keeps its order and
                        // size and no new row is made.
                        VisaFinancePFData mData = mfragment.visaFinanceDataDetail.getPpffunds().get(position);
                        mData.setAccountdolder(ac_holder_hn);
                        mData.setBankname(bn);
                        mData.setAcctno(acc_num);
                        mData.setBalancers(res);
                        mData.setAccountholder("");
                        mfragment.buildParams(3, "update", "FRAG_PROVIDENT_FUNDS");
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "PF";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog_pd.dismiss();
                    }


                }
            }
        });

        dialog_pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog here because it is not cancelable. Returning false leaves
                // the event unconsumed, and a second dismiss on key release does nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog_pd.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * An int argument picks List.remove(int), which removes by index. An index outside the list
     * throws IndexOutOfBoundsException before buildParams reports the delete.
     */
    public void remove(int position) {
        mfragment.visaFinanceDataDetail.getPpffunds().remove(position);
        mfragment.buildParams(3, "delete", "FRAG_PROVIDENT_FUNDS");
    }

    /**
     * Takes the holder last but passes it first to showinfoDialog. For example, editDetail("Bank",
     * "123", "5000", "Holder", 2) sets position to 2, then opens the dialog with holder "Holder"
     * and pos 2.
     */
    public void editDetail(String bankName, String accountNumber, String balance, String holder, int position) {
        this.position = position;
        showinfoDialog(holder, bankName, accountNumber, balance, position);
    }

    /**
     * Checks the four editors in order and stops at the first empty one with a toast naming it; it
     * returns true only when all four hold text.
     */
    private boolean isValid() {
        if (et_holder.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_bname.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_acno.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Account Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_balance.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Balance", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return true;
        }
    }


}
