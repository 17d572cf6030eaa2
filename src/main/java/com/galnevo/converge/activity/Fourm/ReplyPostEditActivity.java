/*
 * Lets the user edit the text of an existing forum post and send it back. onCreate fills the title
 * views and loads the post's HTML body into an editable field. The proceed button copies the
 * edited text into the shared postModel and calls createTopic. createTopic sends it through
 * ApiInterface.editpost on the client from ApiClient.getDiscoursClient() and closes the screen
 * when the server answers 200.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.Fourms.MsgTopicResponse;
import com.galnevo.converge.dataset.Fourms.PostEditModel;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.URLImageParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyPostEditActivity extends BaseActivityNew {

    TextView toolbar_title, ivCat, txt_title;
    ImageView img_back;
    Context context;
    RelativeLayout all_Categories;
    RecyclerView rv_members, rv_related;
    private Dialog mProgressDialog;
    Button btn_proceed;
    /**
     * One model instance lasts for the whole screen. Each tap overwrites its edit_reason and raw
     * fields before the request is sent.
     */
    final PostEditModel postModel = new PostEditModel();
    String tab_select = "";
    EditText et_desc;
    Integer topic_id;
    TextView txt_clgname;
    String from = "";
    String topic_title = "";
    String topic_desc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm_edit_reply);
        context = this;

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        txt_title = findViewById(R.id.tv_username);
        btn_proceed = findViewById(R.id.btn_proceed);
        ivCat = findViewById(R.id.ivCat);
        et_desc = findViewById(R.id.et_desc);


        toolbar_title.setText("Reply");
        if (getIntent() != null) {
            // The "post_id" extra is the id the edit request targets, and it defaults to 0 when
            // absent.
            topic_id = getIntent().getIntExtra("post_id", 0);
            topic_title = getIntent().getStringExtra("topic_title");
            topic_desc = getIntent().getStringExtra("topic_desc");
        }
        txt_title.setText(topic_title);
        ivCat.setText(topic_title);
        // The body is wrapped in a minimal HTML page and converted with Html.fromHtml. That call
        // hands img tags to URLImageParser for their drawables and turns the markup into styled
        // spans in et_desc.
        String text = "<html> <head> <style type=\"text/css\">  </style> </head> <body>"
                + topic_desc + "</body></html>";
        Spanned spanned = Html.fromHtml(text, new URLImageParser(et_desc, context), null);
        et_desc.setText(spanned);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postModel.edit_reason = "test";
                // toString() drops the spans, so raw is the plain edited text trimmed of
                // surrounding whitespace. edit_reason is the same fixed string on every tap.
                postModel.raw = et_desc.getText().toString().trim();
                createTopic();
            }
        });

    }

    private void createTopic() {
        try {
            // The returned dialog is kept so that each callback path below can hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);

            ApiInterface apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);

            Call<MsgTopicResponse> call = apiInterface.editpost("YOUR_API_KEY",
                    Constant.api_username, "application/json", topic_id, postModel);

            call.enqueue(new Callback<MsgTopicResponse>() {
                @Override
                public void onResponse(Call<MsgTopicResponse> call, Response<MsgTopicResponse> response) {
                    int statusCode = response.code();
                    // A 401 triggers a token refresh, but that response still reaches the alert
                    // below, because only 200 counts as success.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }

                    Constant.hideProgressBar(mProgressDialog);
                    // On success the activity simply finishes, and nothing from the response body
                    // is read.
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            ReplyPostEditActivity.this.finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.showAlert("You are not permitted to view the requested resource.", ReplyPostEditActivity.this.context);
                    }
                }

                @Override
                public void onFailure(Call<MsgTopicResponse> call, Throwable t) {

                    // A network or parsing failure only hides the dialog. The user stays on the
                    // screen with the text intact and can tap proceed again.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building or queuing the call throws, the dialog opened above is closed here.
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
