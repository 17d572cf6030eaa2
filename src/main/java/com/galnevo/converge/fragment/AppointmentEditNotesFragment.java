/*
 * Loads one note-type event from the server and shows its title, notification setting, start and
 * end times and repeat rule, and lets the user delete it. newInstance must run first, because
 * loadDetails and deleteNotes read the static session it stores. onCreateView binds the views and
 * starts loadDetails straight away; that request fills the public fields and the text views when
 * it returns. The cancel button opens a confirmation dialog whose Delete button calls deleteNotes.
 * On a 200 reply, deleteNotes finishes the host activity and then records an analytics event.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one note-type event, fetched by event_id, and lets the user delete it after a confirmation
 * dialog. session is static and shared by every instance. Each instance reads its event id and
 * colour from its own arguments.
 */
public class AppointmentEditNotesFragment extends Fragment {

    /**
     * These fields hold the raw values from the last successful detail response, and
     * Recurrence_type holds the label built from them. They start as empty strings and stay empty
     * until a 200 reply has been read.
     */
    public String Recurrence_type = "";
    public String title = "";
    public String start = "";
    public String end = "";
    public String notification_type = "";
    public String notification_time = "";
    public String reccur_type = "";
    public String reccur_interval = "";
    /**
     * This is static, so a later newInstance call replaces the session for every instance. If it
     * is still null, loadDetails throws before the request is sent and its outer catch only prints
     * the trace.
     */
    static SessionManagement session;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_EVENT_ID = "event_id";
    private static final String ARG_COLOR = "color";
    /**
     * These are read as the default in the getArguments lookups, so they only matter when the
     * argument key is missing. They keep the values from the most recent newInstance call.
     */
    static String event_id = "";
    static boolean update = false;
    public static int mcolor;
    Button btn_cancel;
    TextView txt_notifcation, txt_repeat_value, txt_date, txt_title, txt_title_color;
    LinearLayout ll_repeat, ll_addnotification;
    EditText event_title;
    /**
     * Constant.showProgressBar receives this reference and its result replaces it. Every reply and
     * failure path calls hideProgressBar on it.
     */
    Dialog mProgressDialog;


    /**
     * sectionNumber, event id and colour go into the fragment arguments. The session is written to
     * a static field, and the event id and colour are also kept in static fields.
     */
    public static AppointmentEditNotesFragment newInstance(int sectionNumber, SessionManagement ss, String eventid, int color) {
        AppointmentEditNotesFragment fragment = new AppointmentEditNotesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_EVENT_ID, eventid);
        args.putInt(ARG_COLOR, color);
        fragment.setArguments(args);
        session = ss;
        event_id = eventid;
        mcolor = color;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notes_edit, container, false);

        ll_repeat = (LinearLayout) rootView.findViewById(R.id.ll_repeat);
        ll_addnotification = (LinearLayout) rootView.findViewById(R.id.ll_addnotification);

        txt_notifcation = (TextView) rootView.findViewById(R.id.txt_notifcation);
        txt_repeat_value = (TextView) rootView.findViewById(R.id.txt_repeat_value);
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_title = (TextView) rootView.findViewById(R.id.txt_title);
        event_title = (EditText) rootView.findViewById(R.id.event_title);
        txt_title_color = (TextView) rootView.findViewById(R.id.txt_title_color);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
        loadDetails();
        try {
            // The colour comes from the arguments, with the static mcolor as the fallback. If this
            // throws, the trace is printed and the view keeps the tint from its layout.
            txt_title_color.setBackgroundTintList(ColorStateList.valueOf(getArguments().getInt(ARG_COLOR, mcolor)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so only its two buttons close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_delete_layout);

                Window window = dialog.getWindow();
                // The window size is set after setContentView, which makes the dialog fill the
                // width and wrap its content in height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView textView_header = (TextView) dialog.findViewById(R.id.txt_header);
                textView_header.setText("Alert");

                TextView textView_message = (TextView) dialog.findViewById(R.id.txt_message);
                textView_message.setVisibility(View.VISIBLE);
                textView_message.setText("Are you sure you want to delete ?");
                textView_message.setGravity(Gravity.CENTER_HORIZONTAL);

                Button dialogButton = (Button) dialog.findViewById(R.id.btn_positive);
                dialogButton.setText("Delete");
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteNotes only queues the request, so the dialog closes at once and
                        // the reply arrives later.
                        deleteNotes();
                        dialog.dismiss();
                    }
                });

                Button dialognegativeButton = (Button) dialog.findViewById(R.id.btn_negative);
                dialognegativeButton.setText("Cancel");
                dialognegativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        return rootView;
    }


    /**
     * The user type and id depend on the session's user group. Group "6" sends usertype "0" with
     * the student id; any other group sends usertype "1" with the counsellor id. The progress
     * dialog shown before the request is hidden in every reply branch and in onFailure.
     */
    void loadDetails() {
        try {
            String usertype = "0";
            String userid = session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                usertype = "1";
                userid = session.getCounsellorId();
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The event id comes from the arguments, with the static event_id as the fallback.
            Call<EventDetail> call = apiService.loadEventDetail(session.getTokenId(), "note", getArguments().getString(ARG_EVENT_ID, event_id), userid, usertype);
            call.enqueue(new Callback<EventDetail>() {
                @Override
                public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
                    int statusCode = response.code();

                    // A 401 reply passes the parsed error to Constant.getToken. Because 401 is not
                    // 200, the same reply then reaches the else branch, which hides the progress
                    // dialog and shows the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            title = response.body().getEventDetailData().getTitle();
                            txt_title.setText(response.body().getEventDetailData().getTitle());

                            notification_time = response.body().getEventDetailData().getNotificationTime();
                            notification_type = response.body().getEventDetailData().getNotificationType();

                            // An empty notification time shows "None". Type "1" appends "as Email"
                            // and type "0" appends "as Notification". A non-empty time with any
                            // other type leaves the text view as it was.
                            if (TextUtils.isEmpty(response.body().getEventDetailData().getNotificationTime())) {
                                txt_notifcation.setText("None");
                            } else if (response.body().getEventDetailData().getNotificationType().equalsIgnoreCase("1")) {
                                txt_notifcation.setText(response.body().getEventDetailData().getNotificationTime() + "  as Email");
                            } else if (response.body().getEventDetailData().getNotificationType().equalsIgnoreCase("0")) {
                                txt_notifcation.setText(response.body().getEventDetailData().getNotificationTime() + "  as Notification");
                            }

                            start = response.body().getEventDetailData().getStart();
                            end = response.body().getEventDetailData().getEnd();

                            String fromdate = "";
                            String enddate = "";

                            try {
                                // The server time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as
                                // the short weekday, the day, the short month, the year and a
                                // 12-hour time with an AM/PM marker, using the default locale. If
                                // parsing fails, that half stays empty, so txt_date shows only the
                                // spaces and the other half.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getEventDetailData().getStart());
                                fromdate = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(response.body().getEventDetailData().getEnd());
                                enddate = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String date = fromdate + "   " + enddate;
                            txt_date.setText(date);

                            reccur_interval = response.body().getEventDetailData().getRecurInterval();
                            reccur_type = response.body().getEventDetailData().getRecurType();

                            // Recur type "0" to "4" maps to Never, Daily, Weekly, Monthly or
                            // Yearly. A non-zero interval adds a count with no space before the
                            // unit, so type "1" with interval "3" gives "Every 3days". Any other
                            // type leaves Recurrence_type as it was. A null type or interval
                            // throws into the catch below.
                            if (response.body().getEventDetailData().getRecurType().equalsIgnoreCase("0")) {
                                //Never
                                Recurrence_type = "Never";
                            }
                            if (response.body().getEventDetailData().getRecurType().equalsIgnoreCase("1")) {
                                //Daily
                                Recurrence_type = "Daily";
                                if (!response.body().getEventDetailData().getRecurInterval().equalsIgnoreCase("0")) {
                                    Recurrence_type = "Every " + response.body().getEventDetailData().getRecurInterval() + "days";
                                }
                            }
                            if (response.body().getEventDetailData().getRecurType().equalsIgnoreCase("2")) {
                                //weekly
                                Recurrence_type = "Weekly";
                                if (!response.body().getEventDetailData().getRecurInterval().equalsIgnoreCase("0")) {
                                    Recurrence_type = "Weekly Every " + response.body().getEventDetailData().getRecurInterval() + "weeks";
                                }
                            }
                            if (response.body().getEventDetailData().getRecurType().equalsIgnoreCase("3")) {
                                //Monthly
                                Recurrence_type = "Monthly";
                                if (!response.body().getEventDetailData().getRecurInterval().equalsIgnoreCase("0")) {
                                    Recurrence_type = "Monthly Every " + response.body().getEventDetailData().getRecurInterval() + "months";
                                }
                            }
                            if (response.body().getEventDetailData().getRecurType().equalsIgnoreCase("4")) {
                                //Yearly
                                Recurrence_type = "Yearly";
                                if (!response.body().getEventDetailData().getRecurInterval().equalsIgnoreCase("0")) {
                                    Recurrence_type = "Yearly Every " + response.body().getEventDetailData().getRecurInterval() + "year";
                                }
                            }

                            txt_repeat_value.setText(Recurrence_type);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // This runs when the request could not be completed or its reply could not be
                // converted, so there is no status code to check.
                @Override
                public void onFailure(Call<EventDetail> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The student id from the session is sent whatever the user group is, together with the event
     * id from the arguments or the static fallback. As in loadDetails, a 401 reply first asks
     * Constant.getToken for a token and then shows the generic alert.
     */
    public void deleteNotes() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.deleteStudentEvent(session.getTokenId(), session.getStudentId(), getArguments().getString(ARG_EVENT_ID, event_id));
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The server's message is shown before the host activity is finished.
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            getActivity().finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            // The return skips the analytics step when the success handling threw.
                            return;
                        }
                        // The analytics payload holds the current time, the device manufacturer, a
                        // fixed OS label and the server message. Exceptions here are swallowed so
                        // that they cannot disturb the delete result the user has already seen.
                        try {
                            String model = Build.MANUFACTURER;
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("TimeStamp", new java.util.Date());
                            eventValue.put("Device", model);
                            eventValue.put("OS", "Android");
                            eventValue.put("ReminderDeleted", response.body().getMessage());
                            BaseActivityNew.cleverTapAPI.pushEvent("Reminder deleted", eventValue);
                        } catch (Exception exx) {
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
