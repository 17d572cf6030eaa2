/*
 * newInstance parks the session, event id and host activity in static fields; onCreateView binds
 * the views, wires the map and meeting-link taps and calls loadDetails. loadDetails fetches the
 * event with Retrofit and copies name, type, location, paid type, link and source into instance
 * strings that the taps and the analytics event read later. Until that succeeds both taps do
 * nothing. The event type decides whether the map row or the link row shows. Success also hands
 * every loaded value to AppointmentActivity.setSeminarVariables; any failure ends in a generic
 * alert.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.WebinarjamActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.CleverTap.CleverTap;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A seminar or webinar opened from the calendar by a student: name, date, description, seats and
 * the venue, or for a booked webinar its meeting link (Zoom links open in the browser or Zoom
 * app, others in WebinarjamActivity). The loaded values are handed to the host activity.
 */
public class AppointmentSeminarDetailFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = AppointmentSeminarDetailFragment.class.getSimpleName();

    /**
     * Static and outside the arguments bundle, so every instance reads the values from the most
     * recent newInstance call.
     */
    static String event_id = "";
    static SessionManagement session;
    static AppointmentActivity mactivity;

    /**
     * Filled only by loadDetails and read by the tap handlers. While they are still empty, a map
     * tap or link tap opens nothing.
     */
    String paidtype = "", name = "", type = "", location = "", webinar_link = "", source = "";
    TextView txt_name, txt_date_time, txt_attendeecount, txt_map, txt_desc;
    LinearLayout ll_meeting_link, ll_map;
    Dialog mProgressDialog;

    /**
     * Stores the session, event and activity in static fields shared by every instance, as the
     * counsellor view (AppointmentAdminEventDetailsFragment) does.
     */
    public static AppointmentSeminarDetailFragment newInstance(int sectionNumber, SessionManagement session, String event, String num, AppointmentActivity act) {
        AppointmentSeminarDetailFragment fragment = new AppointmentSeminarDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        AppointmentSeminarDetailFragment.session = session;
        AppointmentSeminarDetailFragment.event_id = event;
        AppointmentSeminarDetailFragment.mactivity = act;
        return fragment;
    }

    public AppointmentSeminarDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_admin_event_details, container, false);
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_map = rootView.findViewById(R.id.txt_map);
        txt_date_time = rootView.findViewById(R.id.txt_date_time);
        txt_attendeecount = rootView.findViewById(R.id.txt_attendeecount);
        ll_meeting_link = rootView.findViewById(R.id.ll_meeting_link);
        ll_map = rootView.findViewById(R.id.ll_map);
        txt_desc = rootView.findViewById(R.id.txt_topic_detail);
        // Replaces the activity given to newInstance with the current host when it is an
        // AppointmentActivity. Otherwise the static value from newInstance stays and loadDetails
        // uses it.
        if (getActivity() instanceof AppointmentActivity) {
            mactivity = (AppointmentActivity) getActivity();
        }
        ll_meeting_link.setVisibility(View.GONE);

        ll_meeting_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMeetingLink();
            }
        });
        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty location skips the map. For "Main Hall" the URI becomes
                // geo:0,0?q=Main%20Hall, a place query that map apps resolve.
                if (location != null && !location.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)));
                    // startActivity throws when no app handles the geo URI; the exception is only
                    // printed, so the tap has no visible effect.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        loadDetails();
        return rootView;
    }

    /** Opens the booked webinar: Zoom links in the app that handles them, others in WebinarjamActivity. */
    void openMeetingLink() {
        // An empty link, as before loadDetails has filled it, returns before both the launch and
        // the analytics event.
        if (webinar_link == null || webinar_link.isEmpty()) {
            return;
        }
        try {
            // The comparison ignores case, so "zoom" or "ZOOM" also take the ACTION_VIEW path and
            // let Android choose the handling app.
            if (source != null && source.equalsIgnoreCase("Zoom")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webinar_link)));
            } else {
                Intent in = new Intent(getActivity(), WebinarjamActivity.class);
                in.putExtra("url", webinar_link);
                startActivity(in);
            }
            // Recorded only when startActivity did not throw. The pushEvent below runs even when
            // it did.
            CleverTap.eventsattended();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Title", name);
        params.put("Type", type);
        params.put("Date", new Date());
        // A paidtype of "0" counts as Free. Anything else, including null or a JSON object of
        // entry fees, counts as Premium.
        params.put("Free/Premium", "0".equalsIgnoreCase(paidtype) ? "Free" : "Premium");
        params.put("Location", "Calendar" + " - " + "Webinar Description");
        params.put("Branch", location);
        BaseActivityNew.cleverTapAPI.pushEvent("Click on Webinar Link", params);
    }

    void loadDetails() {
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // "seminar" and "0" are fixed arguments. The session and event_id come from the statics,
        // so newInstance must have run before this call.
        apiService.loadEventDetail(session.getTokenId(), "seminar", event_id, session.getStudentId(), "0").enqueue(new Callback<EventDetail>() {
            @Override
            public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
                Constant.hideProgressBar(mProgressDialog);
                // A 401 hands the parsed error to Constant.getToken and stops. Nothing is reloaded
                // here, so the views keep their initial contents.
                if (response.code() == 401) {
                    ErrorResponse apiError = ErrorUtils.parseError(response);
                    Constant.getToken(session, apiError.getError());
                    return;
                }
                // Any other non-200 code, or a body without event data, shows the generic alert
                // and leaves the fields unfilled.
                if (response.code() != 200 || response.body() == null || response.body().getEventDetailData() == null) {
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    return;
                }
                try {
                    com.galnevo.converge.dataset.EventDetailData d = response.body().getEventDetailData();
                    name = d.getName();
                    type = d.getType();
                    location = d.getLocation();
                    paidtype = d.getPaidtype();
                    webinar_link = d.getWebinarLink();
                    source = d.getSource();

                    txt_name.setText(name);
                    txt_date_time.setText(d.getSeminarDay() + " " + d.getSeminarDate() + " " + d.getSeminarTime());
                    txt_desc.setText(d.getDescription());
                    txt_attendeecount.setText(d.getSeats());
                    // A "Webinar" (any case) never shows the map and shows the link row only when
                    // is_booked is "1". Every other type shows the map with the location and hides
                    // the link.
                    if ("Webinar".equalsIgnoreCase(type)) {
                        ll_map.setVisibility(View.GONE);
                        ll_meeting_link.setVisibility("1".equalsIgnoreCase(d.getIs_booked()) ? View.VISIBLE : View.GONE);
                    } else {
                        ll_meeting_link.setVisibility(View.GONE);
                        ll_map.setVisibility(View.VISIBLE);
                        txt_map.setText(location);
                    }

                    String general_entry = "", student_entry = "";
                    // Any non-empty paidtype other than "0" is parsed as a JSON object; for
                    // example {"general_entry":"500","student_entry":"300"} gives general_entry
                    // "500", and optString returns "" for a missing key. A value that is not JSON
                    // makes the constructor throw, and the catch below alerts after the views were
                    // already filled.
                    if (paidtype != null && !TextUtils.isEmpty(paidtype) && !paidtype.equalsIgnoreCase("0")) {
                        JSONObject jObject = new JSONObject(paidtype);
                        general_entry = jObject.optString("general_entry");
                        student_entry = jObject.optString("student_entry");
                    }
                    // Reached only when everything above succeeded, so on a parse error the
                    // activity keeps whatever values it held before.
                    mactivity.setSeminarVariables(d.getSeminar_id(), d.getModuleId(), name, d.getRsvpCount(), d.getSeminarDatetime(), d.getSeats(), d.getRsvpLastDatetime(), d.getRemarks(), d.getScheduleId(), d.getRsvpCount(), d.getSeminarType(), d.getSeminarDate(), d.getSeminarTime(),
                            student_entry, general_entry, paidtype, d.getBalance_seats(), d.getSeminarDay(), location, type);
                } catch (Exception ex) {
                    // Catches the JSON error above and any exception thrown while filling views or
                    // calling the activity, then shows the generic alert.
                    ex.printStackTrace();
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                }
            }

            @Override
            public void onFailure(Call<EventDetail> call, Throwable t) {
                // A network or conversion failure logs, hides the dialog and alerts; nothing is
                // retried.
                Constant.log("API Error", t.toString());
                Constant.hideProgressBar(mProgressDialog);
                Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
            }
        });
    }
}
