/*
 * Shows the blogs screen. It sets the toolbar title, makes the back image act as a back press,
 * reads an optional "tab_select" extra and passes it to an ArticlesActivityFragment placed in the
 * main frame.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.ArticlesActivityFragment;

public class ArticleActivity extends BaseActivityNew {

    TextView toolbar_title;
    ImageView  img_back;
    /**
     * Stays empty when the launching intent has no "tab_select" extra.
     */
    String tab_select = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Blogs");
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            // The null check keeps the empty default, so the fragment never receives null for the
            // tab.
            if(getIntent().getStringExtra("tab_select")!=null){
                tab_select = getIntent().getStringExtra("tab_select");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The fragment replaces the frame without addToBackStack, so back closes the activity.
        ArticlesActivityFragment timeline=new ArticlesActivityFragment();
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.dashboardmainframe, timeline);
        timeline.newInstance(1,"",session,tab_select);
        transaction2.commit();
    }
}
