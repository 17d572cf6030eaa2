/*
 * Shows a summary of a seminar booking and submits it when the user confirms. onCreateView copies
 * the argument bundle into fields, fills the text views from those fields and from the seat counts
 * given to the constructor, and writes the student and parent counts to the session. The submit
 * button calls bookSeminar, which shows a progress dialog and sends the booking through Retrofit.
 * On a successful response, bookSeminar sends an analytics event and replaces this screen with
 * SeminarBookSuccessFragment through whichever host activity is set. rebookSeminar follows the
 * same request and response pattern against a different endpoint, and both methods share the
 * progress dialog field with their callbacks.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.dataset.BookSeminarData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Preview shown before a seminar booking. Exactly one of mactivity and mActivity is set, depending
 * on which constructor was used, or on the host activity after recreation. The other stays null,
 * and the success path branches on that.
 */
@SuppressLint("RestrictedApi")
public class SeminarBookPreviewFragment extends Fragment {

    /**
     * Summary views, bound in onCreateView and filled from the arguments and the constructor's
     * counts.
     */
    TextView txt_semmodulename, txt_semname, txt_datetime, txt_location;
    TextView txt_totalseats, txt_studentry, txt_genentry, txt_studfree, txt_genfree;
    RelativeLayout rl_generalentry, rl_studententry;

    Button btn_submit;

    AppointmentActivity mactivity;
    SeminarNewActivity mActivity;
    /**
     * Set only by the argument-taking constructors; after the no-argument constructor they stay
     * "", so neither seat row is hidden and the total is sent as "".
     */
    String stud_entry = "", gen_entry = "", total_entry = "";
    /**
     * Copied from the argument bundle in onCreateView; bookSeminar and the analytics event read
     * them later.
     */
    String id = "", sch_id = "", type = "", paidtype = "", category = "", seminar_datetime = "",bookedstatus = "",from = "", location = "",name = "";
    /**
     * The dialog from Constant.showProgressBar, kept so the asynchronous callbacks can hide the
     * same instance.
     */
    Dialog mProgressDialog;
    SessionManagement mSession;
   /**
    * Sent inside a JSON-like string without quotes, so "250" is sent as {"total_amount":250}.
    */
   String total_amount = "";

    /**
     * The constructor that runs when Android recreates the fragment, so only the arguments and the
     * host activity are available afterwards.
     */
    public SeminarBookPreviewFragment() {
        // empty constructor
    }

    /**
     * The counts and amount are held in fields and not in the argument bundle, so they are not
     * restored when the fragment is recreated.
     */
    @SuppressLint("ValidFragment")
    public SeminarBookPreviewFragment(AppointmentActivity mactivity, String total, String stuentry, String genentry,String total_amount) {
        this.mactivity = mactivity;
        this.total_entry = total;
        this.stud_entry = stuentry;
        this.gen_entry = genentry;
        this.total_amount = total_amount;
    }

    /**
     * Same as the AppointmentActivity constructor, but it sets the host that the success path and
     * rebookSeminar use for SeminarNewActivity.
     */
    @SuppressLint("ValidFragment")
    public SeminarBookPreviewFragment(SeminarNewActivity mActivity, String total, String stuentry, String genentry,String total_amount) {
        this.mActivity = mActivity;
        this.total_entry = total;
        this.stud_entry = stuentry;
        this.gen_entry = genentry;
        this.total_amount = total_amount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seminar_book_preview, container, false);

        // Supplies the token and student id for the requests and stores the seat counts.
        mSession = new SessionManagement(getActivity());

        // The host activity is used only when no constructor set either field; a host of any other
        // type leaves both null.
        if (mactivity == null && mActivity == null) {
            if (getActivity() instanceof SeminarNewActivity)
                mActivity = (SeminarNewActivity) getActivity();
            else if (getActivity() instanceof AppointmentActivity)
                mactivity = (AppointmentActivity) getActivity();
        }

        txt_semname = rootView.findViewById(R.id.txt_sem_name);
        txt_semmodulename = rootView.findViewById(R.id.txt_sem_module_name);
        txt_datetime = rootView.findViewById(R.id.txt_sem_datetime);
        txt_location = rootView.findViewById(R.id.txt_sem_location);
        txt_totalseats = rootView.findViewById(R.id.seat_count);
        txt_studentry = rootView.findViewById(R.id.txt_sem_stud_entry);
        txt_studfree = rootView.findViewById(R.id.txt_sem_free);
        txt_genentry = rootView.findViewById(R.id.txt_sem_gen_entry);
        txt_genfree = rootView.findViewById(R.id.txt_sem_gen_free);

        rl_studententry = rootView.findViewById(R.id.rl_studententry);
        rl_generalentry = rootView.findViewById(R.id.rl_generalentry);

        btn_submit = rootView.findViewById(R.id.btn_submit);

        // If reading the arguments throws, the exception is printed and category keeps its current
        // value, which is "" on a new instance.
        try
        {
            category = getArguments().getString("category_name");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        try {
            seminar_datetime = getArguments().getString("seminar_datetime");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        txt_semname.setText(getArguments().getString("name"));

        txt_semmodulename.setText(category);

        // Joined as "<day> <date> at <time>"; a missing key becomes the text "null" through string
        // concatenation.
        txt_datetime.setText(getArguments().getString("seminar_day")+" "+getArguments().getString("seminar_date")
                +" at "+ getArguments().getString("seminar_time"));

        txt_location.setText(getArguments().getString("location"));

        // Only the exact value "0" switches both entries to "Free"; any other value keeps the
        // layout's text.
        if(getArguments().getString("paidtype").equals("0"))
        {
            txt_studfree.setText("Free");
            txt_genfree.setText("Free");
        }

        // These fields feed bookSeminar through the click listener and the attributes of the
        // analytics event.
        id = getArguments().getString("id");
        sch_id = getArguments().getString("schedule_id");
        type = getArguments().getString("type");
        paidtype = getArguments().getString("paidtype");
        location = getArguments().getString("location");
        bookedstatus = getArguments().getString("bookedstatus");
        from = getArguments().getString("from");
        name = getArguments().getString("name");

        txt_totalseats.setText(total_entry);
        txt_studentry.setText("Student : "+stud_entry+" Seat");
        txt_genentry.setText("Parent : "+gen_entry+" Seat");

        // The session is overwritten with the current counts each time the view is created.
        mSession.setstudentry_count(stud_entry);
        mSession.settgenentry_count(gen_entry);

        // A row is hidden only when its count equals "0", so "" or "00" leaves it visible.
        if(stud_entry.equalsIgnoreCase("0"))
            rl_studententry.setVisibility(View.GONE);

        if(gen_entry.equalsIgnoreCase("0"))
            rl_generalentry.setVisibility(View.GONE);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bookSeminar(total_entry, id, sch_id, type);
            }
        });


        return rootView;
    }

    /**
     * The parameters shadow the fields total_entry, id and type; the click listener passes the
     * same field values.
     */
    public void bookSeminar(String total_entry, String id, String schedule_id, String type) {
        try {
            // Assigned before the call so that onResponse and onFailure hide this same dialog.
            mProgressDialog =
                    Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The session token and student id come first, then the seat total, ids and type, and
            // last the amount as a JSON-like string.
            Call<BookSeminarData> call = apiService.bookSeminars(mSession.getTokenId(), mSession.getStudentId(), total_entry, id, schedule_id, type,"{\"total_amount\":"+total_amount+"}");
            // The request runs asynchronously, and Retrofit on Android delivers the callbacks on
            // the main thread.
            call.enqueue(new Callback<BookSeminarData>() {
                @Override
                public void onResponse(Call<BookSeminarData> call, Response<BookSeminarData> response) {
                    int statusCode = response.code();
                    // A 401 starts a token refresh, but the booking is not retried. Because 401 is
                    // not 200, the else branch below hides the dialog and shows an alert.
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    // The body is read only for status 200.
                    if (statusCode == 200) {
                        try {
                            // The dialog is hidden before the body is read, so the catch below
                            // hides it again if reading the body throws.
                            Constant.hideProgressBar(mProgressDialog);
                            // success is a string compared without case, so "TRUE" also counts;
                            // any other value shows the server's message in a toast.
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                if(mActivity != null)
                                {
                                    // The counter is reset only when the host is
                                    // SeminarNewActivity; SeminarDetailFragment sets it to 1
                                    // before booking.
                                    mActivity.intNumber = 0;
                                }


                                // Event attributes; TimeStamp and Date both hold the time the
                                // response arrived.
                                HashMap<String, Object> prodView = new HashMap<String, Object>();
                                String manufacturer = Build.MANUFACTURER;
                                prodView.put("TimeStamp", new java.util.Date());
                                prodView.put("Device", manufacturer);
                                prodView.put("OS", "Android");
                                prodView.put("EventTitle", name);
                                // The qualified name reads the field, because the unqualified type
                                // would resolve to the method parameter of the same name.
                                prodView.put("Type", SeminarBookPreviewFragment.this.type);
                                prodView.put("Date", new java.util.Date());
                                prodView.put("EventDate&Time", seminar_datetime);
                                // Any paidtype other than "0", compared without case, is reported
                                // as Premium.
                                if (!paidtype.equalsIgnoreCase("0"))
                                    prodView.put("EventType", "Premium");
                                else
                                    prodView.put("EventType", "Free");

                                // Sent through a static client held by BaseActivityNew; if this
                                // throws, the catch below hides the dialog, and the success screen
                                // is not loaded.
                                BaseActivityNew.cleverTapAPI.pushEvent("Event booked",
                                        prodView);

                                if(mActivity != null)
                                {
                                    // The success screen takes its arguments from the host's
                                    // createBundle, not from this fragment's arguments.
                                    SeminarBookSuccessFragment seminarBookSuccessFragment = new SeminarBookSuccessFragment(mActivity);
                                    Bundle bundle = mActivity.createBundle();
                                    seminarBookSuccessFragment.setArguments(bundle);
                                    mActivity.loadFragment(seminarBookSuccessFragment,"SeminarBookSuccessFragment");

                                    // The list screen is notified through its static handler only
                                    // on the SeminarNewActivity path.
                                    SeminarActivityFragment.updateHandler.sendEmptyMessage(0);
                                }
                                else //coming from booking screen
                                {
                                    // This path runs whenever mActivity is null and relies on
                                    // mactivity being set.
                                    SeminarBookSuccessFragment seminarBookSuccessFragment = new SeminarBookSuccessFragment(mactivity);
                                    Bundle bundle = mactivity.createBundle();
                                    seminarBookSuccessFragment.setArguments(bundle);
                                    mactivity.loadFragment(seminarBookSuccessFragment,"SeminarBookSuccessFragment");
                                }

                            } else {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        // Any non-200 response, including 401, closes the dialog and shows an
                        // alert.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookSeminarData> call, Throwable t) {
                    // Called when the request cannot be sent or its response cannot be converted;
                    // the dialog is hidden and an alert is shown.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            // This catches only exceptions thrown while the call is being built and queued, not
            // exceptions inside the callbacks.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as bookSeminar, but against rebookSeminars, with the fixed string "testing" before
     * remarks. No analytics event is sent. On success it always dereferences mActivity, so it
     * needs the SeminarNewActivity constructor. Unlike booking, exceptions also show an alert;
     * non-200 responses show an alert in both.
     */
    public void rebookSeminar(String total_entry, String id, String schedule_id, String remarks) {
        try {
            mProgressDialog =
                    Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<BookSeminarData> call = apiService.rebookSeminars(mSession.getTokenId(), mSession.getStudentId(), total_entry, id, schedule_id, "testing", remarks);
            call.enqueue(new Callback<BookSeminarData>() {
                @Override
                public void onResponse(Call<BookSeminarData> call, Response<BookSeminarData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                mActivity.intNumber = 0;

                                SeminarBookSuccessFragment seminarBookSuccessFragment = new SeminarBookSuccessFragment(mActivity);
                                Bundle bundle = mActivity.createBundle();
                                seminarBookSuccessFragment.setArguments(bundle);
                                mActivity.loadFragment(seminarBookSuccessFragment,"SeminarBookSuccessFragment");

                                SeminarActivityFragment.updateHandler.sendEmptyMessage(0);
                            } else {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookSeminarData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
