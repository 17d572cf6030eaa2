/*
 * Lists the life insurance policies of a finance statement with a rupee total of their
 * cash-surrender values and that total converted at a given rate, and adds or edits a policy
 * through a full-screen dialog. The statement page given to the constructor owns the data. Saves
 * and deletes write into its visaFinanceDataDetail policy list and then call its buildParams with
 * an add, update or delete label. An edit needs editDetail to store the row index in position
 * before the dialog opens, because the save handler reads that field. The submit button pops this
 * page and switches the statement page's static views back to the asset summary.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaLifeInsAdapter;
import com.galnevo.converge.dataset.VisaFinanceLICData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtLifeInsuFragment extends Fragment {
    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    private EditText et_pno, et_comp, et_holder;
    private EditText et_value;
    Button btn_submit;
    /**
     * Policies to list and total, given by the constructor and read only in onCreateView; saves
     * and deletes go to the statement page's own policy list instead.
     */
    private List<VisaFinanceLICData> mList = null;
    /**
     * Index of the policy being edited. editDetail sets it and the update branch reads it, and it
     * keeps its last value between dialogs.
     */
    private int position = 0;
    private VisaFinanceStmtLiqAssetFragment mfragment;

    private Button cv_btn_save;
    private CardView cv_detail;
    private ImageView cv_img_delete;
    private EditText cv_et_pno, cv_et_comp, cv_et_value, cv_et_holder;
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    String mDollerValue = "";
    double total_rs = 0;
    double total_usd = 0;
    String mCurrSign = "";
    /**
     * Rupees per one unit of mCurrSign. The converted total is total_rs divided by this, so a rate
     * of 0 gives a non-finite quotient.
     */
    double mCurrRate = 0;

    /**
     * Copied from the statement page in onCreateView, while the button check below reads
     * mfragment.usergroup directly.
     */
    public String usergroup = "";

    /**
     * This leaves mList and mfragment null, and onCreateView closes a page made this way. The
     * four-argument constructor must be used for a page that shows.
     */
    public VisaFinanceStmtLifeInsuFragment() {
    }

    /**
     * Stores references to the caller's list and statement page as they are, together with the
     * currency label and rate used for the converted total.
     */
    public VisaFinanceStmtLifeInsuFragment(double mRate, String mCurrLabel, List<VisaFinanceLICData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = mList;
        this.mfragment = mfragment;
        this.mCurrSign = mCurrLabel;
        this.mCurrRate = mRate;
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
        final View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_life_insu, container, false);
        usergroup = mfragment.usergroup;

        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_life_ins);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_life_ins_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        txt_total_rs = (TextView) view.findViewById(R.id.txt_totalrs);
        txt_total_usd = (TextView) view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = (TextView) view.findViewById(R.id.txt_totalusd_title);

        // With label "$" and rate 82.5 this reads "Total (in $@ 82.5 RS./$)"; the rate prints as
        // Java's default text for a double.
        txt_total_usd_title.setText("Total (in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");

        // With no policies, no adapter is set and both total views keep whatever text the layout
        // gives them.
        if (mList.size() != 0) {
            // Reset first so that creating the view again does not add onto an earlier sum.
            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {
                // An empty or non-numeric cash-surrender value is left out of the totals, and the
                // entry is still listed.
                total_rs += VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getCashsurrender());
            }

            VisaLifeInsAdapter adapter = new VisaLifeInsAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(adapter);
            mRecycler.invalidate();
            adapter.notifyDataSetChanged();
            // Only the two setText calls sit inside this try; the summing and the adapter setup
            // above run outside it.
            try {

                // At most two fraction digits are kept and trailing zeros are dropped, so 1800.456
                // shows as the rupee sign then "1,800.46", and 1800.0 shows as "1,800".
                txt_total_rs.setText("\u20B9" + " " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // Rupee total over the rate: a total of 16500 at 82.5 gives 200, shown as "$ 200".
                txt_total_usd.setText("" + mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four empty texts with index -1 open the dialog as a new policy.
                showinfoDialog("", "", "", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                // The immediate pop completes before the statement page's static views are
                // toggled, hiding its content area and showing the asset summary.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // Only user group "6" keeps the add and submit buttons; for any other group both are
        // removed from the layout.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens a prefilled form. oname fills the holder, bname the company, fdno the policy number
     * and dava the cash-surrender value. A pos of -1 adds a policy, and any other value updates
     * the one at the field position. The views are stored in fields, so each call rebinds them to
     * the newest dialog.
     */
    public void showinfoDialog(final String oname, final String bname, final String fdno, final String dava, final int pos) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_lic_add);
        // Not cancelable, so a tap outside leaves it open; the key listener below handles the back
        // key.
        dialog.setCancelable(false);
        Window dialog_window = dialog.getWindow();
        dialog_window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog_window.setBackgroundDrawableResource(R.color.colorPrimary);
        // The keyboard opens with the dialog and the window resizes so the fields stay above it.
        dialog_window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ((TextView) dialog.findViewById(R.id.toolbar_title)).setText(((CustomActivity) getActivity()).modulename);

        final ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_add = (Button) dialog.findViewById(R.id.btn_submit);
        et_holder = (EditText) dialog.findViewById(R.id.et_dialog_visa_lic_holder);
        et_comp = (EditText) dialog.findViewById(R.id.et_dialog_visa_lic_comp);
        et_pno = (EditText) dialog.findViewById(R.id.et_dialog_visa_lic_pno);
        et_value = (EditText) dialog.findViewById(R.id.et_dialog_visa_lic_value);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_insurance = (TextView) dialog.findViewById(R.id.error_insurance);
        error_policy = (TextView) dialog.findViewById(R.id.error_policy);
        error_cash = (TextView) dialog.findViewById(R.id.error_cash);

        et_holder.setText(oname);
        et_comp.setText(bname);
        et_pno.setText(fdno);
        et_value.setText(dava);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every error label is hidden first, so after this press only the fields that are
                // still empty show one.
                error_name.setVisibility(View.GONE);
                error_insurance.setVisibility(View.GONE);
                error_policy.setVisibility(View.GONE);
                error_cash.setVisibility(View.GONE);

                // All four fields are checked without stopping at the first failure, so every
                // empty field is flagged at once. isEmpty lets a value made only of spaces
                // through.
                boolean containsIncorrect = false;

                if (et_holder.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    containsIncorrect = true;
                }

                if (et_comp.getText().toString().isEmpty()) {
                    error_insurance.setVisibility(View.VISIBLE);
                    containsIncorrect = true;
                }

                if (et_pno.getText().toString().isEmpty()) {
                    error_policy.setVisibility(View.VISIBLE);
                    containsIncorrect = true;
                }

                if (et_value.getText().toString().isEmpty()) {
                    error_cash.setVisibility(View.VISIBLE);
                    containsIncorrect = true;
                }

                if (containsIncorrect == false) {

                    String holder_name = et_holder.getText().toString();
                    String comp_name = et_comp.getText().toString();
                    String pno = et_pno.getText().toString();
                    String value = et_value.getText().toString();

                    // A new policy goes on the end of the statement page's policy list and is sent
                    // with the add label.
                    if (pos == -1) {
                        VisaFinanceLICData mLIC = new VisaFinanceLICData();
                        mLIC.setPolicyholder(holder_name);
                        mLIC.setInsurancecompany(comp_name);
                        mLIC.setPolicyno(pno);
                        // The cash-surrender text is stored as typed; when the view is next built,
                        // the total parses it.
                        mLIC.setCashsurrender(value);

                        mfragment.visaFinanceDataDetail.getLicpolicy().add(mLIC);

                        mfragment.buildParams(3, "add", "FRAG_LIC");

                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    } else {
                        // Uses the field position set by editDetail, not pos. The policy object
                        // changes in place, so the list already holds the new values when
                        // buildParams runs with the update label.
                        VisaFinanceLICData mLIC = mfragment.visaFinanceDataDetail.getLicpolicy().get(position);
                        mLIC.setPolicyholder(holder_name);
                        mLIC.setInsurancecompany(comp_name);
                        mLIC.setPolicyno(pno);
                        mLIC.setCashsurrender(value);

                        mfragment.buildParams(3, "update", "FRAG_LIC");

                        // tabPosition is set to 1 on both the add path and the update path, before
                        // the dialog closes.
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    }
                }

            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                // Back closes the dialog without saving; returning false leaves the key event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Removes by index from the statement page's policy list, then sends the delete label. An
     * index outside the list throws IndexOutOfBoundsException before buildParams runs.
     */
    public void remove(int i) {
        mfragment.visaFinanceDataDetail.getLicpolicy().remove(i);
        mfragment.buildParams(3, "delete", "FRAG_LIC");
    }

    /**
     * The arguments arrive as company, number, value, holder and are passed on as holder, company,
     * number, value, the order showinfoDialog expects. The index is stored first so the update
     * branch reads this policy.
     */
    public void editDetail(String comp, String pno, String value, String holder, int position) {
        this.position = position;
        showinfoDialog(holder, comp, pno, value, position);
    }

    /**
     * Checks the same four fields as the save handler, but stops at the first empty one and
     * reports it in a toast.
     */
    private boolean isValid() {

        if (et_holder.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_comp.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_pno.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Fixed Deposit Number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_value.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Error labels under each dialog field, rebound each time showinfoDialog runs.
     */
    TextView error_name, error_insurance, error_policy, error_cash;
}
