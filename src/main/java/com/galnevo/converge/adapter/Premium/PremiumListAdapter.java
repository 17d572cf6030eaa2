/*
 * Binds premium-info sections to RecyclerView rows, each section type drawn with its own layout.
 * getItemViewType turns the section type into a layout resource id, onCreateViewHolder inflates
 * that id directly, and MessageViewHolder.update checks the type again to fill in a title, an HTML
 * description, an image, a nested list of subsections or a video area. In video rows, a tap on the
 * play button opens a YouTube player for YouTube links and a WebView for everything else, which is
 * either iframe markup or a Vimeo link. The adapter fields urlid and youplayer are shared by all
 * rows, and so are the two YouTube listeners, which only log.
 */
package com.galnevo.converge.adapter.Premium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.dataset.Premium.PremiumInfoSection;
import com.galnevo.converge.dataset.Premium.SubSection;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import im.delight.android.webview.AdvancedWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The row layout is chosen per item, and the layout resource id is also the view type, so two
 * section types that share a layout also share recycled holders.
 */
public class PremiumListAdapter extends RecyclerView.Adapter<PremiumListAdapter.MessageViewHolder> {

    private final String TAG = PremiumListAdapter.class.getSimpleName();
    /**
     * Kept by reference from the constructor, so changes the caller makes show through
     * getItemCount and update; the caller must notify the adapter after changing it.
     */
    private List<PremiumInfoSection> mPackageList;
    /**
     * The same object as mContext, cast once in the constructor; it hosts the YouTube error
     * dialog.
     */
    private Activity activity;
    private int lastPosition = -1;
    private Context mContext;
    /**
     * Created from the parent's context on the first onCreateViewHolder call and reused for every
     * later row.
     */
    private LayoutInflater inflater;

    Dialog pDialog = null;
    /**
     * Shared by the whole adapter: holds the id of the most recently played YouTube video and is
     * overwritten by each play tap in any row.
     */
    String urlid = "";
    /**
     * Shared by the whole adapter: holds the last player whose initialization was not restored, so
     * only one player is referenced here at a time.
     */
    YouTubePlayer youplayer = null;
    CareerChatWithCounsellorFragment mfragemnt;

    /**
     * The context must be an Activity, or the cast throws ClassCastException at construction;
     * video rows with non-YouTube links also need it to be a PackageListActivity.
     */
    public PremiumListAdapter(Context mCont, List<PremiumInfoSection> list) {
        mContext = mCont;
        activity = (Activity) mCont;
        mPackageList = list;
    }

    /**
     * viewType is a layout resource id from getItemViewType and is inflated as is, not attached to
     * the parent, so RecyclerView can add it itself. A viewType of 0 means the section type was
     * not recognized; the row gets a bare empty View, so every holder field stays null and no
     * branch of update matches that type.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == 0) {
            return new MessageViewHolder(new View(parent.getContext()));
        }
        return new MessageViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder mholder, int position) {
        // Binding passes only the position; update reads the section from mPackageList itself each
        // time.
        mholder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    /**
     * Maps the section type to a layout id, ignoring case, so "VIDEO" and "video" both give
     * adapter_premium_video_row. The type is read from the model on every call and must not be
     * null.
     */
    @Override
    public int getItemViewType(int position) {
        if (mPackageList.get(position).getSectionType().equalsIgnoreCase("top_header")) {
            return R.layout.adapter_premium_top_header_row;
        } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("plain_text")){
            return R.layout.adapter_premium_recyclerview_row;
        } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("video")){
            return R.layout.adapter_premium_video_row;
        }else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("image")){
            return R.layout.adapter_premium_image_desc_row;
        } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("carousel")){
            // Carousel rows reuse the plain-text layout, so a holder bound for one may be recycled
            // for the other; this is why update sets the visibility of each view it uses.
            return R.layout.adapter_premium_recyclerview_row;
        }

        // Any other type, such as "quiz", returns 0, which onCreateViewHolder turns into an empty
        // View.
        return 0;
    }

    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        if (query == null) {
            Matcher matcher = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*", Pattern.CASE_INSENSITIVE).matcher(url);
            return matcher.matches() ? matcher.group(1) : null;
        }
        // When there is a query, only the v parameter counts, and a later v replaces an earlier
        // one: v=abc&t=10 splits into v=abc and t=10, giving abc. A query with no v parameter
        // returns null, even if the path holds an id.
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }


        return id;
    }

    public long getVimeoVideoId(String link) {
        Pattern pattern = Pattern.compile("[http|https]+:\\/\\/(?:www\\.|)vimeo\\.com\\/([a-zA-Z0-9_\\-]+)(&.+)?", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(link);
        if (matcher.find()) {
            return Long.valueOf(matcher.group(1));
        }
        return -1;
    }

    /**
     * Uses the same pattern as the fallback in extractYoutubeId, but with matches(), so the whole
     * string must match; '.' does not cross line breaks, so a multi-line string fails.
     */
    boolean isYouTubeUrl(String url) {
        String pattern = ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(url);
        return matcher.matches();
    }

    boolean isVimeoUrl(String url){
        String pattern = "[http|https]+:\\/\\/(?:www\\.|)vimeo\\.com\\/([a-zA-Z0-9_\\-]+)(&.+)?";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(url);
        return matcher.matches();
    }

    /**
     * One listener instance, shared by every player this adapter initializes; its callbacks only
     * log, and ad starts and errors are ignored.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onLoading() {
            Constant.log(TAG, "youtubeloading");
        }

        @Override
        public void onLoaded(String s) {
            Constant.log(TAG, "youtubeloaded");
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
            Constant.log(TAG, "youtubestarted");
        }

        @Override
        public void onVideoEnded() {
            Constant.log(TAG, "youtubeended");
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    };

    /**
     * Also shared by all players; it logs play, pause, stop and buffering, and ignores seeks.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onPlaying() {
            Constant.log(TAG, "youtubeplaying");
        }

        @Override
        public void onPaused() {
            Constant.log(TAG, "youtubepaused");
        }

        @Override
        public void onStopped() {
            Constant.log(TAG, "youtubestopped");
        }

        @Override
        public void onBuffering(boolean b) {
            Constant.log(TAG, "youtubeburre");
        }

        @Override
        public void onSeekTo(int i) {
        }
    };

    /**
     * An inner class, so it can read the adapter's list, context and listeners. Its fields cover
     * every row layout, and any view missing from the inflated layout stays null.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon, img_play;
        TextView txt_title, txt_image_desc_description;
        RecyclerView recyclerView;
        RelativeLayout rl_main, rl_thumbnail;
        YouTubePlayerView youtube_view;
        AdvancedWebView webview_video;
        LinearLayout ll_layout_image_description;

        public MessageViewHolder(View view) {
            super(view);

            try {
                // findViewById returns null for ids that are not in this layout, so each row type
                // fills only its own subset of fields; the try stops a widget cast to the wrong
                // type from escaping construction.
                rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);

                img_icon = (ImageView) view.findViewById(R.id.img_icon);
                txt_title = (TextView) view.findViewById(R.id.txt_title);
                txt_image_desc_description = (TextView) view.findViewById(R.id.txt_image_desc_description);
                recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

                youtube_view = (YouTubePlayerView) view.findViewById(R.id.youtube_view);
                webview_video = (AdvancedWebView) view.findViewById(R.id.webview_video);

                rl_thumbnail = (RelativeLayout) view.findViewById(R.id.rl_thumbnail);
                img_play = (ImageView) view.findViewById(R.id.img_play);

                ll_layout_image_description = (LinearLayout) view.findViewById(R.id.ll_layout_image_description);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Checks the section type again instead of using the view type, then fills the views that
         * type uses. Every branch shows or hides its views explicitly, because a recycled holder
         * keeps the visibility set for its previous row. Any exception, such as one from a view
         * the layout lacks, is printed, and the rest of the row is left as it was.
         */
        public void update(int position) {

            try {
                if (mPackageList.get(position).getSectionType().equalsIgnoreCase("top_header")) {
                    // The top header uses only the image and the description, not the title. Glide
                    // shows a placeholder while loading and an error image if the load fails.
                    if (mPackageList.get(position).getImageUrl() != null && !mPackageList.get(position).getImageUrl().isEmpty()) {
                        img_icon.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.mipmap.articleplaceholder);
                        Glide.with(mContext)
                                .load(mPackageList.get(position).getImageUrl())
                                .apply(requestOptions)
                                .into(img_icon);
                    } else {
                        img_icon.setVisibility(View.GONE);
                    }

                    if (mPackageList.get(position).getSectionDescription() != null && !mPackageList.get(position).getSectionDescription().isEmpty()) {
                        txt_image_desc_description.setVisibility(View.VISIBLE);

                        // Lists are flattened before HTML parsing: ul tags are dropped and each li
                        // becomes a paragraph starting with a bullet and three spaces, so
                        // <ul><li>A</li><li>B</li></ul> shows as two paragraphs, "•   A" and "•
                        // B".
                        Spanned sp = Html.fromHtml(mPackageList.get(position).getSectionDescription().replace("<ul>", "").replace("</ul>", "").replace("<li>", "<p>•   ").replace("</li>", "</p>"));
                        txt_image_desc_description.setText(sp);

                    } else {
                        txt_image_desc_description.setVisibility(View.GONE);
                    }
                } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("plain_text")) {
                    // A plain-text row shows a title, an HTML description and then a vertical list
                    // of subsections.
                    if (mPackageList.get(position).getSectionTitle() != null && !mPackageList.get(position).getSectionTitle().isEmpty()) {
                        txt_title.setVisibility(View.VISIBLE);
                        txt_title.setText(mPackageList.get(position).getSectionTitle());
                    } else {
                        txt_title.setVisibility(View.GONE);
                    }

                    if (mPackageList.get(position).getSectionDescription() != null && !mPackageList.get(position).getSectionDescription().isEmpty()) {
                        txt_image_desc_description.setVisibility(View.VISIBLE);
                        Spanned sp = Html.fromHtml(mPackageList.get(position).getSectionDescription().replace("<ul>", "").replace("</ul>", "").replace("<li>", "<p>•   ").replace("</li>", "</p>"));
                        txt_image_desc_description.setText(sp);

                    } else {
                        txt_image_desc_description.setVisibility(View.GONE);
                    }

                    // Keeps, in order, only the subsections with a non-empty title: titles "A", ""
                    // and null give a one-item list. The subsection list is read here with no null
                    // check, so it must be non-null.
                    ArrayList array = new ArrayList<SubSection>();
                    for (int i = 0; i < mPackageList.get(position).getSubSections().size(); i++) {
                        if (mPackageList.get(position).getSubSections().get(i).getTitle() != null && !mPackageList.get(position).getSubSections().get(i).getTitle().isEmpty()) {
                            array.add(mPackageList.get(position).getSubSections().get(i));
                        }
                    }


                    if (array.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // A new adapter and a new layout manager are created each time this row is
                        // bound.
                        PremiumSectionAdapter premiumSectionAdapter = new PremiumSectionAdapter(mContext, array);
                        recyclerView.setAdapter(premiumSectionAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }

                } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("video")) {
                    if (mPackageList.get(position).getSectionTitle() != null && !mPackageList.get(position).getSectionTitle().isEmpty()) {
                        txt_title.setVisibility(View.VISIBLE);
                        txt_title.setText(mPackageList.get(position).getSectionTitle());
                    } else {
                        txt_title.setVisibility(View.GONE);
                    }

                    //cover
                    if (mPackageList.get(position).getImageUrl() != null && !mPackageList.get(position).getImageUrl().isEmpty()) {
                        img_icon.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.mipmap.articleplaceholder);
                        Glide.with(mContext)
                                .load(mPackageList.get(position).getImageUrl())
                                .apply(requestOptions)
                                .into(img_icon);
                    } else {
                        img_icon.setVisibility(View.GONE);
                    }

                    // When there is a video URL, the row starts with the thumbnail showing and
                    // both players hidden; this reset matters because a recycled holder may still
                    // show a player from an earlier row. When there is none, all three are hidden.
                    if (mPackageList.get(position).getVideoUrl() != null && !mPackageList.get(position).getVideoUrl().isEmpty()) {
                        rl_thumbnail.setVisibility(View.VISIBLE);
                        webview_video.setVisibility(View.GONE);
                        youtube_view.setVisibility(View.GONE);
                        // The listener captures the bound position and reads the URL from
                        // mPackageList at tap time, so the list must not change under that index
                        // before the row is bound again. Each bind replaces the previous listener.
                        img_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The WebView is shown first; the YouTube branch hides it again
                                // and shows the YouTube view instead.
                                rl_thumbnail.setVisibility(View.GONE);
                                webview_video.setVisibility(View.VISIBLE);

                                Constant.log(TAG, "URL: " + mPackageList.get(position).getVideoUrl());

                                try {
                                    if (isYouTubeUrl(mPackageList.get(position).getVideoUrl())) {
                                        final String videoId = extractYoutubeId(mPackageList.get(position).getVideoUrl());
                                        // Stored on the adapter, so it reflects the latest play
                                        // tap across all rows.
                                        urlid = videoId;
                                        // Raises the YouTube view above its siblings before it is
                                        // shown, so the WebView or the thumbnail does not cover
                                        // it.
                                        youtube_view.bringToFront();
                                        webview_video.setVisibility(View.GONE);
                                        youtube_view.setVisibility(View.VISIBLE);

                                        // Initialization finishes asynchronously; the listener
                                        // below receives either a ready player or an error result.
                                        youtube_view.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                                            @Override
                                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
                                                player.setPlayerStateChangeListener(playerStateChangeListener);
                                                player.setPlaybackEventListener(playbackEventListener);
                                                // The flag is true when the player was restored.
                                                // Only a fresh player has the video cued, which
                                                // loads it without starting playback, and only then
                                                // is the player kept in youplayer; the listeners are
                                                // attached in both cases.
                                                if (!b) {
                                                    player.cueVideo(videoId);
                                                    youplayer = player;
                                                }
                                            }

                                            @Override
                                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                                                Toast.makeText(mContext, youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();
                                                Constant.log("nana", youTubeInitializationResult.toString());
                                                // Errors the user can resolve get the library's own
                                                // dialog, shown over the activity with request code
                                                // 1; all others get the player_error string. In both
                                                // cases the raw result text is shown in a toast
                                                // first.
                                                if (youTubeInitializationResult.isUserRecoverableError()) {
                                                    youTubeInitializationResult.getErrorDialog(activity, 1).show();
                                                } else {
                                                    String errorMessage = mContext.getString(R.string.player_error);
                                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    } else {
                                        // MyChrome is an inner class of PackageListActivity, so
                                        // mContext must be that activity; with any other activity
                                        // the cast throws, and the catch below shows player_error.
                                        webview_video.setWebChromeClient(((PackageListActivity) mContext).new MyChrome());
                                        webview_video.getSettings().setAllowFileAccess(true);
                                        webview_video.getSettings().setPluginState(WebSettings.PluginState.ON);
                                        // This call replaces the value set on the line before, so
                                        // ON_DEMAND is the value in effect.
                                        webview_video.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                                        // A plain WebViewClient keeps link loads inside this
                                        // WebView.
                                        webview_video.setWebViewClient(new WebViewClient());
                                        webview_video.getSettings().setBuiltInZoomControls(true);
                                        // JavaScript is required for embedded web players; a wide
                                        // viewport with overview mode scales the page to the width
                                        // of the view.
                                        webview_video.getSettings().setJavaScriptEnabled(true);
                                        webview_video.getSettings().setLoadWithOverviewMode(true);
                                        webview_video.getSettings().setUseWideViewPort(true);
                                        webview_video.setBackgroundColor(mContext.getColor(R.color.black));


                                        // Here the video field holds embed markup rather than a
                                        // link: the markup is wrapped in a styled HTML page and
                                        // loaded, then the iframe's src is pulled out and loaded
                                        // as a URL.
                                        if (mPackageList.get(position).getVideoUrl().contains("iframe")){
                                            webview_video.loadData("<html><head><style type=\"text/css\">body, h1, h2, h3, h4, h5, h6, p, span, font, div, section, tr, table, td, th {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n" +
                                                    "\n" +
                                                    "table tr td {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;  white-space: normal; word-break: break-word;}\n" +
                                                    "\n" +
                                                    "table {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C; table-layout: auto !important; width: 100wh !important;}\n" +
                                                    "\n" +
                                                    "span {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n" +
                                                    " \n" +
                                                    "p {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n" +
                                                    "  \n" +
                                                    "body img, table tr td img, table img, p img{width:100wh !important; height:auto !important;} \n" +
                                                    "\n" +
                                                    "col {width: 400px !important; } @font-face {font-family: MyFont;src: url(\"file:///android_asset/font/helveticaheue.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" + mPackageList.get(position).getVideoUrl() + "</body></html>", "text/html", "utf-8");

                                            String embed = mPackageList.get(position).getVideoUrl();
                                            int srcStart = embed.indexOf("//", embed.indexOf("src="));
                                            webview_video.loadUrl("https:" + embed.substring(srcStart, embed.indexOf("\"", srcStart)));

                                            webview_video.setBackgroundColor(mContext.getColor(R.color.black));
                                        } else {
                                            Constant.log(TAG, "URL: " + mPackageList.get(position).getVideoUrl());
                                            webview_video.loadUrl("https://player.vimeo.com/video/" + getVimeoVideoId(mPackageList.get(position).getVideoUrl().replaceAll(" ", "%20")));

                                            webview_video.setBackgroundColor(mContext.getColor(R.color.black));
                                        }


                                    }
                                } catch (Exception e) {
                                    // Reached on a malformed YouTube URL, a non-numeric Vimeo id,
                                    // a failed src slice or the wrong activity type; the thumbnail
                                    // stays hidden, and a player_error message is shown.
                                    e.printStackTrace();
                                    Toast.makeText(mContext, mContext.getString(R.string.player_error), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } else {
                        webview_video.setVisibility(View.GONE);
                        youtube_view.setVisibility(View.GONE);
                        rl_thumbnail.setVisibility(View.GONE);
                    }
                } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("image")) {
                    // An image row shows a title and an HTML description, with lists flattened as
                    // above, followed by the image loaded through Glide.
                    if (mPackageList.get(position).getSectionTitle() != null && !mPackageList.get(position).getSectionTitle().isEmpty()) {
                        txt_title.setVisibility(View.VISIBLE);
                        txt_title.setText(mPackageList.get(position).getSectionTitle());
                    } else {
                        txt_title.setVisibility(View.GONE);
                    }

                    if (mPackageList.get(position).getSectionDescription() != null && !mPackageList.get(position).getSectionDescription().isEmpty()) {
                        txt_image_desc_description.setVisibility(View.VISIBLE);
                        Spanned sp = Html.fromHtml(mPackageList.get(position).getSectionDescription().replace("<ul>", "").replace("</ul>", "").replace("<li>", "<p>•   ").replace("</li>", "</p>"));
                        txt_image_desc_description.setText(sp);

                    } else {
                        txt_image_desc_description.setVisibility(View.GONE);
                    }

                    if (mPackageList.get(position).getImageUrl() != null && !mPackageList.get(position).getImageUrl().isEmpty()) {
                        img_icon.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.mipmap.articleplaceholder);
                        Glide.with(mContext)
                                .load(mPackageList.get(position).getImageUrl())
                                .apply(requestOptions)
                                .into(img_icon);
                    } else {
                        img_icon.setVisibility(View.GONE);
                    }
                } else if (mPackageList.get(position).getSectionType().equalsIgnoreCase("carousel")) {
                    // A carousel row shows a title and a description, and below them a horizontal
                    // list whose display mode depends on the carousel type.
                    if (mPackageList.get(position).getSectionTitle() != null && !mPackageList.get(position).getSectionTitle().isEmpty()) {
                        txt_title.setVisibility(View.VISIBLE);
                        txt_title.setText(mPackageList.get(position).getSectionTitle());
                    } else {
                        txt_title.setVisibility(View.GONE);
                    }

                    if (mPackageList.get(position).getSectionDescription() != null && !mPackageList.get(position).getSectionDescription().isEmpty()) {
                        txt_image_desc_description.setVisibility(View.VISIBLE);
                        Spanned sp = Html.fromHtml(mPackageList.get(position).getSectionDescription().replace("<ul>", "").replace("</ul>", "").replace("<li>", "<p>•   ").replace("</li>", "</p>"));
                        txt_image_desc_description.setText(sp);

                    } else {
                        txt_image_desc_description.setVisibility(View.GONE);
                    }

                    // Hidden first, so that an unknown carousel type, or a null or empty
                    // subsection list, leaves no list from a previous row; the title keeps
                    // whatever the check above set.
                    recyclerView.setVisibility(View.GONE);
                    if (mPackageList.get(position).getCarouselType().equalsIgnoreCase("1")) {
                        if (mPackageList.get(position).getSubSections() != null && !mPackageList.get(position).getSubSections().isEmpty()) {
                            // Only subsections with a non-null image are shown. When the
                            // subsection list is null or empty, the recycler view stays hidden.
                            // The same filter repeats for every carousel type.
                            ArrayList array = new ArrayList<SubSection>();
                            for (int i = 0; i < mPackageList.get(position).getSubSections().size(); i++) {
                                if (mPackageList.get(position).getSubSections().get(i).getImage() != null) {
                                    array.add(mPackageList.get(position).getSubSections().get(i));
                                }
                            }

                            // Every carousel type scrolls horizontally; only the display mode
                            // passed to PremiumSectionCarouselAdapter differs.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);

                            if (array.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // When at least one subsection has an image, the title is forced
                                // visible even if it is empty; when none has one, the title is
                                // hidden even if it has text, overriding the check above.
                                txt_title.setVisibility(View.VISIBLE);
                                txt_title.setText(mPackageList.get(position).getSectionTitle());
                                // Carousel type "1" passes mode 2 to the carousel adapter.
                                PremiumSectionCarouselAdapter mAdapter = new PremiumSectionCarouselAdapter(mContext, array, 2);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                txt_title.setVisibility(View.GONE);
                            }
                        }
                    } else if (mPackageList.get(position).getCarouselType().equalsIgnoreCase("2")) {
                        if (mPackageList.get(position).getSubSections() != null && !mPackageList.get(position).getSubSections().isEmpty()) {
                            ArrayList array = new ArrayList<SubSection>();
                            for (int i = 0; i < mPackageList.get(position).getSubSections().size(); i++) {
                                if (mPackageList.get(position).getSubSections().get(i).getImage() != null) {
                                    array.add(mPackageList.get(position).getSubSections().get(i));
                                }
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);

                            if (array.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_title.setVisibility(View.VISIBLE);
                                txt_title.setText(mPackageList.get(position).getSectionTitle());
                                // Carousel type "2" passes mode 1.
                                PremiumSectionCarouselAdapter mAdapter = new PremiumSectionCarouselAdapter(mContext, array, 1);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                txt_title.setVisibility(View.GONE);
                            }
                        }
                    } else if (mPackageList.get(position).getCarouselType().equalsIgnoreCase("3")) {
                        if (mPackageList.get(position).getSubSections() != null && !mPackageList.get(position).getSubSections().isEmpty()) {
                            ArrayList array = new ArrayList<SubSection>();
                            for (int i = 0; i < mPackageList.get(position).getSubSections().size(); i++) {
                                if (mPackageList.get(position).getSubSections().get(i).getImage() != null) {
                                    array.add(mPackageList.get(position).getSubSections().get(i));
                                }
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);

                            if (array.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_title.setVisibility(View.VISIBLE);
                                txt_title.setText(mPackageList.get(position).getSectionTitle());
                                // Carousel type "3" passes mode 3.
                                PremiumSectionCarouselAdapter mAdapter = new PremiumSectionCarouselAdapter(mContext, array, 3);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                txt_title.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else if (mPackageList.get(position).getCarouselType().equalsIgnoreCase("4")) {
                        if (mPackageList.get(position).getSubSections() != null && !mPackageList.get(position).getSubSections().isEmpty()) {
                            ArrayList array = new ArrayList<SubSection>();
                            for (int i = 0; i < mPackageList.get(position).getSubSections().size(); i++) {
                                if (mPackageList.get(position).getSubSections().get(i).getImage() != null) {
                                    array.add(mPackageList.get(position).getSubSections().get(i));
                                }
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);

                            if (array.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_title.setVisibility(View.VISIBLE);
                                txt_title.setText(mPackageList.get(position).getSectionTitle());
                                // Carousel type "4" passes mode 4. Any other carousel type matches
                                // no branch, so the row shows only the title and the description.
                                PremiumSectionCarouselAdapter mAdapter = new PremiumSectionCarouselAdapter(mContext, array, 4);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                txt_title.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                // Catches anything thrown while binding, such as a null carousel type, so one bad
                // section does not stop the list; the row keeps whatever was set before the
                // failure.
                e.printStackTrace();
            }
        }
    }

}
