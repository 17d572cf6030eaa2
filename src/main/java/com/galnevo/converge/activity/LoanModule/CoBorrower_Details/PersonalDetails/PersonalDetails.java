/*
 * Hosts the two-page co-borrower screen: an edit form and documents, shown in a ViewPager2 under a
 * TabLayout. The ids arrive as intent extras and are handed to FragmentAdapterCoBorrower, which
 * passes them into each page. Two listeners keep the tabs and the pages in step, and the header
 * icon is turned into a close button that finishes the activity.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.galnevo.converge.R;
import com.google.android.material.tabs.TabLayout;

public class PersonalDetails extends AppCompatActivity {
    FragmentAdapterCoBorrower adapter;
    TabLayout tabLayout;
    ViewPager2 pager2;
    Context context;
    TextView txtheader, relationShip;
    ImageView img_bck, search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details2);
        tabLayout = findViewById(R.id.tab_layout);
        pager2 = findViewById(R.id.view_pager2);
        // Uses the application context rather than the activity, and this is the context every
        // page fragment receives.
        context = getApplicationContext();
        txtheader = findViewById(R.id.txtheader);
        img_bck = findViewById(R.id.img_bck);
        search = findViewById(R.id.search);
        img_bck.setImageResource(R.drawable.ic_close_icon);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtheader.setText("Co-Borrower Details");
        search.setVisibility(View.GONE);
        // A tap on a tab moves the pager to the matching page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Swiping moves the tab selection to match. Selecting a tab that is already current fires
        // onTabReselected, which does nothing, so the two listeners do not keep calling each
        // other.
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
        Bundle b = new Bundle();
        Intent i = getIntent();
        // Replaces the empty Bundle created above; for a new co-borrower,
        // CoBorrowerDetailsFragment sends all three values as empty strings.
        b = i.getExtras();
        String id = b.getString("id");
        String co_borrower_id = b.getString("co_borrower_id");
        String income_source = b.getString("income_source");

        FragmentManager manager = getSupportFragmentManager();
        // The count of 2 matches the adapter's cases for positions 0 and 1.
        adapter = new FragmentAdapterCoBorrower(manager, getLifecycle(), context, 2, id, co_borrower_id, income_source,img_bck);
        pager2.setAdapter(adapter);
    }
}
