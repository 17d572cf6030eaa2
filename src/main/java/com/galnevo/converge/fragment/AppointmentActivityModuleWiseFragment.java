/*
 * Shows one module's booked appointments in two lists, upcoming (only those that can still be
 * cancelled) and history, and posts feedback or cancellations for them. Loading starts from
 * onResume or setUserVisibleHint once the view exists and the visible flag is set; bindView then
 * looks up the views and sets up the host's floating button, and loadAppointment fetches the data
 * asynchronously and fills the adapters or shows an empty view. The static session and moduleId
 * set by newInstance are shared by all instances. showloader follows user visibility and decides
 * whether progress dialogs and error alerts appear.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.AppointmentModulewiseHistoryAppointmentAdapter;
import com.galnevo.converge.adapter.AppointmentModulewiseUpComingAppointmentAdapter;
import com.galnevo.converge.dataset.BookedAppointmentData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both adapters get a reference to this fragment, so its public methods can be called from list
 * items.
 */
public class AppointmentActivityModuleWiseFragment extends Fragment {
    RecyclerView mUpcomingRecycler, mHistoryRecycler;
    LinearLayout emptyView,empty_admin_view;
    Dialog mProgressDialog;
    /**
     * Set only in setUserVisibleHint; together with isViewCreated it decides whether bindView and
     * loadAppointment run.
     */
    private boolean visible = false;
    /**
     * True while the fragment is visible to the user, so loads started in the background show no
     * progress dialog and no error alerts.
     */
    boolean showloader = false;
    AppointmentModulewiseUpComingAppointmentAdapter mUpComingAdapter;
    AppointmentModulewiseHistoryAppointmentAdapter mHistoryAdapter;
    static SessionManagement session;
    /**
     * Only onCreateView sets this, which lets a visibility hint that arrives before the view
     * exists wait for onResume to start the load.
     */
    private boolean isViewCreated = false;
    /**
     * Filled in bindView from DashboardActivity.session; the empty-view and button checks in this
     * class read the user group from session objects instead.
     */
    public String usergroup = "";
    /**
     * Fallback for loadAppointment when the arguments hold no module id.
     */
    static String moduleId = "";
    /**
     * Holds the filtered upcoming appointments; the same list object is cleared and refilled on
     * every successful load and passed to each new upcoming adapter.
     */
    ArrayList<History> upcominglist = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * module id is also kept in the arguments Bundle.
     */
    public AppointmentActivityModuleWiseFragment() {

    }

    /**
     * session and moduleId are static, so every instance shares the values from the latest
     * newInstance call. section_number and the module id go into the arguments Bundle and survive
     * fragment recreation; each instance loads the module id from its own arguments.
     */
    public static AppointmentActivityModuleWiseFragment newInstance(int sectionNumber, SessionManagement mSession, String modeIdnew) {
        AppointmentActivityModuleWiseFragment fragment = new AppointmentActivityModuleWiseFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("module_id", modeIdnew);
        fragment.setArguments(args);
        session = mSession;
        moduleId = modeIdnew;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_appointment_modulewise, container, false);
        isViewCreated = true;

        return rootView;
    }

    /**
     * Runs the request on a background thread through Retrofit's enqueue, so the views are changed
     * later in the callback and not before this method returns.
     */
    void loadAppointment() {
        try {

            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The instance's own argument comes first, for example two instances created for
            // modules "A" then "B" leave the static at "B", but the first still loads "A" from its
            // arguments.
            String mModuleId = getArguments() != null ? getArguments().getString("module_id", moduleId) : moduleId;
            Call<BookedAppointmentData> call = apiInterface.loadAppointment(session.getTokenId(), session.getStudentId(), mModuleId);
            call.enqueue(new Callback<BookedAppointmentData>() {
                @Override
                public void onResponse(Call<BookedAppointmentData> call, Response<BookedAppointmentData> response) {
                    int statusCode = response.code();
                    // A 401 hands the server's error to Constant.getToken and does not retry;
                    // since 401 is not 200 it then falls into the else branch below, which hides
                    // the dialog and may alert.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Any status other than "1" only hides the dialog and leaves the lists
                            // and empty views as they were.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                mUpcomingRecycler.setVisibility(View.VISIBLE);
                                mHistoryRecycler.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                empty_admin_view.setVisibility(View.GONE);
                                // The history adapter is replaced only when the server returns at
                                // least one history item; an empty or null history keeps the
                                // previous adapter on screen.
                                if (response.body().getData().getHistory() != null && response.body().getData().getHistory().size() > 0) {
                                    mHistoryAdapter = new AppointmentModulewiseHistoryAppointmentAdapter(getActivity(), response.body().getData().getHistory(), AppointmentActivityModuleWiseFragment.this);

                                    mHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mHistoryRecycler.setAdapter(mHistoryAdapter);
                                    mHistoryRecycler.invalidate();
                                }
                                // The list is reused across loads and is cleared on every load.
                                upcominglist.clear();
                                // The old adapter is told about the clear before the new items are
                                // added, and a new adapter over the same list follows below.
                                if (mUpComingAdapter != null) {
                                    mUpComingAdapter.notifyDataSetChanged();
                                }
                                if (response.body().getData().getUpcoming() != null && response.body().getData().getUpcoming().size() > 0) {

                                    // Only appointments that can still be cancelled are listed as upcoming
                                    for (int i = 0; i < response.body().getData().getUpcoming().size(); i++) {
                                        if (response.body().getData().getUpcoming().get(i).getCanCancel() == 1) {
                                            upcominglist.add(response.body().getData().getUpcoming().get(i));
                                        }

                                    }

                                    // A new adapter and layout manager are set on each load that
                                    // has upcoming data, even if the filter leaves the list empty.
                                    mUpComingAdapter = new AppointmentModulewiseUpComingAppointmentAdapter(getActivity(), upcominglist, AppointmentActivityModuleWiseFragment.this);

                                    mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mUpcomingRecycler.setAdapter(mUpComingAdapter);
                                    mUpcomingRecycler.invalidate();
                                }

                                // Empty state when both lists exist but nothing is left to show,
                                // for example three upcoming items all with canCancel 0 and an
                                // empty history; user group "6" sees emptyView, any other group
                                // sees empty_admin_view.
                                if (response.body().getData().getHistory() != null && response.body().getData().getUpcoming() != null && upcominglist.isEmpty() && response.body().getData().getHistory().isEmpty()) {
                                    mUpcomingRecycler.setVisibility(View.GONE);
                                    mHistoryRecycler.setVisibility(View.GONE);
                                    if(session.getUserGroup().equalsIgnoreCase("6"))
                                         emptyView.setVisibility(View.VISIBLE);
                                    else
                                        empty_admin_view.setVisibility(View.VISIBLE);
                                } if(response.body().getData().getHistory() == null && response.body().getData().getUpcoming() == null){
                                    // Reached when the server sends neither list; if just one of
                                    // them is null, neither empty-state branch runs and both
                                    // recyclers stay visible.
                                    mUpcomingRecycler.setVisibility(View.GONE);
                                    mHistoryRecycler.setVisibility(View.GONE);
                                    if(session.getUserGroup().equalsIgnoreCase("6"))
                                        emptyView.setVisibility(View.VISIBLE);
                                    else
                                        empty_admin_view.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while reading the body, such as a missing body or data
                            // object, ends here; the dialog is hidden and the alert appears only
                            // while the fragment is visible.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        }
                    } else {
                        // Every non-200 code, including 401, takes this path.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


                @Override
                public void onFailure(Call<BookedAppointmentData> call, Throwable t) {
                    // Network or conversion failure: the error is logged, the dialog hidden, and
                    // the user alerted only while visible.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures raised before the request is queued, for example while reading the
            // session or arguments.
            e.printStackTrace();
        }
    }

    /**
     * Sends slot, date and feedback with the session token; on HTTP 200 it shows the server
     * message only when success is "true", then reloads the lists.
     */
    public void submitFeedback(String slot, String date, String feedback) {
        try {
            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.submitFeedback(session.getTokenId(), slot, date, feedback);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }

                            // The reload runs after any HTTP 200 answer, whether success was
                            // "true" or not.
                            loadAppointment();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the booking details and reason with a user type of "0" for group "6" and "1" for any
     * other group; the lists reload only when the server answers with status "1".
     */
    public void cancelAppointment(String bookingSlotId, String hour, String date, String slot, String reason) {
        try {
            // Example: a session in group "6" keeps userType "0", while group "2" switches it to
            // "1".
            String userType="0";
            String userId=session.getStudentId();
            if(!session.getUserGroup().equalsIgnoreCase("6")) {
                userType="1";
                userId = session.getCounsellorId();
            }
            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = apiInterface.cancelAppointment(session.getTokenId(), bookingSlotId, hour, date, slot, reason, userType, "");
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // A status other than "1" hides the dialog but shows no message and
                            // does not reload.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadAppointment();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindView() {
        // Lists and empty views are looked up through this fragment's root view, so this only
        // works once the fragment's view has been created.
        mUpcomingRecycler = getView().findViewById(R.id.rv_upcoming);
        mHistoryRecycler = getView().findViewById(R.id.rv_history);
        // Nested scrolling is turned off on both lists so they do not take part in nested
        // scrolling with an enclosing scrolling parent.
        mUpcomingRecycler.setNestedScrollingEnabled(false);
        mHistoryRecycler.setNestedScrollingEnabled(false);
        emptyView = getView().findViewById(R.id.empty_view);
        empty_admin_view =getView().findViewById(R.id.empty_admin_view);
        try {

            // Reads the static session of DashboardActivity; the try block keeps an exception
            // here, such as a null session, from stopping bindView.
            if (DashboardActivity.session.getUserGroup() != null) {
                usergroup = DashboardActivity.session.getUserGroup();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button comes from the host activity's layout, not the fragment's view, and its
        // listener is set again on every bind.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fabappointment);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AppointmentActivity for a new booking.
                startActivity(new Intent(getActivity(), AppointmentActivity.class));
            }
        });

        // Reads the user group through BaseActivityNew.session; only group "6" sees the booking
        // button.
        if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
            fab.setVisibility(View.VISIBLE);

        } else {
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * Each resume while the view exists and the visible flag is set binds the views again and
     * reloads the lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated && visible) {
            bindView();
            loadAppointment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only when the fragment turns visible while it was not marked visible before
        this.visible = isVisibleToUser && !visible;
        // showloader follows the raw hint, so it can be true while visible is false after a
        // repeated true hint.
        if (isVisibleToUser) {
            showloader = true;

        } else {
            showloader = false;
        }
        // If the view already exists the load starts now; otherwise visible stays set and onResume
        // starts the load after onCreateView.
        if (isViewCreated && visible) {
            bindView();
            loadAppointment();
        }

    }

}
