/*
 * Hosts an AppointmentCalendarFragment under a toolbar titled "Calendar" and picks the newInstance
 * arguments from the launching intent's extras. A notification extra with a recognised
 * button_action passes the event id together with either the action name or "seminar". A
 * notification with event_type "note" passes the event type instead, and every other case takes
 * the plain call with false. The notification extra is removed once read, and onResume closes the
 * activity when the intent says it came from a notification.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentCalendarFragment;

public class CalendarActivity extends BaseActivityNew {

    ImageView img_back;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Calendar");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The instance committed into dashboardmainframe is created here, before any extras are
        // examined.
        Fragment fragment = new AppointmentCalendarFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.dashboardmainframe, fragment, "AppointmentCalendarFragment");

        // Each inner branch also needs the notification extra; with button_action set but no
        // notification, or with an unlisted action, the final else makes the false call. Matching
        // ignores case, so "Book_Appointment" takes the first branch.
        if (getIntent().getStringExtra("button_action") != null) {
            if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("book_appointment")) {
                AppointmentCalendarFragment.newInstance(1, session, true);
            } else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("view_appointment")) {
                // The four appointment actions (view_appointment, appointment_feedback,
                // web_meeting, appt_link) pass the action name itself as the last argument.
                AppointmentCalendarFragment.newInstance(session, true ,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("button_action"));
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("appointment_feedback")) {
                AppointmentCalendarFragment.newInstance(session, true ,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("button_action"));
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("web_meeting")) {
                AppointmentCalendarFragment.newInstance(session, true ,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("button_action"));
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("appt_link")) {
                AppointmentCalendarFragment.newInstance(session, true ,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("button_action"));
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("event_link")) {
                // The four event actions (event_link, event_feedback, check_details, view_address)
                // pass the literal "seminar" instead of the action name.
                AppointmentCalendarFragment.newInstance(1, session, true, getIntent().getStringExtra("event_id"), "seminar");
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("event_feedback")) {
                AppointmentCalendarFragment.newInstance(1, session, true, getIntent().getStringExtra("event_id"), "seminar");
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("check_details")) {
                AppointmentCalendarFragment.newInstance(1, session, true, getIntent().getStringExtra("event_id"), "seminar");
            }else  if (getIntent().getStringExtra("notification") != null &&
                    getIntent().getStringExtra("button_action").equalsIgnoreCase("view_address")) {
                AppointmentCalendarFragment.newInstance(1, session, true, getIntent().getStringExtra("event_id"), "seminar");
            }else {
                AppointmentCalendarFragment.newInstance(1, session, false);
            }
        }
        else  if (getIntent().getStringExtra("notification") != null &&
                getIntent().getStringExtra("event_type").equalsIgnoreCase("note")) {
            AppointmentCalendarFragment.newInstance(1, session, true, getIntent().getStringExtra("event_id"), getIntent().getStringExtra("event_type"));
        }
        else {
            AppointmentCalendarFragment.newInstance(1, session, false);
        }
        // Removed after the branches have run, so later reads of this intent no longer see a
        // notification launch.
        getIntent().removeExtra("notification");
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate, so an intent whose
        // "from" is "notification" in any case ends the activity as soon as it resumes.
        if (getIntent().getStringExtra("from") != null &&
                getIntent().getStringExtra("from").equalsIgnoreCase("notification")) {
            finish();
        }
    }
}
