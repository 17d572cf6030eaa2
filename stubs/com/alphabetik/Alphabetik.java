/*
 * Stand-in for com.alphabetik.Alphabetik of the Alphabetik library (not served here). A vertical
 * letter index: the letters (A to Z until setAlphabet) are drawn one under the other, and touching
 * one reports (this view, its position, the letter) to the SectionIndexClickListener.
 */
package com.alphabetik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class Alphabetik extends View {

    public interface SectionIndexClickListener {
        void onItemClick(View view, int position, String character);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private SectionIndexClickListener listener;
    private int lastTouched = -1;

    public Alphabetik(Context context) {
        this(context, null);
    }

    public Alphabetik(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Alphabetik(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setAlphabet(String[] alphabet) {
        this.alphabet = alphabet == null ? new String[0] : alphabet.clone();
        requestLayout();
        invalidate();
    }

    /** Sets the listener (the library's name for the setter). */
    public void onSectionIndexClickListener(SectionIndexClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() * 1.5f * alphabet.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowHeight() {
        return alphabet.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) alphabet.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < alphabet.length; i++) {
            float y = getPaddingTop() + row * i + row / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(alphabet[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastTouched = -1;
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        float row = rowHeight();
        if (row <= 0) {
            return true;
        }
        int position = (int) ((event.getY() - getPaddingTop()) / row);
        position = Math.max(0, Math.min(alphabet.length - 1, position));
        if (position != lastTouched) {
            lastTouched = position;
            if (listener != null) {
                listener.onItemClick(this, position, alphabet[position]);
            }
        }
        return true;
    }
}
