/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * Slices of the first data set, sized by value, starting at the rotation angle, with value labels
 * (as percentages when asked), a hole and a translucent ring around it. Dragging turns the pie
 * when rotation is on. The entries have no labels, so no entry labels are drawn; there is no
 * fling after a drag, no highlight on tap and no centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Lays out the centre, radius and slice angles again on each drawData call, and while rotation is
 * on turns the pie by the change in touch angle between two move events.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    private float centerX;
    private float centerY;
    private float lastTouchAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float dragDecelerationFrictionCoef) {
        this.dragDecelerationFrictionCoef = dragDecelerationFrictionCoef;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float holeRadiusPercent) {
        this.holeRadiusPercent = holeRadiusPercent;
        invalidate();
    }

    public void setTransparentCircleColor(int transparentCircleColor) {
        this.transparentCircleColor = transparentCircleColor;
        invalidate();
    }

    public void setTransparentCircleAlpha(int transparentCircleAlpha) {
        this.transparentCircleAlpha = transparentCircleAlpha;
        invalidate();
    }

    /** Radius of the translucent ring in percent of the pie radius. */
    public void setTransparentCircleRadius(float transparentCircleRadiusPercent) {
        this.transparentCircleRadiusPercent = transparentCircleRadiusPercent;
        invalidate();
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float rotationAngle) {
        // Stores the angle as given, while MPAndroidChart normalizes it into the 0 to 360 range.
        this.rotationAngle = rotationAngle;
        invalidate();
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public void setEntryLabelColor(int entryLabelColor) {
        this.entryLabelColor = entryLabelColor;
    }

    /** Entry label text size, in dp. */
    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    /**
     * Gives one legend item per data set, so a pie shows a single item, where MPAndroidChart's
     * legend lists each slice with its entry label and colour.
     */
    @Override
    protected List<? extends DataSet<? extends Entry>> legendDataSets() {
        return data.getDataSets();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        RectF inner = new RectF(area.left + extraLeft * density, area.top + extraTop * density,
                area.right - extraRight * density, area.bottom - extraBottom * density);
        float radius = Math.min(inner.width(), inner.height()) / 2;
        if (radius <= 0) {
            return;
        }
        centerX = inner.centerX();
        centerY = inner.centerY();
        RectF circle = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getValue());
        }
        if (total <= 0) {
            return;
        }
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0;
        Paint valuePaint = new Paint(textPaint);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize() * density);
        shapePaint.setShader(null);
        shapePaint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.abs(entries.get(i).getValue());
            float sweep = 360f * value / total * phaseY;
            shapePaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, shapePaint);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = (radius + hole) / 2;
                String text = usePercentValues
                        ? String.format(Locale.US, "%.1f %%", 100f * value / total)
                        : String.format(Locale.US, "%.1f", entries.get(i).getValue());
                canvas.drawText(text, centerX + (float) Math.cos(mid) * r,
                        centerY + (float) Math.sin(mid) * r - (valuePaint.ascent() + valuePaint.descent()) / 2, valuePaint);
            }
            angle += sweep;
        }
        if (drawHole && transparentCircleRadiusPercent > holeRadiusPercent && transparentCircleAlpha > 0) {
            shapePaint.setColor(transparentCircleColor);
            shapePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, shapePaint);
            shapePaint.setAlpha(255);
        }
        if (hole > 0) {
            shapePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, hole, shapePaint);
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = touchAngle(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = touchAngle(event.getX(), event.getY());
                rotationAngle = (rotationAngle + now - lastTouchAngle + 360f) % 360f;
                lastTouchAngle = now;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
