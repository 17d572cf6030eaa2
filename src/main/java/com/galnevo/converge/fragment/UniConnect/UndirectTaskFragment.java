/*
 * Loads one module's task list from the server and shows it in a RecyclerView, with optional
 * counsellor and date-range filters, and sends replies, completions, edits and deletions of tasks.
 * onCreateView wires the date-range picker and the counsellor dialog. Each of them stores its
 * choice in a field (filter or counsellorId) and calls loadLatestGroups, which sends both fields
 * together, so the two filters combine. setUserVisibleHint restores the shared static module id
 * from this instance's arguments before it reloads. Every write call hides the single shared
 * mProgressDialog when it finishes and reloads the list after a "true" status.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.uniconnect.CounselorListUniDirectAdapter;
import com.galnevo.converge.adapter.uniconnect.UniDirectAdminTaskAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.unidirect.UniDirectAllTask;
import com.galnevo.converge.dataset.unidirect.loadUsersList;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that lists a module's tasks. The session comes from the static
 * CustomAdminChatActivityFragment.mSession, and the module id comes from the static moduleid,
 * which is shared across instances.
 */
public class UndirectTaskFragment extends Fragment {

    /**
     * Host activity captured in onCreateView; replayTask uses it to load the selected-icon bitmap
     * for comparison.
     */
    private Context mContext;
    private RecyclerView rv_tasklist;
    TextView txt_no_data;
    TextView txt_Date;
    RelativeLayout rrFilterby,rr_Date;
    RecyclerView mCouncelorRecycler;
    Dialog mProgressDialog;
    /**
     * Completion flag for the reply dialog, "0" or "1"; replayTask resets it and its image toggle
     * sets it, and addTask sends it.
     */
    String is_complete="0";
    TextView img_all_latest;
    CounselorListUniDirectAdapter mCounselorAdapter;
    /**
     * Raw counsellor list from the latest successful loadCounsellor response; search, filter and
     * uncheckOthers read it and never change its membership.
     */
    List<loadUsersList.Data> responseList;
    List<UniDirectAllTask.Data> dashboardScreenNews;
    public static String moduleName="";
    public static String moduleid="";

    String assigned_toid="";
    /**
     * Counsellor chosen in the dialog; empty until the first confirm, and sent as-is to
     * loadAllTask.
     */
    String counsellorId="";
    /**
     * Date-range filter as a JSON string, or empty until a range is picked; sent as-is to
     * loadAllTask.
     */
    String filter="";

    DatePickerDialog datePickerDialog;
    Calendar calendar;
    int Year, Month, Day;
    /**
     * Flips on every visible callback in setUserVisibleHint.
     */
    private boolean visible = false;

    private UniDirectAdminTaskAdapter uniDirectAdminTaskAdapter;
    /**
     * Working list that backs mCounselorAdapter; it is cleared and refilled in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    List<loadUsersList.Data> temppurposeDataDetails = new ArrayList<>();
    private final String TAG = UndirectTaskFragment.class.getSimpleName();

    /**
     * Counsellor names collected by loadCounsellor1; it is appended to and not cleared there.
     */
    ArrayList<String> childs = new ArrayList<>();

    /**
     * Counsellor list from loadCounsellor1, replaced on each successful response.
     */
    ArrayList<loadUsersList.Data> dataArrayList = new ArrayList<>();

    // newInstance constructor for creating fragment with arguments
    public static UndirectTaskFragment newInstance(int sectionNumber, String NAME,String moduleId,SessionManagement mSession) {
        UndirectTaskFragment fragmentFirst = new UndirectTaskFragment();
        Bundle args = new Bundle();
        // The module_id and section_name keys are read back in setUserVisibleHint under these
        // exact names, so renaming them here must be matched there.
        args.putInt("section_number", sectionNumber);
        args.putString("section_name", NAME);
        args.putString("module_id", moduleId);
        fragmentFirst.setArguments(args);
        // moduleid and moduleName are static and shared by every instance of this fragment; each
        // instance keeps its own values in its arguments and restores them when it becomes visible.
        moduleid=moduleId;
        moduleName=NAME;
        return fragmentFirst;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_unidirect_task, container, false);
        // getActivity() is null if the fragment is not attached, but onCreateView runs while
        // attached, so mContext holds the host activity here.
        mContext = getActivity();

        rv_tasklist = (RecyclerView) v.findViewById(R.id.rv_tasklist);
        txt_no_data = (TextView) v.findViewById(R.id.txt_no_data);
        rrFilterby=(RelativeLayout)v.findViewById(R.id.rrFilterby);
        rr_Date=(RelativeLayout)v.findViewById(R.id.rr_Date);
        txt_Date=(TextView)v.findViewById(R.id.txt_Date);

        // Today's year, month (0-based, as Calendar returns it) and day, taken once when the view
        // is created.
        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);

        // Now use the date range picker object to build it
        MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.dateRangePicker()
                .build();
        rr_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
            }
        });

        // Triggered when the positive button of the date picker is pressed
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // A range selection is a Pair of two Long values in milliseconds since the epoch,
                // start then end; the raw casts rely on that shape. For example, 86400000 becomes
                // a Date that formats below as 1970-01-02 in UTC.
                Pair selectedDates = (Pair) materialDatePicker.getSelection();
                final Pair rawDates = new Pair(new Date((Long) selectedDates.first),
                    new Date((Long) selectedDates.second));
                Date startDate = (Date) rawDates.first;
                Date endDate = (Date) rawDates.second;

                // Both ends are formatted as yyyy-MM-dd in UTC, the zone of the picker's values,
                // giving a JSON string with from_date and to_date keys. If building it throws, filter
                // keeps its previous value and the reload below still runs with that value.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("from_date",sdf.format(startDate.getTime()));
                    jsonObject.put("to_date",sdf.format(endDate.getTime()));
                    filter=jsonObject.toString();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // The reload also sends the current counsellorId, so a date range narrows any
                // counsellor already chosen.
                loadLatestGroups();
            }
        });


        rrFilterby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap fetches the counsellor list again and opens the selection dialog only
                // after the response arrives.
                loadCounsellor();
            }
        });

        // Prefetches the same counsellor list without a dialog. It fills dataArrayList and childs,
        // not responseList.
        loadCounsellor1();

        return v;
    }

    /**
     * Fetches counsellors for the session and moduleid and shows them in a searchable,
     * non-cancelable dialog. Confirming copies the adapter's selected id into counsellorId and
     * reloads tasks. An empty result shows an alert instead of the dialog.
     */
    void loadCounsellor() {

        try {
            // showProgressBar receives the previous dialog and its result replaces
            // mProgressDialog, so later hide calls act on the newest one.
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<loadUsersList> call1;

            call1 = apiService.loadUsersList(CustomAdminChatActivityFragment.mSession.getTokenId(), CustomAdminChatActivityFragment.mSession.getStudentId(), CustomAdminChatActivityFragment.mSession.getUserGroup(),moduleid);
            call1.enqueue(new Callback<loadUsersList>() {
                @Override
                public void onResponse(Call<loadUsersList> call, Response<loadUsersList> response) {
                    int statusCode = response.code();
                    // A 401 asks Constant.getToken to refresh using the parsed error. The request
                    // is not retried, and because 401 is not 200 the else branch below also shows
                    // the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(CustomAdminChatActivityFragment.mSession,err.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // If the body or its status is null, the resulting exception is caught
                            // below, which hides the progress and shows the generic alert. A
                            // status other than "true" only hides the progress.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                responseList = response.body().getData();
                                // The response rows are put into the emptied working list before the
                                // adapter is built, so the item count checked below includes only them.
                                temppurposeDataDetails.clear();
                                for (int k = 0; k < responseList.size(); k++) {
                                    temppurposeDataDetails.add(responseList.get(k));
                                }
                                mCounselorAdapter = new CounselorListUniDirectAdapter(getActivity(), temppurposeDataDetails,UndirectTaskFragment.this);

                                // The dialog opens only when the adapter reports at least one
                                // item; otherwise the user gets the no-counsellor alert.
                                if (mCounselorAdapter != null && mCounselorAdapter.getItemCount() > 0) {
                                    final Dialog dialog = new Dialog(getActivity());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // The dialog is not cancelable, so only its two buttons
                                    // dismiss it.
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_recylerview_counsellor);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    Button positiveBtn = (Button) dialog.findViewById(R.id.btn_negative);

                                    final EditText editsearch = (EditText) dialog.findViewById(R.id.searchView);

                                    //adding a TextChangeListener to our editText so we can monitor changes
                                    editsearch.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void afterTextChanged(Editable arg0) {

                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence arg0, int arg1,
                                                                      int arg2, int arg3) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                                                  int arg3) {
                                            // Both the typed text and each name are lowercased, so
                                            // the match is a case-insensitive substring test. For
                                            // example, "an" matches both "Ana" and "Dan". The
                                            // working list is rebuilt from the untouched
                                            // responseList, so clearing the text restores every
                                            // row.
                                            String text = cs.toString().toLowerCase();

                                            temppurposeDataDetails.clear();
                                            if (text.length() > 0) {
                                                for (int i = 0; i < responseList.size(); i++) {
                                                    if (responseList.get(i).getName().toLowerCase().contains(text)) {
                                                        temppurposeDataDetails.add(responseList.get(i));
                                                    }
                                                }
                                            } else {
                                                temppurposeDataDetails.addAll(responseList);
                                            }
                                            mCounselorAdapter.notifyDataSetChanged();
                                        }
                                    });

                                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // Confirm reads the adapter's selectedpurposeId at the moment
                                    // of the tap. counsellorId takes that value as-is and the task
                                    // list is reloaded with it.
                                    Button negativeBtn = (Button) dialog.findViewById(R.id.btn_positive);
                                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();

                                            counsellorId=mCounselorAdapter.selectedpurposeId;
                                            loadLatestGroups();
                                        }
                                    });

                                    dialog.show();

                                    // The working list is refilled from responseList again just
                                    // before the recycler gets the adapter, so the dialog opens
                                    // with the full list.
                                    temppurposeDataDetails.clear();
                                    if (responseList != null && responseList.size() > 0) {
                                        for (int k = 0; k < responseList.size(); k++) {
                                            temppurposeDataDetails.add(responseList.get(k));
                                        }
                                    }
                                    mCouncelorRecycler = (RecyclerView) dialog.findViewById(R.id.rv_list);
                                    mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mCouncelorRecycler.setAdapter(mCounselorAdapter);
                                    mCouncelorRecycler.invalidate();
                                }else{
                                    Constant.showAlert("Currently no counsellor available for this purpose.",getActivity());
                                }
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
                public void onFailure(Call<loadUsersList> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same loadUsersList request as loadCounsellor but shows no progress or selection
     * dialog. On success it stores the rows in dataArrayList and appends each name to childs. It
     * still hides whatever dialog mProgressDialog holds at that time.
     */
    void loadCounsellor1() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<loadUsersList> call1;

            call1 = apiService.loadUsersList(CustomAdminChatActivityFragment.mSession.getTokenId(), CustomAdminChatActivityFragment.mSession.getStudentId(), CustomAdminChatActivityFragment.mSession.getUserGroup(),moduleid);
            call1.enqueue(new Callback<loadUsersList>() {
                @Override
                public void onResponse(Call<loadUsersList> call, Response<loadUsersList> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(CustomAdminChatActivityFragment.mSession,err.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                dataArrayList = response.body().getData();
                                // Each successful response appends its names, so repeated calls
                                // add to childs rather than replacing it.
                                for (int k = 0; k < response.body().getData().size(); k++) {
                                    childs.add(response.body().getData().get(k).getName());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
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
                public void onFailure(Call<loadUsersList> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a non-cancelable reply dialog for one task. A non-empty trimmed comment is sent
     * through addTask when the completion toggle is on, or through addTask1 otherwise.
     */
    public void replayTask(final UniDirectAllTask.Data object){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reply_note);
        // Reset on each opening so the previous dialog's toggle does not carry over.
        is_complete="0";
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button positiveBtn = (Button) dialog.findViewById(R.id.btn_negative);
        final EditText et_comment =(EditText) dialog.findViewById(R.id.et_comment);
        final ImageView img_select =(ImageView) dialog.findViewById(R.id.img_select);

        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle state is read from the image itself. If the shown bitmap has the same
                // pixels as selecticon, it switches to unselect and "0"; any other image switches
                // to selecticon and "1". So the first tap sets "1" unless the dialog opens already
                // showing selecticon.
                if(((BitmapDrawable)img_select.getDrawable()).getBitmap().sameAs(((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.selecticon)).getBitmap()))
                {
                    img_select.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                    is_complete="0";
                }
                else {
                    img_select.setImageDrawable(getResources().getDrawable(R.mipmap.selecticon));
                    is_complete="1";
                }
            }
        });

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button negativeBtn = (Button) dialog.findViewById(R.id.btn_positive);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before validation, so an empty comment shows the toast
                // after the dialog has closed and the typed text is lost.
                dialog.dismiss();
                if(TextUtils.isEmpty(et_comment.getText().toString().trim())){
                    Toast.makeText(getActivity(),"Please enter description",Toast.LENGTH_SHORT).show();
                }else{
                    // is_complete is reset when the dialog opens and then holds the value from the
                    // last toggle. "1" goes to addTask, which sends is_complete;
                    // any other value goes to addTask1, which sends no completion flag.
                    if(is_complete.equalsIgnoreCase("1")){
                        addTask(et_comment.getText().toString().trim(),object);
                    }else {
                        addTask1(et_comment.getText().toString().trim(),object);
                    }
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();
    }

    /**
     * Each time the page becomes visible, this instance's own module_id and section_name are
     * copied back into the shared static fields, because another instance may have overwritten
     * them, and then tasks reload. visible alternates: false becomes true on the first call, then
     * false on the next, and so on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = isVisibleToUser && !visible;
            if (getArguments() != null) {
                moduleid = getArguments().getString("module_id", moduleid);
                moduleName = getArguments().getString("section_name", moduleName);
            }
            // loadLatestGroups touches rv_tasklist, so it needs onCreateView to have run first.
            loadLatestGroups();
        }
    }

    /**
     * Fetches tasks for the session user ids, group, static moduleid, the fixed value "0",
     * counsellorId and filter. It shows the list on a non-empty result and txt_no_data on an empty
     * or non-"true" result.
     */
    public void loadLatestGroups() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            // The list stays hidden while loading and is shown again only on a non-empty result.
            rv_tasklist.setVisibility(View.GONE);
            ApiInterface apiService;
            apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectAllTask> call;

            call = apiService.loadAllTask(CustomAdminChatActivityFragment.mSession.getTokenId(),Constant.getUserIds(), CustomAdminChatActivityFragment.mSession.getUserGroup(),UndirectTaskFragment.moduleid,"0",counsellorId,filter);
            call.enqueue(new Callback<UniDirectAllTask>() {
                @Override
                public void onResponse(Call<UniDirectAllTask> call, Response<UniDirectAllTask> response) {
                    int statusCode = response.code();
                    // The progress is hidden for every response code before any branch.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        // A 401 triggers a token refresh without a retry; the list stays hidden
                        // and txt_no_data keeps its previous visibility, as for any code other
                        // than 200.
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().size()>0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_tasklist.setVisibility(View.VISIBLE);
                                    // The new empty list is immediately replaced, so the adapter
                                    // holds the list returned by the response.
                                    dashboardScreenNews = new ArrayList<>();
                                    dashboardScreenNews = response.body().getData();
                                    // A new adapter and layout manager are created on each
                                    // successful load, replacing the previous ones.
                                    uniDirectAdminTaskAdapter = new UniDirectAdminTaskAdapter(getActivity(), dashboardScreenNews,UndirectTaskFragment.this);
                                    rv_tasklist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_tasklist.setAdapter(uniDirectAdminTaskAdapter);
                                    rv_tasklist.invalidate();
                                }else{
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_tasklist.setVisibility(View.GONE);
                                }
                            }else{
                                txt_no_data.setVisibility(View.VISIBLE);
                                rv_tasklist.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniDirectAllTask> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // On network failure the no-data text is shown, and the list stays hidden from
                    // the start of the load.
                    txt_no_data.setVisibility(View.VISIBLE);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a task edit through createNote with the task's student id, id and lead id. The
     * is_complete parameter shadows the field, so the caller's value is sent, not the reply
     * dialog's toggle. Tasks reload after a "true" status.
     */
    public void updateTask(String title,String desc,String is_complete,UniDirectAllTask.Data object) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call1;
            call1 = apiService.createNote(CustomAdminChatActivityFragment.mSession.getTokenId(), object.getStudentId(),Constant.getUserIds(),CustomAdminChatActivityFragment.mSession.getUserGroup(),UndirectTaskFragment.moduleid,title,object.getId(),object.getLeadId(),desc,is_complete);
            call1.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                loadLatestGroups();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTask(String desc,UniDirectAllTask.Data object) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call1;
            // The task id is passed in two argument positions. is_complete here is the field,
            // which is "1" on the path from replayTask.
            call1 = apiService.updateNoteStatus(CustomAdminChatActivityFragment.mSession.getTokenId(), object.getStudentId(),Constant.getUserIds(),CustomAdminChatActivityFragment.mSession.getUserGroup(),UndirectTaskFragment.moduleid,desc,object.getId(),object.getLeadId(),object.getId(),is_complete);
            call1.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                loadLatestGroups();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addTask, but it calls updateNoteStatus1, which takes no completion flag, so a reply
     * is sent without marking the task complete.
     */
    public void addTask1(String desc,UniDirectAllTask.Data object) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call1;
            call1 = apiService.updateNoteStatus1(CustomAdminChatActivityFragment.mSession.getTokenId(), object.getStudentId(),Constant.getUserIds(),CustomAdminChatActivityFragment.mSession.getUserGroup(),UndirectTaskFragment.moduleid,desc,object.getId(),object.getLeadId(),object.getId());
            call1.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                loadLatestGroups();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one task by its id with the fixed value "1", with no confirmation step here. On a
     * "true" status it shows the server message as a toast and reloads.
     */
    public void deleteTask(final UniDirectAllTask.Data object) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call1;
            call1 = apiService.deleteNoteStatus(CustomAdminChatActivityFragment.mSession.getTokenId(),Constant.getUserIds(),CustomAdminChatActivityFragment.mSession.getUserGroup(),UndirectTaskFragment.moduleid,object.getId(),"1");
            call1.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // The toast shows the server's message text as returned.
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                loadLatestGroups();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list of counsellors whose lowercased name contains text and hands it to the
     * adapter. text itself is not lowercased, so callers must pass it in lowercase: "An" never
     * matches "Ana" because "ana" lacks "An". It needs responseList and mCounselorAdapter, which
     * loadCounsellor sets.
     */
    void filter(String text){
        List<loadUsersList.Data> temp = new ArrayList();
        for(loadUsersList.Data d: responseList){
            if(d.getName().toLowerCase().contains(text)){
                temp.add(d);
            }
            // Every name is logged, whether it matched or not.
            Constant.log("nnnnnnnnn",d.getName());
        }
        //update recyclerview
        mCounselorAdapter.updateList(temp);
    }

    /**
     * On API 23 and later, if CALL_PHONE is granted and number is non-null, it starts a direct
     * call and returns true. If the permission is not granted, it requests it and returns false
     * without calling. Below API 23 it returns true and places no call.
     */
    public boolean checkPermission(String number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission grant", "You have permission");
                if (number != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // A number such as "12345" becomes the URI "tel:12345".
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                // The request goes through the activity with code 101, so the result is delivered
                // to the activity's onRequestPermissionsResult, not to this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else {

            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Marks the counsellor whose id equals id, ignoring case, as selected and clears every other.
     * The same objects sit in temppurposeDataDetails, so the adapter's rows carry the new flags
     * after it refreshes.
     */
    public void uncheckOthers(String id) {
        for(int i = 0; i< responseList.size(); ++i) {
            if (responseList.get(i).getId().equalsIgnoreCase(id)) {
                responseList.get(i).setSelected(true);
            }else{
                responseList.get(i).setSelected(false);
            }
        }
    }
}
