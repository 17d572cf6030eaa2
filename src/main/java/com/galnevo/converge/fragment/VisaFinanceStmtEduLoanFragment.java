/*
 * Lists the education loans of a visa finance statement, totals their amounts in rupees and in a
 * foreign currency at a given rate, and adds, edits or removes loans through a full-screen dialog.
 * Each change is made directly on the loan list held by the owning VisaFinanceStmtLiqAssetFragment
 * (its visaFinanceDataDetail), which is then handed back to that fragment through buildParams with
 * action "add", "update" or "delete", and the static tabPosition is set to 1. The page works only
 * when built with the four-argument constructor, which supplies the rate, currency sign, rows and
 * owning fragment. Submit closes the page and switches the owning fragment's static views back to
 * its asset view; users outside group "6" see neither submit nor add.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaEduLoanAdapter;
import com.galnevo.converge.dataset.VisaFinanceEduLoanData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtEduLoanFragment extends Fragment {

    /**
     * Rows shown and totalled; set only by the four-argument constructor and read once per
     * onCreateView.
     */
    private List<VisaFinanceEduLoanData> mList = null;
    private FloatingActionButton fab_add;
    private RecyclerView mRecycler;
    private EditText et_bname, et_amt;
    private CardView cv_detail;
    private EditText cv_et_bname, cv_et_amt, cv_et_acno;
    private Button cv_btn_save;
    private ImageView cv_img_delete;
    private EditText et_acno;
    /**
     * Index of the row being edited, set by editDetail before the dialog opens; an update writes
     * to this index, not to the dialog's pos argument.
     */
    private int position = 0;
    Button btn_submit;
    String mDollerValue = "";
    /**
     * total_rs is reset before each summing pass so a recreated view does not add the rows twice.
     */
    double total_rs = 0, total_usd = 0;
    TextView error_name, error_amount;
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    String mCurrSign = "";
    /**
     * Rupees per one unit of the foreign currency; the rupee total is divided by it. A zero rate
     * gives an infinite or NaN double rather than an exception.
     */
    double mCurrRate = 0;
    public String usergroup = "";

    private VisaFinanceStmtLiqAssetFragment mfragment;

    public VisaFinanceStmtEduLoanFragment() {

    }

    @SuppressLint("ValidFragment")
    public VisaFinanceStmtEduLoanFragment(double rate, String currsign, List<VisaFinanceEduLoanData> list, VisaFinanceStmtLiqAssetFragment mfrag) {
        mList = list;
        mfragment = mfrag;
        mCurrSign = currsign;
        mCurrRate = rate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }
        final View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_edu_loan, container, false);

        usergroup = mfragment.usergroup;

        mRecycler = view.findViewById(R.id.rv_visa_edu_loan);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab_add = view.findViewById(R.id.fab_visa_edu_loan_add);
        btn_submit = view.findViewById(R.id.btn_submit);

        txt_total_rs = view.findViewById(R.id.txt_totalrs);
        txt_total_usd = view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = view.findViewById(R.id.txt_totalusd_title);
        // For sign "$" and rate 80.0 the title reads "Total (in $@ 80.0 RS./$)".
        txt_total_usd_title.setText("Total (in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");


        // With no rows, no adapter is attached and neither total is written.
        if (mList.size() != 0) {

            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {
                // Amounts are summed in rupees. A non-numeric amount is left out of the totals, and
                // the entry is still listed.
                total_rs = total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getLoanamt());
            }

            VisaEduLoanAdapter adapter = new VisaEduLoanAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(adapter);
            mRecycler.invalidate();
            adapter.notifyDataSetChanged();

            try {

                // DecimalFormat uses only the last grouping interval of the pattern, so digits
                // group in threes with up to two decimals: rows of 100000 and 50000 at rate 80
                // show "₹ 150,000" and "$ 1,875".
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));


                txt_total_usd.setText(mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 tells the dialog to append a new loan rather than update one.
                showinfoDialog("", "", -1);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page is popped synchronously before the owning fragment's static views are
                // switched, hiding its statement content and showing its asset layout.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // Users outside group "6" get a read-only list here: the add button and submit are hidden.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens the add/edit form prefilled with bname and amt; pos of -1 appends a loan, and any
     * other value updates the row at the position field.
     */
    public void showinfoDialog(String bname, String amt, final int pos) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_eduloan_add);
        // Touches outside do not close the form; the back key is handled by the key listener
        // below.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        TextView tv_title = (TextView) dialog.findViewById(R.id.toolbar_title);
        // The cast requires the host activity to be a CustomActivity, or a ClassCastException is
        // thrown.
        tv_title.setText(((CustomActivity) getActivity()).modulename);

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        et_bname = (EditText) dialog.findViewById(R.id.et_dialog_visa_edu_loan_bank);
        et_amt = (EditText) dialog.findViewById(R.id.et_dialog_visa_edu_loan_amt);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_amount = (TextView) dialog.findViewById(R.id.error_amount);

        et_bname.setText(bname);
        et_amt.setText(amt);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both error labels are cleared and then set independently, so an empty bank name
                // and an empty amount are flagged at the same time. Only emptiness is checked; a
                // non-numeric amount is saved and later counted as zero in the totals.
                error_name.setVisibility(View.GONE);
                error_amount.setVisibility(View.GONE);
                boolean iscancel = false;
                if (et_bname.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    iscancel = true;
                }
                if (et_amt.getText().toString().isEmpty()) {
                    error_amount.setVisibility(View.VISIBLE);
                    iscancel = true;
                }
                if (!iscancel) {
                    String bnm = et_bname.getText().toString();
                    String amt = et_amt.getText().toString();

                    if (pos == -1) {
                        VisaFinanceEduLoanData data = new VisaFinanceEduLoanData();
                        data.setBankname(bnm);
                        data.setLoanamt(amt);

                        // The new loan is appended to the owning fragment's list before
                        // buildParams is asked to handle the "add".
                        mfragment.visaFinanceDataDetail.getEducationalloan().add(data);
                        mfragment.buildParams(3, "add", mfragment.FRAG_EDUCATION_LOAN);
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    } else {
                        // The loan object from the owning fragment's list is changed in place, so
                        // the edit is already in that list when buildParams runs with "update".
                        VisaFinanceEduLoanData data = mfragment.visaFinanceDataDetail.getEducationalloan().get(position);
                        data.setBankname(bnm);
                        data.setLoanamt(amt);

                        mfragment.buildParams(3, "update", mfragment.FRAG_EDUCATION_LOAN);
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    }

                }
            }
        });

        // Back dismisses the form without saving; returning false leaves the key event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    dialog.dismiss();
                return false;
            }
        });
    }

    /**
     * Removes by index from the owning fragment's list, so pos must be a valid row index or an
     * IndexOutOfBoundsException is thrown; the change is then passed on as "delete".
     */
    public void remove(int pos) {
        mfragment.visaFinanceDataDetail.getEducationalloan().remove(pos);
        mfragment.buildParams(3, "delete", mfragment.FRAG_EDUCATION_LOAN);
        VisaFinanceStatementsFragment.tabPosition = 1;
    }

    /**
     * type fills the bank-name field and no fills the amount field of the edit form; pos is stored
     * first so the update writes back to the same row.
     */
    public void editDetail(String type, String mode, String no, int pos) {

        position = pos;
        showinfoDialog(type, no, pos);
    }

    /**
     * Checks the bank name before the amount and toasts only the first field that is empty, unlike
     * the dialog's inline labels, which can show both.
     */
    private boolean isValid() {
        if (et_bname.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amt.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
