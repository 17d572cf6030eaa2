/*
 * Collects a typed reply and a done/not-done toggle and posts them to the server, closing the
 * screen once the server confirms. onCreate reads id, LeadId and StudentId from the launching
 * intent and wires up the back arrow, the toggle image and the proceed button. Proceed rejects a
 * blank reply, then calls addTask when the toggle holds "1" and addTask1 otherwise. Both methods
 * send the session token, the user group and the intent ids through Retrofit, and they share the
 * progress dialog field and the same response handling. Only the addTask request carries the
 * completion flag.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.fragment.UniConnect.CustomAdminChatActivityFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskReplyActivity extends BaseActivityNew {

    /**
     * Shared by both requests: each call stores here the dialog returned by
     * Constant.showProgressBar, and its callbacks hide whatever dialog is stored when they run.
     */
    private Dialog mProgressDialog;
    TextView txt_title, txt_desc, txt_mentor_univ, txt_mentor_company, txt_mentor_univ1, txt_mentor_company1, txt__likes, txt_comment, txt_ParentCat;
    RecyclerView rv_related;
    /**
     * Only the img_select listener changes this, to "0" or "1". The value "1" routes the proceed
     * button to addTask, which also sends this value to the server.
     */
    String is_complete = "0";
    ImageView iv_fourms, img_select;

    String tab_select = "";
    TextView date;
    String from = "";
    RecyclerView rv_members;
    TextView toolbar_title;
    TextView tv_username;
    ImageView img_back;
    String topic_title = "";
    String txt_ParentCat1 = "";
    String colornext = "";
    String tags = "";
    String subcat = "";
    String date1 = "";
    Button btn_proceed;
    Integer topic_id;
    /**
     * Filled from the intent in onCreate. getStringExtra returns null for a missing key, so a
     * missing key replaces these empty defaults with null.
     */
    String StudentId = "", imageUrl = "", id = "", LeadId = "", title = "";
    RelativeLayout all_Categories, rrMentor;
    /**
     * Set to this activity in onCreate so that the anonymous listeners and Retrofit callbacks can
     * show toasts and load resources.
     */
    Context mContext;
    EditText et_comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reply);
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        btn_proceed = (Button) findViewById(R.id.btn_proceed);
        et_comment = (EditText) findViewById(R.id.et_comment);
        img_select = (ImageView) findViewById(R.id.img_select);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar_title.setText("Reply");

        // These ids are sent unchanged by addTask and addTask1, and id is passed in two argument
        // positions of each request.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            LeadId = getIntent().getStringExtra("LeadId");
            StudentId = getIntent().getStringExtra("StudentId");
        }
        et_comment = findViewById(R.id.et_comment);
        img_select = findViewById(R.id.img_select);

        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle completion state by checking which icon is currently shown
                Bitmap sourceBitmap = ((BitmapDrawable) img_select.getDrawable()).getBitmap();
                // sameAs compares size, config and pixel data, so the toggle reads its state from
                // the image on screen rather than from a stored flag. Example: if selecticon is
                // shown, it becomes unselect and is_complete becomes "0"; any other image becomes
                // selecticon with "1".
                Bitmap destBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.selecticon)).getBitmap();
                boolean condition = sourceBitmap.sameAs(destBitmap);
                if (condition) {
                    img_select.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                    is_complete = "0";
                } else {
                    img_select.setImageDrawable(getResources().getDrawable(R.mipmap.selecticon));
                    is_complete = "1";
                }

            }
        });

        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim() makes a reply of only spaces count as empty, and the trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    Toast.makeText(mContext, "Please enter description", Toast.LENGTH_SHORT).show();
                } else {

                    // The listener only ever stores "1" or "0", so the starting value "0" also
                    // leads to addTask1.
                    if (is_complete.equalsIgnoreCase("1")) {
                        addTask(et_comment.getText().toString().trim());

                    } else {
                        addTask1(et_comment.getText().toString().trim());

                    }


                }
            }


        });

    }

    /**
     * Sends the reply through updateNoteStatus with is_complete as the last argument. enqueue runs
     * the request in the background, so this method returns right after showing the dialog, and
     * the outcome is handled in the callbacks.
     */
    public void addTask(String message) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Token and user group come from the static mSession of
            // CustomAdminChatActivityFragment, and the user id comes from Constant.getUserIds().
            // "126" is always passed as a fixed argument.
            Call<MSGStatus> call = apiService.updateNoteStatus(CustomAdminChatActivityFragment.mSession.getTokenId(), StudentId, Constant.getUserIds(), CustomAdminChatActivityFragment.mSession.getUserGroup(), "126", message, id, LeadId, id, is_complete);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    // A 401 only asks Constant.getToken to refresh the session token; this request
                    // is not sent again. Example: for code 401, getToken runs, then the next block
                    // hides the dialog and shows the error toast, and the screen stays open.
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }

                    if (statusCode != 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        Toast.makeText(mContext, "Unable to send reply, please try again", Toast.LENGTH_SHORT).show();
                    }

                    // The progress dialog is hidden on every response. The screen closes only when the
                    // body status equals "true", ignoring case. Otherwise the typed text stays on
                    // screen. A null body or status throws inside the try and is only printed.
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                finish();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    // A transport failure is logged and reported to the user.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Toast.makeText(mContext, "Unable to send reply, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as addTask but calls updateNoteStatus1, which takes no completion
     * flag. It is used while the toggle holds "0".
     */
    public void addTask1(String message) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = apiService.updateNoteStatus1(CustomAdminChatActivityFragment.mSession.getTokenId(), StudentId, Constant.getUserIds(), CustomAdminChatActivityFragment.mSession.getUserGroup(), "126", message, id, LeadId, id);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(CustomAdminChatActivityFragment.mSession);
                    }

                    // Any non-200 code, such as 500 or a 401 after the refresh above, ends with
                    // the dialog hidden and the retry toast shown.
                    if (statusCode != 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        Toast.makeText(mContext, "Unable to send reply, please try again", Toast.LENGTH_SHORT).show();
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The screen closes only when the body status is "true", ignoring
                            // case. A null body or status throws into the catch, and the activity
                            // stays open with the text intact.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                finish();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    // Network and conversion failures arrive here instead of in onResponse. The
                    // dialog is hidden so the user can press proceed again.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Toast.makeText(mContext, "Unable to send reply, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
