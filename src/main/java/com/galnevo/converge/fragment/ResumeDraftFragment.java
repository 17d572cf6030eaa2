/*
 * Lets a student pick a document with the system file chooser, upload it as a resume draft, and
 * view earlier uploads in a dialog. The attach button starts the chooser, and onActivityResult
 * stores the returned URI in selectedFileURI, sets mfile from the URI text and shows the file's
 * display name. Submit checks mfile and calls resumeDraft, which posts the file with the session's
 * token and student ID; success clears the attachment state. The history button opens a dialog and
 * calls loadDocHistory, whose callback fills that dialog's list. Both requests share
 * mProgressDialog and the static session.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.ResumeDocHistoryAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ResumeDraftData;
import com.galnevo.converge.dataset.ResumeDraftHistoryData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeDraftFragment extends Fragment{

    private static final String TAG = ResumeDraftFragment.class.getSimpleName() ;
    private RelativeLayout rlAttach,rl_chat,rlDocHistory;
    private TextView txt_submit;
    /**
     * Static, so it holds the label from the most recently created view; resumeDraft also reads
     * its text as the uploaded file name.
     */
    public static TextView txt_filename;
    private BottomNavigationView bottomNavigation;
    /**
     * Matched in onActivityResult to tell the chooser's result apart from other activity results.
     */
    private final int FILE_CHOOSER_REQUEST_CODE = 101;
    /**
     * Static and shared by every instance; set by the constructor and newInstance, and filled in
     * onCreateView when still null.
     */
    private static SessionManagement session;
    /**
     * Set by onActivityResult, read by resumeDraft to locate the file to send, and reset to null
     * after a successful upload.
     */
    private static Uri selectedFileURI = null;
    private RecyclerView rvDocHistory;
    private ResumeDocHistoryAdapter docHistoryAdapter;

    /**
     * Passed to and returned from Constant.showProgressBar by both requests, then hidden in their
     * callbacks.
     */
    private Dialog mProgressDialog;


    /**
     * Non-null means a file is attached; submit only proceeds in that case, while the upload body
     * itself comes from selectedFileURI.
     */
    private File mfile=null;

    public ResumeDraftFragment() {
    }

    @SuppressLint("ValidFragment")
    public ResumeDraftFragment(SessionManagement Session) {
        // Writes the static field, so the value is seen by every instance, not just this one.
        session=Session;
    }

    //Static method to create instance of Fragment
    public static ResumeDraftFragment newInstance(SessionManagement Session) {
        // Uses the no-argument constructor and stores the session in the static field rather than
        // in the fragment's arguments.
        ResumeDraftFragment fragment = new ResumeDraftFragment();
        session=Session;

        return fragment;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resume_draft, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        initialization(rootView);


        rlAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mfile!=null) {
                    resumeDraft(mfile);
                }
                else {
                    Toast.makeText(getActivity(), "Please attach file", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlDocHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the app theme and full width so the history list fills the screen
                // horizontally.
                final Dialog dialog = new Dialog(getActivity(),R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_doc_history);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);
                dialog.show();

                // The request is enqueued here and rvDocHistory is assigned just below; the
                // response callback writes into rvDocHistory.
                loadDocHistory();

                ImageView cut=(ImageView)dialog.findViewById(R.id.img_dialog_doc_hist_cut);
                // Each opening of the dialog replaces this reference, so the history callback
                // fills the list of the dialog opened last.
                rvDocHistory=(RecyclerView)dialog.findViewById(R.id.rv_doc_history);

                cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            }
        });

        return rootView;
    }

    private void initialization(View view) {
        rlAttach=(RelativeLayout)view.findViewById(R.id.rl_resume_draft_attach);
        rlDocHistory=(RelativeLayout)view.findViewById(R.id.rl_resume_draft_doc_history);
        rl_chat=(RelativeLayout)view.findViewById(R.id.rl_chat);
        txt_submit=(TextView)view.findViewById(R.id.txt_resume_draft_submit);
        txt_filename=(TextView)view.findViewById(R.id.txt_resume_draft_filename);
    }


    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Restricts the chooser to application MIME types, for example application/pdf;
        // CATEGORY_OPENABLE asks only for URIs that can be opened as streams.
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_CHOOSER_REQUEST_CODE);
        } catch (android.content.ActivityNotFoundException ex) {
            // Thrown when no installed app can handle the chooser intent.
            Toast.makeText(getActivity(), "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the Uri of the selected file
                selectedFileURI = data.getData();
                String uriString = selectedFileURI.toString();
                mfile = new File(uriString);
                String path = mfile.getAbsolutePath();
                String displayName = null;

                // For content URIs the name comes from the provider's DISPLAY_NAME column of the
                // first row; the finally block closes the cursor even if reading fails.
                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver().query(selectedFileURI, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = mfile.getName();
                }


                // If the scheme is neither content nor file, or the query returns no row,
                // displayName stays null and the label is cleared.
                txt_filename.setText(displayName);


            }
        }
        // Passes every result on to the superclass, including ones this fragment handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void resumeDraft(File file) {

        try {
            mProgressDialog= Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/*"), new File(Constant.getFilePathFromURI(getActivity(), selectedFileURI)));
            // Sent under the form field "file" with the label text as its file name.
            MultipartBody.Part fbody = MultipartBody.Part.createFormData("file", txt_filename.getText().toString(), requestBody);
            RequestBody studentId = RequestBody.create(MediaType.parse("text/plain"),session.getStudentId());


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // One multipart call carries the session token, the student ID part and the file part.
            Call<ResumeDraftData> call = apiService.resumeDraft(session.getTokenId(), studentId, fbody);

            call.enqueue(new Callback<ResumeDraftData>() {
                @Override
                public void onResponse(Call<ResumeDraftData> call, Response<ResumeDraftData> response) {

                    int code = response.code();
                    // A 401 hands the parsed error to Constant.getToken, then still reaches the
                    // else branch below, which hides the progress dialog and shows the generic
                    // alert.
                    if (code == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (code == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Status is compared as the text "true", ignoring case; on success the
                            // label, hint, mfile and selectedFileURI are reset so submit asks for
                            // a new attachment.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(),getActivity());
                                txt_filename.setText("");
                                txt_filename.setHint("Attachement");
                                mfile=null;
                                selectedFileURI=null;
                            }
                            else
                            {
                                Constant.showAlert(response.body().getMessage(),getActivity());
                            }
                        }catch (Exception e){
                            // Catches failures while reading the body, such as a missing body or
                            // status, and still hides the progress dialog.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResumeDraftData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error",t.toString());
                    // Network or conversion failures are only logged; the progress dialog is
                    // hidden but no alert is shown.
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        }catch (Exception e)
        {
            // Exceptions thrown while building or enqueuing the request are only printed.
            e.printStackTrace();

        }


    }

    public void loadDocHistory()
    {

        try {
            mProgressDialog= Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // History is requested with the same token and student ID used for uploads.
            Call<ResumeDraftHistoryData> call = apiService.loadDraftHistoryData(session.getTokenId(),session.getStudentId());

            call.enqueue(new Callback<ResumeDraftHistoryData>() {
                @Override
                public void onResponse(Call<ResumeDraftHistoryData> call, Response<ResumeDraftHistoryData> response) {

                    int code = response.code();
                    // As with uploads, a 401 passes the error to Constant.getToken and then falls
                    // into the else branch below.
                    if (code == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (code == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // The body's data list is shown in a vertical linear list in the
                            // dialog's RecyclerView.
                            docHistoryAdapter=new ResumeDocHistoryAdapter(getActivity(),response.body().getData());
                            rvDocHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rvDocHistory.setAdapter(docHistoryAdapter);

                        }catch (Exception e){
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResumeDraftHistoryData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error",t.toString());
                    Constant.log(TAG, t.toString());
                    // On failure the dialog stays open with an empty list; only the progress
                    // indicator is hidden.
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();

        }

    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the value from the first row, or
     * null when the cursor has no rows.
     */
    public String getRealPathFromURI( final Uri contentUri ) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        String result=null;
        if( cursor.moveToFirst()){
            result=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return result;
    }


}
