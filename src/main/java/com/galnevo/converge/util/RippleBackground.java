/*
 * Animates three translucent filled circles centred in the layout; their size and opacity follow a
 * progress value from 0 to 1. A repeating animator sets that value through setProgress, and each
 * set forces a redraw. onDraw paints only while that animator runs.
 */
package com.galnevo.converge.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout that draws rings spreading out from its centre while the ripple animation runs. */
public class RippleBackground extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 0f;
    private ObjectAnimator animator;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this, no ring would be painted.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#3F51B5"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void startRippleAnimation() {
        if (animator == null) {
            // The animator finds setProgress through the property name "progress". It is created
            // once and reused by later starts, each cycle lasting 3000 ms and repeating without
            // end.
            animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.end();
        }
        // Set back to 0 after end(), and the redraw that follows paints no rings because the
        // animator is stopped.
        progress = 0f;
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || !animator.isRunning()) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // The rings are a third of a cycle apart. At progress 0.5 they get p 0.5, 0.833 and
            // 0.167, so alpha 60, 20 and 100, and radii of that share of half the shorter side.
            float p = (progress + i / 3f) % 1f;
            paint.setAlpha((int) (120 * (1f - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * p, paint);
        }
    }
}
