/*
 * Fetches the signed-in student's seminar list from the REST API and shows it as tabs, one page
 * per returned entry, with each page a SeminarMySeminarListFragment. A load starts on every resume
 * and whenever the fragment becomes visible to the user. The Retrofit callback hides the progress
 * dialog, then either builds the pager and links the TabLayout to it, or hides both when the list
 * is empty. The list is also published through the static orgList and myList fields, which the
 * pages read when they build their views, so the pager is set up only after those fields are
 * filled. isDataChanged is a static flag that pages set after a change and onDestroy clears.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.dataset.MySeminarStatusData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeminarMyFragment extends Fragment {
    private TabLayout mMySeminarsTabLayout;
    private CustomViewPager mMySeminarViewPager;
    private static final String TAG = SeminarMyFragment.class.getSimpleName();
    /**
     * Fixed query values sent with every list request: "mylist" rows from the "student" side, up
     * to 100 entries from page 1, sorted ascending on the seminar date-time column, with the
     * search value sent as the literal text "undefined".
     */
    private String stringRType = "mylist", stringRFrom = "student", stringEntries = "100", stringPage = "1", stringSortBy = "ss.seminar_datetime", stringSortVal = "asc", stringSearch = "undefined";
    private SessionManagement session;
    private Dialog mProgressDialog;
    /**
     * Static so that pages can read the latest list without holding this fragment; each successful
     * non-empty load replaces both with the response list.
     */
    public static List<MySeminarDetailData> orgList,myList;
    public static Handler handlerRefreshList;
    public static boolean isDataChanged=false;


    /**
     * Leaves session null; the other constructor supplies the session that loadMySeminars reads
     * the token and student id from.
     */
    public SeminarMyFragment() {
    }

    public SeminarMyFragment(SessionManagement session) {
        this.session = session;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_seminar_my_fragment, container, false);
        // Views must be bound here before the pager is configured on the next line.
        initialization(rootView);

        mMySeminarViewPager.setPagingEnabled(true);


        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on each switch to visible, in addition to the load started from onResume.
        if (isVisibleToUser) {
            Constant.log(TAG, TAG + " hint called");
            loadMySeminars();
        }

    }

    private void initialization(View view) {

        mMySeminarsTabLayout = (TabLayout) view.findViewById(R.id.tabs_myseminars);
        mMySeminarViewPager = (CustomViewPager) view.findViewById(R.id.viewpagerMySeminar);

    }

    //region setupViewPager
    private void setupViewPager(ViewPager viewPager,List<MySeminarDetailData> list) {
        // A fresh adapter on each load, so setting it on the pager replaces the pages from any
        // earlier load.
        MySeminarViewPagerAdapter mySeminarViewPagerAdapter = new MySeminarViewPagerAdapter(getChildFragmentManager());
        if (list.size()>0){
            orgList = list;
            // One page per entry, titled with that entry's module name; each page gets only its
            // index, and the full list through orgList. For example, 3 entries give 3 tabs with
            // indices 0, 1 and 2.
            for (int i = 0; i < list.size(); i++) {
                myList = new ArrayList<>();
                myList.clear();
                myList = list;
                Constant.log(TAG, TAG + "mylist:" + myList.size());
                mySeminarViewPagerAdapter.addFrag(new SeminarMySeminarListFragment(session,i,this), list.get(i).getModule_name());
            }
            viewPager.setAdapter(mySeminarViewPagerAdapter);
        }else{
            // An empty list keeps whatever adapter is already set and only asks the pager to
            // redraw.
            viewPager.invalidate();
        }
    }
    //endregion

    class MySeminarViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept parallel to the title list; addFrag appends to both, so a position indexes the same
         * page in each.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public MySeminarViewPagerAdapter(FragmentManager manager) {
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

    //region getMySeminarList
    void loadMySeminars() {
        try {

            //region progress
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            //endregion
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The token and student id come from the session, and the remaining arguments are the
            // fixed query fields above.
            Call<MySeminarStatusData> call = apiInterface.loadMySeminars(session.getTokenId(), stringRType, stringRFrom, stringEntries, stringPage, stringSortBy, stringSortVal, stringSearch, session.getStudentId());
            call.enqueue(new Callback<MySeminarStatusData>() {
                @Override
                public void onResponse(Call<MySeminarStatusData> call, Response<MySeminarStatusData> response) {
                    int statusCode = response.code();

                    // A 401 passes the parsed error to Constant.getToken; it then also falls into
                    // the non-200 branch below, which hides the progress dialog and shows the
                    // alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Only a 200 whose status reads "true" (in any case) touches the
                            // views; any other status leaves the current pager as it is.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, TAG+" tablist size :"+response.body().getData().getList().size());
                                if (response.body().getData().getList().size()>0){
                                    setupViewPager(mMySeminarViewPager, response.body().getData().getList());
                                    // Linked after the adapter is set, so the tabs take their
                                    // titles from getPageTitle.
                                    mMySeminarsTabLayout.setupWithViewPager(mMySeminarViewPager);
                                    mMySeminarViewPager.setVisibility(View.VISIBLE);
                                    mMySeminarsTabLayout.setVisibility(View.VISIBLE);
                                }else{
                                    mMySeminarViewPager.setVisibility(View.INVISIBLE);
                                    mMySeminarsTabLayout.setVisibility(View.INVISIBLE);
                                }
                                }
                        } catch (Exception e) {
                            // Reached when reading the body throws, for example on a null body or
                            // list; the dialog is hidden and a generic alert shown.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MySeminarStatusData> call, Throwable t) {
                    // Network errors and response conversion errors both arrive here.
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                }
            });
        } catch (Exception e) {
            // Covers exceptions raised while building or enqueuing the request, before any
            // callback runs.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
    //endregion

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning to the screen refreshes the tabs.
        loadMySeminars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is static, so it is cleared here; otherwise it would outlive this instance.
        isDataChanged=false;
    }
}
