/*
 * Shows the Student Connect dashboard: two tabs over two lists, with only the featured list given
 * a layout manager and adapter here. The featured adapter gets the session and activity that
 * newInstance put in static fields, so it receives whatever the latest call to newInstance stored.
 * The back arrow pops the fragment back stack, and onDestroy clears the shared activity only when
 * it is still this fragment's host.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.adapter.ConnectWithStudentFeaturedAdapter;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class ConnectWithStudentDashboardFragment extends Fragment {
    TextView txt_title;
    ImageView img_search,img_back;
    TabLayout tabs;
    TabItem tab_featured,tab_following;
    RecyclerView rv_featured,rv_following;
    static SessionManagement msession;
    static ConnectWithStudentActivity mactivity;
    public static ConnectWithStudentDashboardFragment newInstance(SessionManagement session, ConnectWithStudentActivity activity) {
        ConnectWithStudentDashboardFragment fragment = new ConnectWithStudentDashboardFragment();
        msession=session;
        mactivity=activity;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_with_student_dashboard, container, false);
        txt_title = (TextView) rootView.findViewById(R.id.toolbar_title);
        img_back = (ImageView) rootView.findViewById(R.id.img_back);
        img_search=(ImageView) rootView.findViewById(R.id.img_search);
        txt_title.setText("Student Connect");
        tabs=(TabLayout) rootView.findViewById(R.id.tabs);
        // The id is spelled tab_featrured here, and the name must match the layout for the lookup
        // to find the view.
        tab_featured=(TabItem) rootView.findViewById(R.id.tab_featrured);
        tab_following=(TabItem) rootView.findViewById(R.id.tab_following);
        rv_featured=(RecyclerView) rootView.findViewById(R.id.rv_featured);
        rv_following=(RecyclerView) rootView.findViewById(R.id.rv_following);
        rv_featured.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The static fields are read when the view is created, not when newInstance ran, so a
        // newInstance call made in between changes what the adapter gets.
        ConnectWithStudentFeaturedAdapter mAdapter = new ConnectWithStudentFeaturedAdapter(getActivity(),msession,mactivity);
        rv_featured.setAdapter(mAdapter);
        rv_featured.invalidate();
        // Each callback has an empty body, so selecting, unselecting or reselecting a tab runs no
        // code here.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only if no later newInstance call has stored another activity.
        if (mactivity == getActivity()) {
            mactivity = null;
        }
    }
}
