/*
 * Shows the details of one seminar or webinar fetched from the server and lets the user open its
 * meeting link or see its address on a map. onCreateView binds the views and calls loadDetails,
 * whose response callback fills the text views, stores the event's fields and hands them to the
 * owning AppointmentActivity. The click handlers read those stored fields, so they act on the last
 * response received. The target event, session and activity sit in static fields set by
 * newInstance, so every instance shares them and the latest newInstance call decides what any
 * instance loads.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebinarjamActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.CleverTap.CleverTap;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the loaded event as plain string fields instead of keeping the response object:
 * loadDetails writes them and the meeting-link and map handlers read them. Fields declared with
 * initializers start as empty strings, so a tap before the response arrives sees those values.
 */
public class AppointmentAdminEventDetailsFragment extends Fragment {

    /**
     * Bundle key for the section number passed to newInstance.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Tag taken from AppointmentSeminarDetailFragment, so this class's log lines appear under that
     * class's simple name.
     */
    private final String TAG = AppointmentSeminarDetailFragment.class.getSimpleName();

    /**
     * Static, so shared by every instance; newInstance overwrites it and loadDetails sends it as
     * the event id of the request.
     */
    static String event_id = "";
    String paidtype = "";
    /**
     * Copies of the event's fields from the last successful response, passed on to
     * AppointmentActivity.setSeminarVariables. seminar_datetime must parse as yyyy-MM-dd HH:mm:ss
     * for the link timing, and webinar_link and webinar_link_admin are the two meeting URLs chosen
     * between by user group.
     */
    String id = "", module_id = "", rsvp_count = "", seminar_datetime = "", seminar_time = "", seminar_date = "", name = "", seats = ""
            , type = "", seminar_type = "", rsvp_last_datetime = "", remarks = "", schedule_id = "", available_seats = ""
            ,general_entry="",student_entry="",balance_seats="",seminar_day="",location="",seminar_seats="",webinar_link="",webinar_link_admin="",source="";
    public String time_slot;

    TextView txt_name, txt_date_time, txt_attendeecount, txt_map, txt_desc;

    LinearLayout ll_meeting_link, ll_contact_info, ll_map;
    /**
     * Progress dialog shown while the event request runs; the success, error-status and failure
     * paths of the callback each hide it.
     */
    Dialog mProgressDialog;
    /**
     * Static like event_id: the session and activity from the most recent newInstance call are
     * used by every instance.
     */
    static SessionManagement session;
    static AppointmentActivity mactivity;
    /**
     * Filled from the response and shown in the map dialog; both are null until the first
     * successful response.
     */
    String address, phoneno;

    String[] daysArray = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    String[] daysSmallArray = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    String[] daysNumerArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    /**
     * Only the section number goes into the argument bundle; session, event id and activity are
     * written to static fields, which sets them for all instances at once.
     */
    public static AppointmentAdminEventDetailsFragment newInstance(int sectionNumber, SessionManagement session, String event, String num, AppointmentActivity act) {
        AppointmentAdminEventDetailsFragment fragment = new AppointmentAdminEventDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        AppointmentAdminEventDetailsFragment.session = session;
        AppointmentAdminEventDetailsFragment.event_id = event;
        AppointmentAdminEventDetailsFragment.mactivity = act;
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to re-create fragments.
     */
    public AppointmentAdminEventDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(
                R.layout.fragment_admin_event_details, container, false);

        txt_name = (TextView) rootView.findViewById(R.id.txt_name);
        txt_map = (TextView) rootView.findViewById(R.id.txt_map);
        txt_date_time = (TextView) rootView.findViewById(R.id.txt_date_time);
        txt_attendeecount = (TextView) rootView.findViewById(R.id.txt_attendeecount);
        ll_meeting_link = (LinearLayout) rootView.findViewById(R.id.ll_meeting_link);
        ll_map = (LinearLayout) rootView.findViewById(R.id.ll_map);
        txt_desc = (TextView) rootView.findViewById(R.id.txt_topic_detail);

        // The request starts before the listeners are set, but Retrofit delivers its callback
        // later on the main thread, by which time every view it writes to is already bound.
        loadDetails();

        // Each listener is attached only when its row exists in the layout.
        if (ll_meeting_link != null) {
            ll_meeting_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Constant.log(TAG, "seminar date" + seminar_datetime);
                    // One Calendar snapshot serves both the day comparison and the time comparison
                    // below.
                    Calendar c = Calendar.getInstance();
                    // SimpleDateFormat and Calendar.getInstance both use the device's default time
                    // zone, so both sides are compared in local time.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = null;
                    String seminarDate = null;
                    try {
                        // SimpleDateFormat.parse reads from the start and ignores trailing text,
                        // so a full date-time yields just its day, and formatting it back gives a
                        // string that can be compared with today's.
                        seminarDate = df.format(df.parse(seminar_datetime));
                        currentDate = df.format(c.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Zoom events go through openZoomDialog and all other sources through
                    // WebinarjamActivity; a null source counts as non-Zoom.
                    if (source != null && source.equalsIgnoreCase("Zoom")) {
                        // In the Zoom branch nothing is opened unless the seminar falls on today's
                        // date; the analytics event below is still pushed.
                        if (seminarDate.equalsIgnoreCase(currentDate)) {

                            Date date1 = null, date2 = null;
                            SimpleDateFormat dateformate = null;
                            try {
                                dateformate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String currentTime = dateformate.format(c.getTime());
                                // Formatting and re-parsing the current time drops milliseconds,
                                // so both moments are compared at whole-second precision.
                                date1 = dateformate.parse(currentTime);
                                date2 = dateformate.parse(seminar_datetime);

                                // Absolute distance between now and the seminar start
                                long hours = Math.abs((date2.getTime() - date1.getTime()) / (60 * 60 * 1000)) % 24;
                                // Worked cases for a 10:00 start: at 09:55 the difference is
                                // +300000 ms, giving hours 0 and minutes 5. At 11:20 it is
                                // -4800000 ms; integer division gives -1 hour and -80 minutes, so
                                // hours is 1 and minutes 20.
                                long minutes = Math.abs((date2.getTime() - date1.getTime()) / (60 * 1000)) % 60;
                                // Turns minutes into the whole distance in minutes within a day:
                                // 20 + 1 × 60 = 80 for the 11:20 case.
                                minutes = minutes + (hours * 60);
                                // Within 10 minutes of the start on either side, as in the 09:55
                                // case.
                                if (minutes < 10) {
                                    if (hours == 0) {
                                        // This path opens webinar_link without setting
                                        // Constant.ZOOM_Meetin_ID, so that value keeps whatever
                                        // was last stored there.
                                        Constant.ZOOM_USER_ID = "YOUR_ZOOM_USER_ID";
                                        openZoomDialog(webinar_link);
                                    } else {
                                        // A negative difference means the start has passed;
                                        // minutes < 90 then picks the first 90 minutes after it.
                                        if (minutes < 90 && date2.getTime() - date1.getTime() < 0) {
                                            if (webinar_link == null || webinar_link.isEmpty()) {
                                                // The meeting ID is the text after the last '/',
                                                // e.g. "a/b/987" gives "987"; a link with no '/' is
                                                // taken whole because lastIndexOf returns -1.
                                                // webinar_link_admin is used when webinar_link is
                                                // null or empty.
                                                Constant.ZOOM_Meetin_ID = webinar_link_admin.substring(webinar_link_admin.lastIndexOf('/') + 1);
                                            } else {
                                                Constant.ZOOM_Meetin_ID = webinar_link.substring(webinar_link.lastIndexOf('/') + 1);
                                            }
                                            Constant.ZOOM_USER_ID = "YOUR_ZOOM_USER_ID";
                                            openZoomDialog(webinar_link);
                                        } else {
                                            // Outside that window the ID comes from
                                            // webinar_link_admin, while the call still opens
                                            // webinar_link.
                                            Constant.ZOOM_Meetin_ID = webinar_link_admin.substring(webinar_link_admin.lastIndexOf('/') + 1);
                                            Constant.ZOOM_USER_ID = "YOUR_ZOOM_USER_ID";
                                            openZoomDialog(webinar_link);
                                        }
                                    }
                                } else {

                                    // The 11:20 case (minutes 80, start passed) lands here, and
                                    // the ID comes from webinar_link when it has text.
                                    if (minutes < 90 && date2.getTime() - date1.getTime() < 0) {
                                        if (webinar_link == null || webinar_link.isEmpty()) {
                                            Constant.ZOOM_Meetin_ID = webinar_link_admin.substring(webinar_link_admin.lastIndexOf('/') + 1);
                                        } else {
                                            Constant.ZOOM_Meetin_ID = webinar_link.substring(webinar_link.lastIndexOf('/') + 1);
                                        }
                                        Constant.ZOOM_USER_ID = "YOUR_ZOOM_USER_ID";
                                        openZoomDialog(webinar_link);
                                    } else {
                                        Constant.ZOOM_Meetin_ID = webinar_link_admin.substring(webinar_link_admin.lastIndexOf('/') + 1);
                                        Constant.ZOOM_USER_ID = "YOUR_ZOOM_USER_ID";
                                        openZoomDialog(webinar_link);
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // In the non-Zoom branch, every path that gets past the parsing starts
                        // WebinarjamActivity with the same URL choice; the timing checks only
                        // change which block runs, not what is opened.
                        if (seminarDate.equalsIgnoreCase(currentDate)) {

                            Date date1 = null, date2 = null;
                            SimpleDateFormat dateformate = null;
                            try {
                                dateformate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String currentTime = dateformate.format(c.getTime());
                                date1 = dateformate.parse(currentTime);
                                date2 = dateformate.parse(seminar_datetime);

                                // Absolute distance between now and the seminar start
                                long hours = Math.abs((date2.getTime() - date1.getTime()) / (60 * 60 * 1000)) % 24;
                                long minutes = Math.abs((date2.getTime() - date1.getTime()) / (60 * 1000)) % 60;
                                minutes = minutes + (hours * 60);
                                // Logs the computed hours, minutes and raw millisecond difference
                                // under TAG.
                                Constant.log(TAG,"hours"+hours+"minutes"+minutes+"compare"+(date2.getTime() - date1.getTime()));
                                if (minutes < 10) {
                                    if (hours == 0) {
                                        Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                                        // The URL is chosen by DashboardActivity.session, not this
                                        // fragment's session field: user group "6" gets
                                        // webinar_link, any other group webinar_link_admin.
                                        if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                            in.putExtra("url", webinar_link);
                                        } else {
                                            in.putExtra("url", webinar_link_admin);
                                        }
                                        startActivity(in);
                                    } else {
                                        if (minutes < 90 && date2.getTime() - date1.getTime() < 0) {
                                            Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                                            if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                                in.putExtra("url", webinar_link);
                                            } else {
                                                in.putExtra("url", webinar_link_admin);
                                            }
                                            startActivity(in);
                                        } else {
                                            Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                                            if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                                in.putExtra("url", webinar_link);
                                            } else {
                                                in.putExtra("url", webinar_link_admin);
                                            }
                                            startActivity(in);
                                        }
                                    }
                                } else {

                                    if (minutes < 90 && date2.getTime() - date1.getTime() < 0) {
                                        Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                                        if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                            in.putExtra("url", webinar_link);
                                        } else {
                                            in.putExtra("url", webinar_link_admin);
                                        }
                                        startActivity(in);
                                    } else {
                                        Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                                        if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                            in.putExtra("url", webinar_link);
                                        } else {
                                            in.putExtra("url", webinar_link_admin);
                                        }
                                        startActivity(in);
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Seminars on any other day also open WebinarjamActivity straight
                            // away.
                            Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                            if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                                in.putExtra("url", webinar_link);
                            } else {
                                in.putExtra("url", webinar_link_admin);
                            }
                            startActivity(in);
                        }
                    }
                    // Pushed after either branch, whether or not a link was opened; "Date" records
                    // the moment of the tap.
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("Title", name);
                    params.put("Type", type);
                    params.put("Date", new Date());

                    // paidtype "0" is reported as Free; any other value, including a JSON price
                    // object, is reported as Premium.
                    if (!paidtype.equalsIgnoreCase("0")) {
                        params.put("Free/Premium", "Premium");
                    } else {
                        params.put("Free/Premium", "Free");
                    }
                    params.put("Location", "Calendar" + " - " + "Webinar Description");
                    params.put("Branch", location);

                    // cleverTapAPI is a static on BaseActivityNew; this event name differs from
                    // the one loadDetails pushes when the details load.
                    BaseActivityNew.cleverTapAPI.pushEvent("Click on Webinar Link", params);
                }
            });
        }


        // Opens the address dialog, which uses address, phoneno and name from the last response.
        if (ll_map != null) {
            ll_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMapDialog();
                }
            });
        }

        return rootView;
    }

    /**
     * Fetches the event with the session's token. enqueue runs the request asynchronously, so the
     * method returns right after showing the progress dialog and all handling of the result
     * happens in the callback.
     */
    void loadDetails() {
        try {
            int user_group_code = 0;
            // User group "6" sends the student id with group code 0; any other group sends the
            // counsellor id with code 1.
            String user_id = session.getStudentId();

            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                user_group_code = 1;
                user_id = session.getCounsellorId();
            }

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The group code goes as a string, "0" or "1", and the type argument is fixed to
            // "seminar".
            apiService.loadEventDetail(session.getTokenId(), "seminar", event_id, user_id, user_group_code + "").enqueue(new Callback<EventDetail>() {
                @Override
                public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
                    int statusCode = response.code();
                    // On 401 the error body is passed to Constant.getToken and the request is not
                    // repeated here; because 401 is not 200, the else branch below also hides the
                    // progress dialog and shows the alert.
                    if (statusCode == 401) {//If Token Expired
                        ErrorResponse apiError = ErrorUtils.parseError(response);
                        Constant.getToken(session, apiError.getError());
                    }
                    // Any exception in this block, such as a missing body or a paidtype that is
                    // not valid JSON, goes to the catch below, which hides the progress dialog and
                    // alerts; fields assigned before the throw keep their new values.
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log("Test", "11111111111111111111111111111111");
                            // Webinars hide the map row. The meeting-link row is made visible when
                            // the user has booked (is_booked "1") or belongs to a group other than
                            // "6"; otherwise it keeps its layout visibility.
                            if (response.body().getEventDetailData().getType().equalsIgnoreCase("Webinar")) {
                                ll_map.setVisibility(View.GONE);
                                if (response.body().getEventDetailData().getIs_booked().equalsIgnoreCase("1")) {
                                    ll_meeting_link.setVisibility(View.VISIBLE);
                                }
                                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                                    ll_meeting_link.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Non-webinar events hide the link row, show the map row and put
                                // the location text in it.
                                ll_meeting_link.setVisibility(View.GONE);
                                ll_map.setVisibility(View.VISIBLE);
                                txt_map.setText(response.body().getEventDetailData().getLocation());
                            }
                            address = response.body().getEventDetailData().getAddress();
                            phoneno = response.body().getEventDetailData().getPhoneno();
                            seminar_seats = response.body().getEventDetailData().getSeats();
                            webinar_link = response.body().getEventDetailData().getWebinarLink();
                            // Its own try, so a failure reading the admin link leaves
                            // webinar_link_admin unchanged and the rest of the response is still
                            // read.
                            try {
                                webinar_link_admin = response.body().getEventDetailData().getWebinarLinkAdmin();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // source decides whether a tap on the link row goes through the Zoom
                            // handling or WebinarjamActivity.
                            source = response.body().getEventDetailData().getSource();


                            txt_name.setText(response.body().getEventDetailData().getName());
                            txt_date_time.setText(response.body().getEventDetailData().getSeminarDay() + " " + response.body().getEventDetailData().getSeminarDate() + " " + response.body().getEventDetailData().getSeminarTime());
                            txt_desc.setText(response.body().getEventDetailData().getDescription());
                            // The attendee-count view shows the seats value.
                            txt_attendeecount.setText(response.body().getEventDetailData().getSeats());


                            id = response.body().getEventDetailData().getSeminar_id();
                            module_id = response.body().getEventDetailData().getModuleId();


                            paidtype = response.body().getEventDetailData().getPaidtype();
                            rsvp_count = response.body().getEventDetailData().getRsvpCount();
                            seminar_datetime = response.body().getEventDetailData().getSeminarDatetime();
                            seminar_time = response.body().getEventDetailData().getSeminarTime();
                            seminar_date = response.body().getEventDetailData().getSeminarDate();
                            name = response.body().getEventDetailData().getName();
                            seats = response.body().getEventDetailData().getSeats();
                            type = response.body().getEventDetailData().getType();
                            seminar_type = response.body().getEventDetailData().getSeminarType();
                            rsvp_last_datetime = response.body().getEventDetailData().getRsvpLastDatetime();
                            remarks = response.body().getEventDetailData().getRemarks();
                            balance_seats = response.body().getEventDetailData().getBalance_seats();
                            schedule_id = response.body().getEventDetailData().getScheduleId();
                            seminar_day = response.body().getEventDetailData().getSeminarDay();
                            location = response.body().getEventDetailData().getLocation();

                            // available_seats is set from the RSVP count, the same value as
                            // rsvp_count.
                            available_seats = response.body().getEventDetailData().getRsvpCount();


                            // Analytics for opening the event description, with the same
                            // Free/Premium rule as the link click but Location "Calendar".
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            params.put("Title", name);
                            params.put("Type", type);
                            params.put("Date", new Date());


                            if (!paidtype.equalsIgnoreCase("0")) {
                                params.put("Free/Premium", "Premium");
                            } else {
                                params.put("Free/Premium", "Free");
                            }

                            params.put("Location", "Calendar");
                            params.put("Branch", location);

                            BaseActivityNew.cleverTapAPI.pushEvent("Webinar Description Clicked", params);


                            // A non-"0" paidtype is parsed as a JSON object; optString returns ""
                            // for a missing key, so absent prices become empty strings. A value
                            // that is not JSON throws JSONException before setSeminarVariables is
                            // reached.
                            if (paidtype != null && !TextUtils.isEmpty(paidtype)) {
                                if (!paidtype.equalsIgnoreCase("0")) {
                                    JSONObject jObject = new JSONObject(paidtype);
                                    general_entry = jObject.optString("general_entry");
                                    student_entry = jObject.optString("student_entry");
                                }
                            }

                            // Passes twenty values by position; their order must match
                            // setSeminarVariables' parameter list, and since all are strings a
                            // swapped pair still compiles.
                            mactivity.setSeminarVariables(id, module_id, name, rsvp_count, seminar_datetime, seats, rsvp_last_datetime, remarks, schedule_id, available_seats, seminar_type, seminar_date, seminar_time,
                                    student_entry, general_entry, paidtype, balance_seats,seminar_day,location,type);
                            try {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date targetDate = df.parse(seminar_datetime);
                                Date currentDate = df.parse(df.format(Calendar.getInstance().getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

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

                @Override
                public void onFailure(Call<EventDetail> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // Network or conversion failure: the progress dialog is hidden and a generic
                    // alert shown; nothing is stored, so the fields keep their previous values.
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * The dialog is shown before the address is geocoded, on a thread of its own; the map is asked
     * for once it has answered. Anything thrown after the dialog is shown is caught below, and any
     * listeners or map setup after the throwing step are skipped.
     */
    private void showMapDialog() {
        // The AppTheme style together with the MATCH_PARENT layout below makes the dialog fill the
        // screen.
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_map_layout);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        final Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        TextView addr_value = dialog.findViewById(R.id.txt_addr_value);
        TextView phone_no = dialog.findViewById(R.id.txt_phone);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_dialog_map_close);
        TextView txt_heading = dialog.findViewById(R.id.txt_heading);
        // The heading is "Seminar" whatever the event's type.
        txt_heading.setText("Seminar");

        phone_no.setText("Phone :" + phoneno);
        addr_value.setText(address);

        dialog.show();
        try {
            // null when the address could not be geocoded, and until the geocoder has answered
            final LatLng[] SeminarPoint = new LatLng[1];


            // The close icon and the negative button only dismiss, and dismissal runs the listener
            // that pauses and destroys the map.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the geocoder answers, or after it found nothing, does nothing.
                    if (SeminarPoint[0] == null)
                        return;
                    // The query holds latitude, longitude and the event name in parentheses as the
                    // pin label.
                    String geoUri = "http://maps.google.com/maps?q=loc:" + SeminarPoint[0].latitude + "," + SeminarPoint[0].longitude + " (" + name + ")";
                    Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(geoUri));
                    // First aimed at the Google Maps app by class name; if that is not installed,
                    // the same URI goes to any app handling ACTION_VIEW, and if none does, a toast
                    // asks the user to install one.
                    mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    try {
                        startActivity(mapIntent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent unrestrictedIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(geoUri));
                            startActivity(unrestrictedIntent);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(getActivity(), "Please install a maps application", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });


            MapView mMapView = (MapView) dialog.findViewById(R.id.mapView);
            // Maps must be initialized before the map view is created.
            MapsInitializer.initialize(getActivity());
            final MapView mapView = (MapView) dialog.findViewById(R.id.mapView);
            // A MapView inside a dialog gets no lifecycle calls from the fragment, so onCreate and
            // onResume are called by hand, and onPause and onDestroy when it is dismissed.
            // getMapAsync delivers the map only after onCreate.
            mapView.onCreate(dialog.onSaveInstanceState());
            mapView.onResume();
            // Pairs with the manual onCreate and onResume, so map resources are released however
            // the dialog closes: either button, the icon, or back, since it is cancelable.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mapView.onPause();
                    mapView.onDestroy();
                }
            });

            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // address is read from the field when the thread runs, so the lookup uses the
                    // last response's address.
                    final LatLng point = getLocationFromAddress(address);
                    mapView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Written through the final one-element array because anonymous
                            // classes can only capture final locals; this runs on the main thread
                            // before the map is requested, so from here on the positive button can
                            // use the point.
                            SeminarPoint[0] = point;
                            // The map is requested only after the geocoder has answered, so the
                            // callback sees the final point.
                            mapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    if (SeminarPoint[0] == null)
                                        return;
                                    googleMap.addMarker(new MarkerOptions().position(SeminarPoint[0]).title(name)).showInfoWindow();

                                    // Zoom level 14 centred on the point; animateCamera moves
                                    // there smoothly instead of jumping.
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(SeminarPoint[0], 14));
                                }
                            });
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            // Catches failures in listener setup, map initialization and starting the thread; the
            // dialog stays open.
            ex.printStackTrace();
        }


    }

    /**
     * Returns the first geocoder match for the address, or null when the lookup fails. Geocoder
     * runs synchronously, so the calling thread (the map dialog's own) waits while the address
     * resolves.
     */
    public LatLng getLocationFromAddress(String strAddress) {

        // A Geocoder built from a Context uses the default locale.
        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            // Up to five matches are requested but only the first is used. An empty list makes
            // get(0) throw IndexOutOfBoundsException, which the catch turns into a null result, as
            // it does for a null address, which Geocoder rejects with IllegalArgumentException.
            if (address == null) {
                return null;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();

            // The point is built from the first match's latitude and longitude.
            p1 = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return p1;
    }

    /**
     * Shows no dialog of its own: it opens url with an ACTION_VIEW intent, letting the system pick
     * the app, then records attendance with CleverTap.eventsattended. If the intent cannot start,
     * the exception is caught and attendance is not recorded.
     */
    private void openZoomDialog(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);

            CleverTap.eventsattended();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
