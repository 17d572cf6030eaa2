/*
 * Shows appointment slots as rows with a day header, title, coloured background and time range,
 * and lets the user mark slots for deletion. Each row's start and end strings are read by
 * character position as "yyyy-MM-dd HH:mm:ss". A header is drawn only on the first row of each
 * calendar day, and today's date gets a highlight. Toggling a row flips the event's own selected
 * flag and adds or removes its slot id in the static selectedSlotID collection of
 * AppointmentDeleteSlotFragment. That fragment reads this collection as the set of slots to
 * delete.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentDeleteSlotFragment;
import com.galnevo.converge.util.Constant;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AdapterAppointementDelete extends RecyclerView.Adapter<AdapterAppointementDelete.VH> {
    public int mSelectedItem = -1;
    public boolean selectAll = false;
    String tran_id;
    /**
     * When true, the header shows the month abbreviation in place of the weekday and fills the
     * year view. When false the year view is never given text here.
     */
    boolean showYear = false;
    String currentDate = "";
    /**
     * Held by reference, so selection flags set on these events are visible to whoever passed the
     * list in.
     */
    ArrayList<WeekViewEvent> list;
    private Context context;

    /**
     * currentDate is taken once here, so the today highlight compares every row against the day
     * the adapter was built.
     */
    public AdapterAppointementDelete(FragmentActivity context, ArrayList<WeekViewEvent> list, boolean showYear, boolean selectAll) {
        this.context = context;
        this.list = list;
        this.showYear = showYear;
        this.selectAll = selectAll;

        // Zero-padded so it matches the "yyyy-MM-dd" prefix of event start times
        currentDate = String.format(Locale.US, "%d-%02d-%02d",
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false lets the row use the parent's layout params while
        // RecyclerView does the attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_deleteslot_child, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        WeekViewEvent appointementListData = list.get(position);

        // The first row has no previous row to compare with, so it always shows its header.
        if (position == 0) {
            holder.txt_day.setVisibility(View.VISIBLE);
            holder.txt_date.setVisibility(View.VISIBLE);
            holder.txt_year.setVisibility(View.VISIBLE);

            try {
                // If parsing fails, the header views keep whatever text a recycled holder last
                // showed, because the setText calls are skipped.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = inputFormat.parse(appointementListData.getStart());
                SimpleDateFormat outputFormat = new SimpleDateFormat("E");
                String goal = outputFormat.format(date);
                holder.txt_day.setText(goal);

                SimpleDateFormat outputyearFormat = new SimpleDateFormat("yyyy");
                String goal_year = outputyearFormat.format(date);
                // With showYear the weekday text set just above is replaced by the month, so a
                // header reads as month and year in place of weekday alone.
                if (showYear) {
                    holder.txt_year.setText(goal_year);

                    SimpleDateFormat outputdayFormat = new SimpleDateFormat("MMM");
                    String goal_month = outputdayFormat.format(date);
                    holder.txt_day.setText(goal_month);
                }
                // The first ten characters are the date part. Only an exact match with currentDate
                // gets white text on the circle; other rows clear the background so a recycled
                // holder loses an old highlight.
                if (!currentDate.equalsIgnoreCase(appointementListData.getStart().substring(0, 10))) {
                    holder.txt_date.setTextColor(context.getResources().getColor(R.color.textdarkgrey));
                    holder.txt_date.setBackground(null);
                } else {
                    holder.txt_date.setTextColor(context.getResources().getColor(R.color.white));
                    holder.txt_date.setBackground(context.getResources().getDrawable(R.mipmap.circle));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            // The header is hidden when this row's date characters (0 to 10) match the
            // previous row's. Rows of one day must therefore be adjacent in the list.
            if (list.get(position).getStart().substring(0, 10).equalsIgnoreCase(list.get(position - 1).getStart().substring(0, 10))) {
                holder.txt_day.setVisibility(View.GONE);
                holder.txt_date.setVisibility(View.GONE);
                holder.txt_year.setVisibility(View.GONE);
            } else {
                holder.txt_day.setVisibility(View.VISIBLE);
                holder.txt_date.setVisibility(View.VISIBLE);
                holder.txt_year.setVisibility(View.VISIBLE);

                try {
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = inputFormat.parse(appointementListData.getStart());
                    SimpleDateFormat outputFormat = new SimpleDateFormat("E");
                    String goal = outputFormat.format(date);
                    holder.txt_day.setText(goal);
                    if (!currentDate.equalsIgnoreCase(appointementListData.getStart().substring(0, 10))) {
                        holder.txt_date.setTextColor(context.getResources().getColor(R.color.textdarkgrey));
                        holder.txt_date.setBackground(null);
                    } else {
                        holder.txt_date.setTextColor(context.getResources().getColor(R.color.white));
                        holder.txt_date.setBackground(context.getResources().getDrawable(R.mipmap.circle));
                    }

                    SimpleDateFormat outputyearFormat = new SimpleDateFormat("yyyy");
                    String goal_year = outputyearFormat.format(date);
                    if (showYear) {
                        holder.txt_year.setText(goal_year);

                        SimpleDateFormat outputdayFormat = new SimpleDateFormat("MMM");
                        String goal_month = outputdayFormat.format(date);
                        holder.txt_day.setText(goal_month);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        holder.txt_cname.setText(appointementListData.getTitle());
        // Characters 8 to 10 are the two-digit day of month, so the fifth shows as "05".
        holder.txt_date.setText(appointementListData.getStart().substring(8, 10));

        // The event's colour int becomes a single-colour tint over the row body's background.
        holder.ll_detail.setBackgroundTintList(ColorStateList.valueOf(list.get(position).getColor()));

        // Deadline rows replace the plain title with title, a dash and the university name. The
        // match ignores case.
        if (appointementListData.getEvent_type().equalsIgnoreCase("deadline")) {
            holder.txt_cname.setText(list.get(position).getTitle() + " - " + list.get(position).getUniv_name());
        }

        try {
            // Characters 11 to 16 hold "HH:mm". These are reformatted to 12-hour time with the
            // default locale's marker, so "14:30" becomes "02:30 PM".
            Date inTime = new SimpleDateFormat("HH:mm").parse(appointementListData.getStart().substring(11, 16));
            Date outTime = new SimpleDateFormat("HH:mm").parse(appointementListData.getEnd().substring(11, 16));
            SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a");

            String time_in = dateformat.format(inTime);
            String time_out = dateformat.format(outTime);
            holder.txt_time.setText(time_in + " - " + time_out);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            Date inTime = new SimpleDateFormat("HH:mm").parse(appointementListData.getStart().substring(11, 16));
            Date outTime = new SimpleDateFormat("HH:mm").parse(appointementListData.getEnd().substring(11, 16));
            SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a");

            String time_in = dateformat.format(inTime);
            String time_out = dateformat.format(outTime);
            holder.txt_time.setText(time_in + " - " + time_out);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Set on every bind because recycled holders would otherwise keep the previous row's check
        // state.
        if (appointementListData.isSelected()) {
            holder.iv_select.setChecked(true);
        } else {
            holder.iv_select.setChecked(false);
        }

        // The toggle keeps the event flag and the fragment's slot ids in step: removing on
        // deselect, adding on select. notifyDataSetChanged then redraws every row. position is the
        // one captured at bind time.
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.log("Postion", String.valueOf(position));
                if (list.get(position).isSelected()) {
                    AppointmentDeleteSlotFragment.selectedSlotID.remove(list.get(position).getSlot_id());
                    list.get(position).setSelected(false);
                } else {
                    AppointmentDeleteSlotFragment.selectedSlotID.add(list.get(position).getSlot_id());
                    list.get(position).setSelected(true);
                }
                notifyDataSetChanged();
            }
        });

        // Tapping the row body runs the same toggle as the radio button, so either target gives
        // the same result.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.log("Postion", String.valueOf(position));
                if (list.get(position).isSelected()) {
                    AppointmentDeleteSlotFragment.selectedSlotID.remove(list.get(position).getSlot_id());
                    list.get(position).setSelected(false);
                } else {
                    AppointmentDeleteSlotFragment.selectedSlotID.add(list.get(position).getSlot_id());
                    list.get(position).setSelected(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live list, or, when none was given, a new empty list that is not stored, so
     * anything added to it is lost.
     */
    public ArrayList<WeekViewEvent> getList() {
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each view once per inflated row so binding does no lookups.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_time, txt_date, txt_day, txt_year;
        RadioButton iv_select;
        LinearLayout ll_detail;

        VH(View itemView) {
            super(itemView);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            iv_select = itemView.findViewById(R.id.iv_select);
            txt_time = itemView.findViewById(R.id.txt_timeslot);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_day = itemView.findViewById(R.id.txt_day);
            txt_year = itemView.findViewById(R.id.txt_year);
            ll_detail = itemView.findViewById(R.id.ll_detail);
        }
    }
}
