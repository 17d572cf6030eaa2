/*
 * Shows one appointment fetched from the server and lets the user cancel it, rate it, join its web
 * meeting or open its location on a map. The newInstance factories store the session, event id,
 * colour and an optional action in static fields, so every instance reads whatever the latest
 * factory call set, and a factory must run before the view is created. onCreateView binds the
 * views, starts loadDetails and attaches click handlers. The asynchronous response fills the views
 * and copies the appointment's values into instance fields that those handlers read later. A
 * successful feedback submission reloads the details, while a successful cancellation sets the
 * calendar fragment's flag and finishes the host activity.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects AppointmentActivity as its host: the details response casts getActivity() to it to hide
 * its edit icon, and with any other host that cast throws into the response's outer catch, which
 * shows the generic alert and skips the remaining steps.
 */
public class AppointmentEventDetailFragment extends Fragment {
    private static final String TAG = AppointmentEventDetailFragment.class.getSimpleName();
    TextView txt_cname, txt_pupose_value, txt_studentmobile, txt_topic_detail,
            txt_time, txt_date, txt_map, txt_title_color;
    /**
     * Static, so the session given to the latest newInstance call is shared by every instance; all
     * API calls, user-group checks and the student id update in the details response go through
     * it.
     */
    static SessionManagement session;
    LinearLayout ll_meeting_link, ll_contact_info, ll_map;
    Button btn_cancel;
    Dialog mProgressDialog;
    /**
     * id is the appointment id from the details response and is passed to both the cancel and
     * feedback requests; phone_no is only shown in the map dialog.
     */
    String id, phone_no;
    /**
     * Static id of the appointment to load, set by newInstance and sent as the event id in the
     * details request, so a later factory call changes what any instance loads on its next
     * loadDetails.
     */
    static String event_id = "";
    String mobileno = "";
    /**
     * Colour that onCreateView uses to tint the title strip; static and public, so it holds the
     * last value any newInstance call passed.
     */
    public static int mcolor = 0;
    /**
     * These and the following String fields stay null until the details response arrives, so a
     * handler that runs earlier works on nulls; the meeting link handler, for example, then fails
     * on time_slot.substring and shows the generic alert.
     */
    public String date, address, topic_discussion, counsellor, counsellor_id, purpose_id;
    public String purpose, schedule_id, slot_id, time_slot, location, appointment_id, WebinarLink, meeting_id, zoom_user_id;
    public String meeting_type;
    CircleImageView iv_student_icon;
    RatingBar rb_feedback;
    Button btn_feedback;
    LinearLayout llData;
    /**
     * The five-argument newInstance resets this to empty, so only the six-argument call sets an
     * action.
     */
    static String button_action = "";
    /**
     * type and name come from the details response and are used only as the analytics event's Type
     * and Title.
     */
    private String type = "";
    private String name = "";
    String studentname = "";
    String studentid = "";
    String studentemail = "";
    String paidtype = "";
    String presenter_rating = "";
    String content_rating = "";
    String technology_rating = "";
    String doubts_solving = "";
    String comments = "";

    /**
     * Only the section number goes into the arguments bundle; session, id and colour go into
     * static fields, and the pending action is cleared so an action left by an earlier
     * six-argument call can't fire on this screen.
     */
    public static AppointmentEventDetailFragment newInstance(int sectionNumber, SessionManagement session,
                                                             String id, String title, int mcolor) {
        AppointmentEventDetailFragment fragment = new AppointmentEventDetailFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        AppointmentEventDetailFragment.session = session;
        event_id = id;
        AppointmentEventDetailFragment.mcolor = mcolor;
        AppointmentEventDetailFragment.button_action = "";
        return fragment;
    }

    /**
     * Same as the five-argument factory, but it also stores the action that the details response
     * applies: appointment_feedback forces the feedback button, and web_meeting or appt_link
     * auto-clicks the meeting link.
     */
    public static AppointmentEventDetailFragment newInstance(int sectionNumber, SessionManagement session,
                                                             String id, String title, int mcolor, String button_action) {
        AppointmentEventDetailFragment fragment = new AppointmentEventDetailFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        AppointmentEventDetailFragment.session = session;
        event_id = id;
        AppointmentEventDetailFragment.mcolor = mcolor;
        AppointmentEventDetailFragment.button_action = button_action;
        return fragment;
    }

    /**
     * Inflates the layout, tints the title, starts the details request and then attaches the click
     * handlers. The request is asynchronous and its callback runs later on the main thread, so the
     * handlers are in place before any response can call performClick on the meeting link.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_event_appointment, container, false);
        // Sets a global module id each time the view is created; any code that reads
        // Constant.Current_module_id sees this value while the screen is open.
        Constant.Current_module_id = "60";
        ll_meeting_link = root.findViewById(R.id.ll_meeting_link);
        ll_map = root.findViewById(R.id.ll_map);
        txt_cname = root.findViewById(R.id.txt_cname);
        txt_pupose_value = root.findViewById(R.id.txt_pupose_value);
        txt_title_color = root.findViewById(R.id.txt_title_color);
        txt_topic_detail = root.findViewById(R.id.txt_topic_detail);
        txt_time = root.findViewById(R.id.txt_time);
        txt_date = root.findViewById(R.id.txt_date);
        txt_map = root.findViewById(R.id.txt_map);
        btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_feedback = root.findViewById(R.id.btn_feedback);
        ll_contact_info = root.findViewById(R.id.ll_contact_info);
        txt_studentmobile = root.findViewById(R.id.txt_studentmobile);
        iv_student_icon = root.findViewById(R.id.iv_student_icon);
        rb_feedback = root.findViewById(R.id.rb_feedback);
        llData = root.findViewById(R.id.llData);
        try {
            // Any failure while tinting is only logged, so the details still load.
            txt_title_color.setBackgroundTintList(ColorStateList.valueOf(mcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();

        // Cancelling first asks for a Yes/No confirmation. Yes passes the id, date, schedule, slot
        // and time values saved from the details response into cancelAppointment.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back and outside touches don't close it, so only Yes or No dismisses the dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_delete_layout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                txt_header.setText("Alert");

                TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_message);
                txt_msg.setVisibility(View.VISIBLE);
                txt_msg.setText("Are you sure you want to cancel ?");
                txt_msg.setGravity(Gravity.CENTER_HORIZONTAL);

                Button btn_yes = (Button) dialog.findViewById(R.id.btn_positive);
                btn_yes.setText("Yes");
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        cancelAppointment(id, date, schedule_id, slot_id, time_slot);
                        // cancelAppointment returns at once, having either enqueued the request or
                        // opened the reason dialog, so this confirmation closes immediately.
                        dialog.dismiss();
                    }
                });

                Button btn_no = (Button) dialog.findViewById(R.id.btn_negative);
                btn_no.setText("No");
                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // Opens the rating dialog. For user group 6 the rating and comment are editable and Yes
        // submits them; for every other group the same dialog is read-only.
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_rating_layout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
                final RatingBar rb_rating = (RatingBar) dialog.findViewById(R.id.rb_rating);
                Button btn_no = (Button) dialog.findViewById(R.id.btn_negative);
                Button btn_yes = (Button) dialog.findViewById(R.id.btn_positive);
                // Any group other than 6 gets a view-only dialog: comment and rating are disabled,
                // the submit button is gone, and Close takes weight 1 so it fills the row alone.
                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                    et_comment.setFocusable(false);
                    et_comment.setFocusableInTouchMode(false);
                    et_comment.setEnabled(false);
                    rb_rating.setClickable(false);
                    rb_rating.setIsIndicator(true);
                    rb_rating.setFocusable(false);
                    rb_rating.setFocusableInTouchMode(false);
                    btn_no.setText("Close");
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_no.getLayoutParams();
                    params.weight = 1.0f;
                    btn_yes.setVisibility(View.GONE);
                }

                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The RatingBar value is sent as its float text, so three and a half stars
                        // go as "3.5" and an untouched bar as "0.0"; the comment is sent
                        // untrimmed.
                        submitFeedback(id, String.valueOf(rb_rating.getRating()), et_comment.getText().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Guards against a layout without the meeting row. When the row is present, a click checks
        // the slot against the current time before opening the link.
        if (ll_meeting_link != null) {
            ll_meeting_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Constant.log(TAG, "TimeSlot: " + time_slot);
                        // Parsing uses the device's default locale, so the day name, month name
                        // and AM/PM marker in date and time_slot must be in that locale's form or
                        // ParseException reaches the outer catch.
                        SimpleDateFormat sdf = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                        // Assumes a slot shaped like "hh:mm a - hh:mm a". For "10:00 AM - 11:00
                        // AM", substring(0, 8) is "10:00 AM", and a space is added after the date
                        // so it matches the "E dd MMM yyyy hh:mm a" pattern. A shorter slot
                        // throws, and the outer catch logs it and shows an alert.
                        Date seminarStartDate = sdf.parse(date + " " + time_slot.substring(0, 8));

                        // the meeting can be joined from ten minutes before its start
                        seminarStartDate = new java.util.Date(seminarStartDate.getTime() - 10 * 60 * 1000);

                        Constant.log(TAG, "Seminar Date: " + seminarStartDate.toString());

                        // Formatting now and parsing it back drops seconds and milliseconds, so
                        // the comparison below works to the whole minute, the same precision as
                        // the slot times.
                        Date currentDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

                        Constant.log(TAG, "Current Date: " + currentDate.toString());

                        Constant.log("Actual Date", String.valueOf(seminarStartDate.getTime()));
                        Constant.log("Current Date", String.valueOf(System.currentTimeMillis()));
                        // Before the joining window opens, only an informational dialog with an OK
                        // button is shown and nothing is launched.
                        if (currentDate.before(seminarStartDate)) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.dialog_webmeeting_layout);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                            // Trace: with time_slot "10:00 AM - 11:00 AM", substring(10) is "
                            // 11:00 AM", whose leading space separates it from the date, giving
                            // the slot's end time in the same pattern.
                            Date seminarEndDate = sdf1.parse(date + time_slot.substring(10));
                            // Current time, again cut down to the minute so it compares cleanly
                            // with the end minute.
                            Date startDate = sdf1.parse(sdf1.format(Calendar.getInstance().getTime()));
                            Constant.log(TAG, "Seminar End Date: " + seminarEndDate.toString());
                            Constant.log(TAG, "Seminar Date: " + startDate.toString());

                            // Only a time strictly after the end minute counts as over, so the
                            // meeting can still be joined during the slot's last minute.
                            if (startDate.after(seminarEndDate)) {
                                Constant.showAlert("Web Meeting is over. Please book another meeting", getActivity());
                                Constant.log(TAG, "Appointment Ended");
                            } else {
                                Constant.log(TAG, "Appointment Started");
                                // The meeting id and Zoom user id go into global Constant fields
                                // before the link is opened, so they are already set for any code
                                // that reads them afterwards.
                                Constant.ZOOM_Meetin_ID = meeting_id;
                                Constant.ZOOM_USER_ID = zoom_user_id;
                                Constant.log("kncjn", "nn");
                                // Reached only from ten minutes before the start up to the end
                                // minute.
                                openZoomDialog(WebinarLink);
                            }

                        }
                    } catch (Exception e) {
                        // A null or short time_slot and a date or time that doesn't fit the
                        // pattern all end here with the same generic alert.
                        e.printStackTrace();
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    }
                }
            });
        }

        // The map dialog opens only when the response gave a non-empty address; otherwise the
        // click does nothing.
        if (ll_map != null) {
            ll_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (address != null && !address.isEmpty()) {
                            // Full-screen light theme without a title bar; the window is then set
                            // to full width and wrap-content height.
                            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            Button btn_yes, btn_no;
                            dialog.setContentView(R.layout.dialog_map_layout);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            btn_no = dialog.findViewById(R.id.btn_negative);
                            btn_yes = dialog.findViewById(R.id.btn_positive);
                            TextView txt_phone, txt_addr;
                            txt_addr = dialog.findViewById(R.id.txt_addr_value);
                            txt_phone = dialog.findViewById(R.id.txt_phone);
                            // String concatenation turns a null phone number into the text "null"
                            // after the label.
                            txt_phone.setText("Phone :" + phone_no);
                            txt_addr.setText(address);
                            ImageView img_dialog_map_close = dialog.findViewById(R.id.img_dialog_map_close);
                            img_dialog_map_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // A geo:0,0?q= URI with the encoded address asks a maps
                                        // app to search for that address. setPackage limits the
                                        // intent to Google Maps, and if that can't be started the
                                        // exception is swallowed and the dialog still closes.
                                        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                                        intent.setPackage("com.google.android.apps.maps");
                                        getActivity().startActivity(intent);
                                    } catch (Exception ex) {
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            MapView mapViewHolder = dialog.findViewById(R.id.mapView);
                            // The MapView lives in a dialog rather than in the fragment's layout,
                            // so after the maps library is initialised its onCreate and onResume
                            // are forwarded here by hand, with onPause and onDestroy forwarded on
                            // dismiss.
                            MapsInitializer.initialize(getActivity());
                            final MapView mapView = dialog.findViewById(R.id.mapView);
                            mapView.onCreate(dialog.onSaveInstanceState());
                            mapView.onResume();
                            // Ends the map's lifecycle whenever the dialog closes, whether through
                            // the close icon, either button or back.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface d) {
                                    mapView.onPause();
                                    mapView.onDestroy();
                                }
                            });
                            // The geocoder may wait on the network, so it runs off the main
                            // thread; its answer and the map request go back to the map's thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final LatLng latLng = Constant.getLocationFromAddress(getActivity(), address);
                                    mapView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // getMapAsync delivers the GoogleMap once it is ready.
                                            // The marker is titled with the location name and the
                                            // camera zooms to level 14 on the geocoded point; any
                                            // exception there is swallowed, leaving the map at its
                                            // default view.
                                            mapView.getMapAsync(new OnMapReadyCallback() {
                                                @Override
                                                public void onMapReady(GoogleMap googleMap) {

                                                    try {
                                                        googleMap.addMarker(new MarkerOptions().position(latLng).title(location));
                                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                                                    } catch (Exception e) {

                                                    }

                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }
        return root;
    }

    /**
     * Returns true when CALL_PHONE is already granted, or on devices below Android M where
     * permissions are granted at install. Otherwise it starts the system request with code 101 and
     * returns false at once; the user's answer arrives later through the activity's permission
     * result callback, not through this return value.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Requests the appointment's details. On a 200 reply it fills the views, copies the values
     * into fields used by the click handlers, chooses the buttons from the slot's end time,
     * applies the pending action and logs an analytics event. Group 6 sends its student id with
     * user type 0; any other group sends its counsellor id with type 1.
     */
    void loadDetails() {
        try {

            String userId = "0";
            String userType = "0";
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                userType = "0";
                userId = session.getStudentId();
            } else {
                userType = "1";
                userId = session.getCounsellorId();
            }
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The request is enqueued, so the method returns at once and the views keep their
            // inflated state until onResponse runs.
            Call<EventDetail> call = api.loadEventDetail(session.getTokenId(), "appointment", event_id, userId, userType);
            call.enqueue(new Callback<EventDetail>() {
                @Override
                public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {

                    int responseCode = response.code();
                    // A 401 hands the error to Constant.getToken with the session. The code then
                    // falls through to the non-200 branch below, so the user also sees the generic
                    // alert and the details aren't requested again here.
                    if (responseCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (responseCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The data container is shown only on success, so a failed load leaves
                            // it with its layout visibility.
                            llData.setVisibility(View.VISIBLE);
                            // Web Meeting shows the join row and hides the map row, and In Person
                            // does the reverse; both are compared without case, and any other
                            // meeting type leaves both rows as the layout set them.
                            if (response.body().getEventDetailData().getMeetingType().equalsIgnoreCase("Web Meeting")) {
                                ll_meeting_link.setVisibility(View.VISIBLE);
                                ll_map.setVisibility(View.GONE);
                            } else if (response.body().getEventDetailData().getMeetingType().equalsIgnoreCase("In Person")) {
                                ll_meeting_link.setVisibility(View.GONE);
                                ll_map.setVisibility(View.VISIBLE);
                            }

                            SpannableStringBuilder builder = new SpannableStringBuilder();

                            String Normaltext = response.body().getEventDetailData().getCounsellor();
                            SpannableString redSpannable = new SpannableString(" (Mentor)");
                            // " (Mentor)" has nine characters, so the span range 0 to 9 colours
                            // and sizes the whole suffix, including its leading space.
                            redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
                            redSpannable.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp)), 0, 9, 0);
                            builder.append(Normaltext).append(redSpannable);

                            // Only an is_mentor of "1" gets the red suffixed name; any other value
                            // shows the plain counsellor name.
                            if (response.body().getEventDetailData().getIs_mentor().equalsIgnoreCase("1")) {
                                txt_cname.setText(builder, TextView.BufferType.SPANNABLE);
                            } else {
                                txt_cname.setText(response.body().getEventDetailData().getCounsellor());
                            }
                            txt_pupose_value.setText(response.body().getEventDetailData().getPurpose());
                            txt_studentmobile.setVisibility(View.GONE);
                            txt_time.setText(response.body().getEventDetailData().getTimeSlot());
                            txt_date.setText(response.body().getEventDetailData().getDate());
                            txt_map.setText(response.body().getEventDetailData().getLocation());
                            txt_topic_detail.setText(response.body().getEventDetailData().getTopic_discussion());
                            // The values copied below feed the click handlers and later calls. id
                            // and appointment_id get the same value, and date and time_slot drive
                            // both the join check and the cancel request.
                            id = response.body().getEventDetailData().getId();
                            date = response.body().getEventDetailData().getDate();
                            schedule_id = response.body().getEventDetailData().getScheduleId();
                            slot_id = response.body().getEventDetailData().getSlot_id();
                            time_slot = response.body().getEventDetailData().getTimeSlot();
                            topic_discussion = response.body().getEventDetailData().getTopic_discussion();
                            counsellor = response.body().getEventDetailData().getCounsellor();
                            purpose = response.body().getEventDetailData().getPurpose();
                            purpose_id = response.body().getEventDetailData().getModuleId();
                            counsellor_id = response.body().getEventDetailData().getCounsellorId();
                            appointment_id = response.body().getEventDetailData().getId();
                            address = response.body().getEventDetailData().getAddress();
                            location = response.body().getEventDetailData().getLocation();
                            phone_no = response.body().getEventDetailData().getPhoneno();
                            meeting_id = response.body().getEventDetailData().getMeeting_id();
                            zoom_user_id = response.body().getEventDetailData().getZoom_user_id();
                            meeting_type = response.body().getEventDetailData().getMeetingType();
                            WebinarLink = response.body().getEventDetailData().getMeeting_link();
                            type = response.body().getEventDetailData().getType();
                            name =response.body().getEventDetailData().getName();
                            paidtype=response.body().getEventDetailData().getPaidtype();
                            presenter_rating=response.body().getEventDetailData().getPresenter_rating();
                            content_rating=response.body().getEventDetailData().getContent_rating();
                            technology_rating=response.body().getEventDetailData().getTechnology_rating();
                            doubts_solving=response.body().getEventDetailData().getDoubts_solving();
                            comments=response.body().getEventDetailData().getComments();
                            Constant.log("nana", date);
                            // Overwrites the shared session's student id with this appointment's
                            // student, so later code that reads getStudentId, including the next
                            // loadDetails for group 6, uses this id.
                            session.setStudentId(response.body().getEventDetailData().getStudent_id());
                            // The avatar is loaded only for a non-empty profile URL; Glide shows
                            // the avatar image while loading and on error.
                            if (response.body().getEventDetailData().getStudent_profile() != null && !TextUtils.isEmpty(response.body().getEventDetailData().getStudent_profile())) {
                                RequestOptions requestOptions = new RequestOptions()
                                        .placeholder(R.mipmap.avatar)
                                        .error(R.mipmap.avatar);
                                Glide.with(getActivity()).load(response.body().getEventDetailData().getStudent_profile()).apply(requestOptions).into(iv_student_icon);
                            }

                            try {


                                Constant.log("date", response.body().getEventDetailData().getDate() + response.body().getEventDetailData().getTimeSlot().substring(10));

                                SimpleDateFormat sdf = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                                // Despite the variable name, this parses the slot's end time from
                                // date plus substring(10), as in the meeting link handler, so
                                // "10:00 AM - 11:00 AM" yields the 11:00 AM minute.
                                Date seminarStartDate = sdf.parse(response.body().getEventDetailData().getDate() + response.body().getEventDetailData().getTimeSlot().substring(10));

                                Constant.log(TAG, "Seminar Date: " + seminarStartDate.toString());

                                Date currentDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

                                Constant.log(TAG, "Current Date: " + currentDate.toString());

                                Constant.log("Actual Date", String.valueOf(seminarStartDate.getTime()));
                                Constant.log("Current Date", String.valueOf(System.currentTimeMillis()));
                                // Until the end minute the appointment can still be cancelled and
                                // feedback is hidden. From then on, cancel and the host's edit
                                // icon are hidden and feedback is offered.
                                if (currentDate.before(seminarStartDate)) {
                                    btn_feedback.setVisibility(View.GONE);
                                    btn_cancel.setVisibility(View.VISIBLE);
                                } else {
                                    btn_cancel.setVisibility(View.GONE);

                                    ((AppointmentActivity) getActivity()).iv_edit.setVisibility(View.GONE);
                                    // A positive stored rating is shown read-only in place of the
                                    // button, and zero lets the user give feedback. A null or
                                    // non-numeric rating throws past the ParseException catch into
                                    // the outer catch, which shows the generic alert and skips the
                                    // action and analytics steps.
                                    float feedback = Float.parseFloat(response.body().getEventDetailData().getFeedback_rating());
                                    if (feedback > 0) {
                                        rb_feedback.setVisibility(View.VISIBLE);
                                        rb_feedback.setRating(feedback);
                                        btn_feedback.setVisibility(View.GONE);
                                    } else {
                                        rb_feedback.setVisibility(View.GONE);
                                        btn_feedback.setVisibility(View.VISIBLE);
                                    }

                                }
                            } catch (ParseException e) {
                                // Only a parse failure lands here: the buttons keep their layout
                                // visibility and the rest of the response handling continues.
                                e.printStackTrace();
                            }

                            try {
                                // Runs after the fields above are filled, so an auto-click on the
                                // meeting link sees the loaded date and time. It also overrides
                                // the time-based choice, so appointment_feedback shows the
                                // feedback button even before the slot ends.
                                if (button_action != null) {
                                    if (button_action.equalsIgnoreCase("appointment_feedback")) {

                                        btn_feedback.setVisibility(View.VISIBLE);
                                        btn_cancel.setVisibility(View.GONE);
                                        ((AppointmentActivity) getActivity()).iv_edit.setVisibility(View.GONE);
                                    }

                                    if (!button_action.isEmpty() && button_action.equalsIgnoreCase("web_meeting")) {
                                        // Simulates the user's tap, so the usual time-window
                                        // checks still decide whether the link opens.
                                        ll_meeting_link.performClick();
                                    }

                                    if (!button_action.isEmpty() && button_action.equalsIgnoreCase("appt_link")) {
                                        ll_meeting_link.performClick();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //cleverTap
                            HashMap<String, Object> eventattended = new HashMap<String, Object>();
                            // The analytics event reports paidtype "0" as Free and any other value
                            // as Premium, and Branch carries the location name.
                            eventattended.put("Title", name);
                            eventattended.put("Type", type);
                            eventattended.put("Date", new Date());
                            if (!paidtype.equalsIgnoreCase("0")) {
                                eventattended.put("Free/Premium", "Premium");
                            } else {
                                eventattended.put("Free/Premium", "Free");
                            }
                            eventattended.put("Location", "Calendar");
                            eventattended.put("Branch", location);
                            // Uses the static CleverTap instance held by BaseActivityNew; the
                            // event is pushed on every successful load, including the reload after
                            // feedback.
                            BaseActivityNew.cleverTapAPI.pushEvent("Webinar Description Clicked", eventattended);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<EventDetail> call, Throwable t) {
                    // Network or conversion failures end here: the progress bar is hidden and a
                    // generic alert is shown.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the rating and comment for an appointment while a progress bar is shown. When the
     * reply's success field is "true", the server message is shown and loadDetails runs again,
     * which now finds a positive rating and swaps the button for the read-only rating bar. Any
     * other success value only hides the progress bar.
     */
    public void submitFeedback(String appt_id, String rating, String comment) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = api.submitFeedback(session.getTokenId(), appt_id, rating, comment);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int responseCode = response.code();
                    // As in loadDetails, a 401 goes to Constant.getToken and then still ends in
                    // the generic alert of the non-200 branch.
                    if (responseCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (responseCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Group 6 cancels at once with an empty comment. Every other group must first fill in a reason
     * dialog: Submit sends the trimmed reason, and Cancel closes the dialog without cancelling. In
     * both paths the date passes through Constant.getyyymmdd before cancelAppt sends it.
     */
    public void cancelAppointment(String id, String date, String sch_id, String slot_id, String time) {
        try {
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_comment);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_cmnt);
                txt_header.setText("Enter Reason");
                final EditText et_dialogcomment = (EditText) dialog.findViewById(R.id.et_comment);
                et_dialogcomment.setHint("");
                Button btn_yes = (Button) dialog.findViewById(R.id.btn_positive);
                btn_yes.setText("Submit");
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // date here is the method parameter captured when the reason dialog
                        // opened, not the field of the same name.
                        String newdate = Constant.getyyymmdd(date);
                        cancelAppt(id, newdate, sch_id, slot_id, time, et_dialogcomment.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
                Button btn_no = (Button) dialog.findViewById(R.id.btn_negative);
                btn_no.setText("Cancel");
                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                String newdate = Constant.getyyymmdd(date);
                cancelAppt(id, newdate, sch_id, slot_id, time, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the cancellation with the appointment id, date, schedule, slot, time, a user type (0
     * for group 6, 1 for any other group) and the comment. A status of "1" sets
     * AppointmentCalendarFragment.deletedSlots, shows the server message and finishes the host
     * activity; any other status only hides the progress bar.
     */
    private void cancelAppt(String id, String date, String sch_id, String slot_id, String time, String comment) {
        try {

            String type = "0";
            String cancal_id = session.getStudentId();
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                type = "0";
                cancal_id = session.getStudentId();
            } else {
                type = "1";
                cancal_id = session.getCounsellorId();
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = api.cancelAppointment(session.getTokenId(), id, date, sch_id, slot_id, time, type, comment);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int responseCode = response.code();
                    if (responseCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (responseCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                AppointmentCalendarFragment.deletedSlots = true;
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No dialog is built here: the link is handed to whichever app can view it. A null or
     * malformed link, or no app able to open it, throws into the catch, and the analytics event is
     * recorded only after startActivity returns normally.
     */
    private void openZoomDialog(final String zoom_link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(zoom_link)));
            CleverTap.eventsattended();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
