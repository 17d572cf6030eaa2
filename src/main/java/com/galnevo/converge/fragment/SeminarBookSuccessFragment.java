/*
 * Shows a confirmation for a booked seminar from its arguments and offers two ways out. One button
 * closes the host activity and sets static flags on DashboardActivity. The other opens the My
 * Events list, and it is shown only when the host is SeminarNewActivity. The host is taken from
 * the constructor or, if neither field was set, from getActivity().
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.util.Constant;

@SuppressLint("RestrictedApi")
public class SeminarBookSuccessFragment extends Fragment {

    Button btn_booknew,btn_myevents;
    AppointmentActivity mactivity;
    SeminarNewActivity mActivity;
    TextView txt_purpose, txt_type, txt_datetime, txt_location;
    /**
     * Read from the arguments and passed on to SeminarMyEventsFragment.
     */
    String ismodulewise = "";

    public SeminarBookSuccessFragment() {
        // empty constructor
    }

    @SuppressLint("ValidFragment")
    public SeminarBookSuccessFragment(AppointmentActivity mactivity) {
        this.mactivity = mactivity;
    }

    @SuppressLint("ValidFragment")
    public SeminarBookSuccessFragment(SeminarNewActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seminar_book_success, container, false);

        btn_booknew = rootView.findViewById(R.id.btn_book_new);
       btn_myevents = rootView.findViewById(R.id.btn_myevents);

        txt_purpose = rootView.findViewById(R.id.txt_sem_purpose);
        txt_type = rootView.findViewById(R.id.txt_sem_type);
        txt_datetime = rootView.findViewById(R.id.txt_sem_datetime);
        txt_location = rootView.findViewById(R.id.txt_sem_location);

        txt_purpose.setText("Event : "+getArguments().getString("name"));

        ismodulewise = getArguments().getString("is_modulewise");

        // "In Person", compared without case, is labelled Seminar, and any other value is labelled
        // Webinar.
        if(getArguments().getString("seminar_type").equalsIgnoreCase("In Person"))
            txt_type.setText("Type of Event : Seminar");
        else
            txt_type.setText("Type of Event : Webinar");

        txt_datetime.setText(getArguments().getString("seminar_day")+" "+getArguments().getString("seminar_date")
                +" at "+ getArguments().getString("seminar_time"));

        txt_location.setText(getArguments().getString("location"));

        // Falls back to the host activity only when neither constructor field is set.
        if (mActivity == null && mactivity == null) {
            if (getActivity() instanceof SeminarNewActivity) {
                mActivity = (SeminarNewActivity) getActivity();
            } else if (getActivity() instanceof AppointmentActivity) {
                mactivity = (AppointmentActivity) getActivity();
            }
        }

        // When there is no SeminarNewActivity host, the My Events button is hidden, so its click
        // handler, which dereferences mActivity, cannot be reached.
        if(mActivity == null)
        {
            btn_booknew.setText("Book New Event");
            btn_myevents.setVisibility(View.GONE);
        }

        // Set once when the view is created and again on each Book New click.
        DashboardActivity.actionPerformed = true;

        btn_booknew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each host field is checked separately, so whichever one is set gets closed.
                if (mActivity != null) {
                    mActivity.closeActivity();
                }

                if (mactivity != null) {
                    mactivity.finish();
                }

                DashboardActivity.actionPerformed = true;
                // searchBook chooses the flags: from search, eventBook is cleared; otherwise
                // eventBook is set and Constant.dashRefresh is cleared.
                if (DashboardActivity.searchBook) {
                    DashboardActivity.eventBook = false;
                } else
                {
                    DashboardActivity.eventBook = true;
                    Constant.dashRefresh = false;
                }
            }
        });

        btn_myevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reached only with mActivity set, because the button is hidden otherwise.
                Fragment fragment= new SeminarMyEventsFragment(mActivity,ismodulewise);
                mActivity.loadFragment(fragment,"SeminarMyEventsFragment");
            }
        });


        return rootView;
    }
}
