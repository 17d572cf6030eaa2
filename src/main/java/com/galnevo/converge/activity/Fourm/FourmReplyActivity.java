/*
 * Lets the user write a reply to one forum topic and post it. onCreate reads the topic id, image
 * and mentor or university details from the launching Intent. It shows them in one of two header
 * layouts, chosen by the "from" extra, and loads the image with Glide. Tapping proceed copies the
 * trimmed text into the shared postModel and, if the text is not blank, createTopic sends it
 * through the replyTopic endpoint. On HTTP 200 the screen closes and two analytics updates record
 * the answer and raise a running comment count.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.MsgTopicResponse;
import com.galnevo.converge.dataset.Fourms.PostUpdateModel;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FourmReplyActivity extends BaseActivityNew {
    TextView toolbar_title;
    ImageView img_back, iv_fourms, ivSubCat;
    Button btn_proceed;
    String tab_select = "";
    TextView txt_mentor_company,txt_mentor_company1, txt_mentor_univ, txt_mentor_univ1, txt_title, txt_title1;
    RecyclerView rv_related, rv_members;
    TextView txt_ParentCat, tv_username, date, txt__likes, txt_desc,txt_comment,txt_clgname;
    RelativeLayout rrMentor, all_Categories;
    String from = "";
    LinearLayout ll_like,ll_university;
    /**
     * Boxed Integer. getIntExtra gives 0 when the launcher passes no topic_id.
     */
    Integer topic_id;
    /**
     * One instance is reused for every proceed tap, and each tap overwrites its fields before
     * createTopic sends it.
     */
    final PostUpdateModel postModel = new PostUpdateModel();
    ArrayList<Category> tempcategories;
    /**
     * These start empty, and onCreate replaces them only with non-null extras, so the analytics
     * event gets "" instead of null when the extras are absent.
     */
    String catname = "", subcatname = "";
    String topic_title = "";
    String txt_ParentCat1 = "";
    String colornext = "";
    String tags = "", subcat = "";
    String date1 = "";
    String tagsnext = "";
    String imageUrl = "";
    String mentor_company = "";
    String mentor_univ = "";
    String title = "";
    EditText et_desc;
    /**
     * Shared between showProgressBar and hideProgressBar so both calls act on the same dialog.
     */
    private Dialog mProgressDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm_reply);
        context=this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        txt_title=(TextView)findViewById(R.id.txt_title);
        btn_proceed=(Button)findViewById(R.id.btn_proceed);
        et_desc=(EditText)findViewById(R.id.et_desc);
        txt_mentor_univ = findViewById(R.id.txt_mentor_univ);
        txt_mentor_company = findViewById(R.id.txt_mentor_company);
        txt_title = findViewById(R.id.txt_title);
        iv_fourms = findViewById(R.id.iv_fourms);
        txt_mentor_univ1 = findViewById(R.id.txt_mentor_univ1);
        txt_mentor_company1 = findViewById(R.id.txt_mentor_company1);
        txt_title1 = findViewById(R.id.txt_title1);
        ll_university = findViewById(R.id.ll_university);
        rrMentor = findViewById(R.id.rrMentor);
        toolbar_title.setText("Reply");

        if (getIntent() != null) {
            topic_id = getIntent().getIntExtra("topic_id", 0);
            imageUrl = getIntent().getStringExtra("imageUrl");
            mentor_company = getIntent().getStringExtra("mentor_company");
            mentor_univ = getIntent().getStringExtra("mentor_univ");
            title = getIntent().getStringExtra("title");
            from = getIntent().getStringExtra("from");
            // Read only when present, so a missing extra leaves the empty default in place.
            if (getIntent().getStringExtra("catname")!=null){
                catname= getIntent().getStringExtra("catname");
            }
            if (getIntent().getStringExtra("subcatname")!=null){
                subcatname= getIntent().getStringExtra("subcatname");
            }
            // A "from" of "university" (any case) shows ll_university and hides rrMentor. Any
            // other value shows the mentor header instead. The same three strings go to whichever
            // set of TextViews is visible.
            if (from.equalsIgnoreCase("university")) {
                ll_university.setVisibility(View.VISIBLE);
                rrMentor.setVisibility(View.GONE);
                txt_mentor_univ1.setText(mentor_univ);
                txt_mentor_company1.setText(mentor_company);
                txt_title1.setText(title);
            } else {
                ll_university.setVisibility(View.GONE);
                rrMentor.setVisibility(View.VISIBLE);
                txt_mentor_univ.setText(mentor_univ);
                txt_mentor_company.setText(mentor_company);
                txt_title.setText(title);
            }
            // dontAnimate skips the fade-in. AUTOMATIC lets Glide decide per source what to keep
            // in its disk cache.
            RequestOptions options = new RequestOptions().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(this).asBitmap().load(imageUrl).apply(options).into(iv_fourms);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // postModel is filled before the blank check, so even a rejected tap overwrites
                // it. raw and archetype both receive the same trimmed reply text.
                postModel.title = topic_title;
                postModel.topic_id = topic_id;
                postModel.raw = et_desc.getText().toString().trim();
                postModel.archetype = et_desc.getText().toString().trim();
                // Whitespace-only input such as "   " trims to empty, so this shows an alert and
                // sends no request.
                if (et_desc.getText().toString().trim().isEmpty()) {
                    Constant.showAlert("Reply cannot be empty.", context);
                } else {
                    createTopic();
                }

            }
        });


    }


    /**
     * Posts postModel as the reply. The progress dialog opens first and is hidden on every
     * outcome: a response, a network failure, or an exception thrown while building the call.
     */
    private void createTopic() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);

            Call<MsgTopicResponse> callForecast = apiInterface.replyTopic("YOUR_DISCOURSE_API_KEY",
                    Constant.api_username, "application/json",postModel);
            callForecast.enqueue(new Callback<MsgTopicResponse>() {
                @Override
                public void onResponse(Call<MsgTopicResponse> call, Response<MsgTopicResponse> response) {

                    int status_code = response.code();
                    // A 401 asks Constant.getToken to refresh the session token, then falls
                    // through. The dialog closes, and because 401 is not 200, the permission alert
                    // below is shown.
                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {
                            Log.e("status_code", "" + status_code);
                            // finish only schedules the close, so the reads of et_desc below still
                            // see the typed reply.
                            finish();
                            try {
                                // The event is named by clevertapend, and its map also carries the
                                // reply text under that same key, next to the device, topic and
                                // category details.
                                HashMap<String, Object> pushval2 = new HashMap<>();
                                String Device = Build.MANUFACTURER;
                                String clevertapend = "Answer posted";
                                pushval2.put("TimeStamp", new Date());
                                pushval2.put("Device", Device);
                                pushval2.put("OS", "Android");
                                pushval2.put("TopicTitle", title);
                                pushval2.put(clevertapend, et_desc.getText().toString().trim().toString());
                                pushval2.put("ForumSubcategory", subcatname);
                                pushval2.put("ForumCategory", catname);
                                cleverTapAPI.pushEvent(clevertapend, pushval2);


                                HashMap<String, Object> pushval = new HashMap<>();
                                // String.valueOf turns a missing property (null) into the text
                                // "null", which is why that text is tested too. Example: a stored
                                // 4 gives a count of 5, and a missing value gives 1. A non-numeric
                                // value makes parseInt throw, and the catch below then skips the
                                // profile update.
                                String total_comments = String.valueOf(cleverTapAPI.getProperty("Comments posted"));
                                int count;
                                if (total_comments != null && !total_comments.equalsIgnoreCase("null")) {
                                    count = Integer.parseInt(total_comments) + 1;
                                } else {
                                    count = 1;
                                }
                                pushval.put("Comments posted", count);
                                pushval.put("Last topic posted", new Date());
                                // Sends the new count and timestamp as profile properties, and
                                // getProperty reads that count back on the next reply.
                                cleverTapAPI.onUserLogin(pushval);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Every non-200 code, including 401 and server errors, gets this same
                        // alert.
                        Constant.showAlert("You are not permitted to view the requested resource.", context);
                    }
                }

                @Override
                public void onFailure(Call<MsgTopicResponse> call, Throwable e) {
                    // A network failure only closes the dialog. No message is shown, and the user
                    // can tap proceed again.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }



}
