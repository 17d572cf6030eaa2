package com.galnevo.converge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The delivery-status area of a group chat message row.
 */
public class MessageStatusView extends FrameLayout {

    public MessageStatusView(Context context) {
        super(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
