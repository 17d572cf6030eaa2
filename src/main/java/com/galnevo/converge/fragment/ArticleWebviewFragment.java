/*
 * Shows one article. The header is first filled from the fragment arguments, then overwritten when
 * the article-detail request returns. A WebView is loaded with a styled HTML page, and when its
 * progress reaches 100 the comment and more-articles sections appear. A bottom navigation bar
 * offers like, comment, favourite and share, and the like and favourite actions are handed to the
 * hosting WebViewActivity. Top-level comments and replies both go through postArticleComment. The
 * comment list is then refreshed by loadArticleComment, and reply context is shared through
 * parentID and articleCommentList, which showReplySheet sets. The static session must be set
 * through newInstance before onCreateView runs.
 */
package com.galnevo.converge.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.adapter.ArticleRelatedAdapter;
import com.galnevo.converge.adapter.CommentsArticleAdapter;
import com.galnevo.converge.adapter.RepliesAdapter;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.dataset.ArticleCommentData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LOADArticleDetailData;
import com.galnevo.converge.dataset.LOADPostCommentArticleMSG;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects arguments holding at least articleid, categoryid and type, plus optional display values
 * such as title, likescount, totalcomments, desc, imageurl, authorimage, data and from. Expects to
 * be hosted by a WebViewActivity, because several handlers cast getActivity() to it.
 */
public class ArticleWebviewFragment extends Fragment {
    private final String TAG = ArticleWebviewFragment.class.getSimpleName();
    RelativeLayout rl_addcomment;
    ScrollView scrollView;
    WebView urlWebView;
    RecyclerView rv_comments, rv_related_articles;
    /**
     * Static, so every instance shares the session passed to the most recent newInstance call;
     * each API call reads its token and student id from here.
     */
    static SessionManagement session;
    Dialog mProgressDialog;
    /**
     * Starts empty, so the share item does nothing until a successful loadArticle response stores
     * the article's share URL here.
     */
    String Share_url = "";
    Button btn_more;
    public BottomNavigationView navigation;
    RelativeLayout rl_comment, rl_internalContent, rl_main, rl_reply;
    TextView txt_comment, et_comment;
    LinearLayout ll_related;
    CircleImageView user_img;
    CircleImageView iv_presenter, iv_dot, iv_dot2, iv_reply_dot, comment_user_img;
    public CardView rl_commentsection, cv_reply, cv_head;
    ImageView iv_send, moduleImage, img_sendreply;
    EditText et_message, et_reply;
    TextView txt_likesCount, txt_commentsCount, txt_lastdate, txt_title, txt_desc;
    ImageView img_articleImage, img_sendComment;
    public RelativeLayout rl_bg, rl_bgreply;
    TextView txt_author;
    View bottomSheet, viewC;
    ImageView img_close;
    TextView txt_comt_username, txt_comt_date, txt_comt_comment;
    RepliesAdapter repliesAdapter;
    RecyclerView rv_reply;
    /**
     * parentID is the id of the comment whose reply sheet was last opened, and the reply send
     * button uses it as the parent; topic_id is recorded from the same comment.
     */
    private String parentID = "", topic_id = "";
    /**
     * One list owned by the fragment for its whole life. showReplySheet clears and refills it and
     * builds the RepliesAdapter over it, and postArticleComment inserts into it in place.
     * Reassigning the field would disconnect the adapter from later inserts.
     */
    List<ArticleComment> articleCommentList = new ArrayList<>();
    /**
     * Filled by a successful loadArticle and read by shareBitmap as the share subject; null until
     * then.
     */
    String articletitle;
    /**
     * Filled from the article's link field in loadArticle and placed in the shared text by
     * shareBitmap.
     */
    String shareBody;
    // The page-load progress dialog; dismissed at 100 or when the view is destroyed.
    private ProgressDialog mProgress;

    /**
     * Handles the four bottom-bar items by id. It returns true for each handled id so the bar
     * accepts the selection, and false for any other id.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_like:
                    // Made checkable just before the like is forwarded; loadArticle's success sets
                    // the same item back to non-checkable.
                    item.setCheckable(true);
                    ((WebViewActivity) getActivity()).likeArticle(getArguments().getString("articleid"));
                    return true;
                case R.id.navigation_comment:

                    // Scrolls to the Y offset of viewC to bring the comment area into view before
                    // opening the input.
                    scrollView.smoothScrollTo(0, (int) viewC.getY());
                    // Hiding the bar and showing the dim background plus the comment card puts the
                    // screen into compose mode; tapping rl_bg leaves it and shows the bar again.
                    navigation.setVisibility(View.INVISIBLE);
                    rl_bg.setVisibility(View.VISIBLE);
                    rl_commentsection.setVisibility(View.VISIBLE);

                    // Focus must be on et_message before showSoftInput, or the keyboard request
                    // has no target; the text is cleared so each opening starts empty.
                    et_message.requestFocus();
                    et_message.setText("");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_message, InputMethodManager.SHOW_IMPLICIT);
                    return true;
                case R.id.navigation_fav:


                    // Group "6" is the student group, the same mapping postArticleComment uses;
                    // any other group gets a toast instead of a favourite request. This check
                    // reads DashboardActivity's session rather than this fragment's.
                    if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                        ((WebViewActivity) getActivity()).makefavouriteArticle(getArguments().getString("articleid"));
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_for_admin), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                case R.id.navigation_share:

                    // Until loadArticle succeeds, Share_url is empty, so tapping share opens no
                    // chooser but still returns true.
                    if (Share_url != null && !Share_url.isEmpty()) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // This local hides the field of the same name and is empty, so the subject
                        // extra is blank and only the share URL travels in EXTRA_TEXT.
                        String shareBody = "";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, Share_url);
                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
                    }

                    return true;
            }

            return false;
        }

    };

    /**
     * Sets no arguments; the caller must still call setArguments before the fragment is attached,
     * because onCreateView reads getArguments() throughout.
     */
    public static ArticleWebviewFragment newInstance(SessionManagement session) {
        ArticleWebviewFragment fragment = new ArticleWebviewFragment();
        ArticleWebviewFragment.session = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // init must run first, because every listener and loader below uses the views it binds.
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        init(view);
        iv_presenter = view.findViewById(R.id.iv_presenter);
        iv_dot = view.findViewById(R.id.iv_dot);
        iv_dot2 = view.findViewById(R.id.iv_dot2);
        iv_reply_dot = view.findViewById(R.id.iv_reply_dot);
        // Loads the user's avatar into all four avatar views only when a profile link exists;
        // otherwise they keep whatever the layout sets.
        if (session.getProfileLink() != null && !TextUtils.isEmpty(session.getProfileLink())) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar)
                    .error(R.mipmap.avatar);
            Glide.with(this)
                    .load(session.getProfileLink())
                    .apply(options)
                    .into(iv_dot2);
            Glide.with(this)
                    .load(session.getProfileLink())
                    .apply(options)
                    .into(user_img);
            Glide.with(this)
                    .load(session.getProfileLink())
                    .apply(options)
                    .into(iv_dot);
            Glide.with(this)
                    .load(session.getProfileLink())
                    .apply(options)
                    .into(iv_reply_dot);
        }

        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the comment and reply
        // cards stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Constant.log(TAG, "Article ID " + getArguments().getString("articleid"));

        // The request is asynchronous and its callback runs on the main thread after this method
        // returns, so the argument values set below show first and the response replaces them
        // later.
        loadArticle();

        try {
            // At this point the view has not been laid out yet, so the logged width and height are
            // normally 0.
            String result = "Width: " + img_articleImage.getWidth() + "Height: " + img_articleImage.getHeight();
            Constant.log("Image Size", result);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_articles);
            Glide.with(getActivity())
                    .asBitmap()
                    .load(getArguments().getString("imageurl"))
                    .apply(options)
                    .into(img_articleImage);
            RequestOptions options1 = new RequestOptions();
            Glide.with(getActivity())
                    .load(getArguments().getString("authorimage"))
                    .apply(options1)
                    .into(iv_presenter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each argument field gets its own try block, so one failure does not skip the fields
        // after it.
        try {
            // Concatenation does not throw on a missing key: likescount "12" shows "12 likes", and
            // an absent key shows "null likes".
            txt_likesCount.setText(getArguments().getString("likescount") + " likes");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txt_title.setText(getArguments().getString("title"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txt_commentsCount.setText(getArguments().getString("totalcomments") + " comments");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txt_desc.setText(Html.fromHtml(getArguments().getString("desc")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txt_comment.setText("Comments ( " + getArguments().getString("totalcomments") + " )");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Closes the reply sheet together with its backdrop. It clears the main dim background
        // only if it is showing, which showReplySheet turns on.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    rl_bgreply.setVisibility(View.INVISIBLE);
                    bottomSheet.setVisibility(View.INVISIBLE);
                    if (rl_bg.getVisibility() == View.VISIBLE) {
                        rl_bg.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the same compose mode as the bar's comment item, apart from the scroll.
        rl_addcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.setVisibility(View.INVISIBLE);
                rl_bg.setVisibility(View.VISIBLE);
                rl_commentsection.setVisibility(View.VISIBLE);

                et_message.requestFocus();
                et_message.setText("");
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_message, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // et_comment acts as a button that opens the real input, et_message, in the comment card.
        et_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigation.setVisibility(View.INVISIBLE);
                rl_bg.setVisibility(View.VISIBLE);
                rl_commentsection.setVisibility(View.VISIBLE);

                et_message.requestFocus();
                et_message.setText("");
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_message, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        // Tapping the dim background acts only while the comment card is open. With text present
        // it asks before discarding; with no text it closes at once.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_commentsection.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(et_message.getText().toString())) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Discard comment?");
                        // "KEEP WRITING" does nothing beyond closing the dialog, so the card and
                        // its text stay as they were.
                        builder.setPositiveButton("KEEP WRITING", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setNegativeButton("DISCARD", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Discarding reverses compose mode: the bar comes back, the card
                                // goes, the text is cleared and the keyboard is hidden.
                                navigation.setVisibility(View.VISIBLE);
                                rl_bg.setVisibility(View.INVISIBLE);
                                rl_commentsection.setVisibility(View.GONE);
                                et_message.setText("");
                                et_message.clearFocus();

                                hideKeyboard(getActivity());
                            }
                        });
                        builder.show();
                    } else {

                        navigation.setVisibility(View.VISIBLE);
                        rl_bg.setVisibility(View.INVISIBLE);
                        rl_commentsection.setVisibility(View.GONE);
                        et_message.clearFocus();

                        hideKeyboard(getActivity());


                    }
                }
            }
        });
        // Same discard logic for the reply composer. Closing also restores cv_head to white,
        // undoing the translucent colour set when the composer was opened.
        rl_bgreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cv_reply.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(et_reply.getText().toString())) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Discard comment?");
                        builder.setPositiveButton("KEEP WRITING", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setNegativeButton("DISCARD", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rl_bgreply.setVisibility(View.INVISIBLE);
                                cv_reply.setVisibility(View.GONE);
                                et_reply.setText("");
                                et_reply.clearFocus();
                                cv_head.setCardBackgroundColor(getResources().getColor(R.color.white));

                                hideKeyboard(getActivity());
                            }
                        });
                        builder.show();


                    } else {

                        rl_bgreply.setVisibility(View.INVISIBLE);
                        cv_reply.setVisibility(View.GONE);
                        et_reply.clearFocus();
                        cv_head.setCardBackgroundColor(getResources().getColor(R.color.white));

                        hideKeyboard(getActivity());


                    }
                }

            }
        });
        // Opens the reply composer over the sheet and dims the header card so the input stands
        // out.
        rl_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_head.setCardBackgroundColor(getResources().getColor(R.color.whitetransperant));
                rl_bgreply.setVisibility(View.VISIBLE);
                cv_reply.setVisibility(View.VISIBLE);
                et_reply.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_reply, InputMethodManager.SHOW_IMPLICIT);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        // Posts a reply under the comment stored in parentID. If showReplySheet never ran,
        // parentID is "", which is not "0", so the response still takes the reply path.
        img_sendreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(et_reply.getText().toString())) {
                    Constant.showAlert("Comment cannot be empty", getActivity());

                } else {
                    // The raw text is sent, and postArticleComment passes it through
                    // Constant.sendEncyptedComment before the request.
                    postArticleComment(getArguments().getString("articleid"), et_reply.getText().toString(), parentID);
                }


            }
        });

        // Top-level comments always use parent "0", which is the value postArticleComment's
        // response handler checks to take the new-comment path.
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_message.getText().toString())) {

                    Constant.showAlert("Comment cannot be empty", getActivity());
                } else {
                    postArticleComment(getArguments().getString("articleid"), et_message.getText().toString(), "0");
                }
            }
        });

        // Second send button for the same top-level comment; init starts it INVISIBLE and a
        // successful post hides it again.
        img_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_message.getText().toString())) {
                    Constant.showAlert("Comment cannot be empty", getActivity());
                } else {
                    postArticleComment(getArguments().getString("articleid"), et_message.getText().toString(), "0");
                }
            }
        });

        // Copies a fixed set of argument keys into a new Bundle for ArticleDetailFragment and asks
        // the host to show it. Keys not listed, such as authorimage and from, are not forwarded.
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("articleid", getArguments().getString("articleid"));
                bundle.putString("data", getArguments().getString("data"));
                bundle.putString("title", getArguments().getString("title"));
                bundle.putString("author", getArguments().getString("author"));
                bundle.putString("likescount", getArguments().getString("likescount"));
                bundle.putString("totalcomments", getArguments().getString("totalcomments"));
                bundle.putString("last_date", getArguments().getString("last_date"));
                bundle.putString("imageurl", getArguments().getString("imageurl"));
                bundle.putString("categoryid", getArguments().getString("categoryid"));
                bundle.putString("desc", getArguments().getString("desc"));
                bundle.putString("isExternal", getArguments().getString("isExternal"));
                bundle.putString("type", getArguments().getString("type"));
                ArticleDetailFragment fragment = new ArticleDetailFragment();
                ArticleDetailFragment.newInstance(session);
                fragment.setArguments(bundle);
                ((WebViewActivity) getActivity()).loadDetailFragment(fragment);
            }
        });


        urlWebView = view.findViewById(R.id.wb_chat_attach);
        // getDimension returns pixels, so dividing by density gives dp. For example, 24 px at
        // density 2.0 gives a default font size of 12.
        float fontSize = getResources().getDimension(R.dimen.textsizeverysmall) / getResources().getDisplayMetrics().density;
        urlWebView.getSettings().setDefaultFontSize((int) fontSize);
        // JavaScript is off and pages cannot open windows on their own, so the page renders as
        // static HTML.
        urlWebView.getSettings().setJavaScriptEnabled(false);
        urlWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // Scale 1 together with overview mode and a wide viewport makes the page start zoomed out
        // to fit its width. Zoom stays possible, but its on-screen controls are hidden.
        urlWebView.setInitialScale(1);
        urlWebView.getSettings().setLoadWithOverviewMode(true);
        urlWebView.getSettings().setUseWideViewPort(true);
        urlWebView.getSettings().setSupportZoom(true);
        urlWebView.getSettings().setBuiltInZoomControls(false);
        urlWebView.getSettings().setDisplayZoomControls(false);
        urlWebView.setVerticalScrollBarEnabled(false);
        urlWebView.setHorizontalScrollBarEnabled(false);
        urlWebView.setNestedScrollingEnabled(false);

        // Creates the progress dialog on the first callback, then updates its message on each
        // call; for example, progress 40 shows "Loading 40%".
        urlWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //Make the bar disappear after URL is loaded, and changes string to Loading...
                try {

                    if (mProgress == null) {
                        mProgress = new ProgressDialog(getActivity());
                        mProgress.show();
                    }
                    if (mProgress != null) {
                        mProgress.setMessage("Loading " + String.valueOf(progress) + "%");
                    }
                    // At 100 the dialog closes, and the comment area, more button and main
                    // content, which init left hidden, become visible.
                    if (progress == 100) {
                        mProgress.dismiss();
                        // Clearing the field lets a later load create a new dialog, and keeps
                        // onDestroyView from hiding one that is already dismissed.
                        mProgress = null;

                        rl_comment.setVisibility(View.VISIBLE);
                        btn_more.setVisibility(View.VISIBLE);
                        rl_main.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Returning true for ACTION_MOVE consumes drag moves before the WebView handles them, so
        // the WebView itself does not pan. Taps and other actions pass through.
        urlWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        // The native article layout is what the user sees. The WebView is GONE but still loads the
        // HTML below, and that load drives the progress callback that reveals the comment
        // sections.
        rl_internalContent.setVisibility(View.VISIBLE);
        urlWebView.setVisibility(View.GONE);

        // The data argument is the base URL that relative references resolve against. The
        // stylesheet forces one font family, 30pt grey text and full-width images, and its
        // @font-face rule points at a font in the app assets. The body is empty, so only the
        // styles are loaded.
        urlWebView.loadDataWithBaseURL(getArguments().getString("data"), "<html><head>" +
                "<style type=\"text/css\">body, h1, h2, h3, h4, h5, h6, p, span, font, div, section, tr, table, td, th {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt" +
                " !important; color:#7C828C;}\n\ntable tr td {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C; " +
                " white-space: normal; word-break: break-word;}\n\ntable {font-family: \"HelveticaNeue-Bold\" !important; " +
                "font-size: 30pt !important; color:#7C828C; table-layout: auto !important; width: 100wh !important;}\n\nspan " +
                "{font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n " +
                "\np {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n " +
                " \nbody img, table tr td img, table img, p img{width:100wh !important; height:auto !important;} " +
                "\n\ncol {width: 400px !important; } " +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/helveticaheue.ttf\")}body {" +
                "font-family: MyFont;font-size: medium;text-align: justify;}" +
                "</style>"  +
                "</head><body>"

                + "</body></html>", "text/html; charset=utf-8", "UTF-8", "");

        // The bar is bound only here, after the listeners above are set. Those listeners and the
        // loadArticle callback all run after onCreateView returns, so navigation is set by the
        // time they use it.
        navigation = (BottomNavigationView) view.findViewById(R.id.navigation);
        navigation.setVisibility(View.VISIBLE);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list keeps each icon's own colours, so the filled-like and star images set
        // later show as drawn.
        navigation.setItemIconTintList(null);

        // The cast relies on the bar's first child being its menu view, with one child per item.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);

        // Each item's icon is resized to 20 dp square; for example, at density 3.0 that is 60 by
        // 60 pixels.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = menuView.getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            iconView.setLayoutParams(layoutParams);

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        urlWebView.setWebChromeClient(null);
        urlWebView.stopLoading();
        Constant.hideProgressBar(mProgress);
        mProgress = null;
        super.onDestroyView();
    }

    /**
     * Uses the window token of whichever view has focus; if nothing has focus, the keyboard is
     * left alone.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null)
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Binds every view field and sets the starting state. The main content, comment card, dim
     * backgrounds, bottom sheet and second send button start INVISIBLE, and the reply composer
     * starts GONE.
     */
    private void init(View view) {
        rl_addcomment = view.findViewById(R.id.rl_addcomment);
        scrollView = view.findViewById(R.id.scrollView);
        rv_comments = view.findViewById(R.id.rv_comments);
        rl_comment = view.findViewById(R.id.rl_comment);
        txt_comment = view.findViewById(R.id.txt_comment);
        rv_related_articles = view.findViewById(R.id.rv_related_articles);
        btn_more = view.findViewById(R.id.btn_more_articles);
        ll_related = view.findViewById(R.id.ll_related);


        rl_main = view.findViewById(R.id.rl_main);
        rl_main.setVisibility(View.INVISIBLE);

        iv_send = view.findViewById(R.id.iv_send);
        et_message = view.findViewById(R.id.et_message);
        rl_commentsection = view.findViewById(R.id.rl_commentsection);
        rl_commentsection.setVisibility(View.INVISIBLE);

        rl_internalContent = view.findViewById(R.id.rl_internalContent);

        img_articleImage = view.findViewById(R.id.img_articleImage);
        txt_title = view.findViewById(R.id.txt_articleTitle);
        txt_likesCount = view.findViewById(R.id.txt_articleLikesCount);
        txt_commentsCount = view.findViewById(R.id.txt_articleCommentsCount);
        txt_lastdate = view.findViewById(R.id.txt_articleLastdate);
        txt_desc = view.findViewById(R.id.txt_articleDesc);
        viewC = view.findViewById(R.id.view8);
        rl_bg = view.findViewById(R.id.rl_bg);
        rl_bg.setVisibility(View.INVISIBLE);
        et_comment = view.findViewById(R.id.et_comment);
        img_sendComment = view.findViewById(R.id.iv_sendComment);
        img_sendComment.setVisibility(View.INVISIBLE);

        bottomSheet = view.findViewById(R.id.btm_sheet);
        bottomSheet.setVisibility(View.INVISIBLE);
        img_close = view.findViewById(R.id.img_close);
        comment_user_img = view.findViewById(R.id.img_com_user);
        user_img = view.findViewById(R.id.img_user);
        txt_comt_username = view.findViewById(R.id.txt_username);
        txt_comt_comment = view.findViewById(R.id.txt_cmnt);
        txt_comt_date = view.findViewById(R.id.txt_date);
        rl_reply = view.findViewById(R.id.rl_reply);
        rv_reply = view.findViewById(R.id.rv_reply);
        cv_reply = view.findViewById(R.id.cv_reply);
        et_reply = view.findViewById(R.id.et_reply);
        img_sendreply = view.findViewById(R.id.iv_sendreply);
        rl_bgreply = view.findViewById(R.id.rl_bgreply);
        rl_bgreply.setVisibility(View.INVISIBLE);
        cv_reply.setVisibility(View.GONE);
        cv_head = view.findViewById(R.id.cv_head);



    }


    /**
     * Requests the article detail with the session token and student id and the category, article
     * and type arguments. A 401 triggers a token refresh without a retry. Only a 200 updates the
     * screen, but the event block at the end runs for every response code.
     */
    public void loadArticle() {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADArticleDetailData> call = apiInterface.loadArticleDetailData(session.getTokenId(), session.getStudentId(), getArguments().getString("categoryid"), getArguments().getString("articleid"), getArguments().getString("type"));
            call.enqueue(new Callback<LOADArticleDetailData>() {
                @Override
                public void onResponse(Call<LOADArticleDetailData> call, final Response<LOADArticleDetailData> response) {
                    int code = response.code();
                    // The error body is passed to Constant.getToken to refresh the session token;
                    // handling then continues with the same response.
                    if (code == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (code == 200) {
                        rl_addcomment.setVisibility(View.VISIBLE);
                        btn_more.setVisibility(View.VISIBLE);

                        try {
                            // An empty related list hides the whole related section; otherwise a
                            // list is built with this fragment passed in as its host.
                            if (response.body().getRelatedarticles().size() == 0) {
                                ll_related.setVisibility(View.GONE);

                            } else {
                                ArticleRelatedAdapter relatedAdapter = new ArticleRelatedAdapter(getActivity(), response.body().getRelatedarticles(), session, ArticleWebviewFragment.this);
                                rv_related_articles.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_related_articles.setAdapter(relatedAdapter);
                                ll_related.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Menu positions are fixed by order: item 0 is like and item 1 is
                            // comments, and their titles show the counts returned for the article.
                            navigation.getMenu().getItem(0).setTitle(response.body().getArticledetails().getLikes().toString());
                            navigation.getMenu().getItem(0).setCheckable(false);
                            navigation.getMenu().getItem(1).setTitle(response.body().getTotalcomments().toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Only switches to the filled icon, never back; a like already shown
                            // on the bar stays filled here. Liked status is compared as the int 1.
                            if (response.body().getArticledetails().getAlreadyLiked() == 1) {
                                navigation.getMenu().getItem(0).setIcon(R.mipmap.likefilled);
                            }

                            // Favourite status arrives as a string and is compared with "1"; item
                            // 3 is the favourite position also used by setasFavourite.
                            if (response.body().getArticledetails().getAlreadyFavourite().equals("1")) {
                                navigation.getMenu().getItem(3).setIcon(R.mipmap.staron);


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            txt_title.setText(response.body().getArticledetails().getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            String result = "Width: " + img_articleImage.getWidth() + "Height: " + img_articleImage.getHeight();
                            Constant.log("Image Size", result);
                            RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_articles);
                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(response.body().getArticledetails().getImage())
                                    .apply(options)
                                    .into(img_articleImage);

                            RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.avatar)
                                    .error(R.mipmap.avatar);
                            Glide.with(getActivity())
                                    .load(response.body().getArticledetails().getAuthor_image())
                                    .apply(options1)
                                    .into(iv_presenter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            txt_likesCount.setText(response.body().getArticledetails().getLikes() + " likes");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            txt_commentsCount.setText(response.body().getTotalcomments() + " comments");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // From here on, the share item has a URL and opens the chooser.
                            Share_url = response.body().getArticledetails().getShare_url();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            txt_desc.setText(Html.fromHtml(response.body().getArticledetails().getExcerpt()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            txt_comment.setText("Comments ( " + response.body().getTotalcomments() + " )");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Stored for shareBitmap, which builds the subject and text of an
                            // image share from these two values.
                            articletitle = response.body().getArticledetails().getTitle();
                            shareBody = response.body().getArticledetails().getLinkCurl();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Builds the initial comment list from the detail response, giving the
                            // adapter the article id, the "article" kind and this fragment.
                            CommentsArticleAdapter adapter = new CommentsArticleAdapter(getContext(), response.body().getComments(), getArguments().getString("articleid"), "article", ArticleWebviewFragment.this);
                            rv_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_comments.setAdapter(adapter);
                            rv_comments.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Builds an interest event from the article details and the from argument,
                    // then pushes it through BaseActivityNew's static event client. The catch is
                    // empty, so a missing body or client is ignored and the screen is unaffected.
                    try {
                        final HashMap<String, Object> eventActionAddToCartProps = new HashMap<String, Object>();
                        eventActionAddToCartProps.put("Title", response.body().getArticledetails().getTitle());
                        eventActionAddToCartProps.put("Content Group", response.body().getArticledetails().getContentGroup());
                        eventActionAddToCartProps.put("Content Category", response.body().getArticledetails().getContentCategory());
                        eventActionAddToCartProps.put("Course", response.body().getArticledetails().getContentCourse());
                        eventActionAddToCartProps.put("University", response.body().getArticledetails().getUniversity());
                        eventActionAddToCartProps.put("Specialization", response.body().getArticledetails().getContentSpecialization());
                        eventActionAddToCartProps.put("Module", response.body().getArticledetails().getContentModule());
                        eventActionAddToCartProps.put("Date", new Date());
                        eventActionAddToCartProps.put("Location", getArguments().getString("from"));

                        BaseActivityNew.cleverTapAPI.pushEvent( "Showed interest in an Article", eventActionAddToCartProps);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<LOADArticleDetailData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current comment list for this article and replaces the adapter with a new one.
     * Nothing changes when the body or its data is null. postArticleComment calls this after each
     * successful post.
     */
    private void loadArticleComment() {

        try {


            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArticleCommentData> call = apiInterface.getArticleComment(session.getTokenId(), session.getStudentId(), getArguments().getString("articleid"));
            call.enqueue(new Callback<ArticleCommentData>() {
                @Override
                public void onResponse(Call<ArticleCommentData> call, Response<ArticleCommentData> response) {
                    // After a 401 the token is refreshed, and the body check below decides whether
                    // the list is updated.
                    if (response.code() == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (response.body() != null && response.body().getData() != null) {
                        try {
                            Constant.log(TAG, "cmt count : " + response.body().getCount());
                            CommentsArticleAdapter adapter = new CommentsArticleAdapter(getContext(), response.body().getData(),
                                    getArguments().getString("articleid"), "article", ArticleWebviewFragment.this);
                            rv_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_comments.setAdapter(adapter);
                            rv_comments.invalidate();
                            // The new adapter is bound just above; this notify asks it to draw the
                            // full list.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArticleCommentData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "1" shows the filled star and any other value shows the plain icon; a null value throws
     * inside the try and leaves the icon unchanged.
     */
    public void setasFavourite(String isFavourite) {
        try {

            if (isFavourite.equals("1")) {
                navigation.getMenu().getItem(3).setIcon(R.mipmap.staron);

            } else {
                navigation.getMenu().getItem(3).setIcon(R.mipmap.fav_icon);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given count as the like title and filled icon. txt_likesCount gets the bare count,
     * for example "13", while loadArticle writes "13 likes".
     */
    public void setasLiked(String likecount) {

        navigation.getMenu().getItem(0).setTitle(likecount);
        navigation.getMenu().getItem(0).setIcon(R.mipmap.likefilled);
        txt_likesCount.setText(likecount);
    }

    /**
     * Same as setasLiked but restores the plain like icon, and also sets a colour filter on the
     * like_icon drawable taken from resources.
     */
    public void setasdisLiked(String likecount) {

        navigation.getMenu().getItem(0).setTitle(likecount);
        navigation.getMenu().getItem(0).setIcon(R.mipmap.like_icon);
        getResources().getDrawable(R.mipmap.like_icon).setColorFilter(getResources().getColor(R.color.textlike), PorterDuff.Mode.SRC_IN);

        txt_likesCount.setText(likecount);
    }

    /**
     * Group "6" posts as student and any other group as admin. The comment is sent through
     * Constant.sendEncyptedComment with the ids from Constant.getUserIds. The response handler
     * takes the new-comment path when ParentId is "0" and the reply path otherwise.
     */
    public void postArticleComment(String articleID, String comment, String ParentId) {
        try {

            String userType = "";
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                userType = "student";
            } else {
                userType = "admin";
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADPostCommentArticleMSG> call = apiInterface.postArticleComment(session.getTokenId(),
                    Constant.getUserIds(), articleID, Constant.sendEncyptedComment(comment),
                    ParentId, userType);
            call.enqueue(new Callback<LOADPostCommentArticleMSG>() {
                @Override
                public void onResponse(Call<LOADPostCommentArticleMSG> call, Response<LOADPostCommentArticleMSG> response) {
                    // Hides mProgressDialog before anything else, so a running dialog closes
                    // whatever the response code is.
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {
                        // New top-level comment: rebuild the list from the returned data, leave
                        // compose mode, update the counts, tell other clients through the socket,
                        // then refetch.
                        if (ParentId.equals("0")) {
                            CommentsArticleAdapter adapter = new CommentsArticleAdapter(getActivity(), response.body().getData(),
                                    articleID, "article", ArticleWebviewFragment.this);
                            rv_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_comments.setAdapter(adapter);
                            rv_comments.invalidate();
                            navigation.setVisibility(View.VISIBLE);
                            et_comment.setText("");
                            et_message.setText("");
                            rl_commentsection.setVisibility(View.GONE);
                            img_sendComment.setVisibility(View.INVISIBLE);
                            rl_bg.setVisibility(View.INVISIBLE);
                            // All three counts come from the size of the returned list; five items
                            // give "Comments ( 5 )", "5 comments" and a bar title of "5".
                            txt_comment.setText("Comments ( " + response.body().getData().size() + " )");
                            txt_commentsCount.setText(response.body().getData().size() + " comments");
                            navigation.getMenu().getItem(1).setTitle(Integer.toString(response.body().getData().size()));
                            // Sends the new count with the article id as the topic, so other
                            // listeners on the room see the updated total.
                            addCommentsocketData(response.body().getData().size(), articleID);

                            loadArticleComment();
                            // Returning here keeps the reply path below from running for a
                            // top-level comment.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in the top-level path also returns, so a failed new-comment
                        // update never falls through to the reply path.
                        return;
                    }

                    // Reply: show it locally in the reply sheet, then refresh the comment list
                    try {
                        // Reply path: start the refetch, then show the reply in the open sheet at
                        // once without waiting for the server list.
                        loadArticleComment();
                        // The pattern joins a day part and a clock time with an underscore, so
                        // splitting on "_" yields the parts shown as "<day month year> at <hh:mm
                        // AM/PM>".
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy_hh:mm a");
                        String timeinMillis = simpleDateFormat.format(new Date());
                        String[] arr = timeinMillis.split("_");

                        ArticleComment articleComment = new ArticleComment();
                        // Reads et_reply before the block below clears it; reversing the two
                        // blocks would insert an empty reply.
                        articleComment.setComment(et_reply.getText().toString());
                        articleComment.setUsername(session.getUserName());
                        articleComment.setProfilePicture(session.getProfileLink());
                        articleComment.setDate(arr[0] + " at " + arr[1]);
                        // The new reply is inserted at the front, so it ends up first, and the
                        // adapter sees the result because it was built over this same list in
                        // showReplySheet.
                        articleCommentList.add(0, articleComment);
                        Constant.log(TAG, "rep list " + articleCommentList.size());
                        // repliesAdapter is set only by showReplySheet. If it is null, this
                        // throws, the catch skips the local display, and the block below still
                        // runs.
                        repliesAdapter.notifyDataSetChanged();
                        rv_reply.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Rebuilds the main list from the response and closes only the reply composer;
                    // the reply sheet itself stays open.
                    try {
                        CommentsArticleAdapter adapter = new CommentsArticleAdapter(getActivity(), response.body().getData(),
                                articleID, "article", ArticleWebviewFragment.this);
                        rv_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_comments.setAdapter(adapter);
                        rv_comments.invalidate();
                        cv_reply.setVisibility(View.GONE);
                        rl_bgreply.setVisibility(View.INVISIBLE);
                        et_reply.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LOADPostCommentArticleMSG> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // On failure the dialog is hidden and the composers stay open with their text,
                    // so the user can send again.
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fills the reply sheet for one comment. Its children go into the shared list, its id becomes
     * parentID for replies, and its author, date and text fill the header card.
     */
    public void showReplySheet(ArticleComment articleComments) {

        try {

            // Clearing before refilling keeps replies from a previously opened comment out of this
            // sheet.
            articleCommentList.clear();

            if (articleComments.getChildren() != null) {
                articleCommentList.addAll(articleComments.getChildren());

            }

            // The reply composer stays hidden until rl_reply is tapped.
            cv_reply.setVisibility(View.GONE);
            parentID = articleComments.getId();
            topic_id = articleComments.getTopic_id();

            repliesAdapter = new RepliesAdapter(getActivity(), articleCommentList);
            rv_reply.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_reply.setAdapter(repliesAdapter);
            rv_reply.invalidate();
            repliesAdapter.notifyDataSetChanged();
            Constant.log(TAG, "comm :: " + articleComments.getComment());
            Glide.with(getActivity())
                    .asBitmap()
                    .load(articleComments.getProfilePicture())
                    .into(comment_user_img);
            txt_comt_username.setText(articleComments.getUsername());
            txt_comt_date.setText(articleComments.getDate());
            txt_comt_comment.setText(articleComments.getComment());
            try {
                // children_count is a string; "3" shows the reply list, while "0", an empty value
                // or any unparseable text hides it.
                if (Integer.parseInt(articleComments.getChildren_count()) > 0) {
                    rv_reply.setVisibility(View.VISIBLE);
                } else {
                    rv_reply.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                rv_reply.setVisibility(View.GONE);
            }

            // Opens the sheet with the main dim background as well; img_close hides both. rl_bg's
            // own tap handler acts only while the comment card is visible.
            rl_bg.setVisibility(View.VISIBLE);
            bottomSheet.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Downloads the imageurl argument on a background thread and hands the result to shareBitmap
     * on the main thread. The result is null if an IOException occurs.
     */
    public class ImageAsync extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            try {

                URL url = new URL(getArguments().getString("imageurl"));
                connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, and shareBitmap then uses
                // the placeholder image.
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // The connection is closed in every case, including after an IOException.
                if (connection != null) {
                    connection.disconnect();
                }
            }


        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            shareBitmap(bitmap);
        }
    }

    /**
     * Writes the image to share.png in the external cache, replacing any earlier file. A null
     * bitmap is replaced by the article placeholder resource. The file is then offered through a
     * send chooser with the title, link text and article address as text.
     */
    private void shareBitmap(Bitmap bitmap) {
        // The footer names the app and builds its store listing address from this package name.
        String footer = getString(R.string.app_name) + " Download from https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + " \n\n";

        try {

            File file = new File(getActivity().getExternalCacheDir(), "share.png");
            FileOutputStream fOut;
            fOut = new FileOutputStream(file);

            if (bitmap == null) {
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.articleplaceholder);
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

            }
            fOut.flush();
            fOut.close();
            // Readable by all, and the URI below is also shared with a read grant, so the
            // receiving app can open the image.
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // NEW_TASK is set on the share intent, which is then passed through a chooser with the
            // image as a PNG stream.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(Intent.EXTRA_SUBJECT, articletitle);
            intent.putExtra(Intent.EXTRA_TEXT, articletitle + "\n" +
                    shareBody + " " +
                    "\nhttps://www.articles-site.example/articles/" + getArguments().getString("articleid") + "\n\n\n" + footer);
            // The authority is the package name plus ".fileprovider", so a provider with that
            // authority must be declared for this URI to resolve.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file));
            intent.setType("image/png");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a comment-count update to the shared article and video room through
     * DashboardActivity's static socket. It connects first if needed, then emits "sendchat" with
     * the JSON payload and "student" as a second argument.
     */
    public void addCommentsocketData(int count, String topic_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("room", "article_video_common_room");
                jsonObject.put("room_name", "article_video_common_room");
                jsonObject.put("sender_id", Constant.getUserIds());
                jsonObject.put("req_type", "article");
                jsonObject.put("topic_id", topic_id);
                // Here topic_id is the method parameter, which postArticleComment passes as the
                // article id, not the field set by showReplySheet.
                jsonObject.put("comments_count", count);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Constant.log(TAG, "Send Upvote Chat: " + jsonObject.toString());

            // Connects only when the socket reports it is not connected, so repeated posts reuse
            // one connection.
            if (!DashboardActivity.commentcountnsocket.connected()) {
                Constant.log(TAG, "Connecting socket");
                DashboardActivity.commentcountnsocket.connect();
            }

            DashboardActivity.commentcountnsocket.emit("sendchat", jsonObject, "student");


            Constant.log(TAG, "Send UpVote Chat: Send");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
