/*
 * Shows one forum topic and lets the user bookmark it, like it or open the reply screen. It is
 * started with a string topic_id plus extras that choose a mentor or a university header. onCreate
 * fills the header from the intent, wires the clicks and starts the first topic fetch, and
 * onResume fetches again. getTopiclisting fills the posts, counts, bookmark and like state, then
 * calls getCategoryDetails, whose category feeds the reply intents and the analytics. Bookmark,
 * unbookmark, like and unlike each send one request and, on 200, set their icon and fetch the
 * topic again so the screen follows the server; all requests share one progress dialog field.
 */
package com.galnevo.converge.activity.Fourm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Forum.ForumsPostAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.CategoryDetailsResponse;
import com.galnevo.converge.dataset.Fourms.LikeTopicModel;
import com.galnevo.converge.dataset.Fourms.SingalTopicResponse;
import com.galnevo.converge.dataset.Fourms.User;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.URLImageParser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps topic state between the asynchronous callbacks. res holds the last topic, bookmar and
 * bookmark_id mirror the server's bookmark, and category arrives only after a topic has loaded.
 */
public class FourmDetailsActivity extends BaseActivityNew {
    // Discourse API key sent with every forum request
    private static final String API_KEY = "YOUR_API_KEY";

    Context context;
    RecyclerView rv_members, rv_listPost;
    TextView toolbar_title, txt_ParentCat, txt_title, txt_desc, txt_title1, txt_mentor_univ, txt_mentor_company, txt_mentor_univ1, txt_mentor_company1, txt__likes,
            txt_comment, date, txt_clgname;
    LinearLayout ll_share, ll_bookmar, ll_like, ll_comment, ll_university;
    ImageView img_back, ivSubCat, img_like, iv_fourms, iv_bookmar, iv_University;
    /**
     * Last successful topic response. It is null until the first fetch returns 200, and while it
     * is null a click on the like row does nothing.
     */
    SingalTopicResponse res;
    CardView cardview,card;
    Integer topic_id;
    /**
     * One body object reused for every like and unlike. The like click overwrites flag_topic, id
     * and post_action_type_id just before each request, so the request always carries the latest
     * values.
     */
    LikeTopicModel likeTopicModel = new LikeTopicModel();
    /**
     * Null until getCategoryDetails succeeds. Until then the reply intents leave out catname and
     * subcatname, and the analytics blocks that read it throw into their catch and send nothing.
     */
    Category category;
    /**
     * Decides whether a bookmark click adds or removes the bookmark. It is reset from the server's
     * bookmarked flag on each successful fetch.
     */
    Boolean bookmar = false;
    /**
     * Id passed to unbookmark. It stays 0 until a fetched first post carries a bookmark_id, and it
     * keeps its old value when a later response has none.
     */
    Integer bookmark_id = 0;
    RelativeLayout rrMentor;
    ArrayList<User> userTopics = new ArrayList<>();
    ArrayList<Category> tempcategories;
    String date1 = "", subcat = "", colornext = "", tagsnext = "", imageUrl = "", mentor_company = "", mentor_univ = "", title = "", from = "", short_description = "";
    /**
     * Shared by every request. Each request that shows it passes in the current dialog, and every
     * callback hides whatever dialog this field holds at that moment.
     */
    private Dialog mProgressDialog;
    FloatingActionButton fab;
    /**
     * Keeps the "Topic opened" event to one push per activity instance, even though the category
     * is fetched again after every topic refresh.
     */
    boolean topicOpenedSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm_details);
        context = this;
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back = toolbar.findViewById(R.id.img_back);
        iv_bookmar = findViewById(R.id.iv_bookmar);
        date = findViewById(R.id.date);
        img_like = findViewById(R.id.img_like);
        ll_like = findViewById(R.id.ll_like);
        ivSubCat = findViewById(R.id.ivSubCat);
        rv_members = findViewById(R.id.rv_members);
        rv_listPost = findViewById(R.id.rv_listPost);
        ll_share = findViewById(R.id.ll_share);
        txt_title = findViewById(R.id.txt_title);
        txt_desc = findViewById(R.id.txt_desc);
        ll_bookmar = findViewById(R.id.ll_bookmar);
        txt__likes = findViewById(R.id.txt__likes);
        txt_comment = findViewById(R.id.txt_comment);
        ll_comment = findViewById(R.id.ll_comment);
        txt_mentor_univ = findViewById(R.id.txt_mentor_univ);
        txt_mentor_company = findViewById(R.id.txt_mentor_company);
        txt_title = findViewById(R.id.txt_title);
        iv_fourms = findViewById(R.id.iv_fourms);
        txt_mentor_univ1 = findViewById(R.id.txt_mentor_univ1);
        txt_mentor_company1 = findViewById(R.id.txt_mentor_company1);
        txt_title1 = findViewById(R.id.txt_title1);
        ll_university = findViewById(R.id.ll_university);
        rrMentor = findViewById(R.id.rrMentor);
        fab = findViewById(R.id.fab);
        iv_University=findViewById(R.id.iv_University);
        card=findViewById(R.id.card);
        cardview = findViewById(R.id.cardview);

        Intent i = getIntent();
        if (i != null) {
            // The extra must be a decimal string such as "123". It becomes the id used in every
            // request and is sent on to the reply screen as an Integer extra.
            topic_id = Integer.valueOf(getIntent().getStringExtra("topic_id"));
            imageUrl = getIntent().getStringExtra("imageUrl");
            mentor_company = getIntent().getStringExtra("mentor_company");
            mentor_univ = getIntent().getStringExtra("mentor_univ");
            title = getIntent().getStringExtra("title");
            from = getIntent().getStringExtra("from");
            short_description = getIntent().getStringExtra("short_description");

            // The from extra picks the header. "mentor" in any letter case shows the mentor card
            // with its image in iv_fourms; any other value shows the university block with its
            // image in iv_University.
            if (from.equalsIgnoreCase("mentor")) {
                toolbar_title.setText("Mentors");
                ll_university.setVisibility(View.GONE);
                iv_University.setVisibility(View.GONE);
                iv_fourms.setVisibility(View.VISIBLE);
                card.setVisibility(View.VISIBLE);
                rrMentor.setVisibility(View.VISIBLE);
                // The university and company lines are hidden when their extra is missing or
                // empty, so no blank line is left in the card.
                if (mentor_univ != null && !mentor_univ.isEmpty()) {
                    txt_mentor_univ.setVisibility(View.VISIBLE);
                    txt_mentor_univ.setText(mentor_univ);
                } else
                    txt_mentor_univ.setVisibility(View.GONE);
                if (mentor_company != null && !mentor_company.isEmpty()) {
                    txt_mentor_company.setVisibility(View.VISIBLE);
                    txt_mentor_company.setText(mentor_company);
                } else
                    txt_mentor_company.setVisibility(View.GONE);
                txt_title.setText(title);
                // Glide loads the image as a bitmap without a fade and lets its automatic disk
                // cache strategy decide what to keep.
                RequestOptions options = new RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .into(iv_fourms);
            } else {
                toolbar_title.setText("Universities");
                ll_university.setVisibility(View.VISIBLE);
                iv_University.setVisibility(View.VISIBLE);
                rrMentor.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
                // The university block sets its texts without the empty checks used in the mentor
                // branch.
                txt_mentor_univ1.setText(mentor_univ);
                txt_mentor_company1.setText(mentor_company);
                txt_title1.setText(title);
                RequestOptions options = new RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .into(iv_University);
            }
            if (short_description != null) {
                // The description is wrapped in a minimal HTML body and parsed with URLImageParser
                // as the image getter, so img tags in it can be drawn into txt_desc.
                Spanned spanned = Html.fromHtml("<html> <head> <style type=\"text/css\">  </style> </head> <body>" + short_description + "</body></html>", new URLImageParser(txt_desc, context), null);
                txt_desc.setText(spanned);
            }
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The share row, the fab and the comment row all open FourmReplyActivity with the same
        // extras. The category extras are added only once getCategoryDetails has filled category.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FourmDetailsActivity.this, FourmReplyActivity.class);
                intent.putExtra("topic_id", topic_id);
                if (category != null) {
                    intent.putExtra("catname", category.name);
                    intent.putExtra("subcatname", category.subcat_slug);
                }
                intent.putExtra("mentor_univ", mentor_univ);
                intent.putExtra("mentor_company", mentor_company);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("title", title);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FourmDetailsActivity.this, FourmReplyActivity.class);
                intent.putExtra("topic_id", topic_id);
                intent.putExtra("mentor_univ", mentor_univ);
                intent.putExtra("mentor_company", mentor_company);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("title", title);
                intent.putExtra("from", from);
                if (category != null) {
                    intent.putExtra("catname", category.name);
                    intent.putExtra("subcatname", category.subcat_slug);
                }
                startActivity(intent);
            }
        });
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FourmDetailsActivity.this, FourmReplyActivity.class);
                intent.putExtra("topic_id", topic_id);
                intent.putExtra("mentor_univ", mentor_univ);
                intent.putExtra("mentor_company", mentor_company);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("title", title);
                intent.putExtra("from", from);
                if (category != null) {
                    intent.putExtra("catname", category.name);
                    intent.putExtra("subcatname", category.subcat_slug);
                }
                startActivity(intent);
            }
        });
        // The first fetch shows the progress dialog. onResume, which runs right after onCreate,
        // starts a second fetch without it.
        getTopiclisting(true);
        ll_bookmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bookmar comes from the last fetch. A click made before any fetch has succeeded
                // always tries to add a bookmark.
                if (bookmar) {
                    unBookmar();
                } else {
                    Bookmar();
                }
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res != null) {
                    if (res.postStream != null) {
                        // Only a first post that is not marked yours can be liked or unliked. For
                        // the user's own topic the click does nothing.
                        if (res.postStream.posts.get(0).yours == null || res.postStream.posts.get(0).yours != true) {
                            // A first action summary with acted true means the user already liked
                            // the post, so the click unlikes. Anything else, including an empty or
                            // null list, likes. Both branches send post_action_type_id 2 with the
                            // first post's id.
                            if (res.postStream.posts.get(0).actionsSummary != null && res.postStream.posts.get(0).actionsSummary.size() > 0 && res.postStream.posts.get(0).actionsSummary.get(0).acted != null && res.postStream.posts.get(0).actionsSummary.get(0).acted == true) {
                                // flag_topic is 0 for an unlike and 1 for a like. The rest of the
                                // body is the same in both branches.
                                likeTopicModel.flag_topic = 0;
                                likeTopicModel.id = res.postStream.posts.get(0).id;
                                likeTopicModel.post_action_type_id = 2;
                                dislikeTopic(false, img_like, res.postStream.posts.get(0).id);
                            } else {
                                likeTopicModel.flag_topic = 1;
                                likeTopicModel.id = res.postStream.posts.get(0).id;
                                likeTopicModel.post_action_type_id = 2;
                                likeTopic(true, img_like, res.postStream.posts.get(0).id);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Bookmarks topic_id on the server. On 200 it darkens the icon, fetches the topic without a
     * dialog so bookmar and bookmark_id update, then pushes analytics. Any other status goes to
     * Constant.getErrorvoid.
     */
    private void Bookmar() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            Call<Void> call = ApiClient.getDiscoursClient().create(ApiInterface.class).bookmark(API_KEY, Constant.api_username, "application/json", topic_id);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    int statusCode = response.code();
                    // A 401 asks Constant.getToken to renew the session. The same response is
                    // still handled as a non-200 error below.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    // The dialog is hidden before the status is checked, so it closes whatever the
                    // server answers.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            iv_bookmar.setImageResource(R.mipmap.bookmarkdark);
                            getTopiclisting(false);
                            try {
                                HashMap<String, Object> loginValues = new HashMap<String, Object>();
                                String devicename = Build.MANUFACTURER;
                                loginValues.put("TimeStamp", new Date());
                                loginValues.put("Device", devicename);
                                loginValues.put("OS", "Android");
                                loginValues.put("TopicTitle", title);
                                // If category has not loaded yet, this line throws. The catch
                                // below then skips both the event and the counter update, while
                                // the icon change and the fetch have already happened.
                                loginValues.put("ForumSubcategory", category.subcat_slug);
                                loginValues.put("ForumCategory", category.name);

                                cleverTapAPI.pushEvent("Forum topic bookmarked", loginValues);
                                int topiccompleted = 0;
                                // String.valueOf turns a missing property into the text "null",
                                // which the check treats as no count. A stored 4 becomes 5; a
                                // missing count becomes 1.
                                String await_result = String.valueOf(cleverTapAPI.getProperty("Topics bookmarked"));
                                if (await_result != null && !await_result.equalsIgnoreCase("null")) {
                                    topiccompleted = Integer.parseInt(await_result);
                                    topiccompleted++;
                                } else {
                                    topiccompleted++;
                                }
                                HashMap<String, Object> updateProfile = new HashMap<String, Object>();
                                updateProfile.put("Topics bookmarked", topiccompleted);
                                cleverTapAPI.pushProfile(updateProfile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.getErrorvoid(response, context);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("nana", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.log("nana", e.toString());
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Removes the bookmark by bookmark_id rather than topic_id, so it needs an earlier fetch to
     * have stored that id. On 200 it restores the light icon and fetches the topic again; it sends
     * no analytics.
     */
    private void unBookmar() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            Call<Void> call = ApiClient.getDiscoursClient().create(ApiInterface.class).unbookmark(API_KEY, Constant.api_username, "application/json", bookmark_id);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            iv_bookmar.setImageResource(R.mipmap.bookmar);
                            getTopiclisting(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.getErrorvoid(response, context);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("nana", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.log("nana", e.toString());
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Loads the topic and brings the whole screen in line with the server. A 200 fills the posts,
     * counts, bookmark, like and date, then asks for the category. A 410 shows a deleted-topic
     * dialog. Other statuses only close the dialog.
     */
    public void getTopiclisting(boolean progress) {
        try {
            // Refreshes after a like or bookmark pass false, so only the first load in onCreate
            // blocks with a dialog.
            if (progress)
                mProgressDialog = Constant.showProgressBar("Please Wait..", context, mProgressDialog);
            Call<SingalTopicResponse> call = ApiClient.getDiscoursClient().create(ApiInterface.class).fetchSingleTopic(API_KEY, Constant.api_username, "application/json", topic_id);
            call.enqueue(new Callback<SingalTopicResponse>() {
                @Override
                public void onResponse(Call<SingalTopicResponse> call, Response<SingalTopicResponse> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // Unlike the other requests, this 401 handler parses the error body and
                        // passes its text to getToken together with the inherited session.
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            // The topic card stays hidden until a topic has loaded once.
                            cardview.setVisibility(View.VISIBLE);
                            Log.e("status_code", String.valueOf(statusCode));
                            res = response.body();
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FourmDetailsActivity.this);
                            rv_listPost.setLayoutManager(layoutManager);
                            // The adapter gets the whole post list, the opening post included, and
                            // a reference to this activity. A new adapter replaces the old one on
                            // every fetch.
                            ForumsPostAdapter forumsPostAdapter = new ForumsPostAdapter(FourmDetailsActivity.this, response.body().postStream.posts, FourmDetailsActivity.this);
                            rv_listPost.setAdapter(forumsPostAdapter);
                            rv_listPost.invalidate();
                            // postsCount includes the opening post, so 5 posts show 4 comments. At
                            // 0 the previous text is kept.
                            if (response.body().postsCount > 0) {
                                txt_comment.setText(String.valueOf(response.body().postsCount - 1));
                            }

                            // The like count comes from the first action summary of the first
                            // post. A null count keeps the old text, while a missing or empty
                            // summary list shows "0".
                            if (response.body().postStream.posts.get(0).actionsSummary != null && response.body().postStream.posts.get(0).actionsSummary.size() > 0) {
                                if (response.body().postStream.posts.get(0).actionsSummary.get(0).count != null) {
                                    txt__likes.setText(String.valueOf(response.body().postStream.posts.get(0).actionsSummary.get(0).count));
                                }
                            } else {
                                txt__likes.setText("0");
                            }
                            bookmar = response.body().bookmarked;
                            if (response.body().postStream.posts.get(0).bookmark_id != null)
                                bookmark_id = response.body().postStream.posts.get(0).bookmark_id;
                            // Only the dark icon is set here. The light icon is set back by
                            // unBookmar's own callback.
                            if (response.body().bookmarked) {
                                iv_bookmar.setImageResource(R.mipmap.bookmarkdark);
                            }
                            // Likewise only the red icon is set here. dislikeTopic puts the plain
                            // icon back.
                            if (response.body().postStream.posts.get(0).actionsSummary != null && response.body().postStream.posts.get(0).actionsSummary.size() > 0 && response.body().postStream.posts.get(0).actionsSummary.get(0).acted != null && response.body().postStream.posts.get(0).actionsSummary.get(0).acted == true) {
                                img_like.setImageResource(R.mipmap.red_like);
                            }
                            // createdAt is a UTC timestamp, so it is parsed in UTC and read in
                            // the device's default zone. It is then reformatted as
                            // "yyyy-MM-dd HH:mm:ss" and compared with today's "yyyy-MM-dd" by
                            // Constant.findDifference.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            df.setTimeZone(TimeZone.getTimeZone("UTC"));
                            try {
                                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                // If createdAt does not match the pattern, the ParseException is
                                // printed and the date text keeps its previous value.
                                date.setText(Constant.findDifference(sdf.format(df.parse(response.body().createdAt)), currentDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            // The category is requested on every successful fetch, including the
                            // refreshes that follow a like, an unlike or a bookmark change.
                            getCategoryDetails(response.body().categoryId);

                        } catch (Exception e) {
                            // Any exception while filling the views, such as a null body or an
                            // empty post list, stops the update here. Views already set keep their
                            // new values.
                            e.printStackTrace();
                            Constant.log("nanan", e.toString());
                        }
                    }
                    // 410 is handled as a deleted topic. The dialog's OK button also closes this
                    // screen; cancelling the dialog leaves the screen open.
                    if (statusCode == 410) {
                        try {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView txt_header = dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            txt_header.setVisibility(View.GONE);
                            TextView txt_message = dialog.findViewById(R.id.txt_message);
                            txt_message.setText("Oops! This topic has been deleted and is no longer available.");
                            Button btn_ok = dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // finish runs after dismiss, so the user returns to the
                                    // previous screen.
                                    finish();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingalTopicResponse> call, Throwable t) {
                    // On a network failure the screen keeps whatever it showed before, and only
                    // the dialog is closed.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Stores the category used by the reply intents and the bookmark/like analytics. The "Topic
     * opened" event is pushed on the first successful call only.
     */
    private void getCategoryDetails(Integer integer) {
        try {
            Call<CategoryDetailsResponse> call = ApiClient.getDiscoursClient().create(ApiInterface.class).categorydetails(API_KEY, Constant.api_username, "application/json", integer);
            call.enqueue(new Callback<CategoryDetailsResponse>() {
                @Override
                public void onResponse(Call<CategoryDetailsResponse> call, Response<CategoryDetailsResponse> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    // The topic callback has usually already hidden the dialog; this hides
                    // whatever the shared field holds now.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            HashMap<String, Object> loginValues = new HashMap<String, Object>();
                            String devicename = Build.MANUFACTURER;
                            loginValues.put("TimeStamp", new Date());
                            loginValues.put("Device", devicename);
                            loginValues.put("OS", "Android");
                            loginValues.put("TopicTitle", title);
                            // The category fields are read here, before the null check below. A
                            // missing category therefore throws into the catch, and neither the
                            // event nor category is set.
                            loginValues.put("ForumSubcategory", response.body().category.subcat_slug);
                            loginValues.put("ForumCategory", response.body().category.name);
                            // The flag lasts as long as the activity, so the refreshes from
                            // onResume, likes and bookmarks do not push the event again.
                            if (!topicOpenedSent) {
                                cleverTapAPI.pushEvent("Topic opened", loginValues);
                                topicOpenedSent = true;
                            }
                            if (response.body().category != null)
                                category = response.body().category;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryDetailsResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the topic without a dialog each time the screen returns to the foreground, for
        // example after coming back from FourmReplyActivity, so the comment count and icons catch
        // up.
        getTopiclisting(false);
    }


    /**
     * Sends likeTopicModel as the like body and shows no progress dialog of its own. On 200 it
     * turns the icon red, fetches the topic again, then pushes "Topic upvoted" and raises the
     * "Topics liked" profile count by one.
     */
    private void likeTopic(boolean progress, ImageView img_like, Integer position) {
        try {
            Call<Void> call = ApiClient.getDiscoursClient().create(ApiInterface.class).likeTopic(API_KEY, Constant.api_username, "application/json", likeTopicModel);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", String.valueOf(statusCode));
                            img_like.setImageResource(R.mipmap.red_like);
                            getTopiclisting(false);
                            try {
                                HashMap<String, Object> loginValues = new HashMap<String, Object>();
                                String devicename = Build.MANUFACTURER;
                                loginValues.put("TimeStamp", new Date());
                                loginValues.put("Device", devicename);
                                loginValues.put("OS", "Android");
                                loginValues.put("TopicTitle", title);
                                loginValues.put("ForumSubcategory", category.subcat_slug);
                                loginValues.put("ForumCategory", category.name);
                                cleverTapAPI.pushEvent("Topic upvoted", loginValues);
                                String await_result = String.valueOf(cleverTapAPI.getProperty("Topics liked"));
                                // Same counting as for bookmarks: a stored 3 becomes 4, and a
                                // missing value, read as "null", becomes 1.
                                int topics = 0;
                                if (await_result != null && !await_result.equalsIgnoreCase("null")) {
                                    topics = Integer.parseInt(await_result);
                                    topics++;
                                } else {
                                    topics++;
                                }
                                HashMap<String, Object> updateProfile = new HashMap<String, Object>();
                                updateProfile.put("Topics liked", topics);
                                cleverTapAPI.pushProfile(updateProfile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Constant.getErrorvoid(response, context);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Removes the like. position carries the first post's id into the request and likeTopicModel
     * goes as the body. On 200 it restores the plain icon and fetches the topic again; it sends no
     * analytics.
     */
    private void dislikeTopic(boolean progress, ImageView img_like, Integer position) {
        try {
            Call<Void> call = ApiClient.getDiscoursClient().create(ApiInterface.class).dislikepost(API_KEY, Constant.api_username, "application/json", position, likeTopicModel);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", String.valueOf(statusCode));
                            img_like.setImageResource(R.mipmap.like);
                            getTopiclisting(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-200 answers, a 401 included, are passed to Constant.getErrorvoid,
                        // and the icon is left unchanged.
                        Constant.getErrorvoid(response, context);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
