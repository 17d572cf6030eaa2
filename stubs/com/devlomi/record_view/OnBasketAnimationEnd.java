/*
 * Stand-in for com.devlomi.record_view.OnBasketAnimationEnd of the record-view library (not served
 * here): called once a cancelled record has been cleared away.
 */
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {

    void onAnimationEnd();
}
