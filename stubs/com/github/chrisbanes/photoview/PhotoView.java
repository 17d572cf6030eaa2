/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView of the PhotoView library (not served
 * here). The app uses it only as an image view (findViewById, Glide into(), setImageBitmap), so
 * this is a plain AppCompatImageView without the library's zoom gestures.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
