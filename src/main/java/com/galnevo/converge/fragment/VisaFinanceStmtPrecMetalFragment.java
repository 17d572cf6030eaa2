/*
 * Lists precious-metal holdings passed in by a parent statement fragment, totals their amounts in
 * rupees and in a second currency, and lets the user add, edit or delete holdings through a
 * full-screen dialog of type, weight and amount. Only amounts enter the totals; weights are stored
 * as typed. Each change is made on the parent's visaFinanceDataDetail metal list and then reported
 * to mfragment.buildParams with mode 3, an action word and the section key. editDetail records the
 * row index in position before the dialog opens, and the update path reads it. Without the
 * four-argument constructor the page closes itself on view creation.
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
import com.galnevo.converge.adapter.VisaPreciuosMetalAdapter;
import com.galnevo.converge.dataset.VisaFinancePreciousMetalData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtPrecMetalFragment extends Fragment {

    Button btn_submit;
    private RecyclerView mRecycler;
    private EditText et_type, et_weight, et_amt;
    private CardView cv_detail;
    private EditText cv_et_type, cv_et_weight, cv_et_amt;
    private FloatingActionButton fab_add;
    /**
     * Holdings shown and totaled; stays null when the empty constructor was used.
     */
    private List<VisaFinancePreciousMetalData> mList = null;
    private ImageView cv_img_delete;
    private Button cv_btn_save;
    /**
     * Index of the holding being edited. editDetail sets it and the dialog's update branch reads
     * it; it is 0 until then.
     */
    private int position = 0;
    /**
     * Parent statement fragment that owns the metal list, supplies usergroup and builds the
     * request through buildParams.
     */
    private VisaFinanceStmtLiqAssetFragment mfragment;
    String mDollerValue = "";
    double total_rs = 0, total_usd = 0;
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    /**
     * Label of the second currency and its rupees per unit; the second total divides the rupee
     * total by this rate.
     */
    String mCurrSign ="";
    double mCurrRate =0;

    /**
     * The first argument holds the rate and becomes mCurrRate; the second is the currency label.
     */
    public VisaFinanceStmtPrecMetalFragment(double currsign, String mCurrSign, List<VisaFinancePreciousMetalData> preciousMetalList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = preciousMetalList;
        this.mfragment = mfragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = currsign;
    }

    /**
     * Reached when the system recreates the page; with mfragment null the page closes itself in
     * onCreateView.
     */
    public VisaFinanceStmtPrecMetalFragment() {
    }

    TextView error_name, error_weight, error_amount;
    public String usergroup = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }
        View mRootView = inflater.inflate(R.layout.fragment_visa_finance_stmt_prec_metal, container, false);
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.rv_visa_precious_metal);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab_add = (FloatingActionButton) mRootView.findViewById(R.id.fab_visa_precious_metal_add);
        btn_submit = (Button) mRootView.findViewById(R.id.btn_submit);
        txt_total_rs = (TextView) mRootView.findViewById(R.id.txt_totalrs);
        txt_total_usd = (TextView) mRootView.findViewById(R.id.txt_totalusd);
        txt_total_usd_title = (TextView) mRootView.findViewById(R.id.txt_totalusd_title);
        // For example, label EUR and rate 90.0 give "Total (in EUR@ 90.0 RS./EUR)".
        txt_total_usd_title.setText("Total" + " (in " + mCurrSign + "@ " + mCurrRate + " RS./" + mCurrSign + ")");


        // An empty list sets no adapter and leaves the layout's own total text.
        if (mList.size() != 0) {
            // A non-numeric amount is left out of the totals, and the entry is still listed.
            try {
                // Reset first, since the field lives on the fragment and would otherwise carry a
                // sum from an earlier view.
                total_rs = 0;
                for (int i = 0; i < mList.size(); i++) {
                    total_rs = total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getAmount());
                }
                // The adapter is given this fragment along with the list that was summed.
                VisaPreciuosMetalAdapter mVisaPreciuosMetalAdapter = new VisaPreciuosMetalAdapter(getActivity(), mList, VisaFinanceStmtPrecMetalFragment.this);
                mRecycler.setAdapter(mVisaPreciuosMetalAdapter);
                mRecycler.invalidate();
                mVisaPreciuosMetalAdapter.notifyDataSetChanged();
                // DecimalFormat uses the pattern's last grouping interval, so this groups in
                // threes and keeps up to two decimals: 250000.456 shows as "250,000.46".
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // With two amounts of 45000 and a rate of 90, this shows "EUR 1,000" when the
                // label is EUR.
                txt_total_usd.setText(mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank fields with pos -1 open the form in add mode.
                showinfoDialog("", "", "", -1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab bar comes back and this page leaves the back stack at once. Only then
                // are the statement page's static views switched: statement content hidden, asset
                // layout shown.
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
     * Opens a full-screen form prefilled with type, weight and amount. pos -1 appends a new
     * holding; any other value updates the holding at the position field that editDetail sets.
     */
    public void showinfoDialog(String ct_type, String ct_weight, String ct_amt, int pos) {
        final Dialog dialog_pd = new Dialog(getActivity(), R.style.AppTheme);
        dialog_pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_pd.setContentView(R.layout.dialog_visa_inv_precmetal_add);
        // Not cancelable, so only img_back and the key listener below close it.
        dialog_pd.setCancelable(false);
        Window window = dialog_pd.getWindow();
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog_pd.show();
        TextView toolbar_title = (TextView) dialog_pd.findViewById(R.id.toolbar_title);
        // Requires the host to be a CustomActivity, whose modulename titles the form.
        toolbar_title.setText(((CustomActivity)getActivity()).modulename);

        ImageView img_back = (ImageView) dialog_pd.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog_pd.findViewById(R.id.btn_submit);
        // Stored in fields that each opening overwrites; the submit listener reads the editors
        // through these fields.
        et_type = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pre_metal_type);
        et_weight = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pre_metal_weight);
        et_amt = (EditText) dialog_pd.findViewById(R.id.et_dialog_visa_pre_metal_amt);
        error_name = (TextView) dialog_pd.findViewById(R.id.error_name);
        error_amount = (TextView) dialog_pd.findViewById(R.id.error_amount);
        error_weight = (TextView) dialog_pd.findViewById(R.id.error_wieght);

        et_type.setText(ct_type);
        et_weight.setText(ct_weight);
        et_amt.setText(ct_amt);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_pd.dismiss();
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All errors are cleared, then every empty field gets its own, so several gaps
                // show at once.
                error_name.setVisibility(View.GONE);
                error_weight.setVisibility(View.GONE);
                error_amount.setVisibility(View.GONE);

                boolean is_navigate = false;
                if (et_type.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                if (et_weight.getText().toString().isEmpty()) {
                    error_weight.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }
                if (et_amt.getText().toString().isEmpty()) {
                    error_amount.setVisibility(View.VISIBLE);
                    is_navigate = true;
                }

                // Any empty field keeps the dialog open; text is taken as typed, without trimming.
                if (!is_navigate) {

                    String ct_type = et_type.getText().toString();
                    String ct_weight = et_weight.getText().toString();
                    String ct_amt = et_amt.getText().toString();

                    if (pos == -1) {
                        VisaFinancePreciousMetalData mData = new VisaFinancePreciousMetalData();
                        mData.setType(ct_type);
                        mData.setWeight(ct_weight);
                        mData.setAmount(ct_amt);

                        // Added to the parent's list before buildParams runs, so the new holding
                        // is already in place when that call happens.
                        mfragment.visaFinanceDataDetail.getPreciousmetals().add(mData);
                        mfragment.buildParams(3, "add", "FRAG_INVESTMENT_IN_PRECIOUS_METAL");
                        // Unlike the provident-fund dialog, this one leaves FRAG_NAME as it was.
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog_pd.dismiss();
                    } else {
                        // The existing object is edited in place, so the list's size and order
                        // stay the same.
                        VisaFinancePreciousMetalData mData = mfragment.visaFinanceDataDetail.getPreciousmetals().get(position);
                        mData.setType(ct_type);
                        mData.setWeight(ct_weight);
                        mData.setAmount(ct_amt);
                        mfragment.buildParams(3, "update", "FRAG_INVESTMENT_IN_PRECIOUS_METAL");
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog_pd.dismiss();
                    }


                }
            }
        });

        dialog_pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // This is the only back-key path, since the dialog is not cancelable. Returning
                // false leaves the event unconsumed, and the repeat dismiss on key release does
                // nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog_pd.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * List.remove(int) is chosen for the int argument, so this removes by index. An out-of-range
     * index throws IndexOutOfBoundsException before the delete is reported.
     */
    public void remove(int position) {
        mfragment.visaFinanceDataDetail.getPreciousmetals().remove(position);
        mfragment.buildParams(3, "delete", "FRAG_INVESTMENT_IN_PRECIOUS_METAL");
    }

    /**
     * Arguments follow showinfoDialog's order, and position is stored first. For example,
     * editDetail("Gold", "10 g", "60000", 2) makes the update branch edit row 2.
     */
    public void editDetail(String metalType, String metalWeight, String amount, int position) {
        this.position = position;
        showinfoDialog(metalType, metalWeight, amount, position);
    }

    /**
     * Checks type, weight and amount in that order and stops at the first empty one with a toast;
     * it returns true only if all three hold text.
     */
    private boolean isValid() {
        if (et_type.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Metal Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_weight.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Metal Weight", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amt.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
            return false;

        } else {

            return true;
        }
    }

}
