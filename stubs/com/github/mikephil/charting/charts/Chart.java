/*
 * Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * What both charts share: the data, the description and legend, the Y animation phase, the
 * "No chart data available." text, and drawing the legend (one colour square and label per data
 * set) before the chart draws its data in the space left.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Holds the data, description, legend and Y animation phase that both charts share. onDraw shows
 * the centred no-data text while no data set has entries; otherwise it draws the legend first and
 * hands the area left over to the subclass's drawData. onLayout places nothing, because all
 * drawing happens in onDraw.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected T data;
    /** 0..1 while animateY runs; the charts scale their values by it. */
    protected float phaseY = 1f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Grows the values from 0 to their size over durationMillis, along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No child views: everything is drawn in onDraw.
    }

    /** The data sets the legend lists. */
    protected abstract List<? extends DataSet<? extends Entry>> legendDataSets();

    /** Draws the data into area (the view less padding and legend). */
    protected abstract void drawData(Canvas canvas, RectF area);

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (DataSet<? extends Entry> set : legendDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (!hasEntries()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        drawData(canvas, drawLegend(canvas, area));
    }

    /** Draws the legend inside area and gives back the space left for the data. */
    private RectF drawLegend(Canvas canvas, RectF area) {
        List<? extends DataSet<? extends Entry>> sets = legendDataSets();
        if (!legend.isEnabled() || sets.isEmpty()) {
            return area;
        }
        float box = 8 * density;
        float gap = 4 * density;
        float lineHeight = Math.max(box, textPaint.getFontSpacing());
        float xSpace = legend.getXEntrySpace() * density;
        float ySpace = legend.getYEntrySpace() * density;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[sets.size()];
        float width = 0;
        for (int i = 0; i < sets.size(); i++) {
            String label = sets.get(i).getLabel() == null ? "" : sets.get(i).getLabel();
            widths[i] = box + gap + textPaint.measureText(label);
            width = vertical ? Math.max(width, widths[i]) : width + widths[i] + (i > 0 ? xSpace : 0);
        }
        float height = vertical ? sets.size() * lineHeight + (sets.size() - 1) * ySpace : lineHeight;
        float offset = legend.getYOffset() * density;
        float left;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                left = area.centerX() - width / 2;
                break;
            case RIGHT:
                left = area.right - width;
                break;
            default:
                left = area.left;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = area.top + offset;
                break;
            case CENTER:
                top = area.centerY() - height / 2;
                break;
            default:
                top = area.bottom - height - offset;
        }
        float x = left;
        float y = top;
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            shapePaint.setShader(null);
            shapePaint.setStyle(Paint.Style.FILL);
            // Each data set gets one square in its first colour here, whereas MPAndroidChart's
            // legend gives a set with several colours one square per colour, so a multi-coloured
            // set shows only its first colour in this stub.
            shapePaint.setColor(set.getColor(0));
            canvas.drawRect(x, y + (lineHeight - box) / 2, x + box, y + (lineHeight + box) / 2, shapePaint);
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + box + gap, y + lineHeight - textPaint.descent(), textPaint);
            if (vertical) {
                y += lineHeight + ySpace;
            } else {
                x += widths[i] + xSpace;
            }
        }
        RectF rest = new RectF(area);
        if (legend.isDrawInsideEnabled()) {
            return rest;
        }
        if (vertical && legend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                rest.left += width + gap;
            } else {
                rest.right -= width + gap;
            }
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            rest.top += height + offset + gap;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            rest.bottom -= height + offset + gap;
        }
        return rest;
    }
}
