/*
 * Shows the confirmation screen after an appointment is booked, filled entirely from the
 * fragment's arguments. The meeting type decides whether the branch location row or the
 * meeting-link row is shown. The "from" argument decides whether the extra close button appears.
 * Every button finishes the host activity; "book new" first starts a new AppointmentActivity.
 */
package com.galnevo.converge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppointmentSuccessFragment extends Fragment {

    Button btn_booknew, btn_myappoint, btn_close,btn_appt_close;
    TextView txt_cname, txt_message, txt_pupose_value, txt_atype_value, txt_date, txt_time, txt_map;
    CircleImageView profile_image;
    LinearLayout ll_map, ll_meeting_link;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_appointment, container, false);
        txt_cname = (TextView) view.findViewById(R.id.txt_cname);
        txt_message = (TextView) view.findViewById(R.id.txt_message);
        txt_pupose_value = (TextView) view.findViewById(R.id.txt_pupose_value);
        txt_atype_value = (TextView) view.findViewById(R.id.txt_atype_value);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_time = (TextView) view.findViewById(R.id.txt_time);
        txt_map = (TextView) view.findViewById(R.id.txt_map);
        btn_booknew = (Button) view.findViewById(R.id.btn_booknew);
        btn_myappoint = (Button) view.findViewById(R.id.btn_myappoint);
        btn_close = (Button) view.findViewById(R.id.btn_close);
        btn_appt_close = (Button) view.findViewById(R.id.btn_appt_close);
        ll_map = (LinearLayout) view.findViewById(R.id.ll_map);
        ll_meeting_link = (LinearLayout) view.findViewById(R.id.ll_meeting_link);

        profile_image = (CircleImageView) view.findViewById(R.id.profile_image);

        // Each text lookup uses "" as its default, so a missing key shows empty text rather than
        // failing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            txt_cname.setText(bundle.getString("counsellor", ""));
            txt_pupose_value.setText(bundle.getString("purpose", ""));
            txt_date.setText(bundle.getString("booked_date", ""));
            txt_time.setText("@ " + bundle.getString("slot", ""));
            txt_atype_value.setText(bundle.getString("meetingtype", ""));
            txt_message.setText("Your appointment has been created successfully with " + bundle.getString("counsellor", ""));

            txt_map.setText(bundle.getString("branch", ""));

            // Only "In Person", in any letter case, shows the location row. Any other value,
            // including a missing one, shows the meeting-link row instead.
            if (bundle.getString("meetingtype", "").equalsIgnoreCase("In Person")) {
                ll_map.setVisibility(View.VISIBLE);
                ll_meeting_link.setVisibility(View.GONE);
            } else {
                ll_map.setVisibility(View.GONE);
                ll_meeting_link.setVisibility(View.VISIBLE);
            }

            try {
                // When "from" is absent, getString returns null and equalsIgnoreCase throws. The
                // catch then leaves btn_appt_close as the layout defines it.
                if (bundle.getString("from").equalsIgnoreCase("calendar")){
                    btn_appt_close.setVisibility(View.VISIBLE);
                }else {
                    btn_appt_close.setVisibility(View.GONE);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // The avatar is shown while the image loads and also when loading fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);

        // profile_picture is appended to a fixed base address. A missing key adds the text "null"
        // to the address, which then fails to load and shows the avatar error image.
        Glide.with(this).load("https://www.portal.example/" + bundle.getString("profile_picture")).apply(requestOptions).into(profile_image);

        btn_myappoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        btn_booknew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new booking screen is started before this activity finishes, so this
                // confirmation is dropped from the back stack.
                startActivity(new Intent(getActivity(), AppointmentActivity.class));
                getActivity().finish();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        btn_appt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return view;
    }
}
