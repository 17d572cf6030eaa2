/*
 * Lists the investment-in-property rows of a finance statement with a rupee total and a converted
 * total, and adds or edits a row through a full-screen dialog. The statement page given to the
 * constructor owns the data. Saves and deletes write into its visaFinanceDataDetail property list
 * and then call its buildParams with an add, update or delete label. An edit needs editDetail to
 * store the row index in position before the dialog opens, because the save handler reads that
 * field. The submit button pops this page and switches the statement page's static views back to
 * the asset summary.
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
import com.galnevo.converge.adapter.VisaInvInPropAdapter;
import com.galnevo.converge.dataset.VisaFinanceInvestPropData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.List;

public class VisaFinanceStmtInvestInPropFragment extends Fragment {
    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    private EditText et_owner,et_mval, et_address;
    Button btn_submit;
    private Button cv_btn_save;
    private CardView cv_detail;
    private ImageView cv_img_delete;
    /**
     * Rows to list and total, given by the constructor and read only in onCreateView; saves and
     * deletes go to the statement page's own property list instead.
     */
    private List<VisaFinanceInvestPropData> mList;
    private EditText cv_et_owner,cv_et_amt, cv_et_mval,cv_et_address;
    /**
     * Index of the row being edited. editDetail sets it and the save handler's update branch reads
     * it, and it keeps its last value between dialogs.
     */
    private int position = 0;
    private VisaFinanceStmtLiqAssetFragment mfragment;
    TextView txt_total_rs,txt_total_usd,txt_total_usd_title;

    String mDollerValue="";
    double total_rs=0;
    double total_usd=0;
    String mCurrSign="";
    /**
     * Rupees per one unit of mCurrSign. The converted total is total_rs divided by this, so a rate
     * of 0 gives a non-finite quotient.
     */
    double mCurrRate=0;
    /**
     * Copied from the statement page in onCreateView, while the button check below reads
     * mfragment.usergroup directly.
     */
    public String usergroup="";

    TextView error_name,error_address,error_marketvalue;

    /**
     * This leaves mList and mfragment null, and onCreateView closes a page made this way. The
     * four-argument constructor must be used for a page that shows.
     */
    public VisaFinanceStmtInvestInPropFragment() {
    }
    /**
     * Stores references to the caller's list and statement page as they are, together with the
     * currency label and rate used for the converted total.
     */
    public VisaFinanceStmtInvestInPropFragment(double mRate, String mCurrLabel, List<VisaFinanceInvestPropData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = mList;
        this.mfragment = mfragment;
        this.mCurrSign=mCurrLabel;
        this.mCurrRate=mRate;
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
        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_invest_in_prop, container, false);
        usergroup=mfragment.usergroup;
        mRecycler=(RecyclerView)view.findViewById(R.id.rv_visa_inv_in_prop);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add=(FloatingActionButton)view.findViewById(R.id.fab_visa_inv_in_prop_add);
        btn_submit=(Button)view.findViewById(R.id.btn_submit);

        txt_total_rs=(TextView)view.findViewById(R.id.txt_totalrs);
        txt_total_usd=(TextView)view.findViewById(R.id.txt_totalusd);
        txt_total_usd_title=(TextView)view.findViewById(R.id.txt_totalusd_title);

        // With label "$" and rate 82.5 this reads "Total (in $@ 82.5 RS./$)"; the rate prints as
        // Java's default text for a double.
        txt_total_usd_title.setText("Total (in "+mCurrSign+"@ "+mCurrRate+" RS./"+mCurrSign+")");

        // With no rows, no adapter is set and both total views keep whatever text the layout gives
        // them.
        if(mList.size()!=0){
            // An empty or non-numeric market value is left out of the totals, and the entry is
            // still listed.
            try{
                // Reset first so that creating the view again does not add onto an earlier sum.
                total_rs=0;
                for(int i=0;i<mList.size();i++){
                    total_rs += VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getMarketvalue());
                }

                VisaInvInPropAdapter adapter = new VisaInvInPropAdapter(getActivity(), mList,this);
                mRecycler.setAdapter(adapter);
                mRecycler.invalidate();
                adapter.notifyDataSetChanged();

                // The pattern keeps at most two fraction digits and drops trailing zeros, so
                // 2500.567 shows as the rupee sign then "2,500.57", and 2500.0 shows as "2,500".
                txt_total_rs.setText("\u20B9"+" "+new DecimalFormat("#,##,##,###.##").format(total_rs));
                // Rupee total over the rate: a total of 41250 at 82.5 gives 500, shown as "$ 500".
                txt_total_usd.setText(""+mCurrSign+" "+new DecimalFormat("#,##,##,###.##").format(total_rs/mCurrRate));

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty texts with index -1 open the dialog as a new row.
                showinfoDialog("","","",-1);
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
        if(!mfragment.usergroup.equalsIgnoreCase("6")){
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens a prefilled form for owner, address and market value. A pos of -1 adds a row, and any
     * other value updates the row at the field position. The text and error views are stored in
     * fields, so each call rebinds them to the newest dialog.
     */
    public void showinfoDialog(final String downer,final String daddress,final String damount,final int pos){
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_properties_add);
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

        ((TextView)dialog.findViewById(R.id.toolbar_title)).setText(((CustomActivity)getActivity()).modulename);

        final ImageView img_back=(ImageView)dialog.findViewById(R.id.img_back);
        Button btn_add = (Button)dialog.findViewById(R.id.btn_submit);
        et_owner = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_prop_owner);
        et_address = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_prop_address);
        et_mval = (EditText) dialog.findViewById(R.id.et_dialog_visa_inv_prop_mval);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_address = (TextView) dialog.findViewById(R.id.error_address);
        error_marketvalue = (TextView) dialog.findViewById(R.id.error_marketvalue);
        et_owner.setText(downer);
        et_address.setText(daddress);
        et_mval.setText(damount);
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
                error_address.setVisibility(View.GONE);
                error_marketvalue.setVisibility(View.GONE);

                // All three fields are checked without stopping at the first failure, so every
                // empty field is flagged at once. isEmpty lets a value made only of spaces
                // through.
                boolean containsIncorrect = false;

                if(et_owner.getText().toString().isEmpty()){
                    error_name.setVisibility(View.VISIBLE);
                    containsIncorrect=true;
                }

                if(et_address.getText().toString().isEmpty()){
                    error_address.setVisibility(View.VISIBLE);
                    containsIncorrect=true;
                }

                if(et_mval.getText().toString().isEmpty()){
                    error_marketvalue.setVisibility(View.VISIBLE);
                    containsIncorrect=true;
                }

                if(containsIncorrect == false){

                    String owner_name = et_owner.getText().toString();
                    String owner_address = et_address.getText().toString();
                    String mval = et_mval.getText().toString();

                    // A new row goes on the end of the statement page's property list and is sent
                    // with the add label.
                    if(pos==-1){
                        VisaFinanceInvestPropData mData = new VisaFinanceInvestPropData();

                        mData.setOwner(owner_name);
                        mData.setPropertyaddress(owner_address);
                        mData.setMarketvalue(mval);

                        mfragment.visaFinanceDataDetail.getInvestmentproperty().add(mData);

                        mfragment.buildParams(3,"add","FRAG_INVESTMENT_IN_PROPERTIES");

                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();
                    }else{
                        // Uses the field position set by editDetail, not pos. The row object
                        // changes in place, so the list already holds the new values when
                        // buildParams runs with the update label.
                        VisaFinanceInvestPropData mData = mfragment.visaFinanceDataDetail.getInvestmentproperty().get(position);

                        mData.setOwner(owner_name);
                        mData.setPropertyaddress(owner_address);
                        mData.setMarketvalue(mval);

                        mfragment.buildParams(3,"update","FRAG_INVESTMENT_IN_PROPERTIES");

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
     * Removes by index from the statement page's list, then sends the delete label. An index
     * outside the list throws IndexOutOfBoundsException before buildParams runs.
     */
    public void remove(int i){
        mfragment.visaFinanceDataDetail.getInvestmentproperty().remove(i);
        mfragment.buildParams(3,"delete","FRAG_INVESTMENT_IN_PROPERTIES");
    }

    /**
     * Stores the index before opening the dialog so the update branch reads this row; the amount
     * argument fills the market value field.
     */
    public void editDetail(String owner, String propertyaddress, String amt_of_fund, int position) {
        this.position=position;
        showinfoDialog(owner, propertyaddress,  amt_of_fund, position);
    }

    /**
     * Checks the same three fields as the save handler, but stops at the first empty one and
     * reports it in a toast.
     */
    private boolean isValid(){
        if(et_owner.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(et_address.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(et_mval.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Please Enter Market Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
