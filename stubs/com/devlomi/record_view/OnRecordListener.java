/*
 * Stand-in for com.devlomi.record_view.OnRecordListener of the record-view library (not served
 * here), with the four callbacks of its 2.x API that the app implements.
 */
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish(long recordTime);

    void onLessThanSecond();
}
