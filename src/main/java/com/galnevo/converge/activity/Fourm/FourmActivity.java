/*
 * Hosts the forum list screen. It titles the shared toolbar and routes the back icon to the normal
 * back behaviour. It then fills the dashboardmainframe container with a ForumsActivityNewFragment
 * built from the session inherited from BaseActivityNew.
 */
package com.galnevo.converge.activity.Fourm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.fragment.Forums.ForumsActivityNewFragment;

public class FourmActivity extends BaseActivityNew {

    TextView toolbar_title;
    ImageView img_back;
    String tab_select = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Mentor Connect");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the newInstance result below reaches the transaction. That call passes session
        // twice, along with the value 1, the text "Fourm" and an empty string.
        Fragment fragment = new ForumsActivityNewFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = ForumsActivityNewFragment.newInstance(1, session, "Fourm", session, "");
        // replace removes any fragment already in dashboardmainframe, so fragments do not stack up
        // there. The FragmentManager applies the commit asynchronously.
        fragmentTransaction.replace(R.id.dashboardmainframe, fragment);
        fragmentTransaction.commit();

    }
}
