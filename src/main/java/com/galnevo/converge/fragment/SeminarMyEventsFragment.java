/*
 * Shows the signed-in student's booked seminars as a paged list that loads more on a pull, and
 * handles cancelling a booking, sending feedback and opening a detail view. Each listing call
 * sends the fixed sort and filter fields, the current page, and the session token and student id.
 * On success, page 1 replaces the list and later pages are appended, then the screen switches
 * between the RecyclerView and an empty-state view. The static module_id chooses the general or
 * the module-filtered endpoint on every load path. onResume, a tab becoming visible while
 * DashboardActivity.actionPerformed is set, a successful cancel and any HTTP 200 feedback reply
 * reset stringPage to 1 and reload; a pull instead increments stringPage first.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.adapter.SeminarNewMyEventsAdapter;
import com.galnevo.converge.dataset.BookSeminarData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.FeedbackStatusData;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.dataset.MySeminarStatusData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.CleverTap.CleverTap;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * There are two ways to build this fragment: the two-argument constructor gives it an activity
 * host, while newInstance leaves mActivity null and stores the parent fragment statically. Every
 * check of mActivity for null below chooses between these two hosts.
 */
public class SeminarMyEventsFragment extends Fragment{
    private final String TAG = com.galnevo.converge.fragment.SeminarMyEventsFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    TextView emptyView;
    SwipyRefreshLayout mSwipeRefreshLayout;
    /**
     * Set only by newInstance and shared by all instances; loadDetail uses it when there is no
     * activity host.
     */
    private static SeminarActivityFragment seminarActivityFragment;
    SessionManagement session;
    private Button btn_book_new;
    /**
     * Static, so the last two-argument constructor call sets it for every instance, and
     * newInstance does not reset it. A non-null, non-empty value sends every load to the
     * module-wise endpoint.
     */
    private static String module_id = "";

    SeminarNewMyEventsAdapter myEventsAdapter;
    /**
     * Passed back into Constant.showProgressBar so that an existing dialog is reused; the response
     * and failure handlers close it with Constant.hideProgressBar.
     */
    Dialog mProgressDialog;
    /**
     * These request fields are sent unchanged on every listing call; only stringPage varies
     * between requests.
     */
    private String stringRType = "mylistall";
    private String stringRFrom = "student";
    /**
     * The page size goes out as a string, so each page asks for up to 10 entries.
     */
    private String stringEntries = "10";
    /**
     * The page number is 1-based. Full reloads reset it to 1 and each pull adds 1 before loading.
     */
    int stringPage=1;
    /**
     * Sorts by the seminar date-time column in descending order.
     */
    private String stringSortBy = "ss.seminar_datetime";
    private String stringSortVal = "desc";
    private String stringSearch = "undefined";
    /**
     * The same list object is handed to the adapter. Page 1 clears and refills it in place, and
     * later pages append to it, so the adapter always reads this reference.
     */
    private List<MySeminarDetailData> myEventsList = new ArrayList<>();
    SeminarNewActivity mActivity;
    /**
     * Leaves mActivity null, so the Book New button is hidden and loadDetail goes through the
     * static parent fragment.
     */
    public SeminarMyEventsFragment(){
    }
    /**
     * Assigning module_id here changes the filter for every instance, not just this one, because
     * the field is static.
     */
    public SeminarMyEventsFragment(SeminarNewActivity mActivity,String module_id){
        this.mActivity = mActivity;
        SeminarMyEventsFragment.module_id = module_id;
    }
    /**
     * Only the parent fragment is used. sectionNumber, packageName and session are ignored, and
     * the session is created later in onCreateView.
     */
    public static SeminarMyEventsFragment newInstance(int sectionNumber, String packageName, SessionManagement session,SeminarActivityFragment seminarActivityFragment) {
        SeminarMyEventsFragment seminarMyEventsFragment = new SeminarMyEventsFragment();
        com.galnevo.converge.fragment.SeminarMyEventsFragment.seminarActivityFragment=seminarActivityFragment;
        return seminarMyEventsFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seminar_my_events, container, false);
        // The menu icon is hidden only when an activity host exists.
        if(mActivity!=null){
            mActivity.img_menu.setVisibility(View.INVISIBLE);
        }
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_myevents);
        btn_book_new = (Button)rootView.findViewById(R.id.btn_book_new_events);
        // The load methods read the token and student id from this object. onCreateView runs
        // before onResume, so the session exists by the time the first load runs.
        session = new SessionManagement(getActivity());
        if(mActivity!=null){
            mActivity.setTitle("My Events");
        }
        // The Book New button is shown only with an activity host, and clicking it calls that
        // activity's closeActivity.
        if(mActivity!=null){
            btn_book_new.setVisibility(View.VISIBLE);
            btn_book_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mActivity!=null){
                        mActivity.closeActivity();
                    }
                }
            });
        }else{
            btn_book_new.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipe_container);

        // Set listener to the SwipyRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            // The pull direction is ignored and every pull asks for the next page. For example,
            // after onResume loads page 1, the first pull requests page 2 and appends it.
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                stringPage = stringPage + 1;
                // Passing true shows the swipe spinner instead of the blocking progress dialog.
                Boolean showProgress = true;
                if (module_id != null && !module_id.isEmpty()) {
                    loadMyEventsModuleWise(showProgress);
                } else {
                    loadMyEvents(showProgress);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary, android.R.color.holo_blue_dark);
        return rootView;
    }

    /**
     * Shows the given fragment under the tag "SeminarMyEventDetailFragment". With an activity host
     * it first sets intNumber to 2. Otherwise it calls the static parent fragment, which must
     * already have been stored by newInstance, or the call throws a NullPointerException.
     */
    public void loadDetail(Fragment fragment) {
        if(mActivity!=null){
            mActivity.intNumber = 2;
            mActivity.loadFragment(fragment,"SeminarMyEventDetailFragment");
        }else{
            seminarActivityFragment.loadFragment(fragment,"SeminarMyEventDetailFragment");
        }

    }
    /**
     * Requests one page of the student's seminars without a module filter. Passing true for
     * showProgress turns on the swipe spinner; passing false shows no indicator in this method.
     */
    void loadMyEvents(final Boolean showProgress) {
        try {
            if (showProgress) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The page is captured when the request is made, so the callback chooses between
            // replacing and appending based on the page actually requested, even if stringPage
            // changes before the reply arrives.
            final int requestedPage = stringPage;
            Call<MySeminarStatusData> call = api.loadMySeminars(session.getTokenId(), stringRType, stringRFrom, stringEntries, String.valueOf(requestedPage), stringSortBy, stringSortVal, stringSearch, session.getStudentId());

            call.enqueue(new Callback<MySeminarStatusData>() {
                @Override
                public void onResponse(Call<MySeminarStatusData> call, Response<MySeminarStatusData> response) {

                    int statusCode = response.code();
                    // A 401 reply passes the parsed error to Constant.getToken. Because 401 is not
                    // 200, it then falls into the else branch below and the empty view is shown.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The status string is compared to "true" ignoring case. Any other
                            // value leaves the list and visibility as they were, though the
                            // spinner is still stopped below.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // A null list also leaves the current display unchanged.
                                if ((response.body().getData().getList() != null)) {
                                    // Page 1 builds a new adapter and layout manager over
                                    // myEventsList. A later page that arrives before any page-1
                                    // adapter exists calls notifyDataSetChanged on null, and the
                                    // catch below then shows the empty view.
                                    if (requestedPage == 1) {
                                        myEventsList.clear();
                                        myEventsList.addAll(response.body().getData().getList());
                                        myEventsAdapter = new SeminarNewMyEventsAdapter(getActivity(), myEventsList, com.galnevo.converge.fragment.SeminarMyEventsFragment.this);
                                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        mRecyclerView.setAdapter(myEventsAdapter);
                                        myEventsAdapter.notifyDataSetChanged();
                                        mRecyclerView.invalidate();
                                    } else {
                                        // For example, a page-2 reply of 10 items after a page 1
                                        // of 10 leaves 20 rows.
                                        myEventsList.addAll(response.body().getData().getList());
                                        myEventsAdapter.notifyDataSetChanged();
                                    }
                                    // Visibility depends on the whole accumulated list, so an
                                    // empty later page still keeps earlier rows on screen.
                                    if (myEventsList.isEmpty()) {
                                        mRecyclerView.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                    }else{
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The spinner is stopped for every HTTP reply, whatever its code or content.
                    mSwipeRefreshLayout.setRefreshing(false);

                }

                @Override
                public void onFailure(Call<MySeminarStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Works like loadMyEvents, but calls the module-filtered endpoint with the static module_id.
     * Here showProgress false opens the blocking dialog, and true uses the swipe spinner.
     */
    void loadMyEventsModuleWise(final Boolean showProgress) {
        try {
            if (showProgress) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            if (!showProgress) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            final int requestedPage = stringPage;
            Call<MySeminarStatusData> call = api.loadMyEventsSeminarsModuleWise(session.getTokenId(), stringRType, stringRFrom, stringEntries, String.valueOf(requestedPage), stringSortBy, stringSortVal, stringSearch, session.getStudentId(), module_id);

            call.enqueue(new Callback<MySeminarStatusData>() {
                @Override
                public void onResponse(Call<MySeminarStatusData> call, Response<MySeminarStatusData> response) {

                    int statusCode = response.code();
                    // As in loadMyEvents, a 401 reply refreshes the token and then shows the empty
                    // view, since it is not 200.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if ((response.body().getData().getList() != null)) {
                                    // The replace-or-append rule matches loadMyEvents: page 1
                                    // rebuilds the adapter and later pages append to the shared
                                    // list.
                                    if (requestedPage == 1) {
                                        myEventsList.clear();
                                        myEventsList.addAll(response.body().getData().getList());
                                        myEventsAdapter = new SeminarNewMyEventsAdapter(getActivity(), myEventsList, com.galnevo.converge.fragment.SeminarMyEventsFragment.this);
                                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        mRecyclerView.setAdapter(myEventsAdapter);
                                        myEventsAdapter.notifyDataSetChanged();
                                        mRecyclerView.invalidate();
                                    } else {
                                        myEventsList.addAll(response.body().getData().getList());
                                        myEventsAdapter.notifyDataSetChanged();
                                    }
                                    if (myEventsList.isEmpty()) {
                                        mRecyclerView.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                    }else{
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The spinner stops after every HTTP reply, including a 401 or a failed parse.
                    mSwipeRefreshLayout.setRefreshing(false);

                }

                @Override
                public void onFailure(Call<MySeminarStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Each resume resets paging to page 1, so the list is rebuilt from scratch with the blocking
     * dialog on the module-wise path.
     */
    @Override
    public void onResume() {
        super.onResume();
        Boolean showProgress = false;
        if (module_id != null && !module_id.isEmpty()) {
            stringPage = 1;
            loadMyEventsModuleWise(showProgress);
        } else {
            stringPage = 1;
            loadMyEvents(showProgress);
        }
    }
    /**
     * When the tab becomes visible, this reloads only if the static
     * DashboardActivity.actionPerformed flag is set. The flag is cleared before loading, so
     * showing the tab again without a new action does not reload.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible) {
            if (DashboardActivity.actionPerformed) {
                DashboardActivity.actionPerformed = false;
                Boolean showProgress = false;
                if (module_id != null && !module_id.isEmpty()) {
                    stringPage = 1;
                    loadMyEventsModuleWise(showProgress);
                } else {
                    stringPage = 1;
                    loadMyEvents(showProgress);
                }
            }
        }
    }

    /**
     * Sends a "cancel" action for the given seminar and event. The API call takes seminarid before
     * eventid. selectedEvent is used only for the analytics payload after a successful cancel.
     */
    public void cancelSeminar(final String eventid, String seminarid, final MySeminarDetailData selectedEvent) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<BookSeminarData> call = api.cancelSeminars(session.getTokenId(),session.getStudentId(),seminarid,eventid,"cancel");
            call.enqueue(new Callback<BookSeminarData>() {
                @Override
                public void onResponse(Call<BookSeminarData> call, Response<BookSeminarData> response) {
                    int statusCode = response.code();
                    // A 401 reply refreshes the token through Constant.getToken; because it is not
                    // 200, the dialog is then closed in the else branch.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // On success this sets the shared flags, reloads page 1, shows the
                            // server message and records analytics. The return then skips the
                            // second message at the end of this branch.
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                // Setting this makes setUserVisibleHint reload the list the next
                                // time it runs with visible true. Constant.dashRefresh is cleared
                                // at the same time.
                                DashboardActivity.actionPerformed=true;
                                Constant.dashRefresh =false;
                                // The page is reset before reloading so that the reload replaces
                                // the list rather than appending to it.
                                stringPage = 1;
                                Constant.log(TAG, "Value: "+module_id);
                                if (module_id != null && !module_id.isEmpty()) {
                                    loadMyEventsModuleWise(false);
                                }else{
                                    loadMyEvents(false);
                                }
                                Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                                try {
                                    // The analytics payload records the time, Build.MANUFACTURER
                                    // as the device, the OS, and the event's title, date-time and
                                    // type.
                                    String model = Build.MANUFACTURER;
                                    HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                                    prodViewedAction.put("TimeStamp",new Date());
                                    prodViewedAction.put("Device",model);
                                    prodViewedAction.put("OS","Android");
                                    prodViewedAction.put("EventTitle",selectedEvent.getName());
                                    prodViewedAction.put("EventDate&Time",selectedEvent.getSeminar_datetime());
                                    // A paidtype of "0" is recorded as Free and any other value as
                                    // Premium; for example, "1" becomes Premium. A null paidtype
                                    // throws, and the catch below drops the analytics event
                                    // without affecting the cancel flow.
                                    if(!selectedEvent.getPaidtype().equalsIgnoreCase("0")){
                                        prodViewedAction.put("EventType","Premium");
                                    }else{
                                        prodViewedAction.put("EventType","Free");
                                    }
                                    BaseActivityNew.cleverTapAPI.pushEvent("Event Cancelled",prodViewedAction);
                                    CleverTap.eventscancelled();
                                }catch (Exception e){
                                    // analytics failures are ignored
                                }
                                // Set only after a successful cancel, along with actionPerformed
                                // above.
                                DashboardActivity.eventBook = true;

                                return;
                            }
                            // Reached when success is not "true", and shows the server's message
                            // with nothing reloaded.
                            Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookSeminarData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the rating fields for one event. Any HTTP 200 reply reloads page 1 of the list, while
     * the alert appears only when success is "true".
     */
    public void seminarFeedback(String totalRating, String eventId, String onTime, String behaviour, String recommendation, String remarks) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<FeedbackStatusData> call = api.seminarFeedback(session.getTokenId(), session.getStudentId(), totalRating, eventId, onTime, behaviour, recommendation, remarks);
            call.enqueue(new Callback<FeedbackStatusData>() {
                @Override
                public void onResponse(Call<FeedbackStatusData> call, Response<FeedbackStatusData> response) {
                    int statusCode = response.code();
                    // A 401 reply refreshes the token and then only closes the dialog, since it is
                    // not 200.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                            // The reload happens even when success is not "true", so the list is
                            // refreshed after every HTTP 200 feedback reply.
                            if (module_id != null && !module_id.isEmpty()) {
                                stringPage = 1;
                                loadMyEventsModuleWise(false);
                            } else {
                                stringPage = 1;
                                loadMyEvents(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FeedbackStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
