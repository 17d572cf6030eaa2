/*
 * Collects a student's nationality and passport details on one form screen and sends them to the
 * server as a JSON string. newInstance puts the session, module id and any saved form into static
 * fields. onCreateView then starts the country list download, wires the tap handlers and prefills
 * the saved values. Four country fields open a searchable full-screen list, and the two date
 * fields open picker fragments whose callbacks write dd/MM/yyyy text. Next validates every field
 * and submits only a complete form, while Save Draft always submits, flagged "1" or "0". Both go
 * through sendPersonalInfo, whose reply closes the activity after a complete save or shows a toast
 * after a draft.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound once in onCreateView and kept in fields, so the click handlers, validators and
 * date callbacks all read the same widget references.
 */
public class NationalityFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so it is set by newInstance and shared by every instance of this fragment.
     * loadCountryTypeList and sendPersonalInfo read the token, student id and user group from it,
     * so newInstance must run before the view is created.
     */
    private static SessionManagement session;
    /**
     * Static module id, passed unchanged as one argument of the nationality request.
     */
    private static String module_id;
    Button btn_next;
    Button btn_savedarft;
    Spinner sp_fieldofstudy, sp_persue;
    private final String TAG = NationalityFragment.class.getSimpleName();
    Dialog mProgressDialog;
    TextView txt_citizenship_country;
    EditText et_citizenship_country;
    /**
     * Rebuilt each time a country dialog opens. The dialog's search watcher filters through this
     * field, so it refers to the adapter of the dialog built most recently.
     */
    public ArrayAdapter<String> countryadapter;
    public ArrayAdapter<String> cityadapter;
    public ArrayAdapter<String> stateadapter;
    EditText et_country;
    /**
     * Country names from the server, with "India" first. It stays null until loadCountryTypeList
     * gets a 200 response, and the country dialogs will not open while it is null or empty.
     */
    String[] countrylist;
    String[] statelist;

    EditText et_passport_issue_date, et_birth_country, et_passport_issue_country, et_passport_no, et_passport_expiry, et_passport_birth_place;
    ArrayList<String> persuingGraduated = new ArrayList<>();
    private Spinner sp_gender;
    /**
     * Static copy of the saved form handed to newInstance. When it is non-null, onCreateView
     * copies its values into the fields.
     */
    private static ApplicationDetails.NationalityForm nationalityForm;
    String[] gender = { "Male", "Female" };
    TextView txt_country, txt_birth_country, txt_passport_no, txt_passport_issue_date, txt_passport_expiry, txt_passport_birth_place, txt_passport_issue;
    /**
     * Original text of the expiry label. The expired-passport message can replace that text, and
     * this copy lets saveprofile put the required-field text back.
     */
    String expiryRequiredLabel;
    TextView errorhighedu, errorwork, error_pursue, errorInterested;
    RelativeRadioGroup rb_work;
    EditText btn_applicationyear;
    String[] applicationyearArray;
    private List<String> citylist = new ArrayList<>();
    String[] fieldofStudyArray;
    ArrayAdapter fieldofstudy;

    /**
     * Stores the section number in the fragment's arguments, but puts the session, form and module
     * id into static fields. A later call therefore replaces those values for every existing
     * instance too.
     */
    public static NationalityFragment newInstance(int sectionNumber, SessionManagement session_local, ApplicationDetails.NationalityForm nationalityForm, String modules_id) {
        NationalityFragment fragment = new NationalityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session_local;
        module_id = modules_id;
        NationalityFragment.nationalityForm = nationalityForm;
        return fragment;
    }


    /**
     * Inflates the layout, binds the views, starts the country download and attaches the tap
     * handlers. Saved data is filled in only after that, and then rootView is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView = inflater.inflate(R.layout.fragment_nationality, container, false);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);
        btn_savedarft = (Button) rootView.findViewById(R.id.btn_savedarft);
        txt_citizenship_country = (TextView) rootView.findViewById(R.id.txt_citizenship_country);
        txt_country = (TextView) rootView.findViewById(R.id.txt_country);
        txt_birth_country = (TextView) rootView.findViewById(R.id.txt_birth_country);
        txt_passport_no = (TextView) rootView.findViewById(R.id.txt_passport_no);
        txt_passport_issue_date = (TextView) rootView.findViewById(R.id.txt_passport_issue_date);
        txt_passport_issue = (TextView) rootView.findViewById(R.id.txt_passport_issue);
        txt_passport_expiry = (TextView) rootView.findViewById(R.id.txt_passport_expiry);
        // Must run before anything rewrites the label; otherwise the stored text would be the
        // expired message rather than the required-field text.
        expiryRequiredLabel = txt_passport_expiry.getText().toString();
        txt_passport_birth_place = (TextView) rootView.findViewById(R.id.txt_passport_birth_place);
        et_passport_issue_date = (EditText) rootView.findViewById(R.id.et_passport_issue_date);

        et_country = (EditText) rootView.findViewById(R.id.et_country);
        et_birth_country = (EditText) rootView.findViewById(R.id.et_birth_country);
        et_citizenship_country = (EditText) rootView.findViewById(R.id.et_citizenship_country);
        et_passport_no = (EditText) rootView.findViewById(R.id.et_passport_no);
        et_passport_expiry = (EditText) rootView.findViewById(R.id.et_passport_expiry);
        et_passport_issue_country = (EditText) rootView.findViewById(R.id.et_passport_issue_country);
        et_passport_birth_place = (EditText) rootView.findViewById(R.id.et_passport_birth_place);


        // Started before the listeners are attached. The request is asynchronous, so until it
        // succeeds countrylist is null and taps on the country fields do nothing.
        loadCountryTypeList();
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty branch is the normal path: with a loaded list the code falls through
                // and builds the dialog. A null or empty list returns without showing anything.
                if (countrylist != null && countrylist.length > 0) {


                } else {

                    return;
                }

                // A full-screen, cancellable picker built fresh on every tap from the search list
                // layout; the close and back icons both just dismiss it.
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                final ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                // Adapter over the current countrylist array, showing each name in the item view
                // of the child row layout.
                countryadapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.child_search_listitem, R.id.item, countrylist);
                lv.setAdapter(countryadapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the item through the list view instead of indexing countrylist,
                        // because after filtering the position refers to the filtered list.
                        // Example: after typing "Ch", position 0 is the first match, not
                        // countrylist[0], which is India.
                        et_country.setText(lv.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });
                // Each keystroke re-filters the adapter asynchronously. ArrayAdapter's filter
                // keeps names whose text, or a word in it, starts with the typed text, ignoring
                // case.
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        // When user changed the Text
                        countryadapter.getFilter().filter(cs);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });

                dialog.show();
            }
        });

        // Same searchable country dialog as the nationality field, except that the chosen name
        // goes into the birth country field.
        et_birth_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countrylist != null && countrylist.length > 0) {


                } else {

                    return;
                }

                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                final ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                countryadapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.child_search_listitem, R.id.item, countrylist);
                lv.setAdapter(countryadapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        et_birth_country.setText(lv.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        // When user changed the Text
                        countryadapter.getFilter().filter(cs);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });

                dialog.show();
            }
        });

        // Same country dialog again; the selection fills the citizenship country field.
        et_citizenship_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countrylist != null && countrylist.length > 0) {


                } else {

                    return;
                }

                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                final ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                countryadapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.child_search_listitem, R.id.item, countrylist);
                lv.setAdapter(countryadapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        et_citizenship_country.setText(lv.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        // When user changed the Text
                        countryadapter.getFilter().filter(cs);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });

                dialog.show();
            }
        });
        // Same country dialog; the selection fills the passport issue country field.
        et_passport_issue_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countrylist != null && countrylist.length > 0) {


                } else {

                    return;
                }

                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

                final ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                countryadapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.child_search_listitem, R.id.item, countrylist);
                lv.setAdapter(countryadapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        et_passport_issue_country.setText(lv.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                        countryadapter.getFilter().filter(cs);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {


                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {


                    }
                });

                dialog.show();
            }
        });


        // Expiry uses DatePickerFragment with ondateexpiry as its callback, which writes the
        // chosen date back as dd/MM/yyyy.
        et_passport_expiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCourseStartDatePicker(et_passport_expiry);



            }
        });

        // The issue date uses PastDatePickerFragment with ondateissue as its callback.
        et_passport_issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showOnlyDatePickerissue(et_passport_issue_date);

            }
        });
        // Prefill runs after the listeners are attached but before the view is returned, so a
        // saved past expiry date shows the expired warning when the screen first appears.
        if (nationalityForm != null) {
            setNationalitydata(nationalityForm);
        }
        // Next runs full validation and sends the form only when every field is filled.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveprofile(rootView);
            }
        });

        // Save Draft skips the error labels and sends whatever has been entered, with a completion
        // flag computed from it.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save_savedarft(rootView);
            }
        });
        return rootView;

    }

    /**
     * Copies each saved value into its field, then checks whether the saved expiry date has
     * already passed.
     */
    private void setNationalitydata(ApplicationDetails.NationalityForm nationalityForm) {
        et_country.setText(nationalityForm.getNationality());
        et_passport_no.setText(nationalityForm.getPassportNo());
        et_citizenship_country.setText(nationalityForm.getCitizenshipCountry());
        et_birth_country.setText(nationalityForm.getBirthCountry());
        et_passport_expiry.setText(nationalityForm.getPassportExpiry());

        et_passport_issue_country.setText(nationalityForm.getPassportIssueCountry());
        et_passport_birth_place.setText(nationalityForm.getPassportBirthPlace());
        et_passport_issue_date.setText(nationalityForm.getPassportIssueDate());


        // Runs only for a non-empty expiry. Today's date is formatted as dd/MM/yyyy to match the
        // stored text before both are passed to Constant.findDifferenceStudentDDMMYYYY.
        if (!TextUtils.isEmpty(et_passport_expiry.getText().toString().trim())) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String todate = df.format(c.getTime());
            Constant.log("nnnnn", Constant.findDifferenceStudentDDMMYYYY(todate, et_passport_expiry.getText().toString().trim()));

            // The helper's string result is parsed as a whole number of days, so it must be
            // numeric; Integer.parseInt throws NumberFormatException otherwise.
            int days = Integer.parseInt(Constant.findDifferenceStudentDDMMYYYY(todate, et_passport_expiry.getText().toString().trim()));

            Constant.log("nanaa", String.valueOf(days));

            Constant.log("nanaa", todate);
            // A result of zero counts as expired, as negative results do. The label's text is
            // overwritten with the warning, which is why expiryRequiredLabel keeps the original.
            if (days <= 0) {
                txt_passport_expiry.setText("Your passport is expired. Please provide a new passport as soon as possible");
                txt_passport_expiry.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Draft save: hides every error label, reads the trimmed values and works out the completion
     * flag without showing any error.
     */
    void save_savedarft(View view) {

        txt_country.setVisibility(View.GONE);
        txt_citizenship_country.setVisibility(View.GONE);
        txt_birth_country.setVisibility(View.GONE);
        txt_passport_no.setVisibility(View.GONE);
        txt_passport_issue_date.setVisibility(View.GONE);
        txt_passport_expiry.setVisibility(View.GONE);
        txt_passport_issue.setVisibility(View.GONE);
        txt_passport_birth_place.setVisibility(View.GONE);


        String nationality = et_country.getText().toString().trim();
        String citizenship_country = et_citizenship_country.getText().toString().trim();
        String birth_country = et_birth_country.getText().toString().trim();
        String passport_expiry = et_passport_expiry.getText().toString().trim();
        String passport_issue_date = et_passport_issue_date.getText().toString().trim();
        String passport_issue_country = et_passport_issue_country.getText().toString().trim();
        String passport_no = et_passport_no.getText().toString().trim();
        String passport_birth_place = et_passport_birth_place.getText().toString().trim();
        String is_complted = "1";


        // A draft is marked complete ("1") only if nationality, citizenship country, birth
        // country, issue date, expiry, passport number, issue country and birth place are all
        // non-empty. The draft is sent either way, with "0" when a field is missing.
        if (TextUtils.isEmpty(nationality)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(citizenship_country)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(birth_country)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(passport_issue_date)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(passport_expiry)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(passport_no)) {
            is_complted = "0";


        } else if (TextUtils.isEmpty(passport_issue_country)) {
            is_complted = "0";
        } else if (TextUtils.isEmpty(passport_birth_place)) {
            is_complted = "0";
        }

        // Sent whatever the flag is; empty fields go into the JSON as empty strings.
        sendPersonalInfo(nationality, citizenship_country, birth_country, passport_expiry, passport_issue_date, passport_issue_country, passport_no, passport_birth_place, is_complted);
    }


    /**
     * Full submit: hides every error label, then checks each required field separately, so all
     * missing fields show their labels at once rather than only the first.
     */
    void saveprofile(View view) {

        txt_country.setVisibility(View.GONE);
        txt_citizenship_country.setVisibility(View.GONE);
        txt_birth_country.setVisibility(View.GONE);
        txt_passport_no.setVisibility(View.GONE);
        txt_passport_issue_date.setVisibility(View.GONE);
        txt_passport_expiry.setVisibility(View.GONE);
        txt_passport_birth_place.setVisibility(View.GONE);
        txt_passport_issue.setVisibility(View.GONE);

        String nationality = et_country.getText().toString().trim();
        String citizenship_country = et_citizenship_country.getText().toString().trim();
        String birth_country = et_birth_country.getText().toString().trim();
        String passport_expiry = et_passport_expiry.getText().toString().trim();
        String passport_issue_date = et_passport_issue_date.getText().toString().trim();
        String passport_issue_country = et_passport_issue_country.getText().toString().trim();
        String passport_no = et_passport_no.getText().toString().trim();
        String passport_birth_place = et_passport_birth_place.getText().toString().trim();


        // Stays false only if every required check passes. The expired-passport warning never sets
        // it.
        boolean isError = false;
        if (TextUtils.isEmpty(nationality)) {

            txt_country.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(citizenship_country)) {

            txt_citizenship_country.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(birth_country)) {

            txt_birth_country.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(passport_issue_date)) {

            txt_passport_issue_date.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(passport_expiry)) {

            // Restores the required-field text, because an earlier expired warning may have
            // replaced it on this same label.
            txt_passport_expiry.setText(expiryRequiredLabel);
            txt_passport_expiry.setVisibility(View.VISIBLE);
            isError = true;
        }

        // An expired passport only shows a warning; it does not block submission
        if (!TextUtils.isEmpty(passport_expiry)) {
            // Same day count as in setNationalitydata. The expiry is non-empty here, so the
            // required-field text set above cannot also apply, and the label shows only the
            // expired message.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String todate = df.format(c.getTime());
            Constant.log("nnnnn", Constant.findDifferenceStudentDDMMYYYY(todate, passport_expiry));

            int days = Integer.parseInt(Constant.findDifferenceStudentDDMMYYYY(todate, passport_expiry));

            Constant.log("nanaa", String.valueOf(days));

            Constant.log("nanaa", todate);
            if (days <= 0) {
                txt_passport_expiry.setText("Your passport is expired. Please provide a new passport as soon as possible");
                txt_passport_expiry.setVisibility(View.VISIBLE);
            }
        }
        if (TextUtils.isEmpty(passport_no)) {

            txt_passport_no.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(passport_issue_country)) {

            txt_passport_issue.setVisibility(View.VISIBLE);
            isError = true;
        }
        if (TextUtils.isEmpty(passport_birth_place)) {

            txt_passport_birth_place.setVisibility(View.VISIBLE);
            isError = true;
        }


        // Sent with the completion flag fixed at "1". After a successful reply, sendPersonalInfo
        // finishes the hosting activity.
        if (!isError) {
            sendPersonalInfo(nationality, citizenship_country, birth_country, passport_expiry, passport_issue_date, passport_issue_country, passport_no, passport_birth_place, "1");

        }


    }


    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds a JSON object from the eight form values and the flag, shows a progress dialog, and
     * posts asynchronously. The request carries the session's token, student id and user group,
     * module_id and a constant "1". The is_complted argument decides what the success path does.
     */
    void sendPersonalInfo(String nationality, String citizenship_country, String birth_country, String passport_expiry, String passport_issue_date, String passport_issue_country, String passport_no, String passport_birth_place, String is_complted) {


        try {
            JSONObject jsonObject = new JSONObject();
            try {


                // These key names are what the server receives; note that is_complted goes out
                // under the key "is_completed".
                jsonObject.put("nationality", nationality);
                jsonObject.put("birth_country", birth_country);
                jsonObject.put("citizenship_country", citizenship_country);
                jsonObject.put("passport_no", passport_no);
                jsonObject.put("passport_issue_date", passport_issue_date);
                jsonObject.put("passport_issue_country", passport_issue_country);
                jsonObject.put("passport_expiry", passport_expiry);
                jsonObject.put("passport_birth_place", passport_birth_place);
                jsonObject.put("is_completed", is_complted);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Kept in mMProgressDialog so that the response and failure callbacks can hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The whole form travels as a single JSON string argument rather than as separate
            // fields.
            Call<MSGStatuData> call = apiInterface.nationality
                    (
                            session.getTokenId(),
                            session.getStudentId(),
                            jsonObject.toString(),
                            module_id,
                            session.getUserGroup(),
                            "1"
                    );

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();


                    // On 401 the error body is parsed and its error passed to Constant.getToken
                    // with the session. The request is not retried here, and because 401 is not
                    // 200 the else branch below hides the progress dialog.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Success is read from the body's status string, compared without
                            // regard to case. Any other status value leaves the screen as it is,
                            // with no message.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // is_complted is captured from the call. "1" shows the server's
                                // message and finishes the hosting activity; any other value keeps
                                // the screen open with a fixed toast.
                                if (is_complted.equalsIgnoreCase("1")) {
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();

                                }


                            }


                        } catch (Exception e) {
                            // An exception in this block, such as one from a null body, is printed
                            // and the progress dialog is hidden.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        // Every other status code, 401 included, only hides the progress dialog.
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // A network or conversion failure is logged and the dialog hidden; the user
                    // gets no message.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Fetches country names with the session token and fills countrylist, which the four country
     * dialogs read on each tap.
     */
    void loadCountryTypeList() {
        try {


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<UserTypeData> call = apiService.getCountryList(session.getTokenId());

            call.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {
                    // Hidden on every response code, before the status is checked.
                    Constant.hideProgressBar(mProgressDialog);

                    int statusCode = response.code();
                    // On 401 Constant.getTokenlogin is called with the session, and countrylist
                    // keeps its previous value, so taps on country fields still do nothing if it
                    // was never loaded.
                    if (statusCode == 401) {
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);

                    }
                    if (statusCode == 200) {
                        try {

                            // "India" is always placed first, followed by the remaining countries
                            // in server order; the India entry from the server is skipped.
                            List<String> names = new ArrayList<>();
                            names.add("India");
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (!response.body().getData().get(i).getName().equalsIgnoreCase("India")) {
                                    names.add(response.body().getData().get(i).getName());
                                }
                            }
                            // Replacing the array affects only dialogs opened later; an open
                            // dialog keeps the adapter built from the old array. Example: server
                            // data Brazil, India, Chile becomes India, Brazil, Chile.
                            countrylist = names.toArray(new String[0]);


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserTypeData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }


    public void enableSubmit() {

        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }

    /**
     * Formats the picked date as dd/MM/yyyy for the expiry field. The picker's month is
     * zero-based, so month+1 is shown and month >= 9 means a two-digit month. Each branch adds a
     * leading zero only to a one-digit day or month.
     */
    DatePickerDialog.OnDateSetListener ondateexpiry = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker v, int year, int month, int date) {

            // Example: year 2030, month 11, date 25 gives "25/12/2030".
            if (month >= 9 && date >= 10) {
                et_passport_expiry.setText(String.valueOf(date) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (month < 9 && date < 10) {
                // Example: year 2030, month 2, date 5 gives "05/03/2030".
                et_passport_expiry.setText("0" + String.valueOf(date) + "/" + "0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (month < 9) {
                // The day has two digits here. Example: month 2, date 15 gives "15/03/2030".
                et_passport_expiry.setText(String.valueOf(date) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (date < 10) {
                // The month has two digits here. Example: month 10, date 5 gives "05/11/2030".
                et_passport_expiry.setText("0" + String.valueOf(date) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));

            }


        }
    };

    /**
     * Same zero-padded dd/MM/yyyy formatting as ondateexpiry, written to the issue date field.
     * Example: year 2020, month 0, date 9 gives "09/01/2020".
     */
    DatePickerDialog.OnDateSetListener ondateissue = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker v, int year, int month, int date) {

            if (month >= 9 && date >= 10) {
                et_passport_issue_date.setText(String.valueOf(date) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (month < 9 && date < 10) {
                et_passport_issue_date.setText("0" + String.valueOf(date) + "/" + "0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (month < 9) {
                et_passport_issue_date.setText(String.valueOf(date) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else if (date < 10) {
                et_passport_issue_date.setText("0" + String.valueOf(date) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));

            }


        }
    };


    /**
     * Opens DatePickerFragment for the expiry. Today's year, month and day go in as defaults, and
     * when the field holds text its dd/MM/yyyy parts set setmonth, setyear and day. The chosen
     * date comes back through ondateexpiry, not through the EditText argument.
     */
    private void showCourseStartDatePicker(EditText btn_appendDate) {

        DatePickerFragment date = new DatePickerFragment();

        Calendar calender = Calendar.getInstance();

        Bundle args = new Bundle();

        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(btn_appendDate.getText().toString())) {
                // Characters 3 and 4 are the month, turned back into a zero-based value. Example:
                // "05/03/2030" gives setmonth 2.
                args.putInt("setmonth", (Integer.parseInt(btn_appendDate.getText().toString().substring(3, 5))) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Text too short to hold a month, or not numeric there, falls back to the current
            // month.
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(btn_appendDate.getText().toString())) {
                // Characters 6 to 9 are the year, so "05/03/2030" gives 2030. Shorter text throws
                // and the catch uses the current year.
                args.putInt("setyear", (Integer.parseInt(btn_appendDate.getText().toString().substring(6, 10))));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(btn_appendDate.getText().toString())) {
                // Characters 0 and 1 are the day, replacing the day put in above. On failure the
                // catch adds nothing, so today's day stays.
                args.putInt("day", (Integer.parseInt(btn_appendDate.getText().toString().substring(0, 2))));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        args.putString("title", "Start Date");

        date.setArguments(args);
        /***** Set Call back to capture selected date ****/
        date.setCallBack(ondateexpiry);

        // Shown with the tag "Date Picker", the same tag the issue-date picker uses.
        date.show(getFragmentManager(), "Date Picker");
    }


    /**
     * Issue-date counterpart of showCourseStartDatePicker. It parses the dd/MM/yyyy text the same
     * way but shows PastDatePickerFragment titled "Date" and reports the choice to ondateissue.
     */
    private void showOnlyDatePickerissue(EditText rv_date) {
        PastDatePickerFragment date = new PastDatePickerFragment();

        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();

        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            // Only this emptiness check trims first. A field holding only spaces gets the current
            // month here, while the year and day substrings below fail and fall back to today's
            // values.
            if (!TextUtils.isEmpty(rv_date.getText().toString().trim())) {
                args.putInt("setmonth", (Integer.parseInt(rv_date.getText().toString().substring(3, 5))) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }


        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(rv_date.getText().toString())) {
                args.putInt("setyear", (Integer.parseInt(rv_date.getText().toString().substring(6, 10))));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(rv_date.getText().toString())) {
                args.putInt("day", (Integer.parseInt(rv_date.getText().toString().substring(0, 2))));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        args.putString("title", "Date");

        // Arguments must be set before show, so the picker can read its defaults and the stored
        // date when it is created.
        date.setArguments(args);
        /***** Set Call back to capture selected date ****/
        date.setCallBack(ondateissue);

        date.show(getFragmentManager(), "Date Picker");

    }

}
