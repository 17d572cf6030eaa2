/*
 * ViewPager whose page transformer is installed in the constructor. The transformer reads three
 * fields on every call, so the setters change how pages look from the next transform on, without
 * installing anything again. With both flags off, which is the default, every page stays at scale
 * 1 and alpha 1.
 */
package com.galnevo.converge.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for slide carousels: with animation on, pages beside the current one are scaled down
 * and, with fading on, made transparent by the fade factor.
 */
public class CarouselViewPager extends ViewPager {

    private boolean animationEnabled = false;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer reads animationEnabled, fadeEnabled and fadeFactor each time it runs
        // rather than copying them, which is why the setters take effect without replacing it.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The distance from the centre is capped at 1, so every page one or more positions
                // away looks the same.
                float offset = Math.min(1f, Math.abs(position));
                // With animation on, a page half a position away (offset 0.5) gets scale 1 - 0.15
                // * 0.5 = 0.925; a page one or more away gets 0.85.
                float scale = animationEnabled ? 1f - 0.15f * offset : 1f;
                page.setScaleX(scale);
                page.setScaleY(scale);
                // With fading on and the default factor 0.5, a page half a position away gets
                // alpha 0.75 and a page one or more away gets 0.5.
                page.setAlpha(fadeEnabled ? 1f - fadeFactor * offset : 1f);
            }
        });
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    /**
     * The value is used as given: a factor of 1 makes pages one or more positions away fully
     * transparent.
     */
    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
