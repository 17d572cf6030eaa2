/*
 * Lists a statement section's bond investment entries with a rupee total and a total in a foreign
 * currency, and lets users in group "6" add and edit entries through a full-screen dialog. The
 * owning statement fragment passes in the rows, the rate, the currency sign and itself. The totals
 * are the sum of each entry's value, and the foreign total divides that sum by the rate. Adding,
 * editing and removing change the owner's visaFinanceDataDetail investment list and then call its
 * buildParams with "add", "update" or "delete". The dialog's input fields live in fragment fields,
 * which the date picker code reads, so it always acts on the most recently opened dialog.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.galnevo.converge.adapter.VisaInvInBondAdapter;
import com.galnevo.converge.dataset.VisaFinanceInvestGovtData;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VisaFinanceStmtInvestInBondFragment extends Fragment {

    private RecyclerView mRecycler;
    private FloatingActionButton fab_add;
    Button btn_submit;

    private List<VisaFinanceInvestGovtData> mList = null;
    /**
     * Index of the entry being edited. editDetail sets it before opening the dialog, and the
     * dialog's update branch reads this field rather than its own pos argument.
     */
    private int position = 0;
    /**
     * Reassigned by every showinfoDialog call. ondate and showDatePicker act on whatever these
     * point to when they run.
     */
    private EditText et_holder, et_issuer, et_depid, et_mdate, et_value;
    private CardView cv_detail;
    /**
     * Indexed by zero-based month. ondate writes these names into the date text, and
     * showDatePicker searches them to read the month back, so both must keep the same spelling.
     */
    public static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private String seletedDate = "";
    private ImageView cv_img_delete;
    private EditText cv_et_holder, cv_et_issuer, cv_et_depid, cv_et_mdate, cv_et_value;
    private Button cv_btn_save;
    String mDollerValue = "";
    TextView txt_total_rs, txt_total_usd;
    double total_rs = 0.0, total_usd = 0.0;

    TextView txt_total_usd_title;
    String mCurrSign = "";

    TextView error_name,error_issuer_name,error_fd_number,error_maturity_date,error_marketvalue;

    public VisaFinanceStmtInvestInBondFragment() {
    }

    VisaFinanceStmtLiqAssetFragment mfragment;
    double mCurrRate = 0.0;

    /**
     * The rate is rupees per unit of mCurr, as the total title shows. The rows are only displayed.
     * Changes are made through the owner's own data.
     */
    public VisaFinanceStmtInvestInBondFragment(double mRate, String mCurr, List<VisaFinanceInvestGovtData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mList = mList;
        this.mfragment = mfragment;
        mCurrSign = mCurr;
        mCurrRate = mRate;
    }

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
        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_invest_in_bond, container, false);

        // mfragment is only set by the four-argument constructor. A page made through the
        // no-argument one, which leaves it and mList null, has closed above.
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) view.findViewById(R.id.rv_visa_inv_in_bond);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_visa_inv_in_bond_add);
        btn_submit = view.findViewById(R.id.btn_submit);

         txt_total_rs = (TextView) view.findViewById(R.id.txt_totalrs);
         txt_total_usd = (TextView) view.findViewById(R.id.txt_totalusd);

         txt_total_usd_title = (TextView) view.findViewById(R.id.txt_totalusd_title);

         // With sign "USD" and rate 83.0 this reads "Total (in USD@ 83.0 RS./USD)".
         txt_total_usd_title.setText("Total (in "+mCurrSign +"@ "+mCurrRate+" RS./"+mCurrSign+")");

        // A non-numeric stored value is left out of the totals, and the entry is still listed.
        // With an empty list, the totals keep their layout text.
        if (mList.size() != 0) {


            // The field outlives the view. Without this reset, a second onCreateView would add the
            // rows onto the previous sum.
            total_rs = 0.0;
            for (int i = 0; i < mList.size(); i++) {
                total_rs = total_rs + VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getAccvalue());

            }

            // The adapter gets this fragment along with the rows.
            VisaInvInBondAdapter mAdapter = new VisaInvInBondAdapter(getActivity(), mList, this);
            mRecycler.setAdapter(mAdapter);
            mRecycler.invalidate();
            mAdapter.notifyDataSetChanged();


            try{
                // Only the grouping nearest the decimal point counts in DecimalFormat, so
                // 1234567.456 shows as "₹ 1,234,567.46". A zero rate gives Infinity in the
                // division rather than an exception.
                txt_total_rs.setText("₹ " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                txt_total_usd.setText(mCurrSign +" " + new DecimalFormat("#,##,##,###.##").format(total_rs / mCurrRate));
            }catch (Exception e){
                e.printStackTrace();
            }

        }


        // Opens the dialog empty; -1 selects the add branch on submit.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showinfoDialog("", "", "", "", "",-1);
            }
        });



        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // popBackStackImmediate finishes removing this page before the owner's shared
                // static views are switched from the statement content back to the asset screen.
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);

                getActivity().getSupportFragmentManager().popBackStackImmediate();


                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

// Only usergroup "6", compared ignoring case, keeps the add and submit buttons. Any other group
// gets a view-only list.
if(!mfragment.usergroup.equalsIgnoreCase("6"))
{
    fab_add.setVisibility(View.GONE);
    btn_submit.setVisibility(View.GONE);
}
        return view;
    }


    /**
     * Builds a new dialog each call, prefilled with the given values. The pos argument only tells
     * add (-1) from edit. For an edit, the row is taken from the position field.
     */
    public void showinfoDialog(String holder, String issuer, String depid, String value, String mdate,
                               int pos) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_inv_gb_add);
        // Outside taps and the system back handling do not close it. The key listener below
        // dismisses it explicitly on back.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        TextView txt_menutitle = (TextView) dialog.findViewById(R.id.toolbar_title);
        txt_menutitle.setText(((CustomActivity) getActivity()).modulename);
        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);


        et_holder = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_holder);
        et_issuer = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_sec);
        et_depid = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_depid);
        et_mdate = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_mdate);
        et_value = (EditText) dialog.findViewById(R.id.et_dialog_visa_mf_value);

        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_issuer_name =(TextView) dialog.findViewById(R.id.error_issuer_name);
        error_fd_number = (TextView) dialog.findViewById(R.id.error_fd_number);
        error_maturity_date = (TextView) dialog.findViewById(R.id.error_maturity_date);
        error_marketvalue = (TextView) dialog.findViewById(R.id.error_marketvalue);

        et_holder.setText(holder);
        et_issuer.setText(issuer);
        et_depid.setText(depid);
        et_mdate.setText(mdate);
        et_value.setText(value);

        // Returning true consumes every touch, so the field never takes typing. Acting on
        // ACTION_DOWN only opens one picker per tap.
        et_mdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDatePicker();
                }
                return true;
            }
        });


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
       

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Hidden first, so a field flagged on an earlier press loses its message once it
                // is filled.
                error_name.setVisibility(View.GONE);
                error_issuer_name.setVisibility(View.GONE);
                error_fd_number.setVisibility(View.GONE);
                error_maturity_date.setVisibility(View.GONE);
                error_marketvalue.setVisibility(View.GONE);

                boolean validate = false;

                // The checks are separate ifs, so every empty field shows its message in one
                // press. validate ends true if any field is empty.
                if (et_holder.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    validate = true;

                }
                if (et_issuer.getText().toString().isEmpty()){
                    error_issuer_name.setVisibility(View.VISIBLE);
                    validate = true;
                }
                if (et_depid.getText().toString().isEmpty()){
                    error_fd_number.setVisibility(View.VISIBLE);
                    validate = true;
                }
                if (et_mdate.getText().toString().isEmpty()){
                    error_maturity_date.setVisibility(View.VISIBLE);
                    validate = true;
                }
                if (et_value.getText().toString().isEmpty()){
                    error_marketvalue.setVisibility(View.VISIBLE);
                    validate = true;

                }


                if (!validate){

                    String hname = et_holder.getText().toString();
                    String iname = et_issuer.getText().toString();
                    String fixedno = et_depid.getText().toString();
                    String mdate = et_mdate.getText().toString();
                    String value = et_value.getText().toString();

                    // Adding appends to the owner's detail list, not to mList. The account holder
                    // field is always stored as empty, and the holder name goes into
                    // setAccountdolder.
                    if (pos == -1) {
                        VisaFinanceInvestGovtData data = new VisaFinanceInvestGovtData();

                        data.setAccountdolder(hname);
                        data.setBankname(iname);
                        data.setFixedepno(fixedno);
                        data.setMaturitydate(mdate);
                        data.setAccvalue(value);
                        data.setAccountholder("");


                        mfragment.visaFinanceDataDetail.getInvestmentgovt().add(data);

                        mfragment.buildParams(3, "add", mfragment.FRAG_INVESTMENT_IN_GOVT_BONDS);
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "INV_GB";
                        VisaFinanceStatementsFragment.tabPosition = 1;

                        dialog.dismiss();

                    } else {
                        
                        // Throws IndexOutOfBoundsException if position is outside the owner's
                        // list. The entry is changed in place before "update" is sent.
                        VisaFinanceInvestGovtData data = mfragment.visaFinanceDataDetail.getInvestmentgovt().get(position);
                        data.setAccountdolder(hname);
                        data.setBankname(iname);
                        data.setFixedepno(fixedno);
                        data.setMaturitydate(mdate);
                        data.setAccvalue(value);
                        data.setAccountholder("");


                        mfragment.buildParams(3, "update", mfragment.FRAG_INVESTMENT_IN_GOVT_BONDS);
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "INV_GB";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();

                    }
                }

            }
        });

        // Fires for each back key event, and returning false leaves the event unconsumed.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

    }


    /**
     * Days below ten get a leading space and zero. Day 5 with month index 2 gives " 05 Mar "
     * followed by the year. showDatePicker trims that space before reading the day and month.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


            if (dayOfMonth < 10) {
                seletedDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                et_mdate.setText(" 0" + dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);
            } else {
                seletedDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                et_mdate.setText(dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);
            }
        }
    };


    /**
     * Sends the picker today's date under "year", "month" and "day". It also sends a month, year
     * and day read back from the date field, each in its own try, so one unreadable part does not
     * stop the others.
     */
    private void showDatePicker() {
        FutureDatePickerFragment date = new FutureDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        // This first "day" is the fallback. The later put overwrites it only when the field's
        // first two characters parse.
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        // Any date text that does not parse here throws. The catch then
        // falls back to the current month, so the picker still opens.
        try {
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                String mText = et_mdate.getText().toString().trim();
                // For "05 Mar …" characters 3 to 6 are "Mar", giving index 2. Text such as
                // "05/07/…" is not found in MONTHS, so "07" is parsed instead and becomes 6.
                int Month = Arrays.asList(MONTHS).indexOf(mText.substring(3, 6));
                if (Month < 0) {
                    Month = Integer.parseInt(mText.substring(3, 5)) - 1;
                }
                args.putInt("setmonth", Month);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                // Uses the untrimmed text's last four characters, which ondate always fills with
                // the year.
                String mDate = et_mdate.getText().toString().substring(et_mdate.getText().toString().length() - 4);
                int YYYY = Integer.parseInt(mDate);
                args.putInt("setyear", YYYY);
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                // " 05 …" trims to "05" → 5, and "15 …" gives 15. A failure here keeps the current
                // day put earlier.
                args.putInt("day", Integer.parseInt(et_mdate.getText().toString().trim().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        args.putString("title", "Date");
        date.setArguments(args);
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Removes by index from the owner's list, then sends "delete". An index outside that list
     * throws before anything is sent.
     */
    public void remove(int pos) {
        mfragment.visaFinanceDataDetail.getInvestmentgovt().remove(pos);
        mfragment.buildParams(3, "delete", mfragment.FRAG_INVESTMENT_IN_GOVT_BONDS);
    }

    /**
     * Takes the values in a different order from showinfoDialog and reorders them when passing
     * them on. The index is stored first, because the update branch reads it from the field.
     */
    public void editDetail(String issuer, String depid, String value, String holder, String mdate, int position) {
        this.position = position;

            showinfoDialog(holder,issuer,depid,value,mdate,position);


    }

    /**
     * Checks the five fields in order and shows a toast for the first empty one, returning false.
     * It does not look at the fields after that one.
     */
    private boolean isValid() {
        if (et_holder.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_issuer.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Issuer Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_depid.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Fixed Deposit Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_mdate.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Maturity Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_value.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Market Value", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }
}
