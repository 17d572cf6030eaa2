/*
 * Shows one page of a dashboard carousel. The page holds a local icon, a remote image loaded with
 * Glide, or an .mp4 played inline in a WebView. Taps on the image open a screen chosen by the
 * slider type. newInstance copies one item's values onto a new fragment, onCreateView picks the
 * media path from imageeurl, and the click listener picks the target activity from sider_type. On
 * the video path the fragment mutes the device music stream, puts the earlier volume back on pause
 * and mutes again on resume. The saved volume is a static field shared by every instance.
 */
package com.galnevo.converge;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.activity.YoutubeActivity;

import java.util.Date;
import java.util.HashMap;

public final class LaunchFragment extends Fragment {
    CardView card;
    int[] col = {0xFF0000FF, 0xFF00FF00, 0xFFFF0000, 0xFFFFFF00, 0xFF00FFFF};

    TextView txt_header, txt_info;
    private Context context;
    WebView wb_video;

    private ImageView img_info;
    private String mContent = "???";
    private String imageeurl = "";
    private String sider_link_id = "";
    private String sider_type = "";
    private String sider_url = "";
    /**
     * Drawable resource id for pages without an image URL; it stays null when newInstance receives
     * null, and onCreateView uses it only when imageeurl is empty.
     */
    private Integer icon;
    // True when this page shows the autoplaying video and keeps the music stream muted.
    private boolean mMutesMusic = false;
    // Music volume from before the first mute, or -1 when nothing is muted.
    private static int sSavedMusicVolume = -1;

    /**
     * Values go straight into fields rather than an arguments Bundle, so they last only as long as
     * this instance does. The click handler starts activities with the context passed here, not
     * with getActivity().
     */
    public static LaunchFragment newInstance(String content, String imageeurl, Integer icon, String sider_link_id, String sider_type, String sider_url, Context context) {
        LaunchFragment fragment = new LaunchFragment();
        fragment.mContent = content;
        fragment.imageeurl = imageeurl;
        fragment.sider_link_id = sider_link_id;
        fragment.sider_type = sider_type;
        fragment.sider_url = sider_url;
        fragment.context = context;
        if (icon != null) {
            fragment.icon = icon;
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and the fields newInstance filled in, when the hosting activity is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause put the old volume back, so a video page has to mute again each time it returns
        // to the foreground.
        if (mMutesMusic) {
            muteMusic();
        }
    }

    @Override
    public void onPause() {
        // Restores before super.onPause so the volume comes back whenever the page leaves the
        // foreground.
        if (mMutesMusic) {
            restoreMusic();
        }
        super.onPause();
    }

    private void muteMusic() {
        try {
            final AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Only the first mute records a volume. For example, at volume 7 the first call saves
            // 7 and sets 0; a second mute before any restore keeps 7 rather than recording 0.
            if (sSavedMusicVolume < 0) {
                sSavedMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreMusic() {
        // With nothing saved there is nothing to put back, for example when restoreMusic already
        // ran or muting never took place.
        if (sSavedMusicVolume < 0) {
            return;
        }
        try {
            final AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, sSavedMusicVolume, 0);
            // Cleared only after the volume is set, so the next mute records a fresh value; if
            // setting throws, the saved value stays for a later restore.
            sSavedMusicVolume = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the pager adds the page view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.carouselitem, container, false);

        img_info = rootView.findViewById(R.id.img_info);
        txt_header = rootView.findViewById(R.id.txt_header);
        txt_info = rootView.findViewById(R.id.txt_info);
        wb_video = rootView.findViewById(R.id.wb_video);

        try {
            // Three cases. An empty URL shows the icon. A URL containing ".mp4" plays in the
            // WebView, for example "media/intro.mp4". Any other URL, such as "promo/banner.png",
            // is loaded into the ImageView by Glide.
            if (imageeurl.isEmpty()) {
                img_info.setImageResource(icon);
            } else {
                if (imageeurl.contains(".mp4")) {
                    wb_video.setWebViewClient(new WebViewClient());
                    WebSettings webSettings = wb_video.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    wb_video.getSettings().setPluginState(WebSettings.PluginState.ON);
                    // Lets the video start without a tap, which is why the music stream is muted
                    // below.
                    wb_video.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    wb_video.setWebChromeClient(new WebChromeClient());

                    // Any URL containing "http" is used as is; any other gets the fixed portal
                    // base prepended, so "media/intro.mp4" becomes the base followed by that path.
                    if (imageeurl.contains("http")) {
                        wb_video.loadUrl(imageeurl);
                    } else {
                        wb_video.loadUrl("https://www.portal.example/" + imageeurl);
                    }
                    wb_video.setVisibility(View.VISIBLE);

                    // mute the media stream so the autoplaying video starts silent
                    try {
                        // This changes the device-wide music stream volume, not just this page's.
                        // Flags 0 means no volume UI is shown. A null activity ends up in the
                        // catch and leaves the volume as it was. The earlier volume is put back
                        // when the page pauses and muted again when it resumes.
                        muteMusic();
                        // muteMusic handles its own exceptions, so this flag is set even if muting
                        // failed, and onPause and onResume still call the helpers.
                        mMutesMusic = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Hidden so only the ImageView shows for non-video pages.
                    wb_video.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions();

                    if (imageeurl.contains("http")) {
                        (Glide.with(getActivity())
                                .load(imageeurl)
                                .apply(options)
                        ).into(img_info);
                    } else {
                        Glide.with(getActivity())
                                .load("https://www.portal.example/" + imageeurl)
                                .apply(options)
                                .into(img_info);
                    }
                }
            }

        } catch (Exception e) {
            // Errors during media setup are only printed; the page still gets its click listener
            // and is returned.
            try {
                e.printStackTrace();
            } catch (Exception es) {
                es.printStackTrace();
            }

        }

        // Routes by sider_type: "article" (exact case) opens WebViewActivity, and "video", "event"
        // and "module" (any case) open the YouTube, seminar and custom screens. A null or empty
        // type does nothing. An unknown type opens no screen but still sends the analytics event.
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (sider_type != null && !sider_type.isEmpty()) {
                        if (sider_type.equals("article")) {

                            Intent articleintent = new Intent(context, WebViewActivity.class);
                            articleintent.putExtra("articleid", sider_link_id);
                            context.startActivity(articleintent);

                        } else if (sider_type.equalsIgnoreCase("video")) {

                            Intent in = new Intent(context, YoutubeActivity.class);
                            in.putExtra("id", sider_link_id);
                            in.putExtra("title", "");
                            in.putExtra("image_url", "");
                            in.putExtra("presenter_image", "");
                            in.putExtra("type", "content_group");
                            context.startActivity(in);

                        } else if (sider_type.equalsIgnoreCase("event")) {

                            Intent in = new Intent(context, SeminarNewActivity.class);
                            in.putExtra("id", sider_link_id);
                            in.putExtra("dashboard", true);
                            in.putExtra("from", "Dashboard");
                            in.putExtra("load", "");
                            context.startActivity(in);

                        } else if (sider_type.equalsIgnoreCase("module")) {
                            try {
                                Intent in_cus = new Intent(context, CustomActivity.class);
                                in_cus.putExtra("branch", sider_url);
                                in_cus.putExtra("branch_force_new_session", true);
                                context.startActivity(in_cus);
                                // A successful module launch returns before the analytics event;
                                // if the launch throws, control falls through and the event is
                                // still pushed.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //clever tap
                        String deviceName = Build.MANUFACTURER;
                        // Event properties: the time of the click, the device manufacturer and the
                        // slider type. Any exception here is swallowed by the outer empty catch.
                        HashMap<String, Object> sliderTitle = new HashMap<String, Object>();
                        sliderTitle.put("TimeStamp", new Date());
                        sliderTitle.put("Device", deviceName);
                        sliderTitle.put("OS", "Android");
                        sliderTitle.put("SliderTitle", sider_type);
                        sliderTitle.put("Screen", "Dashboard");
                        BaseActivityNew.cleverTapAPI.pushEvent("Application Slider clicked", sliderTitle);
                    }
                } catch (Exception e) {
                }
            }
        });

        return rootView;
    }
}
