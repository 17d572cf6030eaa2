/*
 * Shows the fixed deposits of a visa finance statement in a list, with their total in rupees and
 * in a second currency, and offers a full-screen form dialog to add or edit an entry. The
 * statement page passed to the constructor owns the deposit list: add, edit and remove change its
 * getFixeddeposit() list and then call its buildParams with "add", "update" or "delete". The
 * form's EditText fields belong to this class and are rebound on each dialog, so the date picker
 * and its ondate callback write into whichever form is open. The update branch reads the row index
 * from the position field, which editDetail sets before it opens the dialog.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaFDAdapter;
import com.galnevo.converge.dataset.VisaFinanceFDData;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VisaFinanceStmtFDFragment extends Fragment {
    Button btn_submit;
    TextView error_name, error_bank_name, error_fd_number, error_maturity_date, error_value;
    private EditText et_holder, et_bname, et_fdno, et_mdate, et_value;
    private FloatingActionButton fab_add;
    private RecyclerView mRecycler;
    /**
     * Rows shown by this page and summed for the totals; it is only set by the four-argument
     * constructor.
     */
    private List<VisaFinanceFDData> mList = null;
    private VisaFinanceStmtLiqAssetFragment mfragment;
    private String seletedDate = "";
    TextView txt_total_rs, txt_total_usd, txt_total_usd_title;
    String mDollerValue = "", mCurrSign = "";
    /**
     * mCurrRate is the rupees-per-unit divisor for the second-currency total; total_rs and
     * total_usd are fields, so they keep their values between view creations.
     */
    double mCurrRate = 0.00, total_rs, total_usd;
    /**
     * Copied from the statement page in onCreateView.
     */
    public String usergroup="";
    public VisaFinanceStmtFDFragment() {
        // Required empty public constructor
    }

    /**
     * onCreateView reads mfragment and mList, and closes a page built through the empty
     * constructor instead of this one.
     */
    @SuppressLint("ValidFragment")
    public VisaFinanceStmtFDFragment(double mCurrRate,String mCurrSign, List<VisaFinanceFDData> mList, VisaFinanceStmtLiqAssetFragment fragment) {
        this.mList = mList;
        this.mfragment = fragment;
        this.mCurrSign = mCurrSign;
        this.mCurrRate = mCurrRate;
    }

    /**
     * Builds the list, the two totals and the currency title from the constructor's values, then
     * wires the add and submit buttons; it returns null after popping itself when it has no
     * statement page.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The system recreates this page (rotation, process restore) through the empty
        // constructor, without the statement page and rows it was opened with; it closes, and the
        // statement, which loads its rows again, shows in its place.
        if (mfragment == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return null;
        }
        View rootView = inflater.inflate(
                R.layout.fragment_visa_finance_statement_fd, container, false);
        // Reading mfragment here relies on the null check above having returned first.
        usergroup = mfragment.usergroup;
        mRecycler = (RecyclerView) rootView.findViewById(R.id.rv_visa_fd);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_visa_fd_add);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
        txt_total_rs = (TextView) rootView.findViewById(R.id.txt_fd_totalrs);
        txt_total_usd = (TextView) rootView.findViewById(R.id.txt_fd_totaldlr);
        txt_total_usd_title = (TextView) rootView.findViewById(R.id.txt_totalusd_title);
        // For example, mCurrSign "USD" and mCurrRate 75.0 give "Total (in USD@ 75.0 RS./USD)".
        txt_total_usd_title.setText("Total (in "+mCurrSign+"@ "+mCurrRate+" RS./"+mCurrSign+")");

        // Totals are computed only for a non-empty list. A non-numeric getAccvalue is left out of
        // the totals, and the entry is still listed.
        if (mList.size() != 0) {
            // The total is reset before summing because onCreateView runs again each time the view
            // is recreated, for example on return from the back stack, and the field would
            // otherwise keep adding.
            total_rs = 0;
            for(int i=0; i<mList.size(); i++){
                total_rs = total_rs+VisaFinanceStmtLiqAssetFragment.parseOrZero(mList.get(i).getAccvalue());
            }
            // The adapter is built only when rows exist; with an empty list the recycler has no
            // adapter and both total labels keep their layout text.
            VisaFDAdapter adapter = new VisaFDAdapter(getActivity(), mList, VisaFinanceStmtFDFragment.this);
            mRecycler.setAdapter(adapter);
            mRecycler.invalidate();
            adapter.notifyDataSetChanged();
            try {
                // DecimalFormat applies only the last grouping interval of the pattern, so
                // 1234567.891 prints as "1,234,567.89", with at most two decimals.
                txt_total_rs.setText("\u20B9 " + new DecimalFormat("#,##,##,###.##").format(total_rs));
                // For example, 150000 rupees at a rate of 75 gives 2000, shown as "USD 2,000".
                txt_total_usd.setText(mCurrSign + " " + new DecimalFormat("#,##,##,###.##").format(total_rs/mCurrRate));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //TODO:: Click listener for FAB
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields and position -1 open the dialog as a new entry.
                showinfoDialog("", "", "", "", "", -1);
            }
        });

        //TODO:: Click listener for Submit Button
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                // The pop runs immediately, so the statement page is back in place before its
                // static views contetStatement and rl_assetmain are switched.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                VisaFinanceStmtLiqAssetFragment.contetStatement.setVisibility(View.INVISIBLE);
                VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
            }
        });

        //TODO:: Submit and FAB are hidden unless usergroup is 6
        if(!mfragment.usergroup.equalsIgnoreCase("6")){
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Prefills the picker from et_mdate, read as day, month name from MONTHS and year separated by
     * spaces, or otherwise as fixed offsets: day at 0-2, month at 3-5 (1-based)
     * and year at 6-10. For example, "25/12/2030" gives day 25, setmonth 11 and setyear 2030.
     */
    private void showDatePicker() {
        FutureDatePickerFragment date = new FutureDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        // The bundle starts with today's date; the "set" values below prefill from the form's
        // current date text.
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            // Each of the three fields is parsed in its own try block, so a bad month or year
            // falls back to today's value without affecting the others.
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                // The picker's months are 0-based, so the month is read as a 0-based index.
                int month = parseMaturityDate(et_mdate.getText().toString())[1];
                args.putInt("setmonth", month);
            } else
                args.putInt("setmonth", calender.get(Calendar.MONTH));
        }catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                int Year = parseMaturityDate(et_mdate.getText().toString())[2];
                args.putInt("setyear", Year);
            } else
                args.putInt("setyear", calender.get(Calendar.YEAR));
        }catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_mdate.getText().toString())) {
                // If parsing fails here, "day" keeps today's value, already put above.
                int day = parseMaturityDate(et_mdate.getText().toString())[0];
                args.putInt("day", day);
            } else
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        }catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Returns {day, 0-based month, year}; "05 Dec 2030" gives {5, 11, 2030}.
     */
    private int[] parseMaturityDate(String text) {
        // The trim lets the leading space that ondate writes before days below 10 still split into
        // three parts.
        String[] parts = text.trim().split("\\s+");
        if (parts.length == 3) {
            int month = Arrays.asList(MONTHS).indexOf(parts[1]);
            // Month names are matched case-sensitively against MONTHS, so "dec" throws, and
            // showDatePicker falls back to the current month.
            if (month < 0) throw new IllegalArgumentException(text);
            return new int[]{Integer.parseInt(parts[0]), month, Integer.parseInt(parts[2])};
        }
        // Text shorter than ten characters or with non-digits at these offsets throws, and the
        // caller catches it.
        return new int[]{Integer.parseInt(text.substring(0, 2)), Integer.parseInt(text.substring(3, 5)) - 1, Integer.parseInt(text.substring(6, 10))};
    }

    /**
     * The index of a name is its 0-based month, shared by ondate for writing and by
     * parseMaturityDate for reading.
     */
    public static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
            "Dec"};
    /**
     * Writes the picked date into the open form's et_mdate as day, month name and year; day 5,
     * month 11, year 2030 gives " 05 Dec 2030" and seletedDate "5/11/2030".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
     * Removes the entry from the statement page's deposit list, not from mList, then passes the
     * change on with "delete"; the position must be a valid index of that list.
     */
    public void remove(int position) {
        (mfragment).visaFinanceDataDetail.getFixeddeposit().remove(position);
        mfragment.buildParams(3, "delete", mfragment.FRAG_FIX_DEPOSIT);


    }

    /**
     * Row being edited, read by the dialog's update branch.
     */
    private int position;

    /**
     * The arguments are passed on to showinfoDialog in a different order: holder, bankName, fdNo,
     * mDate, value.
     */
    public void editDetail(String bankName, String fdNo, String value, String holder, String mDate, int position) {
        try {
            this.position = position;
            showinfoDialog(holder, bankName, fdNo, mDate, value, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen form, prefilled from the arguments, that saves to the statement page's
     * list; position -1 adds an entry and any other value updates the row stored in the position
     * field.
     */
    public void showinfoDialog(final String holder, String bankName, String fdNo, String mDate, String value, final int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_visa_fd_add);
        // Non-cancelable, so touching outside does nothing; back is handled by the key listener at
        // the end.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        TextView toolbar_title = (TextView) dialog.findViewById(R.id.toolbar_title);
        toolbar_title.setText(((CustomActivity) getActivity()).modulename);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.img_back);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

        // These fields are replaced on every dialog, so ondate and showDatePicker work on the form
        // that is currently shown.
        et_holder = (EditText) dialog.findViewById(R.id.et_dialog_visa_fd_holder);
        et_bname = (EditText) dialog.findViewById(R.id.et_dialog_visa_fd_bname);
        et_fdno = (EditText) dialog.findViewById(R.id.et_dialog_visa_fd_fdno);
        et_mdate = (EditText) dialog.findViewById(R.id.et_dialog_visa_fd_mdate);
        et_value = (EditText) dialog.findViewById(R.id.et_dialog_visa_fd_value);

        /**
         * Validation Part
         */
        error_name = (TextView) dialog.findViewById(R.id.error_name);
        error_bank_name = (TextView) dialog.findViewById(R.id.error_bank_name);
        error_fd_number = (TextView) dialog.findViewById(R.id.error_fd_number);
        error_maturity_date = (TextView) dialog.findViewById(R.id.error_maturity_date);
        error_value = (TextView) dialog.findViewById(R.id.error_value);

        et_holder.setText(holder);
        et_bname.setText(bankName);
        et_fdno.setText(fdNo);
        et_mdate.setText(mDate);
        et_value.setText(value);

        // Returning true consumes every touch, so the field never takes typed input; a date comes
        // only from the picker, opened once per gesture on ACTION_DOWN.
        et_mdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDatePicker();
                }
                return true;
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All labels are hidden first, so errors from an earlier tap clear once a field is
                // filled.
                error_name.setVisibility(View.GONE);
                error_bank_name.setVisibility(View.GONE);
                error_fd_number.setVisibility(View.GONE);
                error_maturity_date.setVisibility(View.GONE);
                error_value.setVisibility(View.GONE);

                // valid becomes true when any field is empty, and every empty field is flagged in
                // the same pass; saving runs only while it stays false.
                boolean valid = false;
                if (et_holder.getText().toString().isEmpty()) {
                    error_name.setVisibility(View.VISIBLE);
                    valid = true;
                }
                if (et_bname.getText().toString().isEmpty()) {
                    error_bank_name.setVisibility(View.VISIBLE);
                    valid = true;
                }
                if (et_fdno.getText().toString().isEmpty()) {
                    error_fd_number.setVisibility(View.VISIBLE);
                    valid = true;
                }
                if (et_mdate.getText().toString().isEmpty()) {
                    error_maturity_date.setVisibility(View.VISIBLE);
                    valid = true;
                }
                if (et_value.getText().toString().isEmpty()) {
                    error_value.setVisibility(View.VISIBLE);
                    valid = true;
                }

                if(!valid) {
                    String name = et_holder.getText().toString();
                    String bname = et_bname.getText().toString();
                    String fdno = et_fdno.getText().toString();
                    String mdate = et_mdate.getText().toString();
                    String value = et_value.getText().toString();
                    // The parameter decides add or update, while the update below reads the row
                    // from the position field.
                    if (position == -1) {
                        final VisaFinanceFDData data = new VisaFinanceFDData();
                        data.setAccountdolder(name);
                        data.setBankname(bname);
                        data.setFixedepno(fdno);
                        data.setMaturitydate(mdate);
                        data.setAccvalue(value);
                        data.setAccountholder("");
                        mfragment.visaFinanceDataDetail.getFixeddeposit().add(data);
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "FD";
                        mfragment.buildParams(3, "add", mfragment.FRAG_FIX_DEPOSIT);
                        dialog.dismiss();

                    } else {
                        // The stored record is changed in place, so the statement page's list
                        // holds the new values before buildParams runs.
                        VisaFinanceFDData data = mfragment.visaFinanceDataDetail.getFixeddeposit().get(VisaFinanceStmtFDFragment.this.position);
                        data.setAccountdolder(name);
                        data.setBankname(bname);
                        data.setFixedepno(fdno);
                        data.setMaturitydate(mdate);
                        data.setAccvalue(value);
                        data.setAccountholder("");
                        mfragment.buildParams(3, "update", mfragment.FRAG_FIX_DEPOSIT);
                        VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "FD";
                        VisaFinanceStatementsFragment.tabPosition = 1;
                        dialog.dismiss();

                    }
                }
            }
        });
        // Back dismisses the dialog; returning false still lets default key handling run, which
        // does not cancel because the dialog is non-cancelable.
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

    private boolean isValid() {
        if (et_holder.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_bname.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_fdno.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Fixed Deposit Number", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_mdate.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Maturity Date", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_value.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please Enter Value", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
