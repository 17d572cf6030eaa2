/*
 * Shows the events screen: it titles the toolbar "Events", sends the toolbar back icon through
 * normal back handling, and fills dashboardmainframe with a SeminarActivityFragment.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.SeminarActivityFragment;

public class EventActivity extends BaseActivityNew {

    String tab_select = "";
    TextView toolbar_title;
    ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);

        Toolbar seminartoolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = seminartoolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Events");
        img_back = seminartoolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        // The fragment is built from the value 1 and the inherited session. replace() clears the
        // container, and because nothing is added to the back stack, one back press leaves the
        // activity.
        Fragment fragment = SeminarActivityFragment.newInstance(1, session);
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.dashboardmainframe, fragment);
        mFragmentTransaction.commit();
    }
}
