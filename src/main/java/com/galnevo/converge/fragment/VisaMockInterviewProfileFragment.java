/*
 * Shows and saves a student's visa mock interview profile: the chosen consulate, the interview
 * date and a written experience. onCreateView binds the views and starts getConsultants, whose
 * callback fills consulantDataList and prefills the three fields. Dates come back from
 * DatePickerFragment through interviewOnDate as "dd MMM yyyy" text, and the consulate dialog
 * filters consulantDataList by title. The save button stays grey and inert until an edit sets
 * is_button_clickable. A click then validates all three fields, and setConsultants posts them with
 * the date as "yyyy-MM-dd", greying the button again after a 200 reply.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.VisaMockInterviewConsultantAdapter;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantData;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantMSGData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaMockInterviewProfileFragment extends Fragment {

    public static String consulateVal = "";
    /**
     * Static, so the last picked date text is shared by every instance; in this class only
     * interviewOnDate writes it.
     */
    public static String dateVal = "";
    /**
     * Indexed by the picker's 0-based month. The text built from these is parsed with an
     * English "MMM" pattern.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String TAG = VisaMockInterviewProfileFragment.class.getSimpleName();
    Socket internalSocket ;
    /**
     * Id of the chosen consulate. An empty value makes the save validation fail, however the
     * consulate label reads.
     */
    public String consulatestring = "";
    /**
     * True only around the prefill setText in getConsultants, so the experience watcher skips that
     * one change.
     */
    boolean firsttime = false;
    /**
     * Full consulate list from the server. The search dialog builds filtered copies, and
     * indexOfConsulate searches this list, not the filtered ones.
     */
    List<VisaMockInterviewConsulantData> consulantDataList = new ArrayList();
    /**
     * countryId is sent with both the load and the save request; moduleID only addresses the chat
     * message.
     */
    String countryId = "", moduleID = "";
    RelativeLayout rl_interview_date;
    public Button fab_add;
    /**
     * Gate for the save button. Picking a date, matching a consulate or typing experience sets it;
     * emptying the experience or a successful save clears it.
     */
    public boolean is_button_clickable = false;
    TextView txt_interview_date, txt_error_date;
    public Dialog consultantDialog;
    public TextView txt_consultant, txt_error_consulate, txt_error_experience;
    EditText et_experience;
    RelativeLayout rl_consulate;
    /**
     * Created when a save starts and dismissed in either callback of that request.
     */
    private Dialog mProgressDialog;
    private SessionManagement mSession;

    public VisaMockInterviewProfileFragment() {
    }

    /**
     * The values also go into the arguments bundle, because the framework recreates fragments
     * through the no-argument constructor and only the bundle survives.
     */
    public VisaMockInterviewProfileFragment(SessionManagement mSession, String countryId, String moduleID) {
        this.mSession = mSession;
        this.countryId = countryId;
        this.moduleID = moduleID;
        Bundle args = new Bundle();
        args.putString("countryId", countryId);
        args.putString("moduleID", moduleID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visa_mock_interview_profile, container, false);
        // Replaces any session passed to the constructor. The no-argument constructor leaves
        // countryId and moduleID empty unless arguments carry them.
        mSession = new SessionManagement(getActivity());
        if (getArguments() != null) {
            // Falls back to the current field value when a key is absent.
            countryId = getArguments().getString("countryId", countryId);
            moduleID = getArguments().getString("moduleID", moduleID);
        }
        // The request is asynchronous, and its callback writes to the views found below, which are
        // all bound before this method returns.
        getConsultants();
        rl_interview_date = (RelativeLayout) view.findViewById(R.id.rl_visa_inter_date);
        rl_consulate = (RelativeLayout) view.findViewById(R.id.rl_visa_counsultant);
        txt_interview_date = (TextView) view.findViewById(R.id.txt_visa_inter_date);
        txt_consultant = (TextView) view.findViewById(R.id.txt_visa_counsultant);
        et_experience = (EditText) view.findViewById(R.id.et_experience);
        fab_add = (Button) view.findViewById(R.id.fab_add);
        txt_error_experience = (TextView) view.findViewById(R.id.txt_error_experience);
        txt_error_date = (TextView) view.findViewById(R.id.txt_error_date);
        txt_error_consulate = (TextView) view.findViewById(R.id.txt_error_consulate);
        // Fields start blank until the loaded profile arrives.
        txt_consultant.setText("");
        txt_interview_date.setText("");

        // Only user group "6" can save; for any other group the form is view-only because the
        // button is gone.
        if (!mSession.getUserGroup().equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
        }

        et_experience.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cursor is hidden again after a valid save, so focus brings it back for
                    // editing.
                    et_experience.setCursorVisible(true);
                }
            }
        });
        et_experience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the experience disables saving even when the date or consulate was just
                // changed.
                if (s.toString().isEmpty()) {
                    fab_add.setBackgroundColor(getActivity().getResources().getColor(R.color.grey));
                    is_button_clickable = false;
                } else {
                    // The first change comes from the loaded profile, not from the user
                    if (firsttime) {
                        firsttime = false;
                    } else {
                        fab_add.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                        is_button_clickable = true;
                    }
                }
            }
        });

        rl_interview_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterviewDatePicker();
            }
        });

        rl_consulate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConsultants();
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while inactive do nothing and show no errors.
                if (is_button_clickable) {
                    // Every check runs, rather than stopping at the first, so all missing fields
                    // show their errors at once.
                    Boolean validation = true;
                    txt_error_experience.setVisibility(View.GONE);
                    txt_error_date.setVisibility(View.GONE);
                    txt_error_consulate.setVisibility(View.GONE);

                    // Checks the stored id rather than the consultant label text.
                    if (consulatestring.isEmpty()) {
                        validation = false;
                        txt_error_consulate.setVisibility(View.VISIBLE);
                    }

                    if (et_experience.getText().toString().isEmpty()) {
                        validation = false;
                        txt_error_experience.setVisibility(View.VISIBLE);
                    }

                    if (txt_interview_date.getText().toString().isEmpty()) {
                        validation = false;
                        txt_error_date.setVisibility(View.VISIBLE);
                    }

                    if (validation) {
                        et_experience.setCursorVisible(false);
                        setConsultants(consulatestring);
                    }
                }
            }
        });

        return view;
    }

    private void showConsultants() {
        // A new full-screen dialog is built on each open, so the search box always starts empty.
        consultantDialog = new Dialog(getActivity(), R.style.AppTheme);
        consultantDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        consultantDialog.setCancelable(true);
        consultantDialog.setContentView(R.layout.dialog_interview_filter);
        consultantDialog.show();
        Window window = consultantDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        final ImageView backButton = (ImageView) consultantDialog.findViewById(R.id.img_back);
        final ImageView cutButton = (ImageView) consultantDialog.findViewById(R.id.img_cut);
        final EditText et_search = (EditText) consultantDialog.findViewById(R.id.et_search);
        et_search.setHint("Enter Consulate");
        final RecyclerView rv_deg = (RecyclerView) consultantDialog.findViewById(R.id.rv_venues);
        rv_deg.setLayoutManager(new LinearLayoutManager(getActivity()));
        Constant.log(TAG, "eduLevelList size " + consulantDataList.size());
        // The adapter gets the full list and this fragment.
        VisaMockInterviewConsultantAdapter adapter = new VisaMockInterviewConsultantAdapter(getActivity(), consulantDataList, this);
        rv_deg.setAdapter(adapter);
        rv_deg.invalidate();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query restores the full list with a fresh adapter.
                if (s.toString().length() == 0) {
                    VisaMockInterviewConsultantAdapter adapter = new VisaMockInterviewConsultantAdapter(getActivity(), consulantDataList, VisaMockInterviewProfileFragment.this);
                    rv_deg.setAdapter(adapter);
                    rv_deg.invalidate();

                } else {
                    // Case-insensitive substring match on titles, so typing "new" keeps any title
                    // containing "New" or "new". Each keystroke builds a new adapter over the
                    // filtered list.
                    List<VisaMockInterviewConsulantData> filterdCouseList = new ArrayList();
                    for (VisaMockInterviewConsulantData discountCouse : consulantDataList) {
                        if (discountCouse.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            filterdCouseList.add(discountCouse);
                        }
                    }
                    VisaMockInterviewConsultantAdapter adapter = new VisaMockInterviewConsultantAdapter(getActivity(), filterdCouseList, VisaMockInterviewProfileFragment.this);
                    rv_deg.setAdapter(adapter);
                    rv_deg.invalidate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After dismissing, the search text selects a consulate only if it equals a whole
                // title, ignoring case. A partial text finds no title.
                consultantDialog.dismiss();
                // Typed text that is no consulate's title leaves the choice as it was.
                try {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        VisaMockInterviewConsulantData picked = consulantDataList.get(indexOfConsulate(et_search.getText().toString()));
                        consulatestring = picked.getId();
                        txt_consultant.setText(picked.getTitle());
                        fab_add.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                        is_button_clickable = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which puts the full list back.
                et_search.setText("");
            }
        });
        consultantDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // On back-key release the back button's logic runs, so a typed exact title is
                // still applied. Returning false leaves the key to the dialog's own handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    backButton.performClick();
                }
                return false;
            }
        });
    }

    /**
     * Returns the index of the first title equal to the argument, ignoring case, or -1 when none
     * matches.
     */
    private int indexOfConsulate(String title) {
        for (int i = 0; i < consulantDataList.size(); i++) {
            if (consulantDataList.get(i).getTitle().equalsIgnoreCase(title)) {
                return i;
            }
        }
        return -1;
    }

    private void showInterviewDatePicker() {

        // Today's year, month and day go in first. The setmonth, setyear and day keys are then
        // taken from the displayed date when there is one.
        DatePickerFragment dialogDate = new DatePickerFragment();
        final Calendar c = Calendar.getInstance();
        Bundle b = new Bundle();
        b.putInt("year", c.get(Calendar.YEAR));
        b.putInt("month", c.get(Calendar.MONTH));
        b.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        try {
            if (!TextUtils.isEmpty(txt_interview_date.getText().toString())) {
                // Reads Calendar's 0-based month from the displayed date.
                Calendar sc = Calendar.getInstance();
                // Text that does not parse falls to the catch below, which uses the current month.
                sc.setTime(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(txt_interview_date.getText().toString()));
                int setmonth = sc.get(Calendar.MONTH);
                b.putInt("setmonth", setmonth);
            } else {
                b.putInt("setmonth", c.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            b.putInt("setmonth", c.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(txt_interview_date.getText().toString())) {
                // Reads the year by position from the "dd MMM yyyy" text: day at 0-1, a space,
                // month at 3-5, a space, year at 7-10. Shorter or non-numeric text throws, and the
                // current year is used.
                int setyear = Integer.parseInt(txt_interview_date.getText().toString().substring(7, 11));
                b.putInt("setyear", setyear);
            } else {
                b.putInt("setyear", c.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            b.putInt("setyear", c.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(txt_interview_date.getText().toString())) {
                // The first two characters are the zero-padded day. On failure "day" keeps today's
                // value from above.
                int setday = Integer.parseInt(txt_interview_date.getText().toString().substring(0, 2));
                b.putInt("day", setday);
            } else {
                b.putInt("day", c.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        b.putString("title", "Visa Interview Date");
        dialogDate.setArguments(b);
        // The selection returns through interviewOnDate.
        dialogDate.setCallBack(interviewOnDate);
        dialogDate.show(getFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener interviewOnDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Days below 10 get a leading zero, so day 7 becomes "07" and the text always has the
            // fixed width the picker's substring offsets and the "dd MMM yyyy" parse rely on. A
            // month of 0 maps to "Jan".
            if (day < 10) {
                dateVal = "0" + day + " " + MONTHS[month] + " " + year;
                txt_interview_date.setText("0" + day + " " + MONTHS[month] + " " + year);
            } else {
                dateVal = day + " " + MONTHS[month] + " " + year;
                txt_interview_date.setText(day + " " + MONTHS[month] + " " + year);
            }
            // Any picked date enables saving, even an unchanged one.
            fab_add.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            is_button_clickable = true;
            Constant.log("nanasa", dateVal);
        }
    };

    public void getConsultants() {
        try {
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            // Token, student id and countryId identify whose consulates to list.
            Call<VisaMockInterviewConsulantMSGData> call = service.getConsulates(mSession.getTokenId(), mSession.getStudentId(), countryId);
            call.enqueue(new Callback<VisaMockInterviewConsulantMSGData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewConsulantMSGData> call, Response<VisaMockInterviewConsulantMSGData> response) {
                    int code = response.code();
                    // A non-200 reply or a status other than "true" leaves the list and fields
                    // untouched, with nothing shown to the user.
                    if (code == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Clearing first keeps a repeated load from duplicating entries.
                                consulantDataList.clear();
                                consulantDataList.addAll(response.body().getData());
                                // The experience setText fires the watcher while firsttime is
                                // set, so the loaded text does not enable the save button.
                                consulatestring = response.body().getCurrentConsulate().getConsulateId();
                                txt_consultant.setText(response.body().getCurrentConsulate().getTitle());
                                firsttime = true;
                                et_experience.setText(response.body().getCurrentConsulate().getVisa_interview_experience());
                                firsttime = false;

                                try {
                                    // The server's "yyyy-MM-dd" date is shown as "dd MMM yyyy". If
                                    // parsing fails the date text stays empty, so save validation
                                    // fails until a date is picked.
                                    String dateinputString1 = response.body().getCurrentConsulate().getVisa_interview_date();
                                    Format formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateinputString1);
                                    String BirthDate = formatter.format(date);
                                    txt_interview_date.setText(BirthDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaMockInterviewConsulantMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the displayed date back to "yyyy-MM-dd". A parse failure sends an empty date
     * string.
     */
    public void setConsultants(String id) {
        try {
            String dateinputString1 = "";
            try {
                Format formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(txt_interview_date.getText().toString());
                dateinputString1 = formatter.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Shown before the request starts. Both callbacks dismiss it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaMockInterviewConsulantMSGData> call = service.setConsulates(mSession.getTokenId(), mSession.getStudentId(), id, countryId,
                    dateinputString1, et_experience.getText().toString());
            call.enqueue(new Callback<VisaMockInterviewConsulantMSGData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewConsulantMSGData> call, Response<VisaMockInterviewConsulantMSGData> response) {
                    int code = response.code();
                    // Dismissed for any response code. A non-200 reply leaves the button active,
                    // so the user can press save again.
                    mProgressDialog.dismiss();
                    if (code == 200) {
                        try {
                            mProgressDialog.dismiss();
                            // After a 200 reply the button goes inert until the next edit.
                            fab_add.setBackgroundColor(getActivity().getResources().getColor(R.color.grey));
                            is_button_clickable = false;
                            // The chat notice and the server's message alert follow a 200 reply,
                            // in that order.
                            sendChatMessage("Student added Visa Interview details");
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaMockInterviewConsulantMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed notice to the chat for moduleID, passing the first two entries of the version
     * details and empty strings for the remaining arguments.
     */
    void sendChatMessage(String newCard) {
        String[] version_details = Constant.getVersionDetails(getActivity());
        ApiCall.sendChatMessage(moduleID, newCard, version_details[0], version_details[1], "", "", "", "", "", "");
    }
}
