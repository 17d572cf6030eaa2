/*
 * Stand-in for com.devlomi.record_view.RecordView of the record-view library (not served here). A
 * RelativeLayout that shows the running time and "< Slide to cancel" while a RecordButton is held.
 * Lifting the finger ends the record: onFinish(ms), or onLessThanSecond under one second. Sliding
 * left by more than a third of this view's width (at least the cancel bounds, in dp) cancels it:
 * onCancel, then the basket listener once the record is cleared away.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class RecordView extends RelativeLayout {

    private final TextView status;
    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private float cancelBoundsDp = 8;
    private boolean recording;
    private long startTime;
    private float startX;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                showElapsed();
                postDelayed(this, 1000);
            }
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER_VERTICAL);
        status.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL);
        addView(status, params);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    public void setCancelBounds(float cancelBoundsDp) {
        this.cancelBoundsDp = cancelBoundsDp;
    }

    void onActionDown(float x) {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        startX = x;
        status.setVisibility(View.VISIBLE);
        showElapsed();
        postDelayed(tick, 1000);
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
    }

    void onActionMove(float x) {
        float bounds = Math.max(cancelBoundsDp * getResources().getDisplayMetrics().density, getWidth() / 3f);
        if (recording && startX - x > bounds) {
            cancel();
        }
    }

    void onActionUp() {
        if (!recording) {
            return;
        }
        long elapsed = stop();
        if (onRecordListener == null) {
            return;
        }
        if (elapsed < 1000) {
            onRecordListener.onLessThanSecond();
        } else {
            onRecordListener.onFinish(elapsed);
        }
    }

    void cancel() {
        if (!recording) {
            return;
        }
        stop();
        if (onRecordListener != null) {
            onRecordListener.onCancel();
        }
        // Through the main looper rather than View.post, which waits for the view to be attached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onBasketAnimationEnd != null) {
                    onBasketAnimationEnd.onAnimationEnd();
                }
            }
        });
    }

    private long stop() {
        recording = false;
        removeCallbacks(tick);
        status.setVisibility(View.GONE);
        return SystemClock.elapsedRealtime() - startTime;
    }

    private void showElapsed() {
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        status.setText(String.format(Locale.US, "%d:%02d   < Slide to cancel", seconds / 60, seconds % 60));
    }
}
