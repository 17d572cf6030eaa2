/*
 * Shows the SOP customisation entries for the student in the shared session, fetched for a fixed
 * module id each time the fragment resumes. A floating button opens the add screen, and coming
 * back from it resumes the fragment, so the list is fetched again. Confirm and delete are public
 * request methods, and the list adapter is handed a reference to this fragment. On a status of
 * "1", each shows a modal message whose OK button reloads the list. Every request is sent
 * asynchronously through Retrofit, and a 401 reply passes its parsed error and the session to
 * Constant.getToken.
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
import com.galnevo.converge.adapter.SOPSampleAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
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

public class SOPAdditionalFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_customization;
    /**
     * Static, so every instance uses the session most recently passed to newInstance. It must be
     * set before onResume runs, because every request reads the token and student id from it.
     */
    static SessionManagement session;
    /**
     * Sent as the module argument of the list request. It is the same for every instance of this
     * fragment.
     */
    String module_id="51";

    /**
     * Puts the section number into the fragment's arguments, which are kept when the fragment is
     * recreated. The session is stored in the shared static field rather than in the arguments.
     */
    public static SOPAdditionalFragment newInstance(int sectionNumber,
                                                    SessionManagement session) {
        SOPAdditionalFragment fragment = new SOPAdditionalFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        SOPAdditionalFragment.session = session;
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them from
     * saved state.
     */
    public SOPAdditionalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_sopcustomization, container, false);
        rv_customization=rootView.findViewById(R.id.rv_customization);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Opens the add screen with the module extra set to "sample". Any new entry appears once
        // this fragment resumes and reloads.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), SOPCustomizationAddActivity.class);
                intent.putExtra("module","sample");
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Reloads on every resume, so the list is refreshed after returning from the add screen or
     * from another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCustomisationSOPList();
    }

    void loadCustomisationSOPList()
    {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The list request sends the session token, the student id and the fixed module id.
            apiInterface.loadSOPCustomization(session.getTokenId(),session.getStudentId(),module_id).enqueue(new Callback<SOPCustomisationData>() {
                @Override
                public void onResponse(Call<SOPCustomisationData> call, Response<SOPCustomisationData> response) {
                    int statusCode = response.code();
                    // On a 401, the parsed error only goes to Constant.getToken. The 200 branch
                    // below is then skipped, so the current list stays on screen.
                    if(statusCode==401)
                    {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statusCode==200) {
                        // An exception while building the adapter, such as a null body, is
                        // printed. The existing adapter is left in place.
                        try {
                            // The adapter receives this fragment along with the data, giving it a
                            // way back to the public confirm and delete methods.
                            SOPSampleAdapter recyclerViewAdapter = new SOPSampleAdapter(getActivity(), response.body().getData(),SOPAdditionalFragment.this);
                            rv_customization.setAdapter(recyclerViewAdapter);
                            // A new vertical layout manager is attached on every successful load,
                            // together with the new adapter.
                            rv_customization.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            rv_customization.invalidate();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<SOPCustomisationData> call, Throwable t) {
                    // A network or parsing failure is only logged. The user sees no message and
                    // the list is not changed.
                    Constant.log("API Error", t.toString());
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the token and the entry id, with no student id. The server's reply decides which
     * dialog is shown.
     */
    public void confirmCustomisationSOP(String id)
    {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.confirmSOPCustomization(session.getTokenId(),id).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 is handled the same way as in the list request, and no dialog is shown
                    // afterwards.
                    if(statusCode==401)
                    {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statusCode==200) {
                        try {
                            // Only a status equal to "1", ignoring case, counts as success. Any
                            // other status shows the server's message through Constant.showAlert
                            // and does not reload.
                            if(response.body().getStatus().equalsIgnoreCase("1"))
                            {
                                final Dialog alertDialog = new Dialog(getActivity());
                                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // The dialog cannot be cancelled, so the OK button is the only way
                                // to close it, and closing it always triggers the reload.
                                alertDialog.setCancelable(false);
                                alertDialog.setContentView(R.layout.dialog_message_layout);
                                TextView txt_header = (TextView) alertDialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");
                                TextView txt_message = (TextView) alertDialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = (Button) alertDialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                        // The list is refetched after dismissal so it reflects the
                                        // confirmed entry.
                                        loadCustomisationSOPList();
                                    }
                                });
                                alertDialog.show();
                            }
                            else
                            {
                                Constant.showAlert(response.body().getMessage(),getActivity());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The argument order here is token, entry id and then student id, which differs from the list
     * request. Swapping them would send the wrong values.
     */
    public void deleteCustomisationSOP(String id)
    {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.deleteSOPCustomization(session.getTokenId(),id,session.getStudentId()).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // As with confirm, a 401 only passes the error to Constant.getToken and shows
                    // nothing.
                    if(statusCode==401)
                    {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statusCode==200) {
                        try {
                            // A status of "1" shows the success dialog. Any other status shows the
                            // server's message in a plain alert and leaves the list untouched.
                            if(response.body().getStatus().equalsIgnoreCase("1"))
                            {
                                final Dialog alertDialog = new Dialog(getActivity());
                                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                alertDialog.setCancelable(false);
                                alertDialog.setContentView(R.layout.dialog_message_layout);
                                TextView txt_header = (TextView) alertDialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");
                                TextView txt_message = (TextView) alertDialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = (Button) alertDialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                        // Reloading after OK removes the deleted entry from the
                                        // displayed list.
                                        loadCustomisationSOPList();
                                    }
                                });
                                alertDialog.show();
                            }
                            else
                            {
                                Constant.showAlert(response.body().getMessage(),getActivity());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // A failed delete is only logged, so the entry stays visible until the next
                    // successful load.
                    Constant.log("API Error", t.toString());
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
