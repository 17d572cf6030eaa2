/*
 * Shows a student's suggested universities of one kind, chosen by uni_type, and lets permitted
 * users add to that list or delete from it. onCreateView reads the session, decides whether the
 * add button is shown, and calls loadUniversity to fill the main RecyclerView. The add button
 * calls loadUniversityCounsellor, whose result opens a full-screen searchable picker built by
 * showUniversities. addUniversity and deleteUniversity are public and are not called inside this
 * class; each list adapter is given this fragment as a reference, and each successful add or
 * delete reloads the list through loadUniversity. All requests share the mProgressDialog field,
 * which is set when a call starts and hidden when its response or failure arrives.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.SuggestedUniversitiesListAdapter;
import com.galnevo.converge.adapter.TOEFLSuggestedAllUniversityAdapter;
import com.galnevo.converge.adapter.TOEFLSuggestedUniversityAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.TOEFLUniversityData;
import com.galnevo.converge.dataset.TOEFLUniversityDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TOEFLSuggestedUniversityFragment extends Fragment {
    /**
     * Progress dialog shared by every request here. Each call stores the dialog returned by
     * Constant.showProgressBar, which is also given the previous value. Callbacks read this field
     * when they run, so each one hides whichever dialog is stored at that moment.
     */
    Dialog mProgressDialog;
    SessionManagement session;
    RecyclerView mRecyclerView;

    FloatingActionButton fab_add;
    /**
     * Picker dialog built by showUniversities; each add-button result assigns a new one, so this
     * holds the most recent picker.
     */
    public Dialog uniNamesdialog;
    /**
     * Both are read from the session in onCreateView. counsellorid decides whether the add button
     * stays visible, and usergroup is public and is not read again inside this class.
     */
    public String usergroup = "", counsellorid = "";
    CardView cv_main;
    TextView txt_no_university;
    /**
     * Sent unchanged as the third argument of loadTOEFLUniversity and compared ignoring case in
     * addUniversity.
     */
    String uni_type ="";
    public TOEFLSuggestedUniversityFragment() {
        // Required empty public constructor
    }

    /**
     * The view setup reads session straight away; onCreateView builds a new one when the system
     * recreated the fragment with the no-argument constructor. uni_type, also kept in the
     * arguments for that case, decides which list loadUniversity fetches and which add endpoint
     * addUniversity calls.
     */
    public TOEFLSuggestedUniversityFragment(SessionManagement sessionManagement,String uni_type) {
        this.session = sessionManagement;
        this.uni_type = uni_type;
        Bundle args = new Bundle();
        args.putString("uni_type", uni_type);
        setArguments(args);
    }


    /**
     * Restores session and uni_type before anything reads them, because the session getters and
     * loadUniversity run straight after inflation. The add button's visibility is settled before
     * the first load starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_toeflsuggested_university, container, false);
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // A stored argument wins over the field; if the key is missing, the current field value is
        // used as the default.
        if (getArguments() != null) uni_type = getArguments().getString("uni_type", uni_type);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_sugg_uni);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        usergroup = session.getUserGroup();

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);
        cv_main = (CardView) view.findViewById(R.id.cv_main);
        txt_no_university = (TextView) view.findViewById(R.id.txt_no_university);

        counsellorid = session.getCounsellorId();

        // User group "6" never sees the add button. For any other group the button is shown and
        // then hidden again unless counsellorid equals Constant.task_assigned_to ignoring case.
        // For example, group "3" with a matching id keeps the button, and with a different id
        // loses it.
        if ( session.getUserGroup().equalsIgnoreCase("6")){
            fab_add.hide();
        }
        else {
            fab_add.show();
            if (!counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
                fab_add.hide();
            }
        }
        // The first load runs during view creation, so the progress dialog appears as soon as the
        // view is built.
        loadUniversity();
        // Each tap fetches the candidate list again rather than reusing an earlier one.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadUniversityCounsellor();
            }
        });

        return view;

    }
    /**
     * Fetches the suggested list for the current student and uni_type, then switches between the
     * card and the empty message. A non-empty list shows cv_main with a fresh
     * TOEFLSuggestedUniversityAdapter; an empty one shows txt_no_university instead. It is called
     * on view creation and after every successful add or delete, and it builds a new adapter each
     * time instead of updating the old one.
     */
    void loadUniversity() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<TOEFLUniversityData> call = ApiClient.getClient().create(ApiInterface.class).loadTOEFLUniversity(session.getTokenId(), session.getStudentId(),uni_type);
            call.enqueue(new Callback<TOEFLUniversityData>() {
                @Override
                public void onResponse(Call<TOEFLUniversityData> call, Response<TOEFLUniversityData> response) {
                    int status = response.code();
                    // A 401 passes the server's error text and the session to Constant.getToken.
                    // Since the status is not 200, the else branch below then hides the dialog and
                    // nothing is drawn for this response.
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);
                            // Any exception in this block, such as a null body or data list, is
                            // caught below. The handler hides the dialog and leaves the previous
                            // list and visibility as they were.
                            if (response.body().getData().size() != 0) {

                                cv_main.setVisibility(View.VISIBLE);
                                txt_no_university.setVisibility(View.GONE);

                                TOEFLSuggestedUniversityAdapter mCustomAdapter = new TOEFLSuggestedUniversityAdapter(getActivity(), response.body().getData(),TOEFLSuggestedUniversityFragment.this);
                                mRecyclerView.setAdapter(mCustomAdapter);
                                mRecyclerView.invalidate();

                            }
                            else {
                                cv_main.setVisibility(View.GONE);
                                txt_no_university.setVisibility(View.VISIBLE);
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

                // Network or conversion failures end here: the error is logged, the dialog is
                // hidden and a generic alert is shown, while the list on screen stays unchanged.
                @Override
                public void onFailure(Call<TOEFLUniversityData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the request, before any callback
            // exists, so the dialog opened above is still hidden.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Deletes one suggested university by univ_id; no student id is sent. On 200 it shows the
     * server's message and reloads the list. Any other status, 401 included, only hides the
     * dialog, so nothing is reloaded and this method shows no alert.
     */
    public void deleteUniversity(String univ_id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class).deleteSuggestedUniversity(session.getTokenId(), univ_id);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status = response.code();
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);

                            Constant.showAlert(response.body().getMessage(),getActivity());

                            // The reload opens its own progress dialog and replaces
                            // mProgressDialog, so the list then shows what the server returns
                            // after the deletion.
                            loadUniversity();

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
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
    /**
     * Fetches the universities that can be added for the current student and opens the picker with
     * them. If the list is empty the dialog is simply hidden, so the tap has no visible result.
     */
    void loadUniversityCounsellor() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<List<TOEFLUniversityDataDetail>> call = ApiClient.getClient().create(ApiInterface.class).loadUniversityCounsellor(session.getTokenId(), session.getStudentId()," ");
            call.enqueue(new Callback<List<TOEFLUniversityDataDetail>>() {
                @Override
                public void onResponse(Call<List<TOEFLUniversityDataDetail>> call, Response<List<TOEFLUniversityDataDetail>> response) {
                    int status = response.code();
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);
                            // An empty list opens no picker. A null body throws inside the try and
                            // is caught, which hides the dialog.
                            if (response.body().size() != 0) {
                                showUniversities(response.body());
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
                public void onFailure(Call<List<TOEFLUniversityDataDetail>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Adds univ_id for the current student through the GRE endpoint, together with counsellor_id.
     * On 200 it shows the server's message and reloads the list. Within this class it is reached
     * only through addUniversity.
     */
    void addGREUniversityCounsellor(String univ_id,String counsellor_id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class).addGREUniversityCounsellor(session.getTokenId(), session.getStudentId(),univ_id,counsellor_id);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status = response.code();
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);

                            Constant.showAlert(response.body().getMessage(),getActivity());

                            // The reload uses the same uni_type, so after a GRE add it fetches the
                            // GRE list that the fragment is showing.
                            loadUniversity();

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
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
    /**
     * Differs from addGREUniversityCounsellor only in the endpoint it calls. Success shows the
     * server's message and reloads the list, and any other status just hides the dialog.
     */
    void addTOEFLUniversityCounsellor(String univ_id,String counsellor_id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class).addTOEFLUniversityCounsellor(session.getTokenId(), session.getStudentId(),univ_id,counsellor_id);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status = response.code();
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);

                            Constant.showAlert(response.body().getMessage(),getActivity());

                            loadUniversity();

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
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
    /**
     * Opens a full-screen dialog that lists uni_detail, with a search box that filters by name as
     * the user types. uni_detail itself is only read: every keystroke builds a new filtered list
     * and a new adapter, so each search starts again from the full list.
     */
    private void showUniversities(final List<TOEFLUniversityDataDetail> uni_detail) {
        uniNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
        uniNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key or an outside touch can close the picker without a choice.
        uniNamesdialog.setCancelable(true);
        uniNamesdialog.setContentView(R.layout.dialog_interview_filter);
        Window window = uniNamesdialog.getWindow();
        // Makes the dialog cover the whole screen, with colorPrimary behind its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        uniNamesdialog.show();

        ImageView img_back = (ImageView) uniNamesdialog.findViewById(R.id.img_back);
        ImageView img_cut = (ImageView) uniNamesdialog.findViewById(R.id.img_cut);
        final EditText et_search = (EditText) uniNamesdialog.findViewById(R.id.et_search);
        et_search.setHint("Enter University Name");

        final RecyclerView rv_univesities = (RecyclerView) uniNamesdialog.findViewById(R.id.rv_venues);
        rv_univesities.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Before any search text is typed, this first adapter shows every entry in uni_detail.
        SuggestedUniversitiesListAdapter 	mCustomAdapter = new SuggestedUniversitiesListAdapter(getActivity(), uni_detail, TOEFLSuggestedUniversityFragment.this);
        rv_univesities.setAdapter(mCustomAdapter);
        mCustomAdapter.notifyDataSetChanged();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Clearing the box, by typing or through img_cut, shows the full uni_detail again.
                // This time it uses a TOEFLSuggestedAllUniversityAdapter rather than the
                // SuggestedUniversitiesListAdapter used at first.
                if (charSequence.toString().length() == 0) {

                    TOEFLSuggestedAllUniversityAdapter 	mCustomAdapter = new TOEFLSuggestedAllUniversityAdapter(getActivity(), uni_detail, TOEFLSuggestedUniversityFragment.this);
                    rv_univesities.setAdapter(mCustomAdapter);
                    mCustomAdapter.notifyDataSetChanged();

                } else {
                    List<TOEFLUniversityDataDetail> int_details = new ArrayList<>();
                    for (TOEFLUniversityDataDetail detail : uni_detail) {
                        // Case-insensitive substring match on the name. For example, typing "ST"
                        // keeps both "Boston College" and "Stanford", because their lower-case
                        // names both contain "st".
                        if (detail.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            int_details.add(detail);
                        }
                    }
                    SuggestedUniversitiesListAdapter 	mCustomAdapter = new SuggestedUniversitiesListAdapter(getActivity(), int_details, TOEFLSuggestedUniversityFragment.this);
                    rv_univesities.setAdapter(mCustomAdapter);
                    mCustomAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniNamesdialog.dismiss();
            }
        });

        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with a zero-length sequence, which
                // restores the full list through the branch above.
                et_search.setText("");
            }
        });

        uniNamesdialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (event.getAction() == 4) {
                    arg0.dismiss();
                }
                // Returning false leaves the key unhandled, so the dialog's own key handling still
                // runs after this listener.
                return false;
            }
        });
    }



    /**
     * The parameter order is (counsellor_id, univ_id), but both add calls take (univ_id,
     * counsellor_id), so the arguments are swapped on purpose here. Only a uni_type of
     * "gre_university", ignoring case, goes to the GRE endpoint. Any other value goes to TOEFL,
     * including the empty default of a fragment built with the no-argument constructor and no
     * arguments.
     */
    public void addUniversity(String counsellor_id, String univ_id) {
        if(uni_type.equalsIgnoreCase("gre_university")){
            addGREUniversityCounsellor(univ_id,counsellor_id);
        }
        else {
            addTOEFLUniversityCounsellor(univ_id, counsellor_id);
        }
    }
}
