/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player API
 * (needs the YouTube app, a host program that can't be had here). A plain dark view with a play
 * mark; initialize() reports onInitializationFailure(SERVICE_MISSING) on the main thread, after it
 * returns, and never hands out a player.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mark = new Path();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        markPaint.setColor(Color.GRAY);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mark.reset();
        mark.moveTo(cx - size / 2, cy - size / 2);
        mark.lineTo(cx + size / 2, cy);
        mark.lineTo(cx - size / 2, cy + size / 2);
        mark.close();
        canvas.drawPath(mark, markPaint);
    }
}
