/*
 * Shows a list of calendar events as RecyclerView rows, one row per event, in list order. Events
 * that fall on the same calendar day share one date header, which appears only on the first row of
 * that day. Each row shows the event's title, its time range, an extra line that depends on the
 * event type, and a tint in the event's colour. Tapping a row opens AppointmentActivity with
 * extras chosen by event type. Start and end values are sliced at fixed character positions, so
 * they must follow the "yyyy-MM-dd HH:mm:ss" layout and be at least 16 characters long, or
 * substring throws.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.alamkanak.weekview.WeekViewUtil;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.util.Constant;

import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Row binding happens in AppointmentEventViewHolder.update, which reads every value straight from
 * mPackageList for the given position.
 */
public class AppointmentEventAdapter extends RecyclerView.Adapter<AppointmentEventAdapter.AppointmentEventViewHolder> {
    private final String TAG = AppointmentEventAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes appear only after
     * the caller notifies the adapter.
     */
    private ArrayList<WeekViewEvent> mPackageList;
    private String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    String currentDate = "";
    /**
     * When true, a header shows the four-digit year in txt_year and replaces the weekday in
     * txt_day with the short month name.
     */
    boolean showYear = false;
    /**
     * Only compared with "6" when labelling appointment rows; any other value, including empty,
     * gives the student label.
     */
    String usergroup="";
    /**
     * currentDate is computed once here and never refreshed, so the "today" highlight keeps the
     * day on which the adapter was built.
     */
    public AppointmentEventAdapter(Context context, ArrayList<WeekViewEvent> items,boolean showYear,String usergroup ) {
        mContext = context;
        mPackageList = items;
        this.showYear=showYear;
        this.usergroup=usergroup;
        // Same layout as the first ten characters of an event's start ("yyyy-MM-dd")
        this.currentDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @NonNull
    @Override
    public AppointmentEventAdapter.AppointmentEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the context of the first parent, and reused for later
        // rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout resource id returned by getItemViewType, so it can be passed
        // straight to inflate.
        return new AppointmentEventAdapter.AppointmentEventViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentEventAdapter.AppointmentEventViewHolder holder, final int position) {
        // All binding is delegated to the holder, which indexes mPackageList with this position.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes when the caller's list changes.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.appointment_event_child;
    }

    public class AppointmentEventViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_course, txt_time, txt_date, txt_day,txt_year;
        LinearLayout ll_detail;

        public AppointmentEventViewHolder(View v) {
            super(v);
            txt_cname = (TextView) v.findViewById(R.id.txt_cname);
            txt_course = (TextView) v.findViewById(R.id.txt_course);
            txt_time = (TextView) v.findViewById(R.id.txt_timeslot);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
            txt_day = (TextView) v.findViewById(R.id.txt_day);
            txt_year = (TextView) v.findViewById(R.id.txt_year);
            // ll_detail is both the area tinted with the event colour and the click target that
            // opens the event.
            ll_detail = (LinearLayout) v.findViewById(R.id.ll_detail);
        }

        public void update(final int position) {
            // The first row always shows its header. Later rows compare characters 0-9 of start
            // (the date) with the previous row, so grouping follows list order.
            if (position == 0) {
                txt_day.setVisibility(View.VISIBLE);
                txt_date.setVisibility(View.VISIBLE);
                txt_year.setVisibility(View.VISIBLE);
                try {
                    // The full start string is parsed so that the weekday, month and year can be
                    // formatted from it. If parsing fails, the exception is only printed, and the
                    // day and year views keep whatever text the recycled view last held.
                    Date sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mPackageList.get(position).getStart());
                    // "E" gives the short weekday name in the default locale, for example "Mon".
                    Format formatter2 = new SimpleDateFormat("E");
                    String newFormat2 = formatter2.format(sourceDate);
                    txt_day.setText(newFormat2);
                    Format formatter3 = new SimpleDateFormat("yyyy");
                    String newFormat3 = formatter3.format(sourceDate);
                    // With showYear set, the month name set here replaces the weekday set a few
                    // lines above.
                    if(showYear) {
                        txt_year.setText(newFormat3);
                        Format formatter4 = new SimpleDateFormat("MMM");
                        String newFormat4 = formatter4.format(sourceDate);
                        txt_day.setText(newFormat4);
                    }
                    // Today's header gets white text on the circle drawable, and any other day
                    // gets dark grey text with no background. Both branches set both properties
                    // because a recycled view may carry the other style.
                    if (!currentDate.equalsIgnoreCase(mPackageList.get(position).getStart().substring(0,10))) {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.textdarkgrey));
                        txt_date.setBackground(null);
                    } else {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.white));
                        txt_date.setBackground(mContext.getResources().getDrawable(R.mipmap.circle));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mPackageList.get(position).
                    getStart().substring(0, 10).equalsIgnoreCase(mPackageList.get(position - 1).
                    getStart().substring(0, 10))) {
                // Same day as the previous event: the date header is shown only once
                txt_day.setVisibility(View.GONE);
                // GONE rather than INVISIBLE, so rows after the first one of a day take no space
                // for the header.
                txt_date.setVisibility(View.GONE);
                txt_year.setVisibility(View.GONE);
            } else {
                // A new day that is not the first row gets the same header treatment as position
                // 0.
                txt_day.setVisibility(View.VISIBLE);
                txt_date.setVisibility(View.VISIBLE);
                txt_year.setVisibility(View.VISIBLE);
                try {
                    Date sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mPackageList.get(position).getStart());
                    Format formatter2 = new SimpleDateFormat("E");
                    String newFormat2 = formatter2.format(sourceDate);
                    txt_day.setText(newFormat2);
                    if (!currentDate.equalsIgnoreCase(mPackageList.get(position).getStart().substring(0,10))) {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.textdarkgrey));
                        txt_date.setBackground(null);
                    } else {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.white));
                        txt_date.setBackground(mContext.getResources().getDrawable(R.mipmap.circle));
                    }
                    Format formatter3 = new SimpleDateFormat("yyyy");
                    String newFormat3 = formatter3.format(sourceDate);
                    if(showYear) {
                        txt_year.setText(newFormat3);
                        Format formatter4 = new SimpleDateFormat("MMM");
                        String newFormat4 = formatter4.format(sourceDate);
                        txt_day.setText(newFormat4);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(mPackageList.get(position).getTitle());

            SpannableString greenSpannable = new SpannableString(" (Mentor)");
            greenSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
            builder.append(greenSpannable);
            try {
                // The title is set as plain text, and any exception from this call is printed and
                // ignored.
                txt_cname.setText(mPackageList.get(position).getTitle());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Characters 8 and 9 of a "yyyy-MM-dd ..." start are the day of the month, shown as
            // two digits. The text is set even on rows whose header is hidden.
            txt_date.setText(mPackageList.get(position).getStart().substring(8, 10));
            // The tint replaces ll_detail's background colour with the event's colour int, so each
            // row takes its event's colour.
            ll_detail.setBackgroundTintList(ColorStateList.valueOf(mPackageList.get(position).getColor()));

            try {
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                // Only HH:mm (characters 11 to 15) is parsed, so st and et carry the formatter's
                // default date and lose the events' own dates. An end on a later day is therefore
                // shown by its time alone.
                Date st = parser.parse(mPackageList.get(position).getStart().substring(11, 16));
                Date et = parser.parse(mPackageList.get(position).getEnd().substring(11, 16));

                // The start and end are converted to 12-hour form, so "14:30" becomes "02:30 PM",
                // with the AM/PM marker following the default locale.
                SimpleDateFormat simpl = new SimpleDateFormat("hh:mm a");
                String startTime = simpl.format(st);
                String endTime = simpl.format(et);
                txt_time.setText(startTime + " - " + endTime);

                Calendar s = Calendar.getInstance();
                s.setTime(st);
                Calendar e = Calendar.getInstance();
                e.setTime(et);
                // If WeekViewUtil judges the parsed start and end to span a full day, the range
                // text is replaced by "All Day".
                if (WeekViewUtil.isFullDay(s, e)) {
                    txt_time.setText("All Day");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The course line is hidden by default on every bind, because a recycled view may have
            // shown it. Only deadline and appointment rows reveal it below.
            txt_course.setVisibility(View.GONE);
            // getEvent_type must not be null here or in the click handler, because
            // equalsIgnoreCase is called on it.
            if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("deadline")) {
                // For deadlines, the university name replaces the title, and the time is forced to
                // "All Day" whatever the parsed range showed.
                txt_cname.setText("Deadline -" + mPackageList.get(position).getUniv_name());
                txt_time.setText("All Day");
                txt_course.setVisibility(View.VISIBLE);
                txt_course.setText(mPackageList.get(position).getCourse());
            }

            if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("appointment")) {
                txt_course.setVisibility(View.VISIBLE);
                // A usergroup of "6" labels the other party as counsellor, and any other value
                // labels them as student.
                if (usergroup.equalsIgnoreCase("6")){
                    txt_course.setText("Counsellor Name - "+mPackageList.get(position).getAppointment_with());
                }else {
                    txt_course.setText("Student Name - "+mPackageList.get(position).getAppointment_with());
                }
            }

            // A new listener is attached on every bind. It captures the position at bind time, and
            // the list is read again when the tap happens.
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each type is tested in its own if, and since the tested strings differ, at
                    // most one branch runs. A type not tested here makes the tap do nothing. Each
                    // branch opens AppointmentActivity with a boolean extra naming the mode, plus
                    // event_id, event_type and color.
                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("appointment")) {
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("eventdetail", true);
                        intent.putExtra("event_id", mPackageList.get(position).getEvent_id());
                        intent.putExtra("event_type", mPackageList.get(position).getEvent_type());
                        intent.putExtra("color", mPackageList.get(position).getColor());
                        mContext.startActivity(intent);
                    }

                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("note")) {
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("editNotes", true);
                        intent.putExtra("event_id", mPackageList.get(position).getEvent_id());
                        intent.putExtra("event_type", mPackageList.get(position).getEvent_type());
                        intent.putExtra("color", mPackageList.get(position).getColor());
                        mContext.startActivity(intent);
                    }

                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("seminar")) {
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("seminar", true);
                        intent.putExtra("event_id", mPackageList.get(position).getEvent_id());
                        intent.putExtra("event_type", mPackageList.get(position).getEvent_type());
                        intent.putExtra("color", mPackageList.get(position).getColor());
                        mContext.startActivity(intent);
                    }

                    // Deadlines also pass univ_name, course and title, and a "time" text built
                    // from start and end in "E dd MMM hh:mm a" form. If either side fails to
                    // parse, that side stays empty around the " - ".
                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("deadline")) {
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("deadline", true);
                        intent.putExtra("event_id", mPackageList.get(position).getEvent_id());
                        intent.putExtra("event_type", mPackageList.get(position).getEvent_type());
                        intent.putExtra("color", mPackageList.get(position).getColor());
                        intent.putExtra("univ_name", mPackageList.get(position).getUniv_name());
                        intent.putExtra("course", mPackageList.get(position).getCourse());
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                        String start = "";
                        String end = "";
                        try {
                            Date sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mPackageList.get(position).getStart());
                            Format formatter2 = new SimpleDateFormat("E dd MMM hh:mm a");
                            start = formatter2.format(sourceDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            Date sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mPackageList.get(position).getEnd());
                            Format formatter2 = new SimpleDateFormat("E dd MMM hh:mm a");
                            end = formatter2.format(sourceDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("time", start + " - " + end);
                        mContext.startActivity(intent);
                    }
                    // interview_date is passed exactly as the event holds it, with no
                    // reformatting.
                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("interview")) {
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("interview", true);
                        intent.putExtra("event_id", mPackageList.get(position).getEvent_id());
                        intent.putExtra("event_type", mPackageList.get(position).getEvent_type());
                        intent.putExtra("color", mPackageList.get(position).getColor());
                        intent.putExtra("univ_name", mPackageList.get(position).getUniv_name());
                        intent.putExtra("course", mPackageList.get(position).getCourse());
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                        intent.putExtra("interview_date", mPackageList.get(position).getInterview_date());
                        mContext.startActivity(intent);
                    }
                    // The tapped row only selects this branch. The list sent on is built by
                    // scanning the whole adapter list, not just the tapped event.
                    if (mPackageList.get(position).getEvent_type().equalsIgnoreCase("open_slot")) {
                        ArrayList<WeekViewEvent> list = new ArrayList<>();
                        for (int i = 0; i < mPackageList.size(); i++) {
                            // Logging is wrapped so that an exception from a getter while logging
                            // does not stop the scan.
                            try {
                                Constant.log(TAG, "Time: "+mPackageList.get(i).getStart()
                                        + " Name: "+mPackageList.get(i).getName());
                                Constant.log(TAG, "Event Type: "+mPackageList.get(i).getEvent_type());
                                Constant.log(TAG, "Start Time: "+mPackageList.get(i).getStartTime()
                                        + " Now: "+Calendar.getInstance());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if (mPackageList.get(i).getEvent_type().equalsIgnoreCase("open_slot")) {
                                // An open slot is kept only if it starts strictly after now.
                                // Calendar.getInstance is called again for each element, so "now"
                                // moves forward slightly during the loop.
                                if (mPackageList.get(i).getStartTime().after(Calendar.getInstance())) {
                                    list.add(mPackageList.get(i));
                                }
                            }
                        }
                        Constant.log(TAG, "Open Slot Count: "+list.size());
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        Bundle bundle = new Bundle();
                        // The filtered list goes inside a Bundle under "ARRAYLIST", which is sent
                        // as the "BUNDLE" extra alongside the deleteSlot flag. It is sent even
                        // when no slot qualifies, in which case the list is empty.
                        bundle.putSerializable("ARRAYLIST", (Serializable) list);
                        intent.putExtra("deleteSlot", true);
                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
