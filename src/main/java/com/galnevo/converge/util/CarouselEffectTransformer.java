package com.galnevo.converge.util;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel look for a ViewPager: the page in the middle is shown at full size, its neighbours
 * shrink and fade the further they are from the centre.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;
    private final int maxTranslateOffsetX;

    public CarouselEffectTransformer(Context context) {
        // Pages are pulled towards the centre by up to 180 dp, so the neighbours peek in.
        this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
        page.setTranslationX(-maxTranslateOffsetX * 0.25f * Math.signum(position) * offset);
    }
}
