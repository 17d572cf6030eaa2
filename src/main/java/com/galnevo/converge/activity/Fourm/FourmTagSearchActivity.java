/*
 * Hosts the forum tag-search screen with a fixed "Forums" title and a back button. It reads the
 * site data list and the tag list from the launching intent, then places a ForumsTagsFragment set
 * up for search into the dashboardmainframe container.
 */
package com.galnevo.converge.activity.Fourm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.fragment.Forums.ForumsTagsFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

public class FourmTagSearchActivity extends BaseActivityNew {

    TextView toolbar_title;
    ImageView img_back;
    String tab_select = "";
    ArrayList<Category1> siteData = new ArrayList<>();
    ArrayList<Category1> tempsiteData = new ArrayList<>();
    ArrayList<String> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Forums");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (getIntent() != null) {
            // siteData and tempsiteData are both read from the same "siteData" extra, and only
            // siteData is handed on to the fragment.
            siteData = getIntent().getParcelableArrayListExtra("siteData");
            tempsiteData = getIntent().getParcelableArrayListExtra("siteData");
            tags = getIntent().getStringArrayListExtra("tags");
            Constant.log("nanaaa", String.valueOf(siteData.size()));
        }
        // This first instance is replaced before use by the one that newInstance1 builds.
        ForumsTagsFragment fourmrFragment = new ForumsTagsFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.
                beginTransaction();
        // The fragment is built in "search" mode with the session, the "moduleid" extra (null if
        // absent), the site data and the tags. The session object fills two argument positions.
        fourmrFragment = ForumsTagsFragment.newInstance1(1, session, "search", session,getIntent().getStringExtra("moduleid"), siteData,tags);
        fragmentTransaction.replace(R.id.dashboardmainframe, fourmrFragment);
        fragmentTransaction.commit();

    }
}
