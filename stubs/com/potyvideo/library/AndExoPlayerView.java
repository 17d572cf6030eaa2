/*
 * Stand-in for com.potyvideo.library.AndExoPlayerView of the AndExoPlayer library (not served
 * here). A FrameLayout holding the platform VideoView: setSource gives it the URL and request
 * headers, and setPlayWhenReady(true) starts playback as soon as the video is prepared.
 */
package com.potyvideo.library;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;

public class AndExoPlayerView extends FrameLayout {

    private final VideoView videoView;
    private boolean playWhenReady;
    private boolean prepared;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    videoView.start();
                }
            }
        });
    }

    public void setSource(String url, HashMap<String, String> extraHeaders) {
        prepared = false;
        videoView.setVideoURI(Uri.parse(url), extraHeaders);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }
}
