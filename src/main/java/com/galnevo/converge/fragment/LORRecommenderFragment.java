/*
 * Lists the recommender records fetched for the session's student and lets the user add, edit,
 * confirm, unconfirm and delete them through Retrofit calls. onCreateView and setUserVisibleHint
 * both call loadLORRecommender, which builds a new RecyclerView adapter from the response and
 * replaces the old one. Each mutating call shows a progress dialog, hides it in its callback and,
 * on success, reloads the list the same way. The add and edit dialogs bind one shared set of input
 * and label fields, so the most recently built dialog owns them, and loadLORSuggestions writes its
 * dropdown results into those same fields. Every Retrofit call takes its token from the static
 * session, and adding or confirming a record also posts a text line through
 * ApiCall.sendChatMessage.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.LORRecommenderAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LORRecommenderData;
import com.galnevo.converge.dataset.LORRecommenderMSGData;
import com.galnevo.converge.dataset.LORSuggestionData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LORRecommenderFragment extends Fragment {

    private static final String TAG = LORRecommenderFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance shares it and it outlives the instance that set it. newInstance
     * assigns it, and onCreateView builds one from the activity only when it is still null.
     */
    private static SessionManagement session;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView mRecyclerView;
    private LORRecommenderAdapter lorRecommenderAdapter;
    private FloatingActionButton fab_add;
    /**
     * These are reassigned each time the add or edit dialog is built. Listeners and
     * loadLORSuggestions therefore always act on the views of the most recently built dialog.
     */
    private AutoCompleteTextView et_academics, et_orgnisation, et_recommender_name, et_designation;
    private EditText et_relation;
    /**
     * dialog holds the latest add or edit dialog, which the Done and close handlers dismiss.
     * mProgressDialog is passed into Constant.showProgressBar and replaced by its result, and each
     * callback hides it.
     */
    private Dialog dialog, mProgressDialog;
    /**
     * These property keys are sent as searchId to the suggestion endpoint. loadLORSuggestions
     * compares its own searchId against them to choose which field's dropdown to fill.
     * updateLORRecommender reuses the same three strings as column names.
     */
    private final String ORG_NAME_SEARCH_ID = "lor_organisation_name";
    private final String REC_NAME_SEARCH_ID = "lor_recommender_name";
    private final String DESG_SEARCH_ID = "lor_designation";

    /**
     * Both are read from the session in onCreateView and together decide whether the add button
     * shows. In editLORRecommender, usergroup also decides whether four of the fields are locked.
     */
    public String usergroup = "", counsellorid = "";

    private Socket internalSocket;
    /**
     * One flag covers all three suggestion fields. It is set when a request starts and cleared in
     * onResponse, in onFailure or in the catch. While it is set, text changes in any of the three
     * fields start no new request.
     */
    boolean isSuggestionLoading = false;
    /**
     * This scratch list is reused for every suggestion response. It is cleared before each fill
     * and copied into a new array for the adapter, so clearing it again later does not change a
     * dropdown that is already set.
     */
    private List<String> ls = new ArrayList<>();

    /**
     * Each successful add, through either add endpoint, appends the submitted organisation,
     * recommender name and designation here. Duplicates are kept.
     */
    private ArrayList<String> Orgnisation_suggestion = new ArrayList<>();
    private ArrayList<String> RecommenderName_suggestion = new ArrayList<>();
    private ArrayList<String> Designation_suggestion = new ArrayList<>();
    /**
     * These error labels sit under the inputs. Each is shown when its field is blank on Done. In
     * the add dialog, txt_relationship is hidden by the relationship watcher once that field has
     * text, rather than at the start of Done like the other four.
     */
    TextView txt_desg, txt_org, txt_recommender, txt_type, txt_relationship;


    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static LORRecommenderFragment newInstance(int sectionNumber, SessionManagement sessions, String accessToken, int userId) {
        LORRecommenderFragment fragment = new LORRecommenderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // The session is stored in the static field, not in the arguments bundle, so it is not
        // restored with the fragment's arguments. onCreateView falls back to a new
        // SessionManagement when the field is null.
        session = sessions;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lorrecemmender, container, false);

        // Must run before the fab visibility check below, which uses fab_add. The list callback
        // later sets its adapter on mRecyclerView.
        initialization(view);

        // Covers a fragment created without newInstance, or one whose static session was never
        // set.
        if (session == null)
            session = new SessionManagement(getActivity());

        usergroup = session.getUserGroup();
        counsellorid = session.getCounsellorId();

        setHasOptionsMenu(true);

        // Starts the first fetch. setUserVisibleHint starts another each time the fragment is
        // marked visible, so the list can be requested twice when it is first shown.
        loadLORRecommender();

        // The add button shows for user group "6", or when the counsellor id equals
        // Constant.task_assigned_to ignoring case. Otherwise it is hidden, but the list still
        // loads for reading.
        if (usergroup.equalsIgnoreCase("6") || counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
            fab_add.show();
        } else {
            fab_add.hide();
        }

        // Each click inflates a fresh dialog_lor_recommender view and rebinds all shared field
        // references to it. It then shows the dialog and attaches that dialog's listeners.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The AppTheme style together with the MATCH_PARENT window layout below makes the
                // dialog fill the screen. The colorPrimary background replaces the default dialog
                // window background.
                dialog = new Dialog(getActivity(), R.style.AppTheme);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = inflater.inflate(R.layout.dialog_lor_recommender, null);

                ImageView img_cut = (ImageView) view.findViewById(R.id.img_dialog_lor_recommender_cut);
                et_academics = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_academic);
                et_orgnisation = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_orgnisation);
                et_recommender_name = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_rc_name);
                et_designation = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_designation);
                et_relation = (EditText) view.findViewById(R.id.et_relation);
                txt_desg = (TextView) view.findViewById(R.id.txt_desg);
                txt_recommender = (TextView) view.findViewById(R.id.txt_recommender);
                txt_org = (TextView) view.findViewById(R.id.txt_org);
                txt_type = (TextView) view.findViewById(R.id.txt_type);
                txt_relationship = (TextView) view.findViewById(R.id.txt_relationship);

                RelativeLayout rl_done = (RelativeLayout) view.findViewById(R.id.rl_dialog_lor_recommender_done);

                // The no-title feature must be requested before setContentView; the window throws
                // if a feature is requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);
                // If show throws, the exception is printed and the listener setup below still
                // runs.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Tapping the type field opens a two-option picker that reuses
                // dialog_gender_layout, relabelling its header and both entries. Choosing an entry
                // writes "Academic" or "Professional" into the field and closes only the picker.
                et_academics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog_g = new Dialog(getActivity());
                        dialog_g.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_g.setCancelable(true);
                        dialog_g.setContentView(R.layout.dialog_gender_layout);

                        TextView txt_header = (TextView) dialog_g.findViewById(R.id.txt_header);
                        txt_header.setText("Type");

                        Window window = dialog_g.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextView txt_female = (TextView) dialog_g.findViewById(R.id.txt_female);
                        txt_female.setText("Academic");
                        txt_female.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                et_academics.setText("Academic");
                                dialog_g.dismiss();
                            }
                        });

                        TextView txt_male = (TextView) dialog_g.findViewById(R.id.txt_male);
                        txt_male.setText("Professional");
                        txt_male.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                et_academics.setText("Professional");
                                dialog_g.dismiss();
                            }
                        });
                        dialog_g.show();

                    }
                });

                et_orgnisation.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // count is the number of characters just inserted, so count % 2 decides
                        // whether to query. Typing one letter gives count 1, so no request is
                        // made. A backspace gives count 0, and pasting two characters or picking a
                        // four-letter dropdown item gives an even count. Each of those starts a
                        // lookup with the field's whole current text.
                        int ct = count % 2;
                        if (ct == 0) {
                            // Only one lookup runs at a time across all three fields. An
                            // even-count change made while a lookup is in flight is dropped, not
                            // queued, so the dropdown may reflect older text.
                            if (!isSuggestionLoading)
                                loadLORSuggestions(ORG_NAME_SEARCH_ID, s.toString());
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                et_recommender_name.addTextChangedListener(new TextWatcher() {

                    // Same even-count rule as the organisation field, here querying the
                    // recommender-name property.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        int ct = count % 2;
                        if (ct == 0) {
                            if (!isSuggestionLoading)
                                loadLORSuggestions(REC_NAME_SEARCH_ID, s.toString());
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                et_designation.addTextChangedListener(new TextWatcher() {

                    // Same rule for designation. The type and relationship fields have no
                    // suggestion lookup.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        int ct = count % 2;
                        if (ct == 0) {
                            if (!isSuggestionLoading)
                                loadLORSuggestions(DESG_SEARCH_ID, s.toString());
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                et_relation.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Hides the relationship error as soon as the field has any text. It never
                        // shows the label again; only Done does that.
                        if (et_relation.getText().length() > 0) {
                            txt_relationship.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                rl_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The four labels are hidden first, so a field fixed since the last click
                        // loses its error. Each blank field then shows its own label again. Every
                        // check runs, so one click flags all missing fields, not just the first.
                        txt_type.setVisibility(View.GONE);
                        txt_desg.setVisibility(View.GONE);
                        txt_org.setVisibility(View.GONE);
                        txt_recommender.setVisibility(View.GONE);

                        boolean isAnyEmptyFound = false;
                        // trim is used only for this check. A value of "  " counts as empty, but a
                        // valid value is sent untrimmed, including any leading or trailing spaces.
                        if (et_academics.getText().toString().trim().equals("")) {
                            txt_type.setVisibility(View.VISIBLE);
                            isAnyEmptyFound = true;
                        }
                        if (et_orgnisation.getText().toString().trim().equals("")) {
                            txt_org.setVisibility(View.VISIBLE);
                            isAnyEmptyFound = true;
                        }
                        if (et_recommender_name.getText().toString().trim().equals("")) {
                            txt_recommender.setVisibility(View.VISIBLE);
                            isAnyEmptyFound = true;
                        }
                        if (et_designation.getText().toString().trim().equals("")) {
                            txt_desg.setVisibility(View.VISIBLE);
                            isAnyEmptyFound = true;
                        }
                        if (et_relation.getText().toString().trim().equals("")) {
                            txt_relationship.setVisibility(View.VISIBLE);
                            isAnyEmptyFound = true;
                        }

                        if (!isAnyEmptyFound) {
                            String academic = et_academics.getText().toString();
                            String orgnisation = et_orgnisation.getText().toString();
                            String recommender_name = et_recommender_name.getText().toString();
                            String designation = et_designation.getText().toString();
                            String relation = et_relation.getText().toString();

                            // The group is read from the session at click time, not from the
                            // usergroup field. Group "6" goes to addLORRecommender and any other
                            // group to addLORRecommenderCounsellor; the two differ only in
                            // endpoint and chat text.
                            if (session.getUserGroup().equalsIgnoreCase("6"))
                                addLORRecommender(academic, orgnisation, recommender_name, designation, relation);
                            else
                                addLORRecommenderCounsellor(academic, orgnisation, recommender_name, designation, relation);
                            // The dialog closes as soon as the request is queued, before any
                            // response arrives. The outcome appears only as an alert from the
                            // callback.
                            dialog.dismiss();

                        }
                    }
                });

                // The close icon dismisses the dialog without validation or any request.
                img_cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    /**
     * Only the list and the add button come from the fragment layout. All dialog fields stay null
     * until the first add or edit dialog is built.
     */
    private void initialization(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_lor_recommender);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_lor_recommender);
    }


    /**
     * Checks type, organisation, recommender name and designation in that order and stops at the
     * first blank one. For that field it shows the label, focuses the field and clears any
     * whitespace it held, then returns false. It returns true only when all four have non-blank
     * text. For the three suggestion fields, that setText("") fires the watcher with count 0,
     * which starts an empty-text lookup unless one is already running.
     */
    private boolean isValid() {
        if (et_academics.getText().toString().trim().equals("")) {
            txt_type.setVisibility(View.VISIBLE);
            et_academics.requestFocus();
            et_academics.setText("");
            return false;
        } else if (et_orgnisation.getText().toString().trim().equals("")) {
            txt_org.setVisibility(View.VISIBLE);
            et_orgnisation.requestFocus();
            et_orgnisation.setText("");
            return false;
        } else if (et_recommender_name.getText().toString().trim().equals("")) {
            txt_recommender.setVisibility(View.VISIBLE);
            et_recommender_name.requestFocus();
            et_recommender_name.setText("");
            return false;
        } else if (et_designation.getText().toString().trim().equals("")) {
            txt_desg.setVisibility(View.VISIBLE);
            et_designation.requestFocus();
            et_designation.setText("");
            return false;
        }
        return true;
    }

    /**
     * Fetches every recommender row for the session's student. On a 200 whose status is "true",
     * ignoring case, it installs a new adapter; any other status leaves the current list as it is.
     * It hides mProgressDialog on every path but never shows one itself.
     */
    public void loadLORRecommender() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderData> call = apiService.lorRecommender(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<LORRecommenderData>() {
                @Override
                public void onResponse(Call<LORRecommenderData> call, Response<LORRecommenderData> response) {
                    int statusCode = response.code();
                    // On 401 the error body is parsed and passed to Constant.getToken with the
                    // session. The code then still reaches the non-200 branch below, so the
                    // generic alert also appears, and this fetch is not repeated here.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // A null body or null status on a 200 throws inside this try and ends in the
                    // generic alert.
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // The adapter receives this fragment as its third argument, so it
                                // holds a reference back to it. Each load builds a new adapter
                                // rather than updating the old one's data.
                                lorRecommenderAdapter = new LORRecommenderAdapter(getActivity(), response.body().getData(), LORRecommenderFragment.this);
                                mRecyclerView.setAdapter(lorRecommenderAdapter);
                                mRecyclerView.invalidate();
                            }
                        } catch (Exception e) {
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

                // Network or conversion failures are only logged. No alert is shown, and the list
                // keeps its previous content.
                @Override
                public void onFailure(Call<LORRecommenderData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queueing the call, for example from a
            // null session.
            e.printStackTrace();
        }
    }

    /**
     * Posts a new recommender for the session's student. On status "true" it shows the server
     * message, appends the three values to the local lists, posts a chat line naming the
     * recommender, organisation and designation, and then reloads the list. Any other status only
     * shows the server message.
     */
    public void addLORRecommender(String academic, String orgnisation, String recommender_name,
                                  String designation, String relationship) {
        try {
            // The progress dialog is shown before the call is queued. Every callback branch hides
            // it, including the 401 and failure paths.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.addLORRecommender(session.getTokenId(), session.getStudentId(),
                    academic, orgnisation, recommender_name, designation, relationship);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                // These appends happen only after the server accepts the record.
                                // They use the method's parameters, not the dialog fields, which
                                // may belong to a newer dialog by then.
                                Orgnisation_suggestion.add(orgnisation);
                                RecommenderName_suggestion.add(recommender_name);
                                Designation_suggestion.add(designation);
                                // The chat line is sent before the reload starts and does not
                                // depend on the reload's result.
                                sendChatMessage("Student added new recommender details - " + recommender_name + ", " + orgnisation + ", " + designation);
                                loadLORRecommender();

                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as addLORRecommender, but through the counsellor endpoint and with a chat line
     * saying a counsellor added the details. The add dialog's Done handler picks this method for
     * every group other than "6".
     */
    public void addLORRecommenderCounsellor(String academic, String orgnisation, String recommender_name,
                                            String designation, String relationship) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.addLORRecommenderCounsellor(session.getTokenId(), session.getStudentId(),
                    academic, orgnisation, recommender_name, designation, relationship);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                Orgnisation_suggestion.add(orgnisation);
                                RecommenderName_suggestion.add(recommender_name);
                                Designation_suggestion.add(designation);
                                sendChatMessage("Counsellor added new recommender details - " + recommender_name + ", " + orgnisation + ", " + designation);
                                loadLORRecommender();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same full-screen dialog as the add path, prefilled with one row's values. On Done
     * it calls updateLORRecommender with id and the current text of all five fields. Any exception
     * during setup, including from show, is printed and the method returns normally.
     */
    public void editLORRecommender(String academic, String orgnisation, String recommender_name, String designation,
                                   String relationship, final String id) {
        try {

            dialog = new Dialog(getActivity(), R.style.AppTheme);
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.dialog_lor_recommender, null);

            ImageView img_cut = (ImageView) view.findViewById(R.id.img_dialog_lor_recommender_cut);
            et_academics = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_academic);
            et_orgnisation = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_orgnisation);
            et_recommender_name = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_rc_name);
            et_designation = (AutoCompleteTextView) view.findViewById(R.id.et_dialog_lor_recommender_designation);
            et_relation = (EditText) view.findViewById(R.id.et_relation);
            txt_desg = (TextView) view.findViewById(R.id.txt_desg);
            txt_recommender = (TextView) view.findViewById(R.id.txt_recommender);
            txt_org = (TextView) view.findViewById(R.id.txt_org);
            txt_type = (TextView) view.findViewById(R.id.txt_type);

            RelativeLayout rl_done = (RelativeLayout) view.findViewById(R.id.rl_dialog_lor_recommender_done);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.colorPrimary);
            dialog.show();

            // The fields are filled before the watchers below are attached, so prefilling starts
            // no suggestion lookup. Attaching the watchers first would fire a lookup for each
            // prefilled value whose length is even.
            et_academics.setText(academic);
            et_orgnisation.setText(orgnisation);
            et_recommender_name.setText(recommender_name);
            et_designation.setText(designation);
            et_relation.setText(relationship);
            // Puts the cursor after the prefilled relationship text.
            et_relation.setSelection(et_relation.getText().length());

            // For any group other than "6", the four descriptive fields are disabled and made
            // unfocusable, so only relationship can be edited. The Done check below still reads
            // their prefilled values.
            if (!usergroup.equalsIgnoreCase("6")) {
                et_academics.setEnabled(false);
                et_academics.setFocusable(false);
                et_academics.setFocusableInTouchMode(false);
                et_orgnisation.setEnabled(false);
                et_orgnisation.setFocusable(false);
                et_orgnisation.setFocusableInTouchMode(false);
                et_recommender_name.setEnabled(false);
                et_recommender_name.setFocusable(false);
                et_recommender_name.setFocusableInTouchMode(false);
                et_designation.setEnabled(false);
                et_designation.setFocusable(false);
                et_designation.setFocusableInTouchMode(false);
            }

            // Same even-count suggestion watchers as the add dialog. On fields locked above, these
            // fire only if the text changes.
            et_orgnisation.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    int ct = count % 2;
                    if (ct == 0) {
                        if (!isSuggestionLoading)
                            loadLORSuggestions(ORG_NAME_SEARCH_ID, s.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_recommender_name.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ct = count % 2;
                    if (ct == 0) {
                        if (!isSuggestionLoading)
                            loadLORSuggestions(REC_NAME_SEARCH_ID, s.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_designation.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ct = count % 2;
                    if (ct == 0) {
                        if (!isSuggestionLoading)
                            loadLORSuggestions(DESG_SEARCH_ID, s.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            rl_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the four descriptive fields are checked here. Relationship is sent as
                    // it stands, so an empty relationship passes the check and is sent as an empty
                    // string.
                    txt_type.setVisibility(View.GONE);
                    txt_desg.setVisibility(View.GONE);
                    txt_org.setVisibility(View.GONE);
                    txt_recommender.setVisibility(View.GONE);

                    boolean isAnyEmptyFound = false;
                    if (et_academics.getText().toString().trim().equals("")) {
                        txt_type.setVisibility(View.VISIBLE);
                        isAnyEmptyFound = true;
                    }
                    if (et_orgnisation.getText().toString().trim().equals("")) {
                        txt_org.setVisibility(View.VISIBLE);
                        isAnyEmptyFound = true;
                    }
                    if (et_recommender_name.getText().toString().trim().equals("")) {
                        txt_recommender.setVisibility(View.VISIBLE);
                        isAnyEmptyFound = true;
                    }
                    if (et_designation.getText().toString().trim().equals("")) {
                        txt_desg.setVisibility(View.VISIBLE);
                        isAnyEmptyFound = true;
                    }


                    if (!isAnyEmptyFound) {
                        String academic = et_academics.getText().toString();
                        // Argument order differs from the add methods: id and relationship come
                        // first, matching updateLORRecommender's parameter list.
                        updateLORRecommender(id, et_relation.getText().toString(), academic, et_orgnisation.getText().toString(),
                                et_recommender_name.getText().toString(), et_designation.getText().toString());

                        // As in the add path, the dialog closes right after the update is queued,
                        // without waiting for the response.
                        dialog.dismiss();

                    }
                }
            });

            img_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the row id together with five column-name and value pairs. Three of the names are the
     * same strings as the suggestion search ids. The progress dialog and 401 handling follow the
     * same pattern as the add calls.
     */
    public void updateLORRecommender(String id, String relationship, String academic, String orgnisation,
                                     String recommender_name, String designation) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.updateLORRecommender(session.getTokenId(), id, "lor_relationship", relationship,
                    "lor_academic", academic, "lor_organisation_name", orgnisation, "lor_recommender_name", recommender_name,
                    "lor_designation", designation);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // Unlike the other mutating calls, any 200 shows the body's message and
                    // reloads without checking status, so a "false" status also triggers a reload.
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadLORRecommender();
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks row id as confirmed. The three name parameters are used only in the chat line, which
     * is sent on status "true" before the alert and the reload. The line always says a student
     * confirmed, whatever the user group.
     */
    public void confirmLORRecommender(String id, final String recommender_name, final String orgn_name, final String designation) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.confirmLORRecommender(session.getTokenId(), id);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                sendChatMessage("Student confirmed recommender details - " + recommender_name + ", " + orgn_name + ", " + designation);
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadLORRecommender();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as confirmLORRecommender but with no chat line. On status "true" it shows the
     * message and reloads the list; otherwise it only shows the message.
     */
    public void unconfirmLORRecommender(String id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.unconfirmLORRecommender(session.getTokenId(), id);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadLORRecommender();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes row lorId. The body's message and status are logged before the status check, so a
     * null body throws at the first log line and ends in the generic alert.
     */
    public void deleteLORRecommender(String lorId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LORRecommenderMSGData> call = apiService.deleteLORRecommender(session.getTokenId(), lorId);
            call.enqueue(new Callback<LORRecommenderMSGData>() {
                @Override
                public void onResponse(Call<LORRecommenderMSGData> call, Response<LORRecommenderMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log(TAG, TAG + " Message :" + response.body().getMessage());
                            Constant.log(TAG, TAG + " Status :" + response.body().getStatus());
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadLORRecommender();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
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
                public void onFailure(Call<LORRecommenderMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // Reloads even after a network failure, so the list shows whatever the server
                    // holds whether or not the delete went through.
                    loadLORRecommender();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches suggestions for one property, named by searchId, that match the typed text, and
     * installs them as the dropdown of the field whose key equals searchId. At most one of the
     * three blocks runs, because searchId can equal only one constant. A searchId matching none of
     * them still makes the request but fills nothing.
     */
    public void loadLORSuggestions(final String searchId, String property) {
        try {
            // Set before the call is built, so watcher events during the request are ignored. Each
            // exit path below clears it again.
            isSuggestionLoading = true;
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<LORSuggestionData>> call = apiService.loadLORRecommenderSuggestions(session.getTokenId(), searchId, property);
            call.enqueue(new Callback<List<LORSuggestionData>>() {
                @Override
                public void onResponse(Call<List<LORSuggestionData>> call, Response<List<LORSuggestionData>> response) {
                    // Cleared first, so any status, including a 401 or an error while filling,
                    // lets the next qualifying text change start a new lookup.
                    isSuggestionLoading = false;
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // A null body throws on size() and is only printed; the dropdown keeps
                            // its previous adapter. Non-200 responses are ignored without an
                            // alert.
                            Constant.log(TAG, "sugg size :" + response.body().size());

                            // The adapter goes onto whatever view the shared field points to when
                            // the response arrives. If another dialog was built in the meantime,
                            // that is the newer dialog's field.
                            if (searchId.equals(ORG_NAME_SEARCH_ID)) {
                                ls.clear();
                                for (LORSuggestionData data : response.body()) {
                                    ls.add(data.getName());
                                }
                                // toArray with an array of the exact size fills that new array and
                                // returns it, so the adapter's items do not change when ls is
                                // cleared for the next response.
                                ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                        ls.toArray(new String[ls.size()]));

                                et_orgnisation.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                            if (searchId.equals(REC_NAME_SEARCH_ID)) {
                                ls.clear();
                                for (LORSuggestionData data : response.body()) {
                                    ls.add(data.getName());
                                }
                                ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                        ls.toArray(new String[ls.size()]));

                                et_recommender_name.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                            if (searchId.equals(DESG_SEARCH_ID)) {
                                ls.clear();
                                for (LORSuggestionData data : response.body()) {
                                    ls.add(data.getName());
                                }
                                ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                        ls.toArray(new String[ls.size()]));

                                et_designation.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LORSuggestionData>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    isSuggestionLoading = false;
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            isSuggestionLoading = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass. Reloading on visibility comes from setUserVisibleHint.
        super.onResume();
    }

    /**
     * Posts message through ApiCall.sendChatMessage, passing the first two entries from
     * Constant.getVersionDetails and fixed values for the other arguments. No result is read back
     * here.
     */
    void sendChatMessage(String message) {
        // Indexes 0 and 1 are read, so getVersionDetails must return at least two entries or this
        // throws ArrayIndexOutOfBoundsException.
        String version[] = Constant.getVersionDetails(getActivity());
        ApiCall.sendChatMessage("9", message, version[0], version[1], "", "", "", "", "", "1");
    }

    /**
     * Runs whenever the fragment's visibility hint changes. Each time it is set to true, the list
     * is fetched again, so changes made elsewhere appear when the user comes back to this page.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        if (isFragmentVisible_) {
            loadLORRecommender();
        }
    }
}
