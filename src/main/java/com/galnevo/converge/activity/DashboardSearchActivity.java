/*
 * Hosts the dashboard search screen: a search field, back and close icons, and a SearchFragment
 * built from the session in the dashboardmainframe container. Only the back icon gets a listener
 * here, and it finishes the activity. auto_search and iv_close are public, so code holding this
 * activity can reach them.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.SearchFragment;

public class DashboardSearchActivity extends BaseActivityNew {
    public EditText auto_search;
    public ImageView iv_back, iv_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_dashboard);

        auto_search = findViewById(R.id.auto_search);
        iv_back = findViewById(R.id.iv_back);
        iv_close = findViewById(R.id.iv_close);

        iv_back.setOnClickListener(view -> {
            DashboardSearchActivity.this.finish();
        });

        // replace() clears any fragment already in the container. The transaction is not on the
        // back stack, so back leaves the activity.
        Fragment fragment = SearchFragment.newInstance(1, session);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.dashboardmainframe, fragment);
        mFragmentTransaction.commit();
    }
}
