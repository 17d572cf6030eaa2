/*
 * Fills the detail views once, in onCreateView, from string arguments, and nothing is fetched or
 * refreshed later. The join button appears only when a webinar link is present. Its click picks
 * the target by a plain substring test on that link.
 */
package com.galnevo.converge.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebinarjamActivity;

/**
 * Details of an event the student has already booked, from the arguments SeminarNewActivity
 * builds (createBundle). A webinar shows a join button: Zoom links open outside the app, any
 * other link opens in WebinarjamActivity.
 */
public class SeminarMyEventDetailFragment extends Fragment {

    TextView txt_name, txt_module_name, txt_date_time, txt_location, txt_presenter, txt_desc, txt_remark;
    Button btn_join;

    public SeminarMyEventDetailFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seminar_my_event_detail, container, false);
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_module_name = rootView.findViewById(R.id.txt_module_name);
        txt_date_time = rootView.findViewById(R.id.txt_date_time);
        txt_location = rootView.findViewById(R.id.txt_loc);
        txt_presenter = rootView.findViewById(R.id.txt_presentername);
        txt_desc = rootView.findViewById(R.id.txt_desc);
        txt_remark = rootView.findViewById(R.id.txt_remark);
        btn_join = rootView.findViewById(R.id.btn_join);

        // With no arguments an empty bundle is used instead, so every getString below yields null
        // and the fields come out blank rather than crashing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        txt_name.setText(args.getString("name"));
        txt_module_name.setText(args.getString("module_name"));
        txt_date_time.setText(args.getString("seminar_datetime"));
        String address = args.getString("address");
        // The address wins when it has text, and otherwise the location string is shown. For
        // example, address "" and location "Hall B" shows "Hall B".
        txt_location.setText(address != null && !address.isEmpty() ? address : args.getString("location"));
        txt_presenter.setText(args.getString("presenter"));
        txt_desc.setText(args.getString("description"));
        txt_remark.setText(args.getString("remarks"));

        // Kept final so the click listener below can read it. A null or "" link hides the button
        // entirely.
        final String webinar_link = args.getString("webinar_link");
        if (webinar_link == null || webinar_link.isEmpty()) {
            btn_join.setVisibility(View.GONE);
        } else {
            btn_join.setVisibility(View.VISIBLE);
            btn_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webinar_link.contains("zoom")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webinar_link)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), WebinarjamActivity.class);
                        // WebinarjamActivity receives the link under the "url" extra.
                        intent.putExtra("url", webinar_link);
                        startActivity(intent);
                    }
                }
            });
        }
        return rootView;
    }
}
