/*
 * Lists the saving-account entries of a visa finance statement, totals their balances in rupees
 * and in a chosen currency, and lets users in group "6" add, edit or delete entries through a
 * full-screen dialog. The rows and the owning VisaFinanceStmtLiqAssetFragment come in through the
 * four-argument constructor. Every change is written into that fragment's visaFinanceDataDetail
 * list and then passed to its buildParams with an "add", "update" or "delete" action. An edit goes
 * through editDetail, which stores the row index in the position field before opening the dialog,
 * because the save handler reads that field and not its pos argument. The submit button returns to
 * the statement by popping the back stack and switching views that the statement fragment keeps in
 * static fields.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaSAAdapter;
import com.galnevo.converge.dataset.VisaFinanceSAData;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtSAFragment extends Fragment {

    private static final String TAG = VisaFinanceStmtSAFragment.class.getSimpleName();
    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;


    /**
     * These are the rows shown in the list and summed into the totals. The field stays null unless
     * the four-argument constructor ran, and onCreateView guards that case by checking mfragment.
     */
    private List<VisaFinanceSAData> mList = null;
    /**
     * This is the owning statement page. It supplies usergroup, holds the visaFinanceDataDetail
     * lists that the dialog edits, and receives every buildParams call.
     */
    private VisaFinanceStmtLiqAssetFragment mfragment;
    /**
     * These are the inputs of the most recently opened dialog. Each showinfoDialog call rebinds
     * them, and the save handler reads these fields.
     */
    private EditText et_holder, et_bname, et_acno, et_bal;

    /**
     * These are the error labels of the current dialog. All of them are hidden at each save press,
     * and each one is shown again if its field is empty.
     */
    TextView error_name, error_bank_name, error_account_number, error_balance;
    private SessionManagement mSession;
    private Dialog mProgressDialog;
    private Button btn_submit;

    public VisaFinanceStmtSAFragment() {

    }

    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;

    /**
     * total_rs is rebuilt from zero on each onCreateView. total_usd is not assigned here, because
     * the converted figure is computed inline.
     */
    double total_rs = 0, total_usd = 0;
    /**
     * Only this constructor sets mList, mfragment and the rate. onCreateView closes a page built
     * through the empty one.
     */
    public VisaFinanceStmtSAFragment(double mCurrRate, String mCurrSign, List<VisaFinanceSAData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = mList;
        this.mfragment = mfragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = mCurrRate;

    }

    public String usergroup = "";
    String mCurrSign = "";
    /**
     * This is rupees per unit of the foreign currency; the converted total is total_rs divided by
     * it.
     */
    double mCurrRate = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_visa_finance_statement_saving_acc, container, false);

        usergroup = mfragment.usergroup;

        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_sa);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_sa_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        mSession = new SessionManagement(getActivity());


        txt_total_rs = view.findViewById(R.id.txt_totalrs);
        txt_total_usd = view.findViewById(R.id.txt_totaldlr);
        txt_total_usd_title = view.findViewById(R.id.txt_totalusd_title);

        // With mCurrSign "$" and mCurrRate 75.0 this reads "Total (in $@ 75.0 RS./$)", since the
        // double prints with its decimal.
        txt_total_usd_title.setText("Total (in "+mCurrSign+"@ "+mCurrRate+" RS./"+mCurrSign+")");

        // With no rows the list gets no adapter, and the total labels keep their layout text.
        if (mList.size() != 0) {

            total_rs = 0;
            for (int i = 0; i < mList.size(); i++) {

                // A non-numeric stored balance is left out of the totals, and the entry is still
                // listed.
                total_rs =  total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getBalancers());
            }

            // The adapter is given this fragment as well as the rows.
            VisaSAAdapter mAdapter = new VisaSAAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(mAdapter);
            mRecycler.invalidate();
            mAdapter.notifyDataSetChanged();

            try {

                // DecimalFormat groups by the last interval of the pattern only, so 1234567.891
                // prints as 1,234,567.89, with at most two decimals.
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // For example, total_rs 150000 at rate 75 prints as 2,000 after the currency sign.
                txt_total_usd.setText(mCurrSign +" "+ new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields and pos -1 open the dialog in add mode.
                showinfoDialog("", "", "","",-1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // popBackStackImmediate removes this page at once. Only after that are the
                // statement fragment's static views switched, with its content hidden and its
                // asset overview shown.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });


        // Any group other than "6", compared ignoring case, can only view the list, so add and
        // submit are hidden.
        if (!mfragment.usergroup.equalsIgnoreCase("6")) {

            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    private boolean isValid() {


        return true;
    }

    /**
     * This opens the add/edit form prefilled with the given strings. A pos of -1 appends a new
     * entry. Any other value updates the entry at the position field, not at pos, so an edit has
     * to come through editDetail.
     */
    public void showinfoDialog(String holder_str, String bname_str, String acno_str, String bal_str, int pos) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_sa_add);
        // The dialog is not cancelable, so neither an outside tap nor the default back handling
        // closes it; img_back and the key listener below dismiss it instead.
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
        et_holder = dialog.findViewById(R.id.et_visa_sa_holder);
        et_bname = dialog.findViewById(R.id.et_visa_sa_bname);
        et_acno = dialog.findViewById(R.id.et_visa_sa_acno);
        et_bal = dialog.findViewById(R.id.et_visa_sa_bal);
        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_bank_name = (TextView) dialog.findViewById(R.id.error_bank_name);
        error_account_number = (TextView) dialog.findViewById(R.id.error_account_number);
        error_balance = (TextView) dialog.findViewById(R.id.error_balance);

        et_holder.setText(holder_str);
        et_bname.setText(bname_str);
        et_acno.setText(acno_str);
        et_bal.setText(bal_str);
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
                error_bank_name.setVisibility(View.GONE);
                error_account_number.setVisibility(View.GONE);
                error_balance.setVisibility(View.GONE);
                // Despite its name, this flag turns true when any field is empty. All four fields
                // are checked, so every missing field shows its error at once, and the entry is
                // saved only while the flag stays false.
                boolean isValid = false;
                if (et_holder.getText().toString().isEmpty()) {
                    isValid = true;
                    error_name.setVisibility(View.VISIBLE);
                }
                if (et_bname.getText().toString().isEmpty()) {
                    error_bank_name.setVisibility(View.VISIBLE);
                    isValid = true;
                }
                if (et_acno.getText().toString().isEmpty()) {
                    error_account_number.setVisibility(View.VISIBLE);
                    isValid = true;
                }
                if (et_bal.getText().toString().isEmpty()) {
                    error_balance.setVisibility(View.VISIBLE);
                    isValid = true;
                }
                if (!isValid) {
                    String Sholder = et_holder.getText().toString();
                    String Sbname = et_bname.getText().toString();
                    String Sacno = et_acno.getText().toString();
                    String Sbal = et_bal.getText().toString();

                    if (pos == -1) {
                        VisaFinanceSAData visaFinanceSAData_obj = new VisaFinanceSAData();
                        visaFinanceSAData_obj.setAccountdolder(Sholder);
                        visaFinanceSAData_obj.setBankname(Sbname);
                        visaFinanceSAData_obj.setAccountno(Sacno);
                        visaFinanceSAData_obj.setBalancers(Sbal);
                        // The holder name is stored through setAccountdolder, and setAccountholder
                        // is set to an empty string on both add and update.
                        visaFinanceSAData_obj.setAccountholder("");
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        // The entry is appended in place to the statement's list. buildParams is
                        // then called with the "add" action and the FRAG_SAVING_ACC tag.
                        mfragment.visaFinanceDataDetail.getSavingacctbal().add(visaFinanceSAData_obj);
                        mfragment.buildParams(3, "add", "FRAG_SAVING_ACC");
                        dialog.dismiss();
                    } else {
                        // This reads the position field set by editDetail, and the entry is
                        // changed in place before the "update" call.
                        VisaFinanceSAData visaFinanceSAData_obj2 = mfragment.visaFinanceDataDetail.getSavingacctbal().get(position);
                        visaFinanceSAData_obj2.setAccountdolder(Sholder);
                        visaFinanceSAData_obj2.setBankname(Sbname);
                        visaFinanceSAData_obj2.setAccountno(Sacno);
                        visaFinanceSAData_obj2.setBalancers(Sbal);
                        visaFinanceSAData_obj2.setAccountholder("");
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        mfragment.buildParams(3, "update", "FRAG_SAVING_ACC");
                        dialog.dismiss();
                    }


                }
            }

        });

        // Back dismisses the dialog, and returning false leaves the event unconsumed. The listener
        // runs for both key down and key up.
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
     * This removes the row at pos from the statement's list and then reports a "delete". pos must
     * lie within that list, or remove throws IndexOutOfBoundsException.
     */
    public void remove(int pos) {
        mfragment.visaFinanceDataDetail.getSavingacctbal().remove(pos);
        mfragment.buildParams(3, "delete", "FRAG_SAVING_ACC");

    }

    /**
     * This is the index of the entry being edited. editDetail sets it and the dialog's update
     * branch reads it, and it keeps its last value after the dialog closes.
     */
    private int position = 0;

    // argument order differs from showinfoDialog: the holder name comes last
    public void editDetail(String bname_str, String acno_str, String bal_str, String holder_str, int position) {
        // The index must be stored before showinfoDialog runs, because its update branch reads
        // this field.
        this.position = position;
        showinfoDialog(holder_str, bname_str, acno_str, bal_str, position);

    }


}
