/*
 * Stand-in for com.devlomi.record_view.OnRecordClickListener of the record-view library (not
 * served here): a tap on a RecordButton that is not listening for records.
 */
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {

    void onClick(View v);
}
