/*
 * Shows a server-supplied list of SOP customisation entries for the current student and module,
 * and sends confirm, delete and document-history requests for single entries by SOP ID. Each
 * request builds an ApiInterface from ApiClient, reads the token (and, for some calls, the student
 * ID) from the static session, and enqueues a Retrofit call. Each callback passes the parsed error
 * message to Constant.getToken on a 401 and updates views on a 200. The list reloads on every
 * onResume and again when the user dismisses the success dialog after a confirm or delete. The
 * list adapter receives this fragment, so it can call these public methods back.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.SOPCustomizationAddActivity;
import com.galnevo.converge.adapter.ResumeDocHistoryAdapter;
import com.galnevo.converge.adapter.SOPCustomizationAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ResumeDraftHistoryData;
import com.galnevo.converge.dataset.SOPCustomisationData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SOPCustomizationFragment extends Fragment {

    /**
     * Key under which newInstance stores the section number in the arguments bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_customization;
    /**
     * Progress dialog for loadDocHistory. Constant.showProgressBar receives the current value and
     * returns the one to keep, and every outcome of that request hides it.
     */
    Dialog mProgressDialog;
    /**
     * Static, so one session is shared by every instance of this fragment; the latest newInstance
     * call or onCreateView decides its value.
     */
    static SessionManagement session;
    /**
     * Sent as the module with the list request; it stays "17" until newInstance replaces it.
     */
    static String module_id = "17";

    public SOPCustomizationFragment() {
    }

    /**
     * Sets the shared session and module ID. A fragment the system recreates without it takes a
     * fresh session in onCreateView and keeps the module ID "17".
     */
    public static SOPCustomizationFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String moduleID) {
        SOPCustomizationFragment fragment = new SOPCustomizationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // These values go to static fields rather than the arguments bundle, so a later
        // newInstance call also changes them for fragments created earlier.
        session = sessionManagement;
        module_id = moduleID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sopcustomization, container, false);
        rv_customization = rootView.findViewById(R.id.rv_customization);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // The add screen is opened with the extra "module" = "customization"; on return, onResume
        // reloads the list, so new entries appear without further code here.
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent front = new Intent(getActivity(), SOPCustomizationAddActivity.class);
                front.putExtra("module", "customization");
                startActivity(front);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in onCreateView, means the list refreshes after the add screen
        // closes and after any return to the fragment.
        loadCustomisationSOPList();
    }

    /**
     * Each successful load builds a new adapter from the response data and replaces the old one. A
     * status other than 200 or 401 is ignored, and a network failure is only logged, so the
     * previous list stays on screen.
     */
    void loadCustomisationSOPList() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // onCreateView has set session by now, also in a fragment made without newInstance.
            Call<SOPCustomisationData> call = apiInterface.loadSOPCustomization(session.getTokenId(), session.getStudentId(), module_id);
            call.enqueue(new Callback<SOPCustomisationData>() {
                @Override
                public void onResponse(Call<SOPCustomisationData> call, Response<SOPCustomisationData> response) {
                    final int statusCode = response.code();
                    // The 401 branch does not retry the request; the list only reloads on the next
                    // onResume or dialog dismissal.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String message = error.getError();
                        Constant.getToken(session, message);
                    }
                    if (statusCode == 200) {
                        try {
                            // If the body or its data is null, the exception is caught below and
                            // the list stays unchanged.
                            SOPCustomizationAdapter adapter = new SOPCustomizationAdapter(getActivity(), response.body().getData(), SOPCustomizationFragment.this);
                            rv_customization.setAdapter(adapter);
                            rv_customization.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_customization.invalidate();
                        } catch (Exception s) {
                            s.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<SOPCustomisationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the token and SOP ID, while delete also sends the student ID. A status of "1",
     * compared without case, counts as success; any other status shows the server message in an
     * alert.
     */
    public void confirmCustomisationSOP(String sopID) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.confirmSOPCustomization(session.getTokenId(), sopID);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    final int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String message = error.getError();
                        Constant.getToken(session, message);
                    }
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // With cancelling turned off, the only way to close the dialog is
                                // OK, so the list reload below always runs after a success.
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                TextView txt_header = dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");
                                TextView txt_message = dialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = dialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Reloads the list so it reflects the confirmed entry.
                                        loadCustomisationSOPList();
                                    }
                                });
                                dialog.show();
                            } else
                                Constant.showAlert(response.body().getMessage(), getActivity());
                        } catch (Exception s) {
                            s.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as confirmCustomisationSOP: a 401 is passed to Constant.getToken,
     * status "1" shows a dialog whose OK reloads the list, and any other status shows the server
     * message in an alert.
     */
    public void deleteCustomisationSOP(String sopID) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.deleteSOPCustomization(session.getTokenId(), sopID, session.getStudentId());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    final int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String message = error.getError();
                        Constant.getToken(session, message);
                    }
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // The dialog cannot be cancelled, so OK is the only exit and the
                                // reload in its listener always runs.
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                TextView txt_header = dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");
                                TextView txt_message = dialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = dialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        loadCustomisationSOPList();
                                    }
                                });
                                dialog.show();
                            } else
                                Constant.showAlert(response.body().getMessage(), getActivity());
                        } catch (Exception s) {
                            s.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a RecyclerView passed in by the caller rather than this fragment's own list. The
     * module_id parameter hides the static field, so the caller's value is sent here. The progress
     * dialog shown first is hidden on each path: success, a thrown exception, a non-200 response,
     * a network failure, or a synchronous error.
     */
    public void loadDocHistory(final RecyclerView rv_doc_history, String id, String sop_type, String module_id) {
        try {
            // The field is reassigned so the callbacks can hide this dialog later.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ResumeDraftHistoryData> call = apiInterface.loadFinalDocs(session.getTokenId(), session.getStudentId(), id, sop_type, module_id);
            call.enqueue(new Callback<ResumeDraftHistoryData>() {
                @Override
                public void onResponse(Call<ResumeDraftHistoryData> call, Response<ResumeDraftHistoryData> response) {
                    final int statusCode = response.code();
                    // A 401 is also not 200, so it goes on to the else branch. For example, status
                    // 401 calls Constant.getToken, then hides the progress dialog and shows the
                    // generic alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String message = error.getError();
                        Constant.getToken(session, message);
                    }
                    if (statusCode == 200) {
                        try {
                            // Hidden before the adapter is built, so the dialog closes even if the
                            // body is null; the catch below then hides it again and shows the
                            // alert.
                            Constant.hideProgressBar(mProgressDialog);
                            ResumeDocHistoryAdapter resumeDocHistoryAdapter = new ResumeDocHistoryAdapter(getActivity(), response.body().getData());
                            rv_doc_history.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_doc_history.setAdapter(resumeDocHistoryAdapter);
                        } catch (Exception s) {
                            s.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception s) {
                            s.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResumeDraftHistoryData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // Unlike the non-200 branch, a network failure hides the dialog without
                    // showing an alert.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            // Reached when building or enqueueing the call throws, for example with a null
            // session, so the dialog shown above is still closed.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
