/*
 * Shows the video list on its own screen. onCreate reuses the article layout, titles the toolbar
 * "Videos", reads the optional "tab_select" extra (empty by default) and places a
 * VideoActivityFragment into dashboardmainframe.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.VideoActivityFragment;

public class VideoActivity extends BaseActivityNew {

    ImageView img_back;
    TextView toolbar_title;
    String tab_select = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article);
        Toolbar seminartoolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) seminartoolbar.findViewById(R.id.toolbar_title);

        toolbar_title.setText("Videos");
        img_back = (ImageView) seminartoolbar.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        try
        {
            // getStringExtra returns null for a missing key, and this check keeps the empty
            // default instead of storing null.
            if(getIntent().getStringExtra("tab_select") != null)
            {
                tab_select = getIntent().getStringExtra("tab_select");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        VideoActivityFragment fragment =new VideoActivityFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace is committed without a back stack entry, so Back goes straight to the activity's
        // own back handling.
        transaction.replace(R.id.dashboardmainframe, fragment);

        VideoActivityFragment.newInstance(1, session,tab_select);
        transaction.commit();
    }
}
