/*
 * Shows one article and lets the user like, favourite, comment on and share it. onCreateView binds
 * the views, loads the "data" URL into urlWebView and starts loadArticle, whose Retrofit callback
 * fills the bottom bar counts and then either renders an internal article's image, title, date and
 * HTML description or loads an external article's link into urlWebView. The bottom bar's listener
 * sends like and favourite to the host WebViewActivity, opens the comment card for
 * postArticleComment, and shares Share_url. The public setas methods change the bar's like and
 * star icons for callers. ImageAsync downloads the "imageurl" argument and hands it to
 * shareBitmap, which writes a PNG to the cache and shares it through FileProvider.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebViewActivity;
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
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every input comes from the arguments bundle ("articleid", "categoryid", "type", "data",
 * "imageurl"), so arguments must be set before the view is created. The like and favourite actions
 * cast getActivity() to WebViewActivity, so only that activity can host those actions.
 */
public class ArticleDetailFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so the value given to newInstance is shared by every instance of this fragment;
     * onCreateView builds one from the activity only while it is still null.
     */
    static SessionManagement session;
    LevelListDrawable d;
    Drawable empty;
    /**
     * Stays empty until loadArticle stores the share link of an internal article; the share action
     * does nothing while it is empty.
     */
    String Share_url = "";
    /**
     * articletitle and shareBody are set by loadArticle after each successful load, and
     * shareBitmap puts both into the shared text; shareBody holds the article's LinkCurl whether
     * the article is internal or external.
     */
    String articletitle;
    String shareBody;
    WebView webview_desc;
    TextView txt_title, txt_lastdate;
    ImageView img_article;
    BottomNavigationView navigation;
    RelativeLayout rl_comment, rl_internalArticle;
    RecyclerView rv_comments, rv_related_articles;
    Button btn_more;
    LinearLayout ll_related;
    EditText et_message;
    ImageView img_send;
    Dialog mProgressDialog;
    // The page-load progress dialog; dismissed at 100 or when the view is destroyed.
    private ProgressDialog mProgress;
    CircleImageView iv_dot2;
    /**
     * Shows the "data" argument URL at first and, for an external article, the article's own link;
     * for an internal article it is hidden and the scroll view is shown instead.
     */
    WebView urlWebView;
    /**
     * Hidden when the view is created; the comment action swaps it in for the bottom bar, and
     * confirming a posted comment swaps them back.
     */
    CardView cv_commentSection;
    ScrollView scroll;
    private final String TAG = ArticleDetailFragment.class.getSimpleName();
    TextView txt_comment;


    public ArticleDetailFragment() {
    }

    /**
     * Because session is static, assigning it through the new instance changes it for all
     * instances. No arguments are set here, so the caller has to add them.
     */
    public static ArticleDetailFragment newInstance(SessionManagement session) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.session = session;
        return fragment;
    }

    /**
     * Each handled item returns true, which lets the bar show it as selected; an unknown id
     * returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_fav:
                    // This checks DashboardActivity's session, not this fragment's. Only user
                    // group "6", which postArticleComment sends as a student, may favourite; other
                    // users get the not_for_admin toast.
                    if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                        ((WebViewActivity) getActivity()).makefavouriteArticle(getArguments().getString("articleid"));
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_for_admin), Toast.LENGTH_SHORT).show();
                    }

                    return true;
                case R.id.navigation_share:
                    // Share_url is filled only for internal articles, so before such a load
                    // succeeds this case shares nothing and just returns true.
                    if (Share_url != null && !Share_url.isEmpty()) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, Share_url);
                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
                        // The share event is sent in its own try, so a failure there is only
                        // printed and the running total below is still updated.
                        try {
                            HashMap<String, Object> eventValues = new HashMap<>();
                            String Device_name = android.os.Build.MANUFACTURER;
                            eventValues.put("TimeStamp", new Date());
                            eventValues.put("Device", Device_name);
                            eventValues.put("OS", "Android");
                            String articleHead = txt_title.getText().toString();
                            eventValues.put("ArticleTitle", articleHead);
                            BaseActivityNew.cleverTapAPI.pushEvent("Article shared", eventValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HashMap<String, Object> Articleshared = new HashMap<String, Object>();
                        // String.valueOf turns a null property into the text "null", which the
                        // test treats as no total yet and counts from 1; a stored 4 becomes "4"
                        // and ref 5.
                        String articleref = String.valueOf(BaseActivityNew.cleverTapAPI.getProperty("Total articles shared"));
                        int ref = 1;
                        if (!(articleref == null || articleref.equalsIgnoreCase("null"))) {
                            ref = Integer.parseInt(articleref) + 1;
                        }
                        Articleshared.put("Total articles shared", ref);

                        // The incremented total goes to onUserLogin under the same key that
                        // getProperty reads above, so the next share counts on from it.
                        BaseActivityNew.cleverTapAPI.onUserLogin(Articleshared);
                    }


                    return true;
                case R.id.navigation_comment:
                    // Swaps the bottom bar for the comment card, clears any old draft and focuses
                    // the field, so the keyboard request below has a focused target.
                    navigation.setVisibility(View.INVISIBLE);
                    cv_commentSection.setVisibility(View.VISIBLE);
                    et_message.requestFocus();
                    et_message.setText("");
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_message, InputMethodManager.SHOW_IMPLICIT);
                    return true;
                case R.id.navigation_like:
                    // Same group "6" rule as favourite. setCheckable(true) on the tapped item lets
                    // the bar show it as checked.
                    if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                        item.setCheckable(true);
                        ((WebViewActivity) getActivity()).likeArticle(getArguments().getString("articleid"));
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_for_admin), Toast.LENGTH_SHORT).show();
                    }

                    return true;


            }
            return false;
        }
    };


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_article_detail, container, false);

        // Falls back to a session built from the activity when none was set through newInstance.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        iv_dot2 = (CircleImageView) rootView.findViewById(R.id.iv_dot2);
        txt_title = (TextView) rootView.findViewById(R.id.txt_title);
        txt_lastdate = (TextView) rootView.findViewById(R.id.txt_lastdate);
        scroll = (ScrollView) rootView.findViewById(R.id.scroll);

        webview_desc = (WebView) rootView.findViewById(R.id.txt_desc);
        // links inside the description are not followed
        webview_desc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        getResources();
        // The description view runs without JavaScript. With a wide viewport, overview mode and an
        // initial scale of 1 percent, the page opens zoomed out to its full width, and the user
        // can zoom in with the built-in controls.
        webview_desc.getSettings().setJavaScriptEnabled(false);
        webview_desc.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview_desc.getSettings().setLoadWithOverviewMode(true);
        webview_desc.getSettings().setUseWideViewPort(true);
        webview_desc.getSettings().setSupportZoom(true);
        webview_desc.getSettings().setBuiltInZoomControls(true);
        webview_desc.getSettings().setDisplayZoomControls(true);
        webview_desc.getSettings().setLoadsImagesAutomatically(true);
        webview_desc.setInitialScale(1);
        img_article = (ImageView) rootView.findViewById(R.id.img_articleImage);

        rl_internalArticle = (RelativeLayout) rootView.findViewById(R.id.rl_internalArticle);
        cv_commentSection = (CardView) rootView.findViewById(R.id.rl_commentsection);
        et_message = (EditText) rootView.findViewById(R.id.et_message);
        img_send = (ImageView) rootView.findViewById(R.id.iv_send);
        // The comment card stays hidden until the comment action shows it.
        cv_commentSection.setVisibility(View.INVISIBLE);


        urlWebView = (WebView) rootView.findViewById(R.id.wb_chat_attach);
        urlWebView.getSettings().setJavaScriptEnabled(false);
        urlWebView.getSettings().setLoadWithOverviewMode(true);
        urlWebView.getSettings().setUseWideViewPort(true);
        urlWebView.getSettings().setSupportZoom(true);
        urlWebView.getSettings().setBuiltInZoomControls(true);
        urlWebView.getSettings().setDisplayZoomControls(false);
        urlWebView.getSettings().setDomStorageEnabled(true);
        urlWebView.getSettings().setLoadsImagesAutomatically(true);
        urlWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        urlWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the URL itself
            }
        });

        urlWebView.setWebChromeClient(new WebChromeClient() {
            // The dialog is created on the first progress callback of a load and reused for later
            // ones. At 100 it is dismissed and cleared, so the next load creates a new one. For
            // example, a callback with 45 shows "Loading 45%".
            public void onProgressChanged(WebView view, int progress) {
                // Exceptions are printed rather than allowed out of the WebView callback.
                try {
                    if (mProgress == null) {
                        mProgress = new ProgressDialog(getActivity());
                        mProgress.show();
                    }
                    if (mProgress != null) {
                        mProgress.setMessage("Loading " + String.valueOf(progress) + "%");
                    }

                    if (progress == 100) {
                        mProgress.dismiss();
                        mProgress = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Loads the "data" argument before the article details arrive; for an external article,
        // loadArticle later replaces it with the article's own link.
        urlWebView.loadUrl(getArguments().getString("data"));

        navigation = (BottomNavigationView) rootView.findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list keeps each icon's own colours, so the filled and outline like and star
        // images show as drawn.
        navigation.setItemIconTintList(null);
        // Resizes every bar icon to 20 dp square. applyDimension turns dp into pixels, so at a
        // density of 3.0 it gives 60 px. This expects the bar's first child to be its menu view,
        // with each item holding a view with the id navigation_bar_item_icon_view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = menuView.getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            // set your height here
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            // set your width here
            iconView.setLayoutParams(layoutParams);
        }


        // The avatar is requested only for a non-empty profile link; the avatar mipmap shows while
        // it loads and if loading fails.
        if ((session.getProfileLink() != null && !TextUtils.isEmpty(session.getProfileLink()))) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.avatar)
                    .error(R.mipmap.avatar);
            Glide.with(this).load(session.getProfileLink()).apply(options).into(iv_dot2);
        }
        // Called only after every view is bound, because its callback writes into the bar, the
        // text views and both WebViews.
        loadArticle();
        img_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank draft is refused with an alert; any other text is posted for the
                // "articleid" argument with parent ID "0".
                if (TextUtils.isEmpty(et_message.getText().toString())) {
                    Constant.showAlert("Comment cannot be empty", getActivity());
                } else {
                    postArticleComment(getArguments().getString("articleid"), et_message.getText().toString(), "0");
                }
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The chrome client is removed before the dialog is hidden, so a late progress callback
        // cannot create a new dialog after teardown.
        urlWebView.setWebChromeClient(null);
        urlWebView.stopLoading();
        Constant.hideProgressBar(mProgress);
        mProgress = null;
        super.onDestroyView();
    }

    /**
     * Puts the given like count on item 0 as its title and shows the filled like icon.
     */
    public void setasLiked(String likes) {
        navigation.getMenu().getItem(0).setTitle(likes);
        navigation.getMenu().getItem(0).setIcon(R.mipmap.likefilled);
    }

    /**
     * Puts the given like count on item 0 as its title and shows the outline like icon.
     */
    public void setasdisLiked(String likes) {
        navigation.getMenu().getItem(0).setTitle(likes);
        navigation.getMenu().getItem(0).setIcon(R.mipmap.like_icon);
        Drawable unwrappedDrawable = getResources().getDrawable(R.mipmap.like_icon);
        unwrappedDrawable.setColorFilter(getResources().getColor(R.color.textlike), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Picks the star from a text flag: "1" gives the filled star and any other value the outline.
     * A null flag throws inside the try and leaves the icon unchanged.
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
     * Requests the details with the session token, the student ID and the "categoryid",
     * "articleid" and "type" arguments. The call is queued and the views are updated later in its
     * callback. Only status 200 fills the views; a failed call is only logged.
     */
    private void loadArticle() {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADArticleDetailData> call3 = apiInterface.loadArticleDetailData(session.getTokenId(), session.getStudentId(), getArguments().getString("categoryid"),
                    getArguments().getString("articleid"), getArguments().getString("type"));
            call3.enqueue(new Callback<LOADArticleDetailData>() {
                @Override
                public void onResponse(Call<LOADArticleDetailData> call, Response<LOADArticleDetailData> response) {
                    final int statusCode = response.code();
                    // A 401 hands the parsed error and the session to Constant.getToken; the views
                    // are left unchanged for it.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        // Item 0 carries the like count and item 1 the comment count; the comment
                        // flow later reads item 1's title back as a number.
                        navigation.getMenu().getItem(0).setTitle(response.body().getArticledetails().getLikes());
                        navigation.getMenu().getItem(0).setCheckable(false);
                        navigation.getMenu().getItem(1).setTitle(response.body().getTotalcomments());
                        // alreadyLiked is compared as a number, while alreadyFavourite and
                        // isExternal are compared as text.
                        if (response.body().getArticledetails().getAlreadyLiked() == 1) {
                            navigation.getMenu().getItem(0).setIcon(R.mipmap.likefilled);
                        } else {
                            navigation.getMenu().getItem(0).setIcon(R.mipmap.like_icon);
                            Drawable unwrappedDrawable = getResources().getDrawable(R.mipmap.like_icon);
                            unwrappedDrawable.setColorFilter(getResources().getColor(R.color.textlike), PorterDuff.Mode.SRC_IN);
                        }
                        Constant.log(TAG, "isFAv " + response.body().getArticledetails().getAlreadyFavourite());
                        // Only the filled star is set here; any value other than "1" leaves the
                        // bar's current icon.
                        if (response.body().getArticledetails().getAlreadyFavourite().equals("1")) {

                            navigation.getMenu().getItem(3).setIcon(R.mipmap.staron);

                        }
                        // isExternal "0" means the body comes in the response and is shown in the
                        // internal views; any other value hides them and shows the linked page in
                        // urlWebView.
                        if (response.body().getArticledetails().getIsExternal().equals("0")) {
                            rl_internalArticle.setVisibility(View.VISIBLE);
                            scroll.setVisibility(View.VISIBLE);
                            urlWebView.setVisibility(View.GONE);

                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(response.body().getArticledetails().getImage())
                                    .placeholder(R.mipmap.articleplaceholder)
                                    .into(img_article);
                            txt_title.setText(response.body().getArticledetails().getTitle());
                            txt_lastdate.setText(response.body().getArticledetails().getLast_date());

                            // The share link is taken only in this branch, so external articles
                            // leave Share_url as it was.
                            Share_url = response.body().getArticledetails().getShare_url();
                            String textdata = Constant.pish + "<font color='#4F5661' size='10'>" + response.body().getArticledetails().getDescription() + "</font>" + Constant.pas;
                            Constant.log(TAG, "Data: " + textdata);
                            // The description is wrapped in an HTML page whose style block forces
                            // one font and fixed sizes on text and tables and stretches images to
                            // full width. It is loaded with no base URL.
                            webview_desc.loadDataWithBaseURL(null, "<html><head> <style type=\"text/css\"> " +
                                    "body, h1, h2, h3, h4, h5, h6, p, span, font, div, section, tr, table, td, th {" +
                                    "font-family: \"Helvetica Neue\" !important; font-size: 35pt !important; line-height:40pt !important;} " +
                                    "table tr td {font-family: \"Helvetica Neue\" !important; font-size: 35pt !important;  white-space: normal; line-height:40pt !important;} " +
                                    " table {font-family: \"Helvetica Neue\" !important; font-size: 35pt !important; line-height:40pt !important;  table-layout: auto !important; width: 100% !important;} " +
                                    "span {font-family: \"Helvetica Neue\" !important; font-size: 35pt !important ;line-height:40pt !important;} " +
                                    "p {font-family: \"Helvetica Neue\" !important; font-size: 35pt !important; line-height:40pt !important;} " +
                                    "body img, table tr td img, table img, p img{width:100% !important; height:auto !important;} " +
                                    ".table>tbody>tr>td, .table>tbody>tr>th, .table>tfoot>tr>td, .table>tfoot>tr>th, .table>thead>tr>td, .table>thead>tr>th {padding: 8pt;} .table-bordered, .table-bordered>tbody>tr>td, .table-bordered>tbody>tr>th, .table-bordered>tfoot>tr>td, .table-bordered>tfoot>tr>th, .table-bordered>thead>tr>td, .table-bordered>thead>tr>th {border:1px solid #e7ecf1;} ol {margin: " +
                                    " 0  0 0 40;}" +
                                    "</style>  </head> <body>" + response.body().getArticledetails().getDescription() + Constant.pas, "text/html", "UTF-8", null);

                        } else {
                            rl_internalArticle.setVisibility(View.GONE);
                            scroll.setVisibility(View.GONE);
                            urlWebView.setVisibility(View.VISIBLE);
                            // Only the literal text "null" is treated as a missing link and shown
                            // as a toast; any other value is loaded.
                            if (!response.body().getArticledetails().getLinkCurl().equals("null")) {
                                urlWebView.loadUrl(response.body().getArticledetails().getLinkCurl());
                            } else {
                                Toast.makeText(getActivity(), "Article URL null", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Kept for shareBitmap; shareBody gets LinkCurl for internal and external
                        // articles alike.
                        articletitle = response.body().getArticledetails().getTitle();
                        shareBody = response.body().getArticledetails().getLinkCurl();
                        // Sends an "Article Read" event and updates the running read total and the
                        // last-read time, counted the same way as the share total. Any failure in
                        // this block is swallowed without output.
                        try {

                            HashMap<String, Object> eventValues = new HashMap<>();
                            String Device_name = android.os.Build.MANUFACTURER;
                            eventValues.put("ArticleTitle", txt_title.getText().toString().trim());
                            eventValues.put("TimeStamp", new Date());
                            eventValues.put("Device", Device_name);
                            eventValues.put("DurationRead", "");
                            eventValues.put("OS", "Android");

                            BaseActivityNew.cleverTapAPI.pushEvent("Article Read", eventValues);

                            HashMap<String, Object> Articleread = new HashMap<String, Object>();
                            String articleref = String.valueOf(BaseActivityNew.cleverTapAPI.getProperty("Total articles read"));
                            int ref = 1;
                            if (!(articleref == null || articleref.equalsIgnoreCase("null"))) {
                                ref = Integer.parseInt(articleref) + 1;
                            }
                            Articleread.put("Total articles read", ref);
                            Articleread.put("Last article read", new Date());
                            BaseActivityNew.cleverTapAPI.onUserLogin(Articleread);


                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<LOADArticleDetailData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    public void setasFavourite() {
        navigation.getMenu().getItem(3).setIcon(R.mipmap.staron);
    }

    public void setasLiked() {
        navigation.getMenu().getItem(0).setIcon(R.mipmap.likefilled);
    }

    /**
     * Users outside group "6" post as "admin". The comment text goes through
     * Constant.sendEncyptedComment, and the user IDs come from Constant.getUserIds rather than the
     * session.
     */
    public void postArticleComment(String articleID, final String comment, String parentID) {
        try {
            String userType = "admin";
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                userType = "student";
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADPostCommentArticleMSG> call3 = apiInterface.postArticleComment(session.getTokenId(), Constant.getUserIds(), articleID, Constant.sendEncyptedComment(comment), parentID, userType);
            call3.enqueue(new Callback<LOADPostCommentArticleMSG>() {
                @Override
                public void onResponse(Call<LOADPostCommentArticleMSG> call, Response<LOADPostCommentArticleMSG> response) {
                    // The success dialog below is built only for a successful response.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // A 401 first hands the error to Constant.getToken and then, as an
                    // unsuccessful response, also gets the alert below.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (!response.isSuccessful()) {
                        Constant.showAlert("Comment could not be posted", getActivity());
                        return;
                    }
                    try {
                        // The dialog cannot be cancelled, so its OK button is the only way back to
                        // the bottom bar.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_message_layout);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Message");
                        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                        txt_message.setText("Comment Posted Successfully");
                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText("OK");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                                // Reads item 1's title as the comment count and raises it by one,
                                // so "7" becomes "8"; the title must be a plain integer.
                                int count = Integer.parseInt(navigation.getMenu().getItem(1).getTitle().toString());
                                navigation.getMenu().getItem(1).setTitle(String.valueOf(count + 1));
                                navigation.setVisibility(View.VISIBLE);
                                cv_commentSection.setVisibility(View.INVISIBLE);
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LOADPostCommentArticleMSG> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // The failure callback and a setup exception both hide mProgressDialog, as the
                    // response callback does.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Downloads the image at the "imageurl" argument and shares it. On an IOException the result
     * is null, and a toast is shown instead of sharing.
     */
    public class ImageAsync extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                // Runs on the background thread. A malformed URL raises MalformedURLException,
                // which is an IOException, so it also ends in the null result.
                URL url = new URL(getArguments().getString("imageurl"));
                connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, which onPostExecute handles
                // like a failed download.
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is closed in finally, whether or not the download succeeded.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap == null) {
                Toast.makeText(getActivity(), "Image could not be downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            shareBitmap(bitmap);
        }
    }

    /**
     * Every share overwrites the same share.png in the external cache directory. PNG is lossless,
     * so the quality value of 100 has no effect.
     */
    private void shareBitmap(Bitmap bitmap) {
        // The app line gives the app's name and a store page address built from the package name.
        String shareMessage = getString(R.string.app_name);
        shareMessage = shareMessage + " Download from "
                + "https://play.google.com/store/apps/details?id="
                + getActivity().getPackageName() + ": " + "\n\n";
        try {
            File file = new File(getActivity().getExternalCacheDir(), "share.png");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The file is made readable by everyone; the receiving app gets it as a FileProvider
            // content URI, with the read grant.
            file.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, articletitle);
            // The text joins the title, the article link, the site address and the app line with
            // line breaks; a null title or link shows as the text "null".
            intent.putExtra(Intent.EXTRA_TEXT, articletitle + "\n" + shareBody + " \n" + "https://www.articles-hub.example/articles" + "\n\n\n" + shareMessage);
            // getUriForFile needs a provider whose authority is the package name plus
            // ".fileprovider" and that covers the external cache path; if there is none it throws,
            // and the catch below drops the share.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file));
            intent.setType("image/png");
            // addFlags keeps the NEW_TASK flag set by setFlags above while adding the read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
