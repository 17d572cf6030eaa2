package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.ConnectWithStudentDashboardFragment;
import com.galnevo.converge.fragment.ConnectWithStudentHomeFragment;
import com.galnevo.converge.fragment.ConnectWithStudentQAFragment;

/**
 * Connect with students: hosts the home, dashboard, Q&A and comment pages, each of which moves on
 * to the next through loadFragment.
 */
public class ConnectWithStudentActivity extends BaseActivityNew {

    TextView toolbar_title;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Connect with Students");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboardmainframe, ConnectWithStudentHomeFragment.newInstance(session, this))
                    .commit();
        } else {
            // Restored pages reach this screen and the session through what newInstance stored.
            ConnectWithStudentHomeFragment.newInstance(session, this);
            ConnectWithStudentDashboardFragment.newInstance(session, this);
            ConnectWithStudentQAFragment.newInstance(session, this);
        }
    }

    /** Shows the given page; back returns to the page before it. */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dashboardmainframe, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
