/*
 * Lists the scholarships of a visa finance statement, totals their amounts in rupees and in a
 * chosen currency, and lets users in group "6" add, edit or delete them through a full-screen
 * dialog with a name field and an amount field. The rows, the rate and the owning
 * VisaFinanceStmtLiqAssetFragment arrive through the four-argument constructor. Every change is
 * made in that fragment's visaFinanceDataDetail scholarship list, followed by a buildParams call
 * tagged FRAG_SCHOLARSHIP. Edits pass through editDetail, which stores the index in the position
 * field that the save handler reads. The submit button pops this page and switches views that the
 * statement fragment holds statically.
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
import com.galnevo.converge.adapter.VisaScholarshipAdapter;
import com.galnevo.converge.dataset.VisaFinanceScholarshipData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtScholarshipFragment extends Fragment {
    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    private CardView cv_detail;
    private EditText cv_et_amt, cv_et_sname, cv_et_acno;
    private ImageView cv_img_delete;
    private EditText et_acno;
    /**
     * These are the rows shown and summed. The field is null unless the four-argument constructor
     * ran, a case that onCreateView catches through mfragment.
     */
    private List<VisaFinanceScholarshipData> mList = null;
    /**
     * This is the owning statement page. It supplies usergroup, holds the scholarship list that
     * dialogs edit, and receives every buildParams call.
     */
    private VisaFinanceStmtLiqAssetFragment mfragment;
    Button btn_submit;
    private Button cv_btn_save;

    public VisaFinanceStmtScholarshipFragment() {

    }

    /**
     * These are the error labels of the current dialog, rebound each time showinfoDialog opens
     * one.
     */
    TextView error_name, error_amount;

    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;

    /**
     * total_rs restarts at zero on each onCreateView, while the converted figure is computed
     * inline and is not kept in total_usd.
     */
    double total_rs = 0, total_usd = 0;
    String mDollerValue = "";

    /**
     * Only this constructor sets mList, mfragment and the rate, and onCreateView closes a page
     * built without them.
     */
    public VisaFinanceStmtScholarshipFragment(double mCurrRate, String mCurrSign, List<VisaFinanceScholarshipData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = mList;
        this.mfragment = mfragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = mCurrRate;
    }

    public String usergroup = "";

    String mCurrSign = "";

    /**
     * This is rupees per unit of the foreign currency; the converted total divides total_rs by it.
     */
    double mCurrRate = 0;

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_scholarship, container, false);

        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_scholarships);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_scholarships_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        txt_total_rs = view.findViewById(R.id.txt_totalrs);
        txt_total_usd = view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = view.findViewById(R.id.txt_totalusd_title);

        // With mCurrSign "$" and rate 80.0 this reads "Total (in $@ 80.0 RS./$)".
        txt_total_usd_title.setText("Total (in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");

        // An empty list gets no adapter, and the total labels keep their layout text.
        if (mList.size() != 0) {

            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {

                // A non-numeric scholarship amount is left out of the totals, and the entry is
                // still listed.
                total_rs = total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getScholarshipamt());
            }


            // The adapter receives this fragment along with the rows.
            VisaScholarshipAdapter mAdapter = new VisaScholarshipAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(mAdapter);
            mRecycler.invalidate();
            mAdapter.notifyDataSetChanged();

            try {

                // DecimalFormat uses only the pattern's last grouping interval, so 2500000.456
                // prints as 2,500,000.46, with at most two decimals.
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // For example, total_rs 160000 at rate 80 shows 2,000 after the currency sign.
                txt_total_usd.setText(mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty name and amount with pos -1 put the dialog in add mode.
                showinfoDialog("", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStackImmediate removes this page synchronously. The statement's static
                // content is then hidden and its asset overview shown.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        // Any group other than "6", compared ignoring case, only views the list, so add and submit
        // are hidden.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {

            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * This reads et_sname and et_amt, which showinfoDialog binds, so a dialog must have been
     * opened first. It stops at the first empty field, checking the name before the amount, and
     * shows one toast.
     */
    private boolean isValid() {

        if (et_sname.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Scholarship Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amt.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * These are the inputs of the most recently opened dialog; each showinfoDialog call rebinds
     * them.
     */
    private EditText et_sname, et_amt;

    /**
     * This opens the form prefilled with the given strings. A pos of -1 appends a new scholarship.
     * Any other value updates the entry at the position field, not at pos, so an edit has to come
     * through editDetail.
     */
    public void showinfoDialog(String sname_str, String amt_str, int pos) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_scholar_add);
        // The dialog is not cancelable, so outside taps and the default back handling do not close
        // it; img_back and the key listener dismiss it instead.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        TextView title = (TextView) dialog.findViewById(R.id.toolbar_title);
        // The host must be a CustomActivity, or this cast throws.
        title.setText(((CustomActivity) getActivity()).modulename);

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_save = dialog.findViewById(R.id.btn_submit);
        et_sname = dialog.findViewById(R.id.et_dialog_visa_scholarship_name);
        et_amt = dialog.findViewById(R.id.et_dialog_visa_scholarship_amt);
        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_amount = (TextView) dialog.findViewById(R.id.error_amount);

        et_sname.setText(sname_str);
        et_amt.setText(amt_str);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_name.setVisibility(View.GONE);
                error_amount.setVisibility(View.GONE);
                // Despite its name, this flag turns true when a field is empty. Both fields are
                // checked so both errors can show together, and saving goes ahead only while the
                // flag stays false.
                boolean isValid = false;
                if (et_sname.getText().toString().isEmpty()) {
                    isValid = true;
                    error_name.setVisibility(View.VISIBLE);
                }
                if (et_amt.getText().toString().isEmpty()) {
                    error_amount.setVisibility(View.VISIBLE);
                    isValid = true;
                }
                if (!isValid) {
                    String sname = et_sname.getText().toString();
                    // The amount is stored as the typed text, and only the totals parse it.
                    String saccount = et_amt.getText().toString();

                    if (pos == -1) {
                        VisaFinanceScholarshipData visaFinanceScholarshipData_obj = new VisaFinanceScholarshipData();
                        visaFinanceScholarshipData_obj.setScholarshipname(sname);
                        visaFinanceScholarshipData_obj.setScholarshipamt(saccount);
                        // The new entry is appended in place to the statement's list before the
                        // "add" call to buildParams.
                        mfragment.visaFinanceDataDetail.getScholarships().add(visaFinanceScholarshipData_obj);
                        mfragment.buildParams(3, "add", "FRAG_SCHOLARSHIP");
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    } else {
                        // This reads the index stored by editDetail and changes that entry in
                        // place before reporting an "update".
                        VisaFinanceScholarshipData visaFinanceScholarshipData_obj2 = mfragment.visaFinanceDataDetail.getScholarships().get(position);
                        visaFinanceScholarshipData_obj2.setScholarshipname(sname);
                        visaFinanceScholarshipData_obj2.setScholarshipamt(saccount);
                        mfragment.buildParams(3, "update", "FRAG_SCHOLARSHIP");
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    }



                }
            }
        });

        // Back dismisses the dialog, and returning false leaves the event unconsumed, on both key
        // down and key up.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

    }


    /**
     * This removes the entry at pos from the statement's list, then reports a "delete". An index
     * outside the list throws IndexOutOfBoundsException.
     */
    public void remove(int pos) {
        mfragment.visaFinanceDataDetail.getScholarships().remove(pos);
        mfragment.buildParams(3, "delete", "FRAG_SCHOLARSHIP");

    }

    /**
     * This is the index of the scholarship being edited. editDetail sets it and the update branch
     * reads it, and it keeps its last value afterwards.
     */
    private int position = 0;

    public void editDetail(String sname_str, String amt_str, int position) {
        // The index is stored first, because the dialog's update branch reads this field and not
        // its pos argument.
        this.position = position;
        showinfoDialog(sname_str, amt_str, position);

    }


}
