/*
 * Hosts the university selection module as nine tabbed pages, built in setupViewPager in a fixed
 * order, plus public methods that put detail fragments into R.id.mainframe and adjust the header
 * text, search icon and tab strip. onCreate sets Constant.Current_module_id to "4" and reads
 * "moduleid" and "modulename" from the intent. It opens on the chat page for users whose group is
 * not "6", or once after a notification. The pager is kept in a static field so the static
 * setUniversityItemClick can switch pages by label. onBackPressed restores the header, search icon
 * and tabs according to which fragment is visible after the pop.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;
import com.galnevo.converge.fragment.UniversityAddAdmitFragment;
import com.galnevo.converge.fragment.UniversityAdmitProfileChartFragment;
import com.galnevo.converge.fragment.UniversityExStudentFilterFragment;
import com.galnevo.converge.fragment.UniversityExStudentFragment;
import com.galnevo.converge.fragment.UniversityInstitutionFragment;
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.fragment.UniversityResearchFragment;
import com.galnevo.converge.fragment.UniversityResearchListFragment;
import com.galnevo.converge.fragment.UniversityShortlistedAddList;
import com.galnevo.converge.fragment.UniversityStudentFeedbackFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversitySelectionActivity extends BaseActivityNew {

    ImageView img_back;
    FrameLayout fm;
    /**
     * Index of the last selected or reselected tab, starting at 0.
     */
    private int tabPosition = 0;
    /**
     * Static so that the static setUniversityItemClick can reach it. It refers to the pager of the
     * most recently created instance and stays null until initialization runs.
     */
    public static CustomViewPager mViewPager;

    public TextView txtheader;

    public TabLayout mGPATabLayout;
    public ImageView search;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_univselection);
        // Set before the pages are built, so code that reads Constant.Current_module_id while this
        // screen is open sees this module.
        Constant.Current_module_id = "4";
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtheader = (TextView)toolbar.findViewById(R.id.txtheader);
        // The header starts as the module name from the intent. The detail methods below overwrite
        // it, and onBackPressed sets it to "University Selection".
        txtheader.setText(getIntent().getStringExtra("modulename"));
        img_back=(ImageView)toolbar.findViewById(R.id.img_bck);
        search = (ImageView)toolbar.findViewById(R.id.search);
        setSupportActionBar(toolbar);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent=new Intent(UniversitySelectionActivity.this,SearchActivity.class);
                startActivity(intent);
            }
        });

        // The search icon starts hidden; onBackPressed shows it only when the research list detail
        // is still visible.
        search.setVisibility(View.GONE);
        // initialization must run before setupViewPager, because it assigns mViewPager,
        // mGPATabLayout and the session that every page factory receives.
        initialization();
        setupViewPager(mViewPager);
        // setupWithViewPager takes the tab labels from getPageTitle, so tabs appear in the same
        // order as the addFrag calls.
        mGPATabLayout.setupWithViewPager(mViewPager);
        mGPATabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);

        mGPATabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();

            }
        });

        // Page 1 is the chat page. Users whose group is not "6" always open on it. Group "6" users
        // open on it only when Constant.notification is set; the flag is cleared here, so their
        // next launch starts on Instructions.
        if(!session.getUserGroup().equalsIgnoreCase("6") || Constant.notification)
        {
            mViewPager.setCurrentItem(1);

            Constant.notification = false;
        }
    }

    /**
     * Looks views up in the layout set by setContentView, so it must run after that call.
     */
    private void initialization() {
        mGPATabLayout = findViewById(R.id.tabsGPACategory);
        mViewPager = (CustomViewPager) findViewById(R.id.viewpagerGPACategory);
        session = new SessionManagement(this);
    }

    /**
     * Adds nine pages at fixed indexes 0 to 8, and both setUniversityItemClick and the page-2 tag
     * lookup in onBackPressed depend on this order. Adding or removing a page shifts their
     * targets. The FAQ page parses "moduleid" with Integer.parseInt, so a missing or non-numeric
     * value throws out of onCreate.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        UniversitySelectionActivity.ViewPagerAdapter adapter = new UniversitySelectionActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(InstructionFragment.newInstance(9,session,getIntent().getStringExtra("moduleid")), "Instructions");
        adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1,session,getIntent().getStringExtra("moduleid"),"","","","","", Constant.taskgrid_id),"Chatbox");
        adapter.addFrag(UniversityMyListFragment.newInstance(1, session), "Shortlisted Universities");
        adapter.addFrag(UniversityResearchFragment.newInstance(4, session), "University Research");
        adapter.addFrag(CareerQuestionnaireFragment.newInstance(session,"4","University Selection"), "Questionnaire");
        adapter.addFrag(ResourcesFragment.newInstance(1,session,getIntent().getStringExtra("moduleid")), "Resources");
        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1,session,getIntent().getStringExtra("moduleid")),"Appointments");
        adapter.addFrag(SeminarUpcomingFragment.newInstance(session,getIntent().getStringExtra("moduleid")), "Events");
        adapter.addFrag(FAQFragment.newInstanse(Integer.parseInt(getIntent().getStringExtra("moduleid")),session,getIntent().getStringExtra("modulename")), "FAQs");

        viewPager.setAdapter(adapter);
    }

    /**
     * Holds fragment instances created up front. FragmentPagerAdapter keeps each created page
     * attached and tags it "android:switcher:<pager id>:<position>", which is how onBackPressed
     * finds page 2.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        private final List<String> mFragmentTagList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment with the page's tag exists yet, so
         * the prebuilt instance at that index is the one attached.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The fragment and title lists grow together, so getItem and getPageTitle stay aligned by
         * index.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public void addFrag(Fragment fragment, String title,String tag) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentTagList.add(tag);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Uses replace without addToBackStack, so pressing Back does not bring back the previous
     * mainframe content through the fragment manager.
     */
    public void getFilterFragment(){
        txtheader.setText("Ex Student");
        UniversityExStudentFilterFragment fragment=new UniversityExStudentFilterFragment();
        UniversityExStudentFilterFragment.newInstance(1, session);

        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe,fragment);
        transaction.commit();
    }

    /**
     * Packs the fifteen filter values into the fragment's arguments under fixed keys such as
     * "greqto" and "greqfrom". Null values are stored as they are.
     */
    public void showFilteredExstudentFragment(String univ, String course,String workexp, String acdto, String acdfrom,String greqto,String greqfrom,String grevto,String grevfrom,String greawato,String greawafrom,String gretotto,String gretotfrom,String toeflto,String toeflfrom)
    {
        txtheader.setText("Ex Student");
        Bundle extras = new Bundle();
        extras.putString("univ",univ);
        extras.putString("course", course);
        extras.putString("workexp", workexp);
        extras.putString("acdto", acdto);
        extras.putString("acdfrom", acdfrom);
        extras.putString("greqto", greqto);
        extras.putString("greqfrom", greqfrom);
        extras.putString("grevto", grevto);
        extras.putString("grevfrom", grevfrom);
        extras.putString("greawato", greawato);
        extras.putString("greawafrom", greawafrom);
        extras.putString("gretotto", gretotto);
        extras.putString("gretotfrom", gretotfrom);
        extras.putString("toeflto", toeflto);
        extras.putString("toeflfrom", toeflfrom);

        UniversityExStudentFragment fragment= new UniversityExStudentFragment();
        UniversityExStudentFragment.newInstance(1, session);
        FragmentManager fm = getSupportFragmentManager();
        // The arguments are set before the commit, so they are in place when the transaction
        // creates the fragment's view.
        fragment.setArguments(extras);
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.mainframe,fragment);

        transaction.commit();

    }
    /**
     * Adds the list on top of the mainframe content rather than replacing it, and records it on
     * the back stack as "ShortlistFragment" so Back pops it. The tab strip stays hidden until
     * onBackPressed shows it again.
     */
    public void addShortlistedFragment(String start, HashMap<String, String> searchmap)
    {

        txtheader.setText("Universities List");
        mGPATabLayout.setVisibility(View.GONE);
        Bundle extras = new Bundle();
        extras.putSerializable("searchmap", searchmap);
        extras.putString("start", start);

        UniversityShortlistedAddList fragment=new UniversityShortlistedAddList();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        fragment.setArguments(extras);
        UniversityShortlistedAddList.newInstance(1, session,"4");
        transaction.add(R.id.mainframe,fragment);
        transaction.addToBackStack("ShortlistFragment");
        transaction.commit();


    }
    /**
     * Replaces the mainframe content without a back stack entry. The header becomes "Admit
     * Tracker" and the tab strip keeps its current visibility.
     */
    public void addAdmitsFragment()
    {
        txtheader.setText("Admit Tracker");
        UniversityAddAdmitFragment fragment=new UniversityAddAdmitFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe,fragment);
        transaction.commit();
    }

    /**
     * The university and course values go in as the "university" and "linkcourse" arguments before
     * the replace is committed.
     */
    public void exStudentChartFragment(String univ,String linkcourse)
    {
        txtheader.setText("Admit Profile");
        Bundle extras = new Bundle();
        extras.putString("university",univ);
        extras.putString("linkcourse",linkcourse);

        UniversityAdmitProfileChartFragment fragment=new UniversityAdmitProfileChartFragment();
        FragmentManager fm = getSupportFragmentManager();
        fragment.setArguments(extras);

        FragmentTransaction transaction=fm.beginTransaction();
        transaction.replace(R.id.mainframe,fragment);
        transaction.commit();

        UniversityAdmitProfileChartFragment.newInstance(1, session);

    }

    public void exStudentFeedbackFragment()
    {
        txtheader.setText("Admit Profile");
        UniversityStudentFeedbackFragment fragment=new UniversityStudentFeedbackFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe,fragment);
        transaction.commit();
    }

    /**
     * Sends the fee waiver request for the logged-in student and, on a 200, shows the server's
     * message in an alert. A 401 asks Constant.getToken for a new token with the parsed error but
     * does not resend the request. Any other status code produces nothing visible, and a network
     * failure is only logged.
     */
    public void applyFeeWaiver(String univ,String countryid,String cycle,String dataid) {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiService.applyFeeWaiver(session.getTokenId(),session.getStudentId(),univ,countryid,cycle,dataid);

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statuscode = response.code();
                    if(statuscode==401){
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statuscode==200)
                    {
                        try {
                            // The try covers a missing body or message, which would otherwise
                            // throw inside the callback.
                            String message = response.body().getMessage();
                            Constant.showAlert(message,UniversitySelectionActivity.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error",t.toString());

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the institution detail on top of mainframe with tag and back-stack name "univdetail"
     * and hides the tabs. onBackPressed shows the tabs again after the pop.
     */
    public void exStudentInstitutionFragment(String id,String univname, String location, String ranking, String imageurl,List<UniversitySearchData> universitySearchData,List<UniversityMyListDetail> exStudentData,int position)
    {
        mGPATabLayout.setVisibility(View.GONE);
        UniversityInstitutionFragment fragment=new UniversityInstitutionFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.mainframe,fragment,"univdetail");
        transaction.addToBackStack("univdetail");
        UniversityInstitutionFragment.newInstance(1, session,id, univname, location, ranking, imageurl,universitySearchData,exStudentData,position);
        transaction.commit();
    }
    /**
     * The tag "univresearchdetail" is what onBackPressed looks up to decide whether to show the
     * search icon and keep the tabs hidden.
     */
    public void eunivresearchDetailFragment(String moduleid, String tabtitle)
    {
        mGPATabLayout.setVisibility(View.GONE);
        txtheader.setText("University Research");
        UniversityResearchListFragment fragment=UniversityResearchListFragment.newInstance(1, session, moduleid, tabtitle,"","","");
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.mainframe,fragment,"univresearchdetail");
        transaction.addToBackStack("univresearchdetail");
        transaction.commit();
    }

    /**
     * Maps a page label, compared ignoring case, to its fixed index from setupViewPager; for
     * example "FAQ" selects page 8, and an unknown label changes nothing. "shortedlisted
     * university" must be matched with that exact spelling. If no instance has been created yet,
     * mViewPager is null and the resulting exception is caught and printed.
     */
    public static void setUniversityItemClick(String item)
    {
        if(item != null)
        {
            try
            {
                if(item.equalsIgnoreCase("chat"))
                {
                    mViewPager.setCurrentItem(1);
                }
                if(item.equalsIgnoreCase("shortedlisted university"))
                {
                    mViewPager.setCurrentItem(2);
                }
                if(item.equalsIgnoreCase("university research"))
                {
                    mViewPager.setCurrentItem(3);
                }
                if(item.equalsIgnoreCase("questionnaire"))
                {
                    mViewPager.setCurrentItem(4);
                }
                if(item.equalsIgnoreCase("resources"))
                {
                    mViewPager.setCurrentItem(5);
                }
                if(item.equalsIgnoreCase("appointment"))
                {
                    mViewPager.setCurrentItem(6);
                }
                if(item.equalsIgnoreCase("events"))
                {
                    mViewPager.setCurrentItem(7);
                }
                if(item.equalsIgnoreCase("faq"))
                {
                    mViewPager.setCurrentItem(8);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * super.onBackPressed runs first, so the lookups below see the state after the top back-stack
     * entry has been popped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UniversityResearchListFragment fragment = (UniversityResearchListFragment) getSupportFragmentManager().findFragmentByTag("univresearchdetail");

        UniversityMyListFragment fragment1 = (UniversityMyListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);

        // If the research list detail is still visible, for example after popping a screen added
        // over it, the header returns to the module title and the search icon shows while the tabs
        // stay hidden.
        if(fragment!=null && fragment.isVisible())
        {
            search.setVisibility(View.VISIBLE);
            txtheader.setText("University Selection");
            mGPATabLayout.setVisibility(View.GONE);
        }
        else if(fragment1!=null && fragment1.isVisible())
        {
            fragment1.onResume();
            mGPATabLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // In every other case the search icon is hidden, and the header and tab strip return
            // to the module's default state.
            search.setVisibility(View.GONE);
            txtheader.setText("University Selection");
            mGPATabLayout.setVisibility(View.VISIBLE);
        }
    }
}
