/*
 * Shows an onboarding carousel of five built-in feature slides and sends the user on to sign-in or
 * sign-up. onCreate fills featuredslides, and initKKViewPager gives that list to a new pager
 * adapter and draws the page indicator. Each page selection then calls addBottomDots, so the
 * highlighted dot follows the visible slide. Both buttons mark onboarding as done in
 * SessionManagement before leaving. getWelcomeScreen can append server slides to the same shared
 * list and rebuild the pager from it, which keeps the pages and the dot count equal.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.IntroFragmentAdapter;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.CarouselViewPager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroActivity extends AppCompatActivity {
    private final String TAG = IntroActivity.class.getSimpleName();
    SessionManagement session;
    private CarouselViewPager mPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    Button btn_register;
    Button btn_login;
    /**
     * Shared by the adapter and the indicator, because addBottomDots sizes the dots from this
     * list. Anything appended here must be followed by initKKViewPager to keep the pages and the
     * dots in step.
     */
    List<DashboardModuleDetail> featuredslides = new ArrayList<>();
    /**
     * Only page selection matters here. For example, swiping to the third slide calls
     * addBottomDots(2).
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        session = new SessionManagement(this);
        mPager = findViewById(R.id.kk_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        dotsLayout.bringToFront();
        btn_register = findViewById(R.id.btn_register);
        // The sign-up button starts hidden, but its listener is still attached, so making it
        // visible is enough to enable sign-up.
        btn_register.setVisibility(View.GONE);
        btn_login = findViewById(R.id.btn_login);

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are written before leaving so the session records the intro as seen.
                // finish() removes this screen, so Back does not return to it.
                session.setFirstTimeUser(false);
                session.setOnBoarding(true);
                Intent intent = new Intent(IntroActivity.this, SignUpActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.setFirstTimeUser(false);
                session.setOnBoarding(true);
                Intent intent = new Intent(IntroActivity.this, SignInActivity.class);
                startActivity(intent);
                finish();
            }
        });

            featuredslides.add(new DashboardModuleDetail("University Guidance", R.drawable.intro_university_guidance,"From prestigious public universities to top private international institutions; strengthen your network and secure direct guidance from University officials."));
            featuredslides.add(new DashboardModuleDetail("Engagement", R.drawable.intro_engagement, "Connect with university officials, mentors and fellow aspiring students. Learn what it takes to get into specific universities and programs."));
            featuredslides.add(new DashboardModuleDetail("Research & Knowledge Tools", R.drawable.intro_research_knowledge_tools, "Gain industry specific skills to build your profile and be future ready. It is a big world of opportunities out there and our 30+ guidance tools will help you embark towards your dream to study abroad."));
            featuredslides.add(new DashboardModuleDetail("Current News", R.drawable.intro_current_news,"Be current with latest news with respect to country-specific work permits, career opportunities, scholarship opportunities, etc."));
            featuredslides.add(new DashboardModuleDetail("Counsellor Assistance", R.drawable.intro_counselor_assistance,"Get counsellor assistance with respect to applications, financing your education, foreign exchange transactions and courier services, etc."));

        initKKViewPager(featuredslides);
    }

    private void initKKViewPager(List<DashboardModuleDetail> list) {
        // A new adapter is built on each call, so calling this again after the list grows rebuilds
        // the pages from the list's current contents.
        mPager.setAdapter(new IntroFragmentAdapter(getSupportFragmentManager(), IntroActivity.this, list));
        mPager.addOnPageChangeListener(viewPagerPageChangeListener);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);
        mPager.setCurrentItem(0);
        // Draws the indicator for slide 0 directly instead of waiting for a page selection event.
        addBottomDots(0);
    }

    /**
     * Rebuilds the indicator from scratch: it adds one inactive dot per slide, then recolours the
     * dot at currentPage. With five slides and currentPage 2, five dots are created and the third
     * is highlighted. Only the first colour of each resource array is used.
     */
    private void addBottomDots(int currentPage) {
        try {
            dots = new TextView[featuredslides.size()];
            int[] colorsActive = getResources().getIntArray(R.array.array_dot_active_intro);
            int[] colorsInactive = getResources().getIntArray(R.array.dark_array_dot_inactive);
            // Clearing first keeps the dot count equal to the slide count instead of growing on
            // every page change.
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(this);
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(45);
                dots[i].setTextColor(colorsInactive[0]);
                dotsLayout.addView(dots[i]);
            }

            // Skips highlighting when there are no slides. A currentPage outside 0..size-1 throws
            // into the catch below, which leaves all dots inactive.
            if (dots.length > 0) {
                dots[currentPage].setTextColor(colorsActive[0]);
                dots[currentPage].setTextSize(45);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronously requests welcome slides for the session's token and student id, with platform
     * "android". On HTTP 200, each returned slide is appended after the built-in ones and the
     * pager is rebuilt.
     */
    void getWelcomeScreen(){
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<WelcomeScreenData> dashDataCall = apiInterface.getWelcomeScreens(session.getTokenId(),session.getStudentId(),"android");
            dashDataCall.enqueue(new Callback<WelcomeScreenData>() {
                @Override
                public void onResponse(Call<WelcomeScreenData> call, Response<WelcomeScreenData> response) {
                    int respcode = response.code();

                    // On 401 the session is handed to Constant.getToken. This response yields no
                    // slides, and the request is not repeated here.
                    if (respcode==401){
                        Constant.getToken(session);
                    }
                    if (respcode == 200){
                        try{
                            // A null body throws here and is only logged. An empty slide list
                            // appends nothing but still rebuilds the pager.
                            for (int i=0;i<response.body().getSlides().size();i++){
                                featuredslides.add(new DashboardModuleDetail(response.body().getSlides().get(i).getFeaturedImage(), response.body().getSlides().get(i).getUrl(), 0));
                            }

                            initKKViewPager(featuredslides);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<WelcomeScreenData> call, Throwable t) {
                    // Failures are only logged, and the built-in slides stay as they are.
                    Constant.log("API Error", t.toString());
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
