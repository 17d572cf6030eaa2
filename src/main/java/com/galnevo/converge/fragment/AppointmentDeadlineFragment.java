/*
 * Shows one deadline event read-only. newInstance stores the color, university, course, heading
 * and time in static fields, and onCreateView copies them into the layout's text views and tints a
 * color swatch. Because the values are static, they come from the most recent newInstance call,
 * not from a particular fragment instance.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;

public class AppointmentDeadlineFragment extends Fragment {
    TextView txt_date, txt_title, txt_course_value, txt_university, txt_title_color;
    EditText event_title;
    Dialog mProgressDialog;
    public String Recurrence_type = "";
    public String title = "";
    public String start = "";
    public String end = "";
    /**
     * Static display values shared by all instances. A fragment that creates its view after a
     * later newInstance call shows the later values.
     */
    public static String universityname = "", mcourse = "", heading = "", eventtime = "", from = "";
    /**
     * Color int used to tint the swatch through ColorStateList.valueOf.
     */
    public static int mcolor;

    private static final String ARG_SECTION_NUMBER = "section_number";
    static String event_id = "";

    static SessionManagement session;
    static boolean update;

    /**
     * Receives every display value up front; the session and event id are also kept statically.
     */
    public static AppointmentDeadlineFragment newInstance(int sectionNumber, SessionManagement session, String event_id,
                                                         int mcolor, String universityname, String mcourse, String heading,
                                                         String eventtime, String from) {
        AppointmentDeadlineFragment fragment = new AppointmentDeadlineFragment();
        Bundle args = new Bundle();
        // The section number is the only value kept in the argument bundle; everything else goes
        // to static fields.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        AppointmentDeadlineFragment.session = session;
        AppointmentDeadlineFragment.event_id = event_id;
        AppointmentDeadlineFragment.mcolor = mcolor;
        AppointmentDeadlineFragment.mcourse = mcourse;
        AppointmentDeadlineFragment.universityname = universityname;
        AppointmentDeadlineFragment.heading = heading;
        AppointmentDeadlineFragment.eventtime = eventtime;
        AppointmentDeadlineFragment.from = from;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_deadline, container, false);

        txt_university = (TextView) rootView.findViewById(R.id.txt_university);
        txt_course_value = (TextView) rootView.findViewById(R.id.txt_course_value);
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_title = (TextView) rootView.findViewById(R.id.txt_title);
        event_title = (EditText) rootView.findViewById(R.id.event_title);
        txt_title_color = (TextView) rootView.findViewById(R.id.txt_title_color);

        // Each view is filled inside its own try, so one failing setter does not stop the others
        // from being shown.
        try {
            txt_title_color.setBackgroundTintList(ColorStateList.valueOf(mcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txt_university.setText(universityname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txt_course_value.setText(mcourse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txt_title.setText(heading);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each '~' in the stored time is shown as a space.
            txt_date.setText(eventtime.replace("~", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
