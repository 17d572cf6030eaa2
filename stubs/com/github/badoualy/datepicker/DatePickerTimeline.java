/*
 * Stand-in for com.github.badoualy.datepicker.DatePickerTimeline of the DatePickerTimeline library
 * (not served here). A LinearLayout with the selected month on top and a horizontal strip of days
 * below, from 30 days before today for 400 days (moved when setSelectedDate falls outside). Tapping
 * a day selects it and reports (year, 0-based month, day, index of the day in the strip).
 */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows a bold month title above a horizontal RecyclerView of 400 day cells that starts 30 days
 * before today, or 30 days before any date given to setSelectedDate that falls outside that
 * window. select stores the highlighted index, refreshes the old and new cells, sets the title to
 * that day's month and scrolls to it. Only a tap calls the listener, passing year, 0-based month,
 * day and strip index; setSelectedDate changes the selection without calling it.
 */
public class DatePickerTimeline extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    private static final int DAYS_BEFORE_TODAY = 30;
    private static final int DAY_COUNT = 400;

    private final TextView monthView;
    private final RecyclerView dayStrip;
    private final Calendar firstDay = Calendar.getInstance();
    private int selectedIndex;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        monthView = new TextView(context);
        monthView.setGravity(Gravity.CENTER);
        monthView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dayStrip = new RecyclerView(context);
        dayStrip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dayStrip.setAdapter(new DayAdapter());
        addView(dayStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = Calendar.getInstance();
        startWindowAt(today);
        select(indexOf(today));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /** Selects and shows a day; month is 0-based. The listener is not called. */
    public void setSelectedDate(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        int index = indexOf(date);
        if (index < 0 || index >= DAY_COUNT) {
            startWindowAt(date);
            index = indexOf(date);
        }
        select(index);
    }

    private void startWindowAt(Calendar date) {
        firstDay.clear();
        firstDay.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS_BEFORE_TODAY);
        dayStrip.getAdapter().notifyDataSetChanged();
    }

    private int indexOf(Calendar date) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        long millis = day.getTimeInMillis() + day.get(Calendar.DST_OFFSET)
                - firstDay.getTimeInMillis() - firstDay.get(Calendar.DST_OFFSET);
        return (int) Math.floorDiv(millis, 24L * 60 * 60 * 1000);
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) firstDay.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day;
    }

    private void select(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        RecyclerView.Adapter<?> adapter = dayStrip.getAdapter();
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(index);
        monthView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(dayAt(index).getTime()));
        dayStrip.scrollToPosition(index);
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Calendar day = dayAt(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime())
                    + "\n" + day.get(Calendar.DAY_OF_MONTH));
            boolean selected = position == selectedIndex;
            cell.setBackgroundColor(selected ? Color.DKGRAY : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getBindingAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    select(index);
                    Calendar picked = dayAt(index);
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onDateSelected(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH),
                                picked.get(Calendar.DAY_OF_MONTH), index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return DAY_COUNT;
        }
    }
}
