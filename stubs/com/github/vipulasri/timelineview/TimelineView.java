/*
 * Stand-in for com.github.vipulasri.timelineview.TimelineView of the Timeline-View library (not
 * served here). A plain view: a vertical line through the middle (upper half in the start colour,
 * lower half in the end colour) and a marker at the centre, either the given drawable or a dot in
 * the marker colour. The app passes a layout id as "viewType", so any int is accepted and every
 * row draws both halves of the line.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private Drawable marker;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        markerPaint.setColor(Color.GRAY);
    }

    /** Kept for the app's calls; the line is drawn the same for every view type. */
    public void initLine(int viewType) {
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerPaint.setColor(color);
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        linePaint.setColor(startLineColor);
        canvas.drawLine(cx, 0, cx, cy, linePaint);
        linePaint.setColor(endLineColor);
        canvas.drawLine(cx, cy, cx, getHeight(), linePaint);
        int size = Math.min(getWidth(), getHeight()) / 2;
        if (marker != null) {
            marker.setBounds((int) cx - size / 2, (int) cy - size / 2, (int) cx + size / 2, (int) cy + size / 2);
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, size / 2f, markerPaint);
        }
    }
}
