/*
 * Edits an existing follow-up task. The task's id, lead, student, description, follow-up date and
 * assignee arrive as intent extras, fill the form, and are sent through createNote when Proceed is
 * tapped. Tapping the assignee field runs loadCounsellor, which fetches a user list and shows it
 * in a searchable dialog; the dialog's positive button copies the adapter's selectedpurposeId and
 * selectedpurposeText into assigned_toid and the field. Tapping the date field opens
 * FutureDatePickerFragment preset from the current dd/MM/yyyy text, and ondateexpiry writes the
 * picked date back in that same form. Both network calls read the session from the static
 * CustomAdminChatActivityFragment.mSession, so that field must be set before this screen is used.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.uniconnect.CounselorListUniDirectEditAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.unidirect.loadUsersList;
import com.galnevo.converge.fragment.UniConnect.CustomAdminChatActivityFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.FutureDatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskEditActivity extends BaseActivityNew {

    ImageView img_select, img_back, iv_fourms;
    Button btn_proceed;
    TextView toolbar_title, date, tv_username ,txt_ParentCat , txt_desc , txt_title, txt__likes,
            txt_comment, txt_mentor_univ1, txt_mentor_company , txt_mentor_company1, txt_title1, txt_mentor_univ;
    EditText sp_category , et_comment, et_followup;
    RelativeLayout  rrMentor, all_Categories ;
    Context mContext;
    private Dialog mProgressDialog;
    /**
     * responseList holds the full fetched user list, and temppurposeDataDetails is the list handed
     * to the adapter. temppurposeDataDetails is cleared, refilled and filtered in place, each time
     * followed by notifyDataSetChanged.
     */
    List<loadUsersList.Data> responseList;
    List<loadUsersList.Data> temppurposeDataDetails = new ArrayList<>();
    CounselorListUniDirectEditAdapter mCounselorAdapter;
    RecyclerView mCouncelorRecycler, rv_members, rv_related;
    /**
     * assigned_toid starts empty but is overwritten in onCreate by the "assigned_to" extra, and
     * later by a dialog selection.
     */
    String is_complete = "0" , assigned_toid ="";
    Integer topic_id ;
    String from ="" ; String topic_title = ""; String txt_ParentCat1="";
    String colornext = "" ; String tags ="" ; String subcat=""; String Description =""; String StudentId =""; String FollowupDate ="";
    String AssignedToName ="" ; String id=""; String LeadId ="" , title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_edit);

        mContext = this;
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = toolbar.findViewById(R.id.img_back);
        txt_title = findViewById(R.id.txt_title);
        btn_proceed = findViewById(R.id.btn_proceed);
        et_comment = findViewById(R.id.et_comment);
        img_select = findViewById(R.id.img_select);
        et_followup = findViewById(R.id.et_followup);
        sp_category = findViewById(R.id.sp_category);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCourseStartDatePicker(et_followup);
            }
        });

        sp_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCounsellor();
            }
        });

        toolbar_title.setText("Edit");

        // Any extra that is absent comes back as null, so the matching field, and the form text
        // set from it, is null rather than the empty-string default.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            LeadId = getIntent().getStringExtra("LeadId");
            StudentId = getIntent().getStringExtra("StudentId");
            Description = getIntent().getStringExtra("Description");
            FollowupDate = getIntent().getStringExtra("FollowupDate");
            AssignedToName = getIntent().getStringExtra("AssignedToName");
            assigned_toid = getIntent().getStringExtra("assigned_to");

        }
        et_comment.setText(Description);
        et_followup.setText(FollowupDate);
        sp_category.setText(AssignedToName);

        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the description is required, and whitespace alone counts as empty. The date
                // and assignee are sent as they stand, even when empty.
                if (TextUtils.isEmpty(et_comment.getText().toString().trim())){
                    Toast.makeText(mContext, "Please enter description", Toast.LENGTH_SHORT).show();
                } else {
                    // String.valueOf on a null assigned_toid yields the text "null", which would
                    // be sent as the assignee id.
                    updateTask(et_comment.getText().toString().trim(), et_followup.getText().toString().trim(), String.valueOf(assigned_toid));
                }
            }
        });



    }

    /**
     * Shows a progress dialog and then fetches the user list for the session's student and user
     * group. On a successful response it builds the adapter and opens a non-cancelable selection
     * dialog with search; if the list is empty it shows an alert instead.
     */
    void loadCounsellor() {
        try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", TaskEditActivity.this, mProgressDialog);
                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                Call<loadUsersList> mService = apiInterface.loadUsersList(CustomAdminChatActivityFragment.mSession.getTokenId(), CustomAdminChatActivityFragment.mSession.getStudentId(), CustomAdminChatActivityFragment.mSession.getUserGroup(), "126");
                mService.enqueue(new Callback<loadUsersList>() {
                    @Override
                    public void onResponse(Call<loadUsersList> call, Response<loadUsersList> response) {

                        int statusCode = response.code();
                        // A 401 hands the parsed error to Constant.getToken and then reaches the
                        // non-200 branch, which only hides the progress dialog.
                        if (statusCode == 401) {
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(CustomAdminChatActivityFragment.mSession, error.getError());

                        }
                        if (statusCode == 200) {
                            try {

                                Constant.hideProgressBar(mProgressDialog);
                                // The status is compared as the string "true", in any letter case,
                                // not as a boolean.
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    responseList = response.body().getData();
                                    // Clearing before copying keeps repeated taps on the field
                                    // from stacking duplicate entries.
                                    temppurposeDataDetails.clear();
                                    for (int i = 0; i < responseList.size(); i++) {
                                        temppurposeDataDetails.add(responseList.get(i));

                                    }

                                    mCounselorAdapter = new CounselorListUniDirectEditAdapter(mContext, temppurposeDataDetails, TaskEditActivity.this);
                                    // The adapter was just constructed, so the item count alone
                                    // decides whether the dialog or the "no counsellor" alert is
                                    // shown.
                                    if (mCounselorAdapter != null && mCounselorAdapter.getItemCount() > 0) {
                                        final Dialog dialog = new Dialog(mContext);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        // Because the dialog is not cancelable, neither the back
                                        // button nor an outside touch closes it; only the two
                                        // buttons do.
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.dialog_recylerview_counsellor);
                                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                                        btn_negative.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                                        btn_positive.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // Choosing only updates assigned_toid and the field
                                                // text; nothing is sent until Proceed is tapped.
                                                assigned_toid=mCounselorAdapter.selectedpurposeId;
                                                sp_category.setText(mCounselorAdapter.selectedpurposeText);

                                            }
                                        });

                                        EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                                        searchView.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                // Matching is a case-insensitive substring test on
                                                // names: typing "AR" becomes "ar" and keeps every
                                                // name containing those letters in any case.
                                                String text = s.toString().toLowerCase();
                                                temppurposeDataDetails.clear();
                                                if (text.length() > 0) {
                                                    for (int i = 0; i < responseList.size(); i++) {
                                                        if (responseList.get(i).getName().toLowerCase().contains(text)) {
                                                            temppurposeDataDetails.add(responseList.get(i));
                                                        }
                                                    }
                                                } else {

                                                    // An empty query restores the full fetched list.
                                                    temppurposeDataDetails.addAll(responseList);
                                                }
                                                mCounselorAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        });


                                        dialog.show();
                                        // The list is cleared and refilled from responseList
                                        // again after the dialog is built.
                                        temppurposeDataDetails.clear();
                                        if (responseList != null && responseList.size() > 0) {
                                            for (int i = 0; i < responseList.size(); i++) {
                                                temppurposeDataDetails.add(responseList.get(i));

                                            }
                                        }

                                        // The recycler lives in the dialog's layout, so it is
                                        // found through the dialog and attached after show.
                                        mCouncelorRecycler = (RecyclerView) dialog.findViewById(R.id.rv_list);
                                        mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                        mCouncelorRecycler.setAdapter(mCounselorAdapter);
                                        mCouncelorRecycler.invalidate();

                                    } else {
                                        Constant.showAlert("Currently no counsellor available for this purpose.", mContext);
                                    }
                                }

                            } catch (Exception ex) {
                                // Any exception while building the dialog, such as a null body,
                                // hides the progress dialog and shows a generic alert.
                                ex.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", mContext);
                            }
                        } else {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<loadUsersList> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Receives the picked date and writes it as dd/MM/yyyy, zero-padding the day and month. The
     * month arrives zero-based, so month >= 9 means a displayed month of 10 or more. Day 5 with
     * month index 2 gives "05/03/" followed by the year, and day 15 with month index 10 gives
     * "15/11/" and the year. The four branches cover every pairing of a one- or two-digit day with
     * a one- or two-digit month.
     */
    DatePickerDialog.OnDateSetListener ondateexpiry = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (month >= 9 && dayOfMonth >= 10)
                et_followup.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));

            else if (month < 9 && dayOfMonth < 10)
                et_followup.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));

            else if (month < 9)
                et_followup.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));

            else if (dayOfMonth < 10)
                et_followup.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));


        }
    };


    /**
     * Passes today's date as the base and, when the field holds text, parses its fixed dd/MM/yyyy
     * positions to preselect that date. Each part is parsed separately, so one unreadable part
     * falls back without affecting the others.
     */
    private void showCourseStartDatePicker(EditText date) {
        FutureDatePickerFragment newFragment = new FutureDatePickerFragment();
        Calendar c = Calendar.getInstance();

        Bundle bundle = new Bundle();
        bundle.putInt("year", c.get(Calendar.YEAR));
        bundle.putInt("month", c.get(Calendar.MONTH));
        bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        // preselect the date already entered in dd/MM/yyyy form
        try {
            if (!TextUtils.isEmpty(date.getText().toString())) {
                // Characters 3 to 5 hold the month, which is turned back to zero-based:
                // "07/11/yyyy" gives setmonth 10. Text that is too short or not numeric throws,
                // and the catch uses the current month.
                bundle.putInt("setmonth", Integer.parseInt(date.getText().toString().substring(3, 5)) - 1);
            } else {
                bundle.putInt("setmonth", c.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setmonth", c.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(date.getText().toString())) {
                // Characters 6 to 10 hold the four-digit year.
                bundle.putInt("setyear", Integer.parseInt(date.getText().toString().substring(6, 10)));
            } else {
                bundle.putInt("setyear", c.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear", c.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(date.getText().toString())) {
                // On a parse failure, the catch leaves "day" at today's value, which was put into
                // the bundle above.
                bundle.putInt("day", Integer.parseInt(date.getText().toString().substring(0, 2)));
            } else {
                bundle.putInt("day", c.get(Calendar.DATE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("title", "Follow up Date");

        newFragment.setArguments(bundle);
        newFragment.setCallBack(ondateexpiry);
        // The cast holds because mContext is set to this activity in onCreate.
        newFragment.show(((TaskEditActivity) mContext).getSupportFragmentManager(), "");
    }

    /**
     * Sends the edited description, follow-up date and assignee id, together with the id, LeadId
     * and StudentId from the intent. On success it shows the server's message and closes the
     * screen.
     */
    public void updateTask(String comment, String followup_date, String selectedpurposeId) {

        try {


                mProgressDialog = Constant.showProgressBar("Please Wait..", TaskEditActivity.this, mProgressDialog);
                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                Call<MSGStatus> mService = apiInterface.createNote(CustomAdminChatActivityFragment.mSession.getTokenId(), StudentId, Constant.getUserIds(), CustomAdminChatActivityFragment.mSession.getUserGroup(),
                        "126",  comment,  id, LeadId,  followup_date,  selectedpurposeId
                        );
                mService.enqueue(new Callback<MSGStatus>() {
                    @Override
                    public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {

                        int statusCode = response.code();
                        if (statusCode == 401) {
                            // Here the 401 path calls the one-argument getToken, then falls into
                            // the non-200 branch below and shows the generic alert.
                            Constant.getToken(CustomAdminChatActivityFragment.mSession);
                        }

                        if (statusCode == 200) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                // A status other than "true" hides the progress dialog but leaves
                                // the screen open with no message.
                                if (response.body().getStatus().equalsIgnoreCase("true")) {

                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                    finish();

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<MSGStatus> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", mContext);
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds a new list of entries whose lowercased name contains text as passed, and gives it to
     * the adapter through updateList instead of mutating temppurposeDataDetails. It logs every
     * name it checks, whether or not it matches.
     */
    void filter(String text) {
        List<loadUsersList.Data> temp = new ArrayList<>();
        for (loadUsersList.Data d : responseList) {
            if (d.getName().toLowerCase().contains(text)) {
                temp.add(d);
            }

            Constant.log("nnnnnnnnn", d.getName());
        }
        //update recyclerview
        mCounselorAdapter.updateList(temp);
    }

    /**
     * Marks as selected every entry whose id equals categoryId, ignoring case, and clears the flag
     * on all others, then redraws the adapter. With unique ids this leaves at most one entry
     * selected, and none if the id is absent.
     */
    public void uncheckOthers(String categoryId) {
        for (int i = 0; i < responseList.size(); i++) {
            if (responseList.get(i).getId().equalsIgnoreCase(categoryId)) {
                responseList.get(i).setSelected(true);
            } else {
                responseList.get(i).setSelected(false);
            }
        }
        mCounselorAdapter.notifyDataSetChanged();
    }
}
