/*
 * Hosts an article screen that swaps fragments inside R.id.mainframe and makes the article's like,
 * favourite and comment network calls for them. Intent extras are copied into fragment arguments.
 * The webview fragment is committed under the tag "ArticleWebviewFragment" and detail screens
 * under "ArticleDetailFragment", and the Retrofit callbacks look them up by these tags to update
 * whichever one is attached. isHome records whether a detail screen has been pushed above the base
 * fragment. Together with the open panels of the webview fragment, it decides whether a back press
 * closes a panel, pops the stack or ends the activity.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.LOADLikeArticle;
import com.galnevo.converge.dataset.LOADPostCommentArticle;
import com.galnevo.converge.fragment.ArticleCommentFragment;
import com.galnevo.converge.fragment.ArticleDetailFragment;
import com.galnevo.converge.fragment.ArticleWebviewFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewActivity extends BaseActivityNew {
    /**
     * 0 lets a back press on the base fragment finish the activity. 1 is set when a detail
     * fragment is pushed onto the back stack, and it is reset to 0 when a panel is closed or the
     * stack is popped.
     */
    public int isHome=0;
    WebView urlWebView;
    /**
     * Only makefavouriteArticle assigns this, but every network callback below hides this same
     * shared reference when its request completes or fails.
     */
    Dialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webview);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Resizes the window instead of panning it when the keyboard opens, so input areas in the
        // hosted fragments stay above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The "resources" extra, compared to "yes" ignoring case, selects the reduced argument
        // set. A missing extra or any other value falls back to the full set copied from the
        // intent.
        if(getIntent().getStringExtra("resources")!=null&&getIntent().getStringExtra("resources").equalsIgnoreCase("yes")){
            loadArticleWebviewFragmentfromResources();
        }else {
            loadArticleWebviewFragment();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, so it closes open panels and pops
        // detail screens the same way the system back key does.
        onBackPressed();
        return true;
    }



    public void loadArticleWebviewFragment() {

        // Each extra is copied under the same key it has in the intent, so a missing extra reaches
        // the fragment as a null string.
        Bundle bundle = new Bundle();
        bundle.putString("articleid", getIntent().getStringExtra("articleid"));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putString("author", getIntent().getStringExtra("author"));
        bundle.putString("authorimage", getIntent().getStringExtra("authorimage"));
        bundle.putString("likescount", getIntent().getStringExtra("likescount"));
        bundle.putString("totalcomments", getIntent().getStringExtra("totalcomments"));
        bundle.putString("last_date", getIntent().getStringExtra("last_date"));
        bundle.putString("imageurl", getIntent().getStringExtra("imageurl"));
        bundle.putString("categoryid", getIntent().getStringExtra("categoryid"));
        bundle.putString("desc", getIntent().getStringExtra("desc"));
        bundle.putString("isExternal", getIntent().getStringExtra("isExternal"));
        bundle.putString("type", getIntent().getStringExtra("type"));
        bundle.putString("from", getIntent().getStringExtra("from"));
        ArticleWebviewFragment articleWebviewFragmentFragmentNew = new ArticleWebviewFragment();
        ArticleWebviewFragment.newInstance(session);
        articleWebviewFragmentFragmentNew.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replaces without adding to the back stack, so this is the base screen. The tag is how
        // showReplySheet and the like and favourite callbacks find this fragment later.
        fragmentTransaction.replace(R.id.mainframe, articleWebviewFragmentFragmentNew, "ArticleWebviewFragment");
        fragmentTransaction.commit();

    }

    public void loadArticleWebviewFragmentfromResources() {

        // Only the article and category ids are passed on this path. The fragment gets no title,
        // body or counts from the intent.
        Bundle bundle = new Bundle();
        bundle.putString("articleid", getIntent().getStringExtra("articleid"));
        bundle.putString("categoryid", getIntent().getStringExtra("categoryid"));
        ArticleWebviewFragment articleWebviewFragmentFragmentNew = new ArticleWebviewFragment();
        ArticleWebviewFragment.newInstance(session);
        articleWebviewFragmentFragmentNew.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, articleWebviewFragmentFragmentNew, "ArticleWebviewFragment");
        fragmentTransaction.commit();

    }

    /**
     * Precondition: a fragment must be attached under the webview tag. Otherwise the lookup
     * returns null and this call throws.
     */
    public void showReplySheet(ArticleComment articleComment){
        ((ArticleWebviewFragment)getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment")).showReplySheet(articleComment);
    }



    public void getArticleDetailFragment() {

        Bundle bundle = new Bundle();
        bundle.putString("articleid", getIntent().getStringExtra("articleid"));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putString("author", getIntent().getStringExtra("author"));
        bundle.putString("likescount", getIntent().getStringExtra("likescount"));
        bundle.putString("totalcomments", getIntent().getStringExtra("totalcomments"));
        bundle.putString("last_date", getIntent().getStringExtra("last_date"));
        bundle.putString("imageurl", getIntent().getStringExtra("imageurl"));
        bundle.putString("categoryid", getIntent().getStringExtra("categoryid"));
        bundle.putString("desc", getIntent().getStringExtra("desc"));
        bundle.putString("isExternal", getIntent().getStringExtra("isExternal"));
        bundle.putString("from", getIntent().getStringExtra("from"));
        ArticleDetailFragment articleWebviewFragmentFragmentNew = new ArticleDetailFragment();
        ArticleDetailFragment.newInstance(session);
        articleWebviewFragmentFragmentNew.setArguments(bundle);
        // Marks that a detail screen sits above the base one, so onBackPressed pops it instead of
        // finishing the activity.
        isHome = 1;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, articleWebviewFragmentFragmentNew, "ArticleDetailFragment");
        // Adding to the back stack is what lets popBackStackImmediate in onBackPressed bring back
        // the fragment underneath.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Pushes a fragment built by the caller under the detail tag. The like and favourite callbacks
     * cast whatever holds this tag to ArticleDetailFragment, so a fragment of another type makes
     * those updates throw inside their catch blocks.
     */
    public void loadDetailFragment(Fragment fragment) {
        isHome = 1;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, fragment, "ArticleDetailFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Passes only the title, body, id and image. The fragment replaces the current one with no tag
     * and no back stack entry, so back presses on it reach the final branch of onBackPressed.
     */
    public void getCommentFragment() {

        Bundle bundle = new Bundle();
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("articleid", getIntent().getStringExtra("articleid"));
        bundle.putString("imageurl", getIntent().getStringExtra("imageurl"));

        ArticleCommentFragment articleCommentFragmentNew = new ArticleCommentFragment();
        articleCommentFragmentNew.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, articleCommentFragmentNew);
        fragmentTransaction.commit();
    }


    public void likeArticle(final String articleid) {

        try {
            String usertype = "admin";

            // Group "6" is sent as a student and every other group as admin. A null group throws
            // here and is caught by the outer catch before any request is made.
            if (session.getUserGroup().equalsIgnoreCase("6")) {

                usertype = "student";
            }

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<LOADLikeArticle> call = apiService.loadLikeArticle(session.getTokenId(), session.getStudentId(), articleid, usertype);
            call.enqueue(new Callback<LOADLikeArticle>() {
                @Override
                public void onResponse(Call<LOADLikeArticle> call, Response<LOADLikeArticle> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    // On a 401 response, the error body is parsed and handed to Constant.getToken
                    // with the session. Processing then carries on with the same response; the
                    // request is not retried.
                    if (response.code() == 401) {

                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {

                        // The server message, compared ignoring case, decides the direction: "You
                        // liked the article!" means liked, and any other message is handled as an
                        // unlike. A missing body, as on an error response, throws here and is
                        // swallowed by the catch below.
                        if (response.body().getMessage().equalsIgnoreCase("You liked the article!")) {
                            // The new total is parsed to an int for the socket broadcast, while
                            // the fragments receive the original string.
                            addLikesocketData(Integer.parseInt(response.body().getLikes().getLikescount()), 1, articleid);

                            // Each fragment is updated only if a fragment with its tag is
                            // currently found, so this works whichever screen is showing.
                            if (getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment") != null)
                                ((ArticleWebviewFragment) getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment")).setasLiked(response.body().getLikes().getLikescount());
                            if (getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment") != null)
                                ((ArticleDetailFragment) getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment")).setasLiked(response.body().getLikes().getLikescount());
                            Toast.makeText(WebViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            // String.valueOf turns an absent profile property into the text
                            // "null", which is why that literal is checked. For example, a stored
                            // 4 becomes 5, and an absent property starts at 1. A non-integer value
                            // makes parseInt throw after the toast has already shown, which skips
                            // the profile update.
                            String totalarticleliked = String.valueOf(cleverTapAPI.getProperty("Total articles liked"));
                            int totalarticlelikecount = 1;
                            if (totalarticleliked != null && !totalarticleliked.equalsIgnoreCase("null")) {

                                totalarticlelikecount = Integer.parseInt(totalarticleliked) + 1;
                            }
                            hashMap.put("Total articles liked", totalarticlelikecount);
                            // Pushes the incremented counter as a profile property through
                            // onUserLogin.
                            cleverTapAPI.onUserLogin(hashMap);


                        } else {
                            // is_like 0 tells room listeners that the article was unliked,
                            // together with the count returned by the server.
                            addLikesocketData(Integer.parseInt(response.body().getLikes().getLikescount()), 0, articleid);

                            if (getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment") != null)
                                ((ArticleWebviewFragment) getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment")).setasdisLiked(response.body().getLikes().getLikescount());
                            if (getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment") != null)
                                ((ArticleDetailFragment) getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment")).setasdisLiked(response.body().getLikes().getLikescount());
                            Toast.makeText(WebViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADLikeArticle> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sends a like change to the common article/video room over the socket held statically by
     * DashboardActivity. The JSON carries the room, sender id, request type, topic id, new count
     * and like flag.
     */
    public void addLikesocketData(int like_count, int is_like, String topic_id) {


        try {
            JSONObject recordLike = new JSONObject();
            // If a JSONException occurs, the fields added so far are kept and the partial object
            // is still sent.
            try {
                recordLike.put("room", "article_video_common_room");
                recordLike.put("room_name", "article_video_common_room");
                recordLike.put("sender_id", Constant.getUserIds());
                recordLike.put("req_type", "article");
                recordLike.put("topic_id", topic_id);
                recordLike.put("like_count", like_count);
                recordLike.put("is_like", is_like);
            } catch (JSONException e) {
                e.printStackTrace();

            }

            Constant.log("TAG", "Send Like : " + recordLike.toString());
            // Connects the shared socket on demand if it is not connected. The emit below is
            // issued straight after connect, without waiting for the connection to be established.
            if (!DashboardActivity.commentcountnsocket.connected()) {
                Constant.log("TAG", "Connecting socket");
                DashboardActivity.commentcountnsocket.connect();
            }


            // The payload goes out on the "sendchat" event with "student" as a second argument.
            // Any exception, including a socket that was never created, is only printed.
            DashboardActivity.commentcountnsocket.emit("sendchat", recordLike, "student");
            Constant.log("TAG", "Send Like : Send");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void makefavouriteArticle(final String articleid) {

        try {
            // This is the only request here that shows the shared progress dialog. The success
            // callback, the failure callback and the outer catch all hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<FaovouriteData> call = apiService.makefavouriteArticle(session.getTokenId(), session.getStudentId(), articleid);
            call.enqueue(new Callback<FaovouriteData>() {
                @Override
                public void onResponse(Call<FaovouriteData> call, Response<FaovouriteData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 401) {

                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {


                        // The server's is_favorite value is passed unchanged to whichever
                        // fragments are attached, so the server decides the toggle direction.
                        if (getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment") != null)
                            ((ArticleWebviewFragment) getSupportFragmentManager().findFragmentByTag("ArticleWebviewFragment")).setasFavourite(response.body().getIs_favorite());
                        if (getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment") != null)
                            ((ArticleDetailFragment) getSupportFragmentManager().findFragmentByTag("ArticleDetailFragment")).setasFavourite(response.body().getIs_favorite());
                        Toast.makeText(WebViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        // Counts the same way as the like path: "null" text means there is no
                        // prior value, so the first save records 1 and a stored 7 becomes 8.
                        String totalarticlesaved = String.valueOf(cleverTapAPI.getProperty("Total articles saved"));
                        int totalarticlesavedcount = 1;
                        if (totalarticlesaved != null && !totalarticlesaved.equalsIgnoreCase("null")) {

                            totalarticlesavedcount = Integer.parseInt(totalarticlesaved) + 1;
                        }
                        hashMap.put("Total articles saved", totalarticlesavedcount);
                        cleverTapAPI.onUserLogin(hashMap);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<FaovouriteData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    public void postCommentArticle(final String articleid,String comment) {

        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<LOADPostCommentArticle> call = apiService.loadPostArticle(session.getTokenId(), session.getStudentId(), articleid, comment);
            call.enqueue(new Callback<LOADPostCommentArticle>() {
                @Override
                public void onResponse(Call<LOADPostCommentArticle> call, Response<LOADPostCommentArticle> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 401) {

                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // The token refresh above still runs for a 401. Any non-2xx response stops
                    // here, without updating the counter or reloading the fragment.
                    if (!response.isSuccessful()) return;
                    try {




                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        String totalarticlecommented = String.valueOf(cleverTapAPI.getProperty("Total articles commented"));
                        int totalblogcommentcount = 1;
                        if (totalarticlecommented != null && !totalarticlecommented.equalsIgnoreCase("null")) {

                            totalblogcommentcount = Integer.parseInt(totalarticlecommented) + 1;
                        }
                        hashMap.put("Total articles commented", totalblogcommentcount);
                        cleverTapAPI.onUserLogin(hashMap);
                        // Rebuilds the webview fragment from the intent extras, replacing the
                        // current one with a fresh instance.
                        loadArticleWebviewFragment();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADPostCommentArticle> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onBackPressed() {

        // The fragment in mainframe picks the branch. For the webview fragment, an open comment
        // section is closed first, then an open reply card, and only after that may the activity
        // finish.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.mainframe);
        if (fragmentById instanceof ArticleWebviewFragment) {
            if(((ArticleWebviewFragment) fragmentById).rl_commentsection.getVisibility()==View.VISIBLE){
                ((ArticleWebviewFragment) fragmentById).rl_commentsection.setVisibility(View.GONE);
                ((ArticleWebviewFragment) fragmentById).navigation.setVisibility(View.VISIBLE);
                ((ArticleWebviewFragment) fragmentById).rl_bg.setVisibility(View.INVISIBLE);
                // Closing a panel also clears isHome, so the next back press can finish the
                // activity.
                isHome = 0;
            } else  if(((ArticleWebviewFragment) fragmentById).cv_reply.getVisibility()==View.VISIBLE){
                ((ArticleWebviewFragment) fragmentById).cv_reply.setVisibility(View.GONE);
                ((ArticleWebviewFragment) fragmentById).rl_bgreply.setVisibility(View.GONE);
                ((ArticleWebviewFragment) fragmentById).cv_head.setCardBackgroundColor(getResources().getColor(R.color.white));
                isHome = 0;
            }else if (isHome == 0) {
                super.onBackPressed();
                finish();
            }
        } else if (fragmentById instanceof ArticleDetailFragment) {
            // Pops the detail screen synchronously to return to the fragment beneath it, then
            // clears isHome.
            getSupportFragmentManager().popBackStackImmediate();
            isHome = 0;
        } else {
            // Any other fragment, such as the untagged comment fragment, finishes the activity
            // only when isHome is 0.
            if (isHome == 0) {
                super.onBackPressed();
                finish();
            }
        }
    }

}
