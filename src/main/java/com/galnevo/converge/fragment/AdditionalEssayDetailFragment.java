/*
 * Hosts a seven-tab pager (Instructions, Chatbox, Questionnaire, Resources, Appointments, Events,
 * FAQs) for the additional-essay module and guards tab changes while questionnaire answers are
 * unshared. onCreateView inflates the layout, stores the pager in a static field and installs the
 * tab listener. onActivityCreated then fills the pager and links the tabs to it. The static
 * setItemClick lets other code jump to a page by name through that static pager. The session and
 * the pager are static, so every instance shares them, and the most recent call or view wins.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AdditionalEssayDetailFragment extends Fragment  {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Set by every newInstance call and read by every page built in setupViewPager, so a later
     * newInstance replaces the session for all instances.
     */
    static SessionManagement session;
    /**
     * This is static so that the static setItemClick can switch pages. It points at the pager of
     * the most recently created view while that view exists.
     */
    public static ViewPager mViewPager;
    TabLayout tabLayout;
    ListView list;
    FrameLayout fm;
    public AdditionalEssayDetailFragment() {
    }
    /**
     * The section number is stored in the arguments, but setupViewPager reads only sub_module_id,
     * university and sop_doc_type from the same bundle, and each falls back to "1" when absent.
     */
    public static AdditionalEssayDetailFragment newInstance(int sectionNumber, SessionManagement session) {
        AdditionalEssayDetailFragment fragment = new AdditionalEssayDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        AdditionalEssayDetailFragment.session = session;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_customizedessaydetail,
                container, false);
        // Overwritten on each view creation; setItemClick and onActivityCreated both act on
        // whichever pager was assigned last.
        mViewPager = (ViewPager)rootView.findViewById(R.id.custcontainer);
        fm=(FrameLayout) rootView.findViewById(R.id.cust_mainframe_detail);
        // Covers creation without newInstance, when no session was ever handed over, by building
        // one from the host activity.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Both handlers below read the static edited flag owned by CareerQuestionnaireFragment and
        // do nothing when it is false, so tab switching is unrestricted until the questionnaire
        // marks unsaved answers.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(CareerQuestionnaireFragment.isEditted)
                {
                    // A new dialog is built on every guarded selection; the tab change has already
                    // happened by the time it shows.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be dismissed by back or by an outside tap, so the flag is
                    // cleared only through OK.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    Window window = dialog.getWindow();
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView heading = (TextView) dialog.findViewById(R.id.txt_header);
                    heading.setText("Alert");
                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    Button btnPositive = (Button) dialog.findViewById(R.id.btn_positive);
                    // The button with the positive id is labelled Cancel; pressing it sends the
                    // user back to the Questionnaire page at index 2 instead of letting them
                    // leave.
                    btnPositive.setText("Cancel");
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag must be cleared before setItemClick. The jump to index 2
                            // selects a tab again, and with the flag still set onTabSelected would
                            // open a second dialog. It is set again afterwards, as the answers are
                            // still unshared.
                            CareerQuestionnaireFragment.isEditted=false;
                            setItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    Button btnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                    // Labelled OK, this button accepts leaving: the flag is cleared for good, the
                    // newly selected tab stays, and later tab changes pass without a dialog.
                    btnNegative.setText("OK");
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerQuestionnaireFragment.isEditted=false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected raises the same warning, so the user is
                // warned even without changing page.
                if(CareerQuestionnaireFragment.isEditted)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    Window window = dialog.getWindow();
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView heading = (TextView) dialog.findViewById(R.id.txt_header);
                    heading.setText("Alert");
                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    Button btnPositive = (Button) dialog.findViewById(R.id.btn_positive);
                    btnPositive.setText("Cancel");
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerQuestionnaireFragment.isEditted=false;
                            setItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    Button btnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                    btnNegative.setText("OK");
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerQuestionnaireFragment.isEditted=false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        try {
            // Copies the sub-module id into the shared Constant field for other screens; a missing
            // key stores null, and an exception such as a missing arguments bundle is printed
            // while view creation continues.
            Constant.Current_sub_module_id =getArguments().getString("sub_module_id");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the pager and tabLayout fields are already set; filling the
        // pager here also means setupViewPager can read getArguments and the child fragment
        // manager.
        setupViewPager(mViewPager);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so it must follow
        // setAdapter or the tab row would be empty.
        tabLayout.setupWithViewPager(mViewPager);
        // Example: group "6" with no pending notification stays on Instructions at index 0; any
        // other group, or a pending notification, opens Chatbox at index 1 and clears the
        // notification flag so the next creation doesn't repeat it.
        if(!session.getUserGroup().equalsIgnoreCase("6") || Constant.notification)
        {
            mViewPager.setCurrentItem(1);
            Constant.notification=false;
        }
    }
    private void setupViewPager(ViewPager viewPager) {
        // Pages are registered with this fragment's child fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Insertion order fixes the page indexes that setItemClick and onActivityCreated use;
        // moving a line here moves its index.
        adapter.addFrag(InstructionSubModuleFragment.newInstance(1, session, "51",getArguments().getString("sop_doc_type","1")), "Instructions");
        // Constant.taskgrid_id is read once, at setup, so a later change to it does not reach this
        // Chatbox page.
        adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, session, "51", "", getArguments().getString("sub_module_id","1"),getArguments().getString("university","1"),getArguments().getString("sop_doc_type","1"),"",Constant.taskgrid_id), "Chatbox");
        adapter.addFrag(CareerQuestionnaireFragment.newInstance(1, session, "51", 0,getArguments().getString("university","1"),getArguments().getString("sop_doc_type","1"),getArguments().getString("sub_module_id","1"),"0","Additional Essays"), "Questionnaire");
        adapter.addFrag(ResourcesFragment.newInstance(1, session, "51"), "Resources");
        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1, session, "51"), "Appointments");
        adapter.addFrag(SeminarUpcomingFragment.newInstance(session, "51"), "Events");
        adapter.addFrag(FAQFragment.newInstanse(51, session, "Additional Essays"), "FAQs");
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        View root = getView();
        // Clears the static pager only when it still belongs to this view; if a newer instance has
        // already replaced it, that instance keeps its reference.
        if (root != null && mViewPager != null && root.findViewById(R.id.custcontainer) == mViewPager) {
            mViewPager = null;
        }
        super.onDestroyView();
    }
    /**
     * Matches names case-insensitively against fixed indexes and does nothing for null, for
     * unknown names, or when no view holds a pager. No name maps to Instructions at index 0.
     * Example: "Seminar" matches the events check and selects index 5.
     */
    public static void setItemClick(String view)
    {
        if(view!=null && mViewPager!=null){
            if(view.equalsIgnoreCase("chatbox")){
                mViewPager.setCurrentItem(1);
            }
            if(view.equalsIgnoreCase("questionnaire")){
                mViewPager.setCurrentItem(2);
            }
            if(view.equalsIgnoreCase("resources")){
                mViewPager.setCurrentItem(3);
            }
            if(view.equalsIgnoreCase("appointments")){
                mViewPager.setCurrentItem(4);
            }
            if(view.equalsIgnoreCase("event") || view.equalsIgnoreCase("events") || view.equalsIgnoreCase("seminar")){
                mViewPager.setCurrentItem(5);
            }
            if(view.equalsIgnoreCase("faqs")){
                mViewPager.setCurrentItem(6);
            }
        }

    }
    /**
     * Holds fragments created up front and returns the same instances from getItem; titles sit in
     * a parallel list, so both lists must be added together through addFrag to keep positions
     * aligned.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position)
            {
                case 0:
                    return InstructionSubModuleFragment.newInstance(position+1, session, "51",getArguments().getString("sop_doc_type","1"));
                case 1:
                    return CareerChatWithCounsellorFragment.newInstance(1, session, "51", "", getArguments().getString("sub_module_id","1"),getArguments().getString("university","1"),getArguments().getString("sop_doc_type","1"),"",Constant.taskgrid_id);
                case 2:
                    return CareerQuestionnaireFragment.newInstance(position+1, session, "51", 0,getArguments().getString("university","1"),getArguments().getString("sop_doc_type","1"),getArguments().getString("sub_module_id","1"),"0","Additional Essays");
                case 3:
                    return ResourcesFragment.newInstance(position+1, session, "51");
                case 4:
                    return AppointmentActivityModuleWiseFragment.newInstance(position+1, session,"51");
                case 5:
                    return SeminarUpcomingFragment.newInstance(session, "51");
                case 6:
                    return FAQFragment.newInstanse(17, session, "Additional Essays");
            }
            return null;
        }

        @Override
        public int getCount() {
            return 7;
        }
    }
}
