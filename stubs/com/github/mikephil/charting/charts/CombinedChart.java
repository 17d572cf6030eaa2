/*
 * Stand-in for com.github.mikephil.charting.charts.CombinedChart of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * Bars and lines over one x range, in the given draw order, with y labels and grid lines from the
 * left/right axes and x labels from the x axis formatter. Every data set is drawn against the
 * left axis range. The marker is kept but not drawn, and nothing is highlighted on touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Recomputes the x range, the left axis range and the plot rectangle on each drawData call, then
 * draws the grid, labels, bars and lines into that rectangle; unlike MPAndroidChart, BUBBLE,
 * CANDLE and SCATTER entries in the draw order are passed over, so only bar and line data ever
 * appear.
 */
public class CombinedChart extends Chart<CombinedData> {

    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private static final int Y_LABEL_COUNT = 5;

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IMarker marker;
    /**
     * Starts true in this stub, while MPAndroidChart leaves the grid background off until it is
     * turned on.
     */
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;
    private boolean drawMarkers = true;
    private DrawOrder[] drawOrder = DrawOrder.values();

    private RectF plot;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkerView(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
        invalidate();
    }

    /**
     * Stored but never read in this stub; in MPAndroidChart it makes a highlight cover the whole
     * stacked bar.
     */
    public void setHighlightFullBarEnabled(boolean highlightFullBarEnabled) {
        this.highlightFullBarEnabled = highlightFullBarEnabled;
    }

    /**
     * Stored but never read; the marker is not drawn whatever this holds, whereas MPAndroidChart
     * draws it on a highlighted value when this is on.
     */
    public void setDrawMarkers(boolean drawMarkers) {
        this.drawMarkers = drawMarkers;
    }

    public void setDrawOrder(DrawOrder[] drawOrder) {
        this.drawOrder = drawOrder.clone();
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected List<? extends DataSet<? extends Entry>> legendDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (data != null && data.getBarData() != null) {
            sets.addAll(data.getBarData().getDataSets());
        }
        if (data != null && data.getLineData() != null) {
            sets.addAll(data.getLineData().getDataSets());
        }
        return sets;
    }

    private float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    private String yLabel(int i) {
        return axisLeft.getFormattedLabel(yMin + i * (yMax - yMin) / (Y_LABEL_COUNT - 1));
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float dataXMin = data.getXMin();
        float dataXMax = data.getXMax();
        xMin = xAxis.minimumOr(dataXMin - 0.5f);
        xMax = xAxis.maximumOr(dataXMax + 0.5f);
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        yMin = axisLeft.minimumOr(Math.min(0f, data.getYMin()));
        yMax = axisLeft.maximumOr(data.getYMax() + 0.1f * Math.abs(data.getYMax() - yMin));
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        plot = new RectF(area);
        float labelGap = 4 * density;
        if (axisLeft.isEnabled()) {
            float widest = 0;
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                widest = Math.max(widest, textPaint.measureText(yLabel(i)));
            }
            plot.left += widest + labelGap;
        }
        if (axisRight.isEnabled()) {
            plot.right -= textPaint.measureText(axisRight.getFormattedLabel(yMax)) + labelGap;
        }
        if (axisLeft.isEnabled() || axisRight.isEnabled()) {
            plot.top += textPaint.getTextSize() / 2;
        }
        boolean xLabelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (xAxis.isEnabled()) {
            if (xLabelsOnTop) {
                plot.top += textPaint.getFontSpacing() + labelGap;
            } else {
                plot.bottom -= textPaint.getFontSpacing() + labelGap;
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            shapePaint.setShader(null);
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, shapePaint);
        }
        drawAxes(canvas, labelGap, xLabelsOnTop);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                drawBars(canvas, data.getBarData());
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                drawLines(canvas, data.getLineData());
            }
        }
    }

    private void drawAxes(Canvas canvas, float labelGap, boolean xLabelsOnTop) {
        linePaint.setShader(null);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density / 2);
        linePaint.setColor(Color.LTGRAY);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float y = py(yMin + i * (yMax - yMin) / (Y_LABEL_COUNT - 1));
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(plot.left, y, plot.right, y, linePaint);
            }
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabel(i), plot.left - labelGap, y + textPaint.getTextSize() / 3, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                String label = axisRight.getFormattedLabel(yMin + i * (yMax - yMin) / (Y_LABEL_COUNT - 1));
                canvas.drawText(label, plot.right + labelGap, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (xAxis.isEnabled() || xAxis.isDrawGridLinesEnabled()) {
            float step = xStep(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                float sx = px(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(sx, plot.top, sx, plot.bottom, linePaint);
                }
                if (xAxis.isEnabled()) {
                    float y = xLabelsOnTop ? plot.top - labelGap - textPaint.descent() : plot.bottom + labelGap - textPaint.ascent();
                    canvas.drawText(xAxis.getFormattedLabel(x), sx, y, textPaint);
                }
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** At least the granularity, and wide enough for labels about 40dp apart. */
    private float xStep(AxisBase axis) {
        float step = Math.max(axis.getGranularity(), 0.001f);
        float fit = (xMax - xMin) * 40 * density / plot.width();
        while (step < fit) {
            step *= 2;
        }
        return step;
    }

    private void drawBars(Canvas canvas, BarData barData) {
        float half = barData.getBarWidth() / 2;
        float base = py(Math.max(yMin, Math.min(yMax, 0f)));
        shapePaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : barData.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    shapePaint.setShader(null);
                    shapePaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, plot.top, right, plot.bottom, shapePaint);
                }
                float top = py(Math.max(yMin, Math.min(yMax, e.getY() * phaseY)));
                if (set.hasGradient()) {
                    shapePaint.setShader(new LinearGradient(0, Math.min(top, base), 0, Math.max(top, base),
                            set.getGradientStart(), set.getGradientEnd(), Shader.TileMode.CLAMP));
                } else {
                    shapePaint.setShader(null);
                    shapePaint.setColor(set.getColor(i));
                }
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), shapePaint);
                shapePaint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e.getY(), (left + right) / 2, Math.min(top, base) - 2 * density);
                }
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lineData) {
        for (LineDataSet set : lineData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float lastX = px(entries.get(0).getX());
            float lastY = py(entries.get(0).getY() * phaseY);
            path.moveTo(lastX, lastY);
            for (int i = 1; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY() * phaseY);
                switch (set.getMode()) {
                    // Both Bezier modes draw the same curve in this stub, with both control points
                    // at the x midpoint between two neighbours; MPAndroidChart's cubic mode
                    // instead shapes the curve from the neighbouring points and the set's cubic
                    // intensity.
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float mid = (lastX + x) / 2;
                        path.cubicTo(mid, lastY, mid, y, x, y);
                        break;
                    case STEPPED:
                        path.lineTo(x, lastY);
                        path.lineTo(x, y);
                        break;
                    default:
                        path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setColor(set.getColor(0));
            canvas.drawPath(path, linePaint);
            shapePaint.setShader(null);
            shapePaint.setStyle(Paint.Style.FILL);
            // A circle is drawn for every entry with no check of the set's draw-circles switch,
            // which in MPAndroidChart can turn the circles off.
            for (Entry e : entries) {
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                shapePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, shapePaint);
                if (set.getCircleHoleRadius() > 0) {
                    // The hole is always white in this stub rather than the set's circle hole
                    // colour used by MPAndroidChart.
                    shapePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleHoleRadius() * density, shapePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e.getY(), x, y - set.getCircleRadius() * density - 2 * density);
                }
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        Paint paint = new Paint(textPaint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * density);
        canvas.drawText(value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value), x, y, paint);
    }
}
