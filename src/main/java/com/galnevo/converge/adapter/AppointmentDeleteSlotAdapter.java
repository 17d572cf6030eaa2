/*
 * Lists WeekViewEvent calendar entries as rows a user can mark for deletion, and keeps the chosen
 * slot IDs in the static collection AppointmentDeleteSlotFragment.selectedSlotID. Each row shows a
 * title, a 12-hour time range and the event's colour as a tint. A day, date and year header
 * appears only on the first row of each calendar date. The header shows a weekday name, or a month
 * abbreviation plus the year when showYear is set, and today's date is drawn in white on a circle.
 * Tapping a row's radio button flips the event's selected flag, adds or removes its slot ID, and
 * rebinds the whole list so every button is redrawn from the flags.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentDeleteSlotFragment;
import com.galnevo.converge.util.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppointmentDeleteSlotAdapter extends RecyclerView.Adapter<AppointmentDeleteSlotAdapter.AppointmentEventViewHolder> {


    private String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    private Context mContext;
    private ArrayList<WeekViewEvent> mPackageList;
    private LayoutInflater inflater;
    /**
     * Today as yyyy-MM-dd, fixed when the adapter is built; each row compares the first ten
     * characters of its start string against it.
     */
    String currentDate = "";
    /**
     * When true, headers show a month abbreviation and the year instead of a weekday name.
     */
    boolean showYear = false;
    public boolean selectAll = false;

    public AppointmentDeleteSlotAdapter(Context context, ArrayList<WeekViewEvent> packageList, boolean showYear, boolean selectAll) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.showYear = showYear;
        this.selectAll = selectAll;
        // Zero-padded so it matches the "yyyy-MM-dd" prefix of event start times
        this.currentDate = String.format(Locale.US, "%d-%02d-%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public AppointmentEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created lazily from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id returned by getItemViewType.
        return new AppointmentEventViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(AppointmentEventViewHolder holder, int position) {

        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // mPackageList must not be null here.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.appointment_deleteslot_child;
    }

    public class AppointmentEventViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_date, txt_time, txt_day, txt_year;
        RadioButton iv_select;
        LinearLayout ll_detail;

        public AppointmentEventViewHolder(View itemView) {
            super(itemView);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            iv_select = itemView.findViewById(R.id.iv_select);
            txt_time = itemView.findViewById(R.id.txt_timeslot);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_day = itemView.findViewById(R.id.txt_day);
            txt_year = itemView.findViewById(R.id.txt_year);
            ll_detail = itemView.findViewById(R.id.ll_detail);
        }

        public void update(final int position) {


            // The first row has no previous row to compare with, so it always shows its date
            // header.
            if (position == 0) {
                txt_day.setVisibility(View.VISIBLE);
                txt_date.setVisibility(View.VISIBLE);
                txt_year.setVisibility(View.VISIBLE);
                Date date = null;
                try {


                    // getStart() must be in yyyy-MM-dd HH:mm:ss form; a string that doesn't parse
                    // throws ParseException, caught below, and the header texts keep whatever an
                    // earlier bind put there.
                    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    date = parseFormat.parse(mPackageList.get(position).getStart());


                    // The pattern E gives the short weekday name in the device's default locale.
                    String dayName = new SimpleDateFormat("E").format(date);
                    txt_day.setText(dayName);
                    String year = new SimpleDateFormat("yyyy").format(date);
                    // With showYear set, the weekday text is replaced by the short month name from
                    // MMM, and the year field is filled in.
                    if (showYear) {
                        txt_year.setText(year);
                        String month = new SimpleDateFormat("MMM").format(date);
                        txt_day.setText(month);
                    }

                    // Today's date is drawn white on the circle drawable, and other dates get dark
                    // grey text with no background; both colour and background are set in each
                    // branch because holders are reused.
                    if (!currentDate.equalsIgnoreCase(mPackageList.get(position).getStart().substring(0, 10))) {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.textdarkgrey));
                        txt_date.setBackground(null);
                    } else {
                        txt_date.setTextColor(mContext.getResources().getColor(R.color.white));
                        txt_date.setBackground(mContext.getResources().getDrawable(R.mipmap.circle));
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }


            } else {
                // Characters 0–9 of the start string are the full date. A row hides its date
                // header when that matches the previous row, so grouping relies on the list being
                // ordered by start time. Visibility is set in both branches because holders are
                // recycled.
                if (mPackageList.get(position).getStart().substring(0, 10).equalsIgnoreCase(mPackageList.get(position - 1).getStart().substring(0, 10))) {
                    txt_day.setVisibility(View.GONE);
                    txt_date.setVisibility(View.GONE);
                    txt_year.setVisibility(View.GONE);
                } else {
                    txt_day.setVisibility(View.VISIBLE);
                    txt_date.setVisibility(View.VISIBLE);
                    txt_year.setVisibility(View.VISIBLE);
                    Date date = null;
                    try {


                        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        date = parseFormat.parse(mPackageList.get(position).getStart());


                        String dayName = new SimpleDateFormat("E").format(date);
                        txt_day.setText(dayName);

                        if (!currentDate.equalsIgnoreCase(mPackageList.get(position).getStart().substring(0, 10))) {
                            txt_date.setTextColor(mContext.getResources().getColor(R.color.textdarkgrey));
                            txt_date.setBackground(null);
                        } else {
                            txt_date.setTextColor(mContext.getResources().getColor(R.color.white));
                            txt_date.setBackground(mContext.getResources().getDrawable(R.mipmap.circle));
                        }

                        String year = new SimpleDateFormat("yyyy").format(date);
                        if (showYear) {
                            txt_year.setText(year);
                            String month = new SimpleDateFormat("MMM").format(date);
                            txt_day.setText(month);
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


            txt_cname.setText(mPackageList.get(position).getTitle());
            // Characters 8 and 9 of yyyy-MM-dd are the day of the month, so the circle shows
            // values such as "07" with the leading zero; this text is set even when the header is
            // hidden.
            txt_date.setText(mPackageList.get(position).getStart().substring(8, 10));

            // Tints the detail block with the event's own colour.
            ll_detail.setBackgroundTintList(ColorStateList.valueOf(mPackageList.get(position).getColor()));


            // Deadline rows replace the plain title with the title, " - " and the university name;
            // getEvent_type() must not be null.
            if(mPackageList.get(position).getEvent_type().equalsIgnoreCase("deadline")){
                txt_cname.setText(mPackageList.get(position).getTitle()+" - "+mPackageList.get(position).getUniv_name() );
            }



            try {


                // Characters 11 to 15 are HH:mm, so both start and end strings must be at least 16
                // characters long for these substrings.
                Date date1 = new SimpleDateFormat("HH:mm").parse(mPackageList.get(position).getStart().substring(11, 16));
                Date date2 = new SimpleDateFormat("HH:mm").parse(mPackageList.get(position).getEnd().substring(11, 16));

                // Converts to 12-hour time; for example, 14:05 becomes 02:05 PM, with the AM/PM
                // marker following the default locale.
                SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");

                String start_time = displayFormat.format(date1);
                String end_time = displayFormat.format(date2);

                txt_time.setText(start_time + " - " + end_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The button always mirrors the event's selected flag, which is where selection is
            // kept.
            if (mPackageList.get(position).isSelected()) {

                iv_select.setChecked(true);

            } else {
                iv_select.setChecked(false);
            }

            Constant.log("Postion0:", String.valueOf(position));
            Constant.log("isSelected:", String.valueOf(mPackageList.get(position).isSelected()));
            // Tapping a checked RadioButton does not uncheck it, so the handler flips the model
            // flag instead; notifyDataSetChanged then rebinds every row, which resets each button
            // from isSelected.
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.log("Postion", String.valueOf(position));
                    // position is captured at bind time, and the full rebind after each tap gives
                    // every listener a fresh position.
                    if (!mPackageList.get(position).isSelected()) {
                        // The slot ID is added when the event becomes selected and removed when it
                        // is deselected, which keeps the static collection in step with the flags.
                        AppointmentDeleteSlotFragment.selectedSlotID.add(mPackageList.get(position).getSlot_id());

                        mPackageList.get(position).setSelected(true);
                    } else {
                        AppointmentDeleteSlotFragment.selectedSlotID.remove(mPackageList.get(position).getSlot_id());
                        mPackageList.get(position).setSelected(false);
                    }

                    notifyDataSetChanged();
                }
            });


        }

    }


}
