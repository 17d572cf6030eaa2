/*
 * Shows a swipeable carousel of subscription packages passed in the launching intent, opening on
 * the requested subscription. onCreate reads the id, name and package list and pushes a "My Plans
 * viewed" event. It then configures the pager, binds MyViewPagerAdapter and draws one dot per
 * package. A page change listener redraws the dots for the selected page. When the payment screen
 * started by a page returns with request code 23, the "key" extra is passed back to this
 * activity's caller, and a "true" value marks the payment done and closes the screen.
 */
package com.galnevo.converge.activity.Premium;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.Premium.PackageInfoDetails;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.util.CarouselEffectTransformer;
import com.galnevo.converge.util.CarouselViewPager;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PackageDetailsActivity extends AppCompatActivity {
    private final String TAG = PackageDetailsActivity.class.getSimpleName();
    ImageButton img_back;
    ArrayList<PackageInfoDetails> featureInfo;
    private CarouselViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    String subscriptionId = "";
    String subscriptionName = "";
    TextView toolbar_title;
    private int mCurrentPosition;
    private int previousState;
    private int currentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details);
        try {
            subscriptionId = getIntent().getStringExtra("subscriptionId");
            subscriptionName = getIntent().getStringExtra("subscriptionName");
            // The "packages" extra is required. If it is missing, featureInfo stays null, and the
            // loop and dot drawing below, which sit outside any try, throw.
            featureInfo = getIntent().getParcelableArrayListExtra("packages");
            Constant.log("nnn", subscriptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(subscriptionName);
        img_back = (ImageButton) toolbar.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageDetailsActivity.this.onBackPressed();
            }
        });

        try {
            HashMap<String, Object> prodViewedAction = new HashMap<>();
            String deviceBrand = Build.MANUFACTURER;
            prodViewedAction.put("TimeStamp", new Date());
            prodViewedAction.put("Device", deviceBrand);
            prodViewedAction.put("OS", "Android");
            prodViewedAction.put("PlanTitle", subscriptionName);
            BaseActivityNew.cleverTapAPI.pushEvent("My Plans viewed", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = (CarouselViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);


        // With clipping off, the 90 px side padding lets parts of the neighbouring pages show at
        // both edges; setPadding takes pixels, not dp.
        viewPager.setClipToPadding(false);
        viewPager.setAlpha(0.8f);
        viewPager.setPadding(90, 0, 90, 0);
        // Start on the package matching the requested subscription, or the first one
        int value = 0;
        for (int i = 0; i < featureInfo.size(); i++) {
            // Matching ignores case and stops at the first hit; for example, ids A, B, C with
            // subscriptionId "b" start on index 1.
            if (featureInfo.get(i).getSubscriptionId().equalsIgnoreCase(subscriptionId)) {
                value = i;
                break;
            }
        }
        // The dots are drawn for the start page before the adapter is set, so the indicator is
        // already right before any page change is reported.
        addBottomDots(value);
        myViewPagerAdapter = new MyViewPagerAdapter(this, featureInfo, subscriptionId);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setCurrentItem(value);
        // Keeps up to three pages on each side of the current one alive, so their views, and their
        // swipe events, are built ahead of time.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new CarouselEffectTransformer(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code MyViewPagerAdapter uses to start StripePaymentActivity.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // The result reuses this activity's own launch intent with the payment's "key" copied
            // in. It is set for any key value, not only "true".
            Intent returnIntent = getIntent();
            returnIntent.putExtra("key", data.getStringExtra("key"));
            setResult(RESULT_OK, returnIntent);
            try {
                // A missing "key" throws here and is swallowed, so the screen stays open without
                // setting paymentDone.
                if (data.getStringExtra("key").equalsIgnoreCase("true")) {
                    Constant.log("nana", "2");
                    ApplicationProcessFragment.paymentDone = true;
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only the indicator and mCurrentPosition change on selection; the pages themselves
            // are untouched.
            addBottomDots(position);
            mCurrentPosition = position;
            if (position < featureInfo.size() ) {

            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Returns the current index shifted by i; for example, page 2 and i = 1 give 3. The result is
     * not clamped to the page count.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Rebuilds the whole indicator on every call. It clears the layout, adds one bullet per
     * package in the first inactive color, then gives the bullet at currentPage the first active
     * color. For example, four packages and page 2 give four bullets with the third active. An
     * empty list adds no dots and skips the highlight; otherwise currentPage must be below the
     * package count.
     */
    private void addBottomDots(int currentPage) {
        Constant.log(TAG, "Size " + featureInfo.size());
        dots = new TextView[featureInfo.size()];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active_intro);
        int[] colorsInactive = getResources().getIntArray(R.array.dark_array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(colorsInactive[0]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[0]);
    }
}
