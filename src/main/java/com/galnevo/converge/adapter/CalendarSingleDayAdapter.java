/*
 * Lists WeekViewEvent items as RecyclerView rows inflated from calendar_event_listitem, each
 * showing the event's start and end, its description, and a button colored with the event's color.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.galnevo.converge.R;

import java.util.ArrayList;

public class CalendarSingleDayAdapter extends RecyclerView.Adapter<CalendarSingleDayAdapter.MyViewHolder> {

    private Context context;
    /**
     * Read directly by position and never copied; it must be non-null, because getItemCount calls
     * size() on it.
     */
    private ArrayList<WeekViewEvent> eventList;

    public CalendarSingleDayAdapter(Context context, ArrayList<WeekViewEvent> eventList) {
        this.context = context;
        this.eventList = eventList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calendar_event_listitem, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        WeekViewEvent event = eventList.get(i);
        // Start and end are joined through string conversion of the returned values, separated by
        // " - ", so the text shows whatever their string forms give.
        myViewHolder.tv_eventtime.setText(event.getStart() + " - " + event.getEnd());
        myViewHolder.tv_eventdescription.setText(event.getDescription());
        // The event's color int becomes the button background, in place of its previous
        // background.
        myViewHolder.btn_eventcolor.setBackgroundColor(event.getColor());
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_eventtime, tv_eventdescription;
        Button btn_eventcolor;

        public MyViewHolder(View view) {
            super(view);
            tv_eventtime = (TextView) view.findViewById(R.id.tv_eventtime);
            tv_eventdescription = (TextView) view.findViewById(R.id.tv_eventdescription);
            btn_eventcolor = (Button) view.findViewById(R.id.btn_eventcolor);
        }
    }
}
