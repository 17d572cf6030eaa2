/*
 * On start it fires three independent requests: the view count, the video details with favourite
 * state and related videos, and the comment list. The details response drives the player, which is
 * initialised only when a v= parameter can be read from the video URL. parentId ties the reply
 * panel to posting. showReplySheet sets it to the tapped comment's id, and the reply button posts
 * with it. Closing the panel or a successful post resets it to "0", the top-level marker. After
 * each successful post the whole comment list is reloaded from the server.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.adapter.CommentsAdapter;
import com.galnevo.converge.adapter.RepliesAdapter;
import com.galnevo.converge.adapter.VideoRelatedAdapter;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.VideoCommentsData;
import com.galnevo.converge.dataset.WebinarData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one video or webinar. Extras: id (topic id), title, image_url, presenter_image and type
 * (the related-video type sent to the server). It counts the view, shows the details and related
 * videos, the comments with their replies, and lets the student comment, reply and mark the video
 * as favourite.
 */
public class YoutubeActivity extends YouTubeBaseActivity {

    private final String TAG = YoutubeActivity.class.getSimpleName();
    /**
     * YouTubeBaseActivity provides no session, so one is created in onCreate before any request
     * reads it.
     */
    SessionManagement session;
    ApiInterface apiInterface;
    /**
     * parentId is "0" while no reply panel is open, and holds a comment id while the user is
     * replying.
     */
    String topicId = "", type = "", parentId = "0";

    YouTubePlayerView youtube_view;
    ImageView img_back, img_video, img_favourite, img_close;
    TextView toolbar_title, txt_title, txt_views, txt_no_comments, txt_reply_to;
    RecyclerView rv_related, rv_comments, rv_reply;
    EditText et_message, et_reply;
    Button btn_send, btn_reply;
    LinearLayout ll_reply;
    /**
     * Replaced as a whole by each successful loadComments response.
     */
    List<ArticleComment> commentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        session = new SessionManagement(this);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // id and type are read without defaults, so a missing extra reaches the requests as null.
        topicId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        toolbar_title = findViewById(R.id.toolbar_title);
        img_back = findViewById(R.id.img_back);
        youtube_view = findViewById(R.id.youtube_view);
        img_video = findViewById(R.id.img_video);
        img_favourite = findViewById(R.id.img_favourite);
        txt_title = findViewById(R.id.txt_title);
        txt_views = findViewById(R.id.txt_views);
        txt_no_comments = findViewById(R.id.txt_no_comments);
        rv_related = findViewById(R.id.rv_related);
        rv_comments = findViewById(R.id.rv_comments);
        et_message = findViewById(R.id.et_message);
        btn_send = findViewById(R.id.btn_send);
        ll_reply = findViewById(R.id.ll_reply);
        txt_reply_to = findViewById(R.id.txt_reply_to);
        rv_reply = findViewById(R.id.rv_reply);
        et_reply = findViewById(R.id.et_reply);
        btn_reply = findViewById(R.id.btn_reply);
        img_close = findViewById(R.id.img_close);

        toolbar_title.setText(getIntent().getStringExtra("title"));
        txt_title.setText(getIntent().getStringExtra("title"));
        // The thumbnail stays visible in place of the player until initialisation succeeds.
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(img_video);
        // Related videos scroll horizontally; comments and replies scroll vertically.
        rv_related.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_comments.setLayoutManager(new LinearLayoutManager(this));
        rv_reply.setLayoutManager(new LinearLayoutManager(this));
        ll_reply.setVisibility(View.GONE);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeFavourite();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main input always posts a top-level comment ("0"), whatever parentId holds.
                postComment(et_message, "0");
            }
        });
        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply input posts under parentId, the comment id set by showReplySheet.
                postComment(et_reply, parentId);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_reply.setVisibility(View.GONE);
                parentId = "0";
            }
        });

        // The three requests run in parallel, and their callbacks can arrive in any order.
        updateViews();
        loadDetails();
        loadComments();
    }

    private void updateViews() {
        // The view-count response is ignored; only failures are logged.
        apiInterface.updateWebinarViews(session.getTokenId(), session.getStudentId(), topicId).enqueue(new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
            }

            @Override
            public void onFailure(Call<MSGStatuData> call, Throwable t) {
                Constant.log(TAG, t.toString());
            }
        });
    }

    private void loadDetails() {
        apiInterface.loadWebinarDeatilVideos(session.getTokenId(), session.getStudentId(), topicId, type).enqueue(new Callback<WebinarData>() {
            @Override
            public void onResponse(Call<WebinarData> call, Response<WebinarData> response) {
                // After a 401 the token is refreshed and the method stops. The details are not
                // requested again, so the thumbnail and the title from the intent remain.
                if (response.code() == 401) {
                    Constant.getToken(session);
                    return;
                }
                if (response.code() != 200 || response.body() == null) return;
                WebinarData body = response.body();
                if (body.getData() != null) {
                    txt_title.setText(body.getData().getTitle());
                    // The server's view count is shown with " views" appended; for example, 120
                    // becomes "120 views".
                    txt_views.setText(body.getData().getViews() + " views");
                    play(body.getData().getVideo());
                }
                // The favourite icon is set from the body's own flag, even when the details data
                // is null.
                setFavourite(body.getIs_favorite());
                if (body.getRelatedvideos() != null) {
                    rv_related.setAdapter(new VideoRelatedAdapter(YoutubeActivity.this, body.getRelatedvideos()));
                }
            }

            @Override
            public void onFailure(Call<WebinarData> call, Throwable t) {
                Constant.log(TAG, t.toString());
            }
        });
    }

    /**
     * Cues the YouTube video of a watch?v= link. Until the player is up, or when it cannot start,
     * the thumbnail stays.
     */
    private void play(String videoUrl) {
        final String videoId = youtubeId(videoUrl);
        if (videoId == null) {
            youtube_view.setVisibility(View.GONE);
            return;
        }
        youtube_view.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
                img_video.setVisibility(View.GONE);
                // A restored player keeps the video it already had, so the video is cued only on a
                // fresh start.
                if (!restored) {
                    // cueVideo loads the video without starting it; playback waits for the user.
                    player.cueVideo(videoId);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                youtube_view.setVisibility(View.GONE);
                img_video.setVisibility(View.VISIBLE);
                Toast.makeText(YoutubeActivity.this, getString(R.string.player_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Extracts the v parameter from the URL's query. For example, a query of "v=abc123&t=10"
     * splits into "v=abc123" and "t=10", and "abc123" is returned. A URL without a query, a
     * malformed URL or null all give null.
     */
    private static String youtubeId(String url) {
        try {
            String query = new URL(url).getQuery();
            if (query == null) return null;
            for (String row : query.split("&")) {
                String[] pair = row.split("=");
                // A pair must have exactly two parts, so "v=" (one part after split) and "v=a=b"
                // (three parts) are skipped.
                if (pair.length == 2 && pair[0].equals("v")) return pair[1];
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private void setFavourite(String isFavorite) {
        // Only the string "1" shows the filled star; null or any other value shows the plain icon.
        img_favourite.setImageResource("1".equals(isFavorite) ? R.mipmap.staron : R.mipmap.fav_icon);
    }

    private void makeFavourite() {
        // The request carries the student id, so any group other than "6" gets a message and no
        // request is sent.
        if (!session.getUserGroup().equalsIgnoreCase("6")) {
            Toast.makeText(this, getResources().getString(R.string.not_for_admin), Toast.LENGTH_SHORT).show();
            return;
        }
        apiInterface.favoriteVideo(session.getTokenId(), session.getStudentId(), topicId).enqueue(new Callback<FaovouriteData>() {
            @Override
            public void onResponse(Call<FaovouriteData> call, Response<FaovouriteData> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The icon follows the state the server returns rather than being toggled
                    // locally.
                    setFavourite(response.body().getIs_favorite());
                    Toast.makeText(YoutubeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FaovouriteData> call, Throwable t) {
                Constant.log(TAG, t.toString());
            }
        });
    }

    public void loadComments() {
        apiInterface.loadVideoComments(session.getTokenId(), session.getStudentId(), topicId).enqueue(new Callback<VideoCommentsData>() {
            @Override
            public void onResponse(Call<VideoCommentsData> call, Response<VideoCommentsData> response) {
                // A non-200 or empty response keeps the current list and adapter.
                if (response.code() != 200 || response.body() == null) return;
                // A null data list is replaced by an empty one, so the empty-state text shows and
                // the adapter gets a usable list.
                commentList = response.body().getData() != null ? response.body().getData() : new ArrayList<ArticleComment>();
                txt_no_comments.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                // A new CommentsAdapter replaces the old one on each load.
                rv_comments.setAdapter(new CommentsAdapter(YoutubeActivity.this, commentList, topicId, "video"));
            }

            @Override
            public void onFailure(Call<VideoCommentsData> call, Throwable t) {
                Constant.log(TAG, t.toString());
            }
        });
    }

    /**
     * Sends a comment (parent "0") or a reply to the comment with that id, then reloads the
     * comments.
     */
    private void postComment(final EditText input, String parent) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter a comment", Toast.LENGTH_SHORT).show();
            return;
        }
        // The author type is "student" for group "6" and "admin" otherwise. The session's student
        // id is sent in both cases, and the text passes through sendEncyptedComment before it is
        // sent.
        String userType = session.getUserGroup().equalsIgnoreCase("6") ? "student" : "admin";
        apiInterface.postUserVideoComments(session.getTokenId(), session.getStudentId(), topicId, userType, parent,
                Constant.sendEncyptedComment(text)).enqueue(new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                // Only a 200 clears the input and closes the reply panel. On any other code the
                // typed text stays, ready for another try.
                if (response.code() == 200) {
                    input.setText("");
                    ll_reply.setVisibility(View.GONE);
                    parentId = "0";
                    // Reloading the full list from the server is how the new comment or reply
                    // appears.
                    loadComments();
                }
            }

            @Override
            public void onFailure(Call<MSGStatuData> call, Throwable t) {
                Constant.log(TAG, t.toString());
            }
        });
    }

    /**
     * Opens the reply panel for one comment, listing its replies.
     */
    public void showReplySheet(ArticleComment articleComment) {
        // Storing the comment id makes the next reply post under this comment until the panel is
        // closed or a post succeeds.
        parentId = articleComment.getId();
        txt_reply_to.setText(articleComment.getUsername());
        // A comment without children shows an empty reply list.
        List<ArticleComment> replies = articleComment.getChildren() != null ? articleComment.getChildren() : new ArrayList<ArticleComment>();
        rv_reply.setAdapter(new RepliesAdapter(this, replies));
        ll_reply.setVisibility(View.VISIBLE);
        et_reply.requestFocus();
    }
}
