/*
 * Shows one loan's progress as a vertical timeline in a RecyclerView, in one of two modes picked
 * by a mode string: "Loan_Stats" lists application status steps and "Disburse_Stats" lists
 * disbursement entries. Rows come from the single list element at realPos, and each bind styles
 * the title, date, status badge, marker and line colours from the entry at the row's position. In
 * disbursement mode a row whose badge reads "Request" opens a dialog that checks an amount and a
 * date against today and the loan's next schedule date. It then posts them with Retrofit and, on
 * success, restyles that row in place as "Requested". The dialog's date listener and amount
 * strings are adapter fields that the dialog and the submit step share.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan.TimeLine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan.LoanStatusModel;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.Realm.VectorDrawableUtils;
import com.galnevo.converge.util.SessionManagement;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row pairs a TimelineView with title, status and date labels. The date picker and the
 * network call are adapter methods shared by all rows.
 */
public class LoanTimeLineAdapter extends RecyclerView.Adapter<LoanTimeLineAdapter.FAQViewHolder> {

    /**
     * Replaced each time a request dialog opens. The date field's click handler reads it at click
     * time, so it always points at the listener built for the most recently opened dialog.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    private final String TAG = LoanTimeLineAdapter.class.getSimpleName();
    /**
     * Only the element at realPos is read. Its status array or disbursement array becomes the
     * rows, depending on the mode.
     */
    private List<LoanStatusModel.LoanStatusModel2> dataModelArrayList;
    private Context mContext;
    /**
     * The amount strings are written when a request dialog opens and read when that dialog
     * submits. They hold the values of whichever row opened a dialog last.
     */
    String application_status_name, withoutSymbol, beforeChange;
    /**
     * Written by the submit handler and then compared there. Each starts as the current moment and
     * is overwritten by the parsed value when parsing succeeds.
     */
    Date strDate_Request, strDate_Next_schedule_date, currentDate;
    /**
     * Index into dataModelArrayList of the loan this timeline draws. It stays fixed for the
     * adapter's life.
     */
    int realPos;
    String application_id, application_status;

    /**
     * The mode string must not be null, because getItemCount and every bind call methods on it.
     * The list may be null, and then there are no rows.
     */
    public LoanTimeLineAdapter(Context mContext, String application_status_name, List<LoanStatusModel.LoanStatusModel2> productModels, int realPos) {
        this.mContext = mContext;
        this.application_status_name = application_status_name;
        this.dataModelArrayList = productModels;
        this.realPos = realPos;
    }

    /**
     * viewType is the layout id returned by getItemViewType. The holder hands it on to the
     * timeline view's initLine.
     */
    @NonNull
    @Override
    public LoanTimeLineAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoanTimeLineAdapter.FAQViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_time_line, parent, false), viewType);
    }


    /**
     * A holder marked not recyclable is never reused for another position. The listeners, colours
     * and texts that update sets, and those changed later by a successful submit, therefore stay
     * with the row they were set for.
     */
    @Override
    public void onBindViewHolder(@NonNull LoanTimeLineAdapter.FAQViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.update(position, holder);
    }


    /**
     * The mode check here uses case-sensitive equals, while update compares with equalsIgnoreCase.
     * Only the exact strings "Loan_Stats" and "Disburse_Stats" yield rows. Any other mode, or an
     * empty array, gives zero rows.
     */
    @Override
    public int getItemCount() {

        if (dataModelArrayList == null)
            return 0;
        // For example, if the element at realPos has three status entries, "Loan_Stats" gives
        // three rows, whatever its disbursement array holds.
        if (application_status_name.equals("Loan_Stats")) {
            return dataModelArrayList.get(realPos).getApplication_status_array().size();
        } else if (application_status_name.equals("Disburse_Stats")) {
            return dataModelArrayList.get(realPos).getDisbursement_details_array().size();
        } else {
            return 0;
        }
    }

    /**
     * Builds the argument Bundle for DatePickerFragment and shows it on the hosting activity. The
     * field text is read as dd/MM/yyyy by fixed character positions, so the picker opens on the
     * date already typed, or on today when the field is empty.
     */
    private void showDatePicker(EditText text, DatePickerDialog.OnDateSetListener date) {
        DatePickerFragment dialog = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        // Today's year, month and day are stored first, so these keys hold a value even when the
        // field holds text that cannot be parsed.
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        try {
            // Characters 3 to 4 hold the month. Subtracting one gives the zero-based month that
            // Calendar and DatePicker use, so text with month 11 stores setmonth 10.
            if (!TextUtils.isEmpty(text.getText().toString())) {
                bundle.putInt("setmonth", (Integer.parseInt(text.getText().toString().substring(3, 5)) - 1));
            } else {
                bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(text.getText().toString())) {
                // Characters 6 to 9 hold the four-digit year. Shorter or non-numeric text throws,
                // and the catch falls back to the current year.
                bundle.putInt("setyear", (Integer.parseInt(text.getText().toString().substring(6, 10))));
            } else {
                bundle.putInt("setyear", calendar.get(Calendar.YEAR));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(text.getText().toString())) {

                // Overwrites the day stored above with characters 0 to 1. If this parse throws,
                // the catch only prints, so today's day from the earlier put stays.
                bundle.putInt("day", Integer.parseInt(text.getText().toString().substring(0, 2)));
            } else {
                bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        bundle.putString("title", "Select Date");
        dialog.setArguments(bundle);

        // The cast needs the Context passed to the constructor to be a FragmentActivity. Any other
        // Context throws ClassCastException here.
        FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
        dialog.setCallBack(date);
        dialog.show(manager, "Date Picker");
    }

    /**
     * Each holder runs update on every bind. update rebuilds all row state from the model and
     * attaches a fresh click listener to the status badge.
     */
    public class FAQViewHolder extends RecyclerView.ViewHolder {
        boolean manuallyclicked = true;
        TimelineView timeline;
        TextView timeline_position;
        TextView tv_Title, tv_status, tv_Date;

        /**
         * Looks up the row views once. The timeline is initialised with the viewType that
         * getItemViewType supplies.
         */
        FAQViewHolder(View itemView, int viewType) {
            super(itemView);
            tv_Title = (TextView) itemView.findViewById(R.id.tv_Title);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_Date = (TextView) itemView.findViewById(R.id.tv_Date);
            timeline = (TimelineView) itemView.findViewById(R.id.timeline);
            timeline_position = (TextView) itemView.findViewById(R.id.timeline_position);
            timeline.initLine(viewType);
        }

        /**
         * Runs as separate try blocks in a fixed order: labels and date, disbursement badge, click
         * listener, title, line and marker colours, then marker and number. An exception in one
         * block is only logged, so the later blocks still style the row. The holder argument is
         * the same object as this and is used only to read the item view type.
         */
        public void update(int position, LoanTimeLineAdapter.FAQViewHolder holder) {
            try {
                // Outside status mode both labels are shown. In status mode the badge is hidden,
                // so its click listener has nothing to tap.
                if (!application_status_name.equalsIgnoreCase("Loan_Stats")) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_Date.setVisibility(View.VISIBLE);
                } else {
                    tv_status.setVisibility(View.GONE);
                    try {
                        // A blank or missing status date hides the date label, so rows without a
                        // date take no empty space. A lookup exception also hides it.
                        String applicationStatusDetails = dataModelArrayList.get(realPos).getApplication_status_array().get(position).getStatus_date();
                        if (com.galnevo.converge.util.TextUtils.isEmpty(applicationStatusDetails)) {
                            tv_Date.setVisibility(View.GONE);
                        } else {
                            tv_Date.setVisibility(View.VISIBLE);
                            tv_Date.setText(applicationStatusDetails);
                        }

                    } catch (Exception ex) {
                        Constant.log("Error: ", ex.getMessage());
                        tv_Date.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }
            try {
                // This block runs outside loan status mode whenever the disbursement array has
                // entries. It takes the entry at the same position as the row.
                if (!application_status_name.equalsIgnoreCase("Loan_Stats") && dataModelArrayList.get(realPos).getDisbursement_details_array().size() != 0) {
                    try {
                        // A request flag of "1" wins over the status string. Such an entry shows
                        // the "Request" badge with its schedule date, even when its status is
                        // "Scheduled".
                        if (dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getIs_request_for_disbursement().equals("1")) {
                            tv_status.setText("Request");
                            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_request));
                            tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_requestText));
                            tv_Date.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getSchedule_date());
                        } else {
                            String status = dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getStatus();

                            // Only the four listed statuses change the badge. Any other value
                            // leaves the badge text, background and colour as the layout defines
                            // them. A null status throws, and the inner catch logs it.
                            switch (status) {
                                case "Requested":
                                    tv_status.setText("Requested");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_requested));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_requestedText));
                                    // Only "Requested" shows the requested date. The other three
                                    // statuses show the schedule date.
                                    tv_Date.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getRequested_date());
                                    break;
                                case "Scheduled":
                                    tv_status.setText("Scheduled");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_scheduled));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_scheduledText));
                                    tv_Date.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getSchedule_date());
                                    break;
                                case "Disbursed":
                                    tv_status.setText("Disbursed");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_disbursed));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_disbursedText));
                                    tv_Date.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getSchedule_date());
                                    break;
                                case "Request":
                                    tv_status.setText("Request");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_request));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_requestText));
                                    tv_Date.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getSchedule_date());
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        Constant.log("Error: ", ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }

            // Attached on every bind. The dialog opens only while the badge reads exactly
            // "Request", and after a successful submit it reads "Requested", so a second request
            // from that row no longer opens it.
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_status.getText().toString().equals("Request")) {
                        // Built from the tapped view's context, with no title bar, and closable by
                        // back press, the close icon or a successful submit.
                        Dialog dialog = new Dialog(v.getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.request_disbursement);

                        TextView error_loanAmount = (TextView) dialog.findViewById(R.id.error_loanAmount);
                        EditText et_loanAmount = (EditText) dialog.findViewById(R.id.et_loanAmount);
                        TextView error_date = (TextView) dialog.findViewById(R.id.error_date);
                        EditText et_date = (EditText) dialog.findViewById(R.id.et_date);
                        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

                        try {
                            // Turns the picker's zero-based month into a dd/MM/yyyy string with
                            // both day and month zero-padded to two digits. The four branches
                            // together cover every day and month pair. For example, day 5 and
                            // month index 2 give "05/03/" followed by the year.
                            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // month >= 9 means the displayed month (month + 1) is 10 or
                                    // more, so it needs no leading zero.
                                    if (month >= 9 && dayOfMonth >= 10) {
                                        et_date.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                                    } else if (month < 9 && dayOfMonth < 10) {
                                        et_date.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                                    } else if (month < 9) {
                                        et_date.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                                    } else if (dayOfMonth < 10) {
                                        et_date.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                                    }
                                }
                            };
                        } catch (Exception ex) {
                            Constant.log("Error: ", ex.getMessage());
                        }
                        try {

                            // The dialog opens pre-filled with the entry's plain amount and the
                            // row's shown date. If the lookup throws, the amount falls back to the
                            // title text.
                            et_loanAmount.setText(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getAmount_without_symbol());
                            et_date.setText(tv_Date.getText());
                            // Kept so that a successful submit can rebuild the title. The typed
                            // amount replaces the plain amount inside the formatted one.
                            withoutSymbol = dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getAmount_without_symbol();
                            beforeChange = dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getAmount();
                        } catch (Exception ex) {
                            Constant.log("Error: ", ex.getMessage());
                            et_loanAmount.setText(tv_Title.getText());
                        }

                        et_date.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDatePicker(et_date, dateSetListener);
                            }
                        });
                        btn_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {

                                    // Every check below uses dd/MM/yyyy, the same pattern that the
                                    // picker listener writes and that showDatePicker reads.
                                    String dateString = et_date.getText().toString();

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    strDate_Request = new Date();
                                    strDate_Next_schedule_date = new Date();
                                    currentDate = new Date();

                                    strDate_Request = sdf.parse(dateString.toString());
                                    // Formatting today and parsing it back drops the time of day.
                                    // currentDate becomes today at midnight, so choosing today
                                    // passes the past-date check.
                                    String currentStringDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

                                    currentDate = sdf.parse(currentStringDate.toString());
                                    try {
                                        // Has its own catch, so a missing or unparseable next
                                        // schedule date does not stop the other parses. In that
                                        // case the next schedule date keeps the moment assigned
                                        // above.
                                        strDate_Next_schedule_date = sdf.parse(dataModelArrayList.get(realPos).getNext_schedule_date());
                                    } catch (Exception ex) {
                                        Constant.log("Error: ", ex.getMessage());
                                    }

                                } catch (Exception ex) {
                                    Constant.log("Error: ", ex.getMessage());
                                }
                                // Day, month name and year are pulled out as strings, so the check
                                // below can test whether both dates fall on the same calendar day
                                // whatever their time of day.
                                String dayOfWeekRequest = (String) android.text.format.DateFormat.format("dd", strDate_Request);
                                String monOfWeekRequest = (String) android.text.format.DateFormat.format("MMM", strDate_Request);
                                String yearRequest = (String) android.text.format.DateFormat.format("yyyy", strDate_Request);

                                String dayOfWeekNextSchedule = (String) android.text.format.DateFormat.format("dd", strDate_Next_schedule_date);
                                String monOfWeekNextSchedule = (String) android.text.format.DateFormat.format("MMM", strDate_Next_schedule_date);
                                String yearNextSchedule = (String) android.text.format.DateFormat.format("yyyy", strDate_Next_schedule_date);

                                // Checks run in order and stop at the first failure: empty amount,
                                // empty date, after the next schedule date, same day as it, before
                                // today. Only input that passes all five reaches the server.
                                if (et_loanAmount.getText().toString().length() < 1) {
                                    error_loanAmount.setText("Please Enter Amount");
                                    error_loanAmount.setVisibility(View.VISIBLE);
                                } else if (et_date.getText().toString().length() < 1) {
                                    error_date.setText("Please Enter Date");
                                    error_date.setVisibility(View.VISIBLE);
                                } else {
                                    if (strDate_Request.after(strDate_Next_schedule_date)) {
                                        error_date.setText("Can't be greater than or equal to next Schedule Date");
                                        error_date.setVisibility(View.VISIBLE);
                                    } else if (dayOfWeekRequest.equals(dayOfWeekNextSchedule) && monOfWeekRequest.equals(monOfWeekNextSchedule) && yearRequest.equals(yearNextSchedule)) {
                                        error_date.setText("Can't be greater than or equal to next Schedule Date");
                                        error_date.setVisibility(View.VISIBLE);
                                    } else if (strDate_Request.before(currentDate)) {
                                        error_date.setText("Can't Select Past Date");
                                        error_date.setVisibility(View.VISIBLE);
                                    } else {
                                        // Passes the row's views, so the success callback can
                                        // restyle this row without a rebind. The dialog is
                                        // dismissed right after the call is queued, before any
                                        // response arrives.
                                        submittoServer(et_loanAmount, et_date, position, timeline, timeline_position, tv_Date, tv_status, tv_Title, beforeChange, withoutSymbol);
                                        hideKeyboard(v);
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                        et_loanAmount.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Hides the amount error only when more than one character is
                                // present. One character or an empty field shows it.
                                if (s.toString().length() > 1) {
                                    error_loanAmount.setVisibility(View.GONE);
                                } else {
                                    error_loanAmount.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        et_date.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Any text, including text from the picker listener, hides the
                                // date error. Clearing the field shows it again with its message.
                                if (s.toString().length() >= 1) {
                                    error_date.setVisibility(View.GONE);
                                } else {
                                    error_date.setText("Please Enter Date");
                                    error_date.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        ((ImageView) dialog.findViewById(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // A transparent window background lets the layout's own shape show instead
                        // of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        dialog.show();

                    } else {
                        Constant.log("LoanClicks: ", "Random Clicks");
                    }
                }
            });


            // In disbursement mode the title is the entry's formatted amount. In any other mode it
            // is the status entry's name.
            try {
                if (application_status_name.equalsIgnoreCase("Disburse_Stats")) {
                    if(dataModelArrayList.get(realPos).getDisbursement_details_array().size()!=0) {
                        String amount = dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getAmount();
                        try {
                            tv_Title.setText(amount);
                        } catch (Exception ex) {
                            Constant.log("Check: ", ex.getMessage());
                        }
                    }
                } else {
                    String applicationStatusDetails = dataModelArrayList.get(realPos).getApplication_status_array().get(position).getName();
                    tv_Title.setText(applicationStatusDetails);
                    try {
                        // Names may carry a literal "\r" / "\n" marker: title before it, date after it
                        if (dataModelArrayList.get(realPos).getApplication_status_array().get(position).getName().toString().contains("\\r")) {
                            // Example: the name "Approved\r\nsome text" has its "\r" marker
                            // removed, and the split gives "Approved" as the title and "some text"
                            // as the date.
                            String yourString = dataModelArrayList.get(realPos).getApplication_status_array().get(position).getName();
                            yourString = yourString.replace("\\r", "");
                            tv_Title.setText(yourString);
                            // The Java literal "\\\\n" is the regex for a backslash followed by n,
                            // so the split happens on the two-character marker and not on a real
                            // newline.
                            String[] separated = yourString.split("\\\\n");
                            Constant.log("Test: ", separated[0]);
                            // With no "\n" marker, reading the second part throws before the title
                            // is replaced again. The title then keeps the name minus "\r", and the
                            // date label keeps its earlier state.
                            Constant.log("Test: ", separated[1]);
                            tv_Title.setText(separated[0].toString().trim());
                            tv_Date.setVisibility(View.VISIBLE);
                            tv_Date.setText(separated[1].toString().trim());

                        }

                    } catch (Exception ex) {
                        Constant.log("ASA: ", ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }
            try {
                // A status entry whose next_step is "1" colours both of its line segments with its
                // own colour. These colour blocks read the status array in both modes, and any
                // lookup that throws is caught, leaving the lines as they were.
                if (dataModelArrayList.get(realPos).getApplication_status_array().get(position).getNext_step().equalsIgnoreCase("1")) {

                    try {
                        timeline.setStartLineColor(Color.parseColor(dataModelArrayList.get(realPos).getApplication_status_array().get(position).getColor()), holder.getItemViewType());
                        timeline.setEndLineColor(Color.parseColor(dataModelArrayList.get(realPos).getApplication_status_array().get(position).getColor()), holder.getItemViewType());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }
            try {

                // The colour string must be one that Color.parseColor accepts. A missing or
                // malformed value falls back to the gray resource.
                timeline.setMarkerColor(Color.parseColor(dataModelArrayList.get(realPos).getApplication_status_array().get(position).getColor()));
                Constant.log("mmmmm", dataModelArrayList.get(realPos).getApplication_status_array().get(position).getColor());
            } catch (Exception ex) {
                ex.printStackTrace();
                timeline.setMarkerColor(ContextCompat.getColor(mContext, R.color.satutsgray));
                Constant.log("mmmmm", ex.getMessage());
            }
            try {
                // Runs after the next_step colouring, so the first row's upper line is always
                // white. This hides the line above the first marker.
                if (position == 0) {
                    @ColorInt int color = mContext.getColor(R.color.white);
                    timeline.setStartLineColor(color, holder.getItemViewType());
                } else {
                    // A row's upper line takes the previous entry's colour when that entry has
                    // next_step "1". The coloured stretch then runs on unbroken from the previous
                    // marker to this one.
                    if (dataModelArrayList.get(realPos).getApplication_status_array().get(position - 1).getNext_step().equalsIgnoreCase("1") && position != 0) {
                        timeline.setStartLineColor(Color.parseColor(dataModelArrayList.get(realPos).getApplication_status_array().get(position - 1).getColor()), holder.getItemViewType());
                    }
                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }


            // The last row's lower line is set white, after the colouring above, so the timeline
            // ends at the last marker. The last row is judged by the array that matches the mode.
            try {
                if (application_status_name.equals("Disburse_Stats")) {
                    if(dataModelArrayList.get(realPos).getDisbursement_details_array().size()!=0) {
                        if (dataModelArrayList.get(realPos).getDisbursement_details_array().size() - 1 == position) {
                            @ColorInt int color = mContext.getColor(R.color.white);
                            timeline.setEndLineColor(color, holder.getItemViewType());
                        }
                    }
                } else {
                    if (dataModelArrayList.get(realPos).getApplication_status_array().size() - 1 == position) {
                        @ColorInt int color = mContext.getColor(R.color.white);
                        timeline.setEndLineColor(color, holder.getItemViewType());
                    }
                }
            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }
            // Sets the marker icon and the number shown on it. Disbursement rows show their
            // 1-based position, and the icon is chosen by status. Scheduled entries with the
            // request flag take the request icon, which matches the badge logic above.
            try {
                    if (application_status_name.equalsIgnoreCase("Disburse_Stats")) {

                            // Shown before the status lookup, so the number appears even when the
                            // status switch matches nothing.
                            timeline_position.setText(String.valueOf(position + 1));

                            timeline_position.setVisibility(View.VISIBLE);

                            if (dataModelArrayList.get(realPos).getDisbursement_details_array().size() != 0) {
                                String status = dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getStatus();
                                switch (status) {
                                    case "Requested":
                                        timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_requested));
                                        timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                        break;
                                    case "Scheduled":
                                        if(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getIs_request_for_disbursement().equals("1")){
                                            timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_request));
                                            timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                        }else{
                                            timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_scheduled));
                                            // Scheduled entries draw their number in gray. Every
                                            // other handled status draws it in white.
                                            timeline_position.setTextColor(Color.parseColor("#848990"));
                                        }
                                        break;
                                    case "Disbursed":
                                        timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_dis));
                                        timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                        break;
                                    case "Request":
                                        timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_request));
                                        timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                        break;
                                }
                            }

                    } else if (application_status_name.equalsIgnoreCase("Loan_Stats")) {
                        // In status mode the disbursement array is indexed by the status row's
                        // position. A status row hides its number when the disbursement entry at
                        // the same position is "Disbursed". An index past the end throws and is
                        // logged.
                        try {
                            if (dataModelArrayList.get(realPos).getDisbursement_details_array().size() != 0) {
                                if ("Disbursed".equals(dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getStatus())) {
                                    timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                    timeline_position.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ex) {
                            Constant.log("Error: ", ex.getMessage());
                        }
                    } else {
                        // Reached only by a mode string that matches neither name, ignoring case.
                        // Such rows get the active marker and no number.
                        timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_active));
                        timeline_position.setVisibility(View.GONE);
                    }

            } catch (Exception ex) {
                Constant.log("Error: ", ex.getMessage());
            }
        }
    }

    /**
     * Posts the typed date and amount for the loan at realPos, with session credentials and the
     * module id, through Retrofit's enqueue. The row's views are captured as parameters so that
     * the callback can restyle them once the server accepts the request.
     */
    private void submittoServer(EditText et_loanAmount, EditText et_date, int position, TimelineView timeline, TextView timeline_position, TextView tv_Date, TextView tv_status, TextView tv_Title, String beforeChange, String withoutSymbol) {
        try {
            SessionManagement session = new SessionManagement(mContext);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<PersonalDetailsModel> checkUser;

            // The index sent is the entry's own disbursement_index when the array has entries.
            // When it is empty, the row position is sent as a string instead.
            if(dataModelArrayList.get( realPos).getDisbursement_details_array().size()!=0){
                checkUser = apiService.requestForDisbursement(session.getTokenId(), dataModelArrayList.get( realPos).getId(), et_date.getText().toString(), et_loanAmount.getText().toString(), dataModelArrayList.get(realPos).getDisbursement_details_array().get(position).getDisbursement_index(), session.getStudentId(), "student", session.getUserGroup(), MainActivity.moduleID_loan);
            }else{
                checkUser = apiService.requestForDisbursement(session.getTokenId(), dataModelArrayList.get(realPos).getId(), et_date.getText().toString(), et_loanAmount.getText().toString(), String.valueOf(position), session.getStudentId(), "student", session.getUserGroup(), MainActivity.moduleID_loan);
            }
            checkUser.enqueue(new Callback<PersonalDetailsModel>() {
                @Override
                public void onResponse(Call<PersonalDetailsModel> call, Response<PersonalDetailsModel> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // Only 401 and 200 are handled. Any other status code, and onFailure, only
                    // log, so the row keeps its "Request" badge and can be tried again.
                    switch (statusCode) {
                        case 401:
                            ErrorResponse error = ErrorUtils.parseError(response);
                            // On 401 the parsed error text and the session go to
                            // Constant.getToken. The request itself is not retried here.
                            Constant.getToken(session, error.getError());
                            break;

                        case 200:
                            // A 200 response can still be refused by the body's status field. Only
                            // "true" restyles the row. Both outcomes toast the server's message.
                            if (response.body().getStatus().equals("true")) {
                                timeline.setMarker(mContext.getResources().getDrawable(R.drawable.ic_marker_requested));
                                timeline_position.setTextColor(Color.parseColor("#ffffff"));
                                tv_status.setText("Requested");
                                try {

                                    // Removes commas from the formatted amount, then swaps the
                                    // original plain amount for the typed one. For example,
                                    // "$1,000" with plain "1000" and typed "1500" becomes "$1500".
                                    // If this throws, the title shows just the typed amount.
                                    String replace = beforeChange.replace(",", "").replace(withoutSymbol, et_loanAmount.getText().toString());
                                    tv_Title.setText(replace);
                                } catch (Exception ex) {
                                    Constant.log("Error: ", ex.getMessage());
                                    tv_Title.setText(et_loanAmount.getText().toString());
                                }
                                // Only the row's views change here. The entries in
                                // dataModelArrayList keep their earlier status, dates and amounts.
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.loan_requested));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.loan_requestedText));
                                tv_Date.setVisibility(View.VISIBLE);
                                tv_Date.setText(et_date.getText().toString());
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PersonalDetailsModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception ex) {
            Log.e("ASA: ", String.valueOf(ex));
        }
    }


    /**
     * Hides the soft keyboard for the window that holds the given view. Here it is called with the
     * submit button after a valid request is queued.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private void setMarker(FAQViewHolder holder, @DrawableRes int drawableResId, @ColorRes int colorFilter) {
        holder.timeline.setMarker(VectorDrawableUtils.getDrawable(mContext, drawableResId, ContextCompat.getColor(mContext, colorFilter)));
    }

    /**
     * Every row returns the same value, the row layout id. onCreateViewHolder receives it as
     * viewType and passes it to initLine, and update passes it back to the timeline's line colour
     * setters.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.row_time_line;
    }
}
