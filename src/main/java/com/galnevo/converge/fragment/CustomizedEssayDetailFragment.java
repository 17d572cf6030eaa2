/*
 * Shows a customised-essay detail screen as seven tabbed pages (instructions, chat, questionnaire,
 * resources, appointments, events and FAQs) in a ViewPager tied to a TabLayout. The session and
 * the pager live in static fields. newInstance must set the session, and onCreateView must run
 * before the static setItemClick can switch pages from outside. When a tab is selected or
 * reselected while CareerQuestionnaireFragment.isEditted is true, a dialog that cannot be
 * dismissed warns that the answers are unshared. Its Cancel button returns to the questionnaire
 * page, and its OK button clears the flag. onActivityCreated builds the pages and picks the
 * starting tab from the user group and a notification flag.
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
import android.widget.ListView;
import android.widget.TextView;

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

public class CustomizedEssayDetailFragment extends Fragment {

    FrameLayout fm;
    /**
     * Shared by every instance and overwritten by each newInstance call; every page fragment built
     * in setupViewPager receives this same object.
     */
    static SessionManagement session;
    ListView list;
    TabLayout tabLayout;
    private static final String TAG=CustomizedEssayDetailFragment.class.getSimpleName();


    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Static so setItemClick can change pages without a fragment reference; it holds the pager of
     * whichever instance created its view most recently.
     */
    public static ViewPager mViewPager;

    public CustomizedEssayDetailFragment() {
    }

    /**
     * Only the section number goes into the arguments bundle. The keys read later (sub_module_id,
     * university, sop_doc_type) are not put here, so the caller must add them. Otherwise
     * setupViewPager falls back to "1" and onCreateView stores null as the current sub-module id.
     */
    public static CustomizedEssayDetailFragment newInstance(int sectionNumber, SessionManagement sess) {
        CustomizedEssayDetailFragment fragment = new CustomizedEssayDetailFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = sess;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customizedessaydetail, container, false);
        // Writing the static field here replaces any pager published by an earlier instance.
        mViewPager = (ViewPager) rootView.findViewById(R.id.custcontainer);
        fm = (FrameLayout) rootView.findViewById(R.id.cust_mainframe_detail);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // This listener only shows a warning and does not switch pages; switching comes from
        // setupWithViewPager in onActivityCreated.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab change itself is not blocked; the dialog only offers a way back to the
                // questionnaire once the new tab is already selected.
                if (CareerQuestionnaireFragment.isEditted == true) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be dismissed by back or outside touch, so the user must
                    // press a button. OK clears the edit flag; Cancel keeps it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txtHeader = (TextView) dialog.findViewById(R.id.txt_header);
                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);

                    txtHeader.setText("Alert");
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    // The ids and labels are crossed: btn_positive shows "Cancel" and leads back
                    // to the questionnaire, while btn_negative shows "OK" and accepts leaving.
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag must be cleared before switching back.
                            // setItemClick("questionnaire") selects a tab again, and a set flag
                            // would reopen this dialog. It is set again afterwards, as the
                            // answers are still unshared.
                            CareerQuestionnaireFragment.isEditted = false;
                            setItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    // Accepting leaves the flag false, so later tab changes show no warning until
                    // something sets it true again.
                    btn_negative.setText("OK");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerQuestionnaireFragment.isEditted = false;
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
                // Same dialog and button behaviour as in onTabSelected, shown when the user taps
                // the tab that is already current.
                if (CareerQuestionnaireFragment.isEditted == true) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txtHeader = (TextView) dialog.findViewById(R.id.txt_header);
                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);

                    txtHeader.setText("Alert");
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerQuestionnaireFragment.isEditted = false;
                            setItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    btn_negative.setText("OK");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerQuestionnaireFragment.isEditted = false;
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
        // If the bundle lacks sub_module_id, null is stored. If there is no bundle at all, the
        // exception is caught and the previous Constant value stays.
        try {
            Constant.Current_sub_module_id=getArguments().getString("sub_module_id");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager(mViewPager);
        // Tab titles come from the adapter's getPageTitle, so tab order follows the order of the
        // addFrag calls.
        tabLayout.setupWithViewPager(mViewPager);
        // getUserGroup() must return non-null here. Any group other than "6", or a pending
        // notification, opens Chatbox at index 1, and the flag is cleared so it applies only once.
        // For example, group "6" with no notification stays on Instructions at index 0.
        if(!session.getUserGroup().equalsIgnoreCase("6") || Constant.notification)
        {
            mViewPager.setCurrentItem(1);
            Constant.notification = false;

        }
    }

    /**
     * Keeps pages and titles in two lists that grow together through addFrag, so index i in each
     * refers to the same page. Positions follow the order in which pages were added.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so each time the adapter asks again for a position it
            // gets the same fragment object.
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

    /**
     * Builds the seven pages in the fixed order that the indices in setItemClick assume: 0
     * Instructions, 1 Chatbox, 2 Questionnaire, 3 Resources, 4 Appointments, 5 Events, 6 FAQs. A
     * missing argument string defaults to "1".
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses this fragment's child fragment manager, so the page fragments belong to this
        // fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(InstructionSubModuleFragment.newInstance(1 , session , "17" , getArguments().getString("sop_doc_type" , "1")) , "Instructions");
        // Constant.taskgrid_id is read once, at build time; later changes to it do not reach this
        // page.
        adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1 , session , "17" ,"" ,getArguments().getString("sub_module_id" , "1") , getArguments().getString("university" , "1") , getArguments().getString("sop_doc_type" , "1"), "", Constant.taskgrid_id) , "Chatbox");
        adapter.addFrag(CareerQuestionnaireFragment.newInstance(1 , session , "17" , 0 , getArguments().getString("university" , "1") ,getArguments().getString("sop_doc_type" , "1") , getArguments().getString("sub_module_id" , "1") , "0"  , "Customised Essays" ), "Questionnaire" );
        adapter.addFrag(ResourcesFragment.newInstance(1 , session  , "17"), "Resources");
        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1 , session , "17"), "Appointments");
        adapter.addFrag(SeminarUpcomingFragment.newInstance(session, "17"), "Events");
        adapter.addFrag(FAQFragment.newInstanse(17, session, "Customised Essays"), "FAQs");
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        View root = getView();
        // Clears the static pager only if it still belongs to this view, so a pager published
        // meanwhile by a newer instance is kept.
        if (root != null && mViewPager != null && root.findViewById(R.id.custcontainer) == mViewPager) {
            mViewPager = null;
        }
        super.onDestroyView();
    }

    /**
     * Maps a tab name, case-insensitively, to a page index in the order set by setupViewPager;
     * null and unknown names, including "instructions", change nothing. For example, "Events",
     * "event" and "seminar" all select index 5. Exceptions, such as a null static pager, are
     * caught and printed.
     */
    public static void setItemClick(String tabName)
    {
        try {
            Constant.log(TAG, "tabname"+tabName);
            if (tabName != null) {

                if (tabName.equalsIgnoreCase("chatbox")) {
                    mViewPager.setCurrentItem(1);
                }

                if (tabName.equalsIgnoreCase("questionnaire")) {
                    mViewPager.setCurrentItem(2);
                }

                if (tabName.equalsIgnoreCase("resources")) {
                    mViewPager.setCurrentItem(3);
                }



                if (tabName.equalsIgnoreCase("appointments")) {
                    mViewPager.setCurrentItem(4);
                }

                if (tabName.equalsIgnoreCase("event") || tabName.equalsIgnoreCase("events") || tabName.equalsIgnoreCase("seminar")) {
                    mViewPager.setCurrentItem(5);
                }
                if (tabName.equalsIgnoreCase("faqs")) {
                    mViewPager.setCurrentItem(6);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new page on every request instead of holding prebuilt ones, with seven positions
     * in the same order as setupViewPager.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;
            switch (position) {

                case 0:
                    frag = InstructionSubModuleFragment.newInstance(position + 1 , session , "17" , getArguments().getString("sop_doc_type" , "1"));
                    break;
                case 1:
                    frag = CareerChatWithCounsellorFragment.newInstance(1 , session , "17" ,"" ,getArguments().getString("sub_module_id" , "1") , getArguments().getString("university" , "1") , getArguments().getString("sop_doc_type" , "1"), "", Constant.taskgrid_id);
                    break;
                case 2:
                    frag = CareerQuestionnaireFragment.newInstance(position + 1 , session , "17" , 0 , getArguments().getString("university" , "1") ,getArguments().getString("sop_doc_type" , "1") , getArguments().getString("sub_module_id" , "1") , "0"  , "Customised Essays" );
                    break;
                case 3:
                    frag = ResourcesFragment.newInstance(position + 1 , session  , "17");
                    break;

                case 4:
                    return AppointmentActivityModuleWiseFragment.newInstance(position+1 , session , "17");
                case 5:
                    return SeminarUpcomingFragment.newInstance(session, "17");

                case 6:
                    frag = FAQFragment.newInstanse(17, session, "Customised Essays");
                    break;
            }
            // Cases 4 and 5 return at once, and every other case sets frag and breaks; a position
            // outside 0 to 6 yields null.
            return frag;
        }

        @Override
        public int getCount() {
            return 7;
        }

    }
}
