/*
 * Shows a university's deadlines as a single-choice list and keeps the chosen row in
 * lastCheckedPosition. The chosen deadline date and title go into the public deadline and
 * deadlineTitle fields for the caller to read. A tap stores that row's values, clears
 * UniversityMyListFragment's static date field, and rebinds every row so only the tapped one shows
 * the selected icon. On the first bind whose reformatted deadline matches selectedDeadline in its
 * first five characters, that row is preselected the same way. firsttime is then turned off so
 * later binds do not select it again.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityDeadlineData;
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.util.Constant;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeadlineAdapter extends RecyclerView.Adapter<DeadlineAdapter.CounselorViewHolder> {

    private LayoutInflater inflater;
    private List<UniversityDeadlineData> mPackageList;
    private Context mContext;
    /**
     * Stays empty until a tap or the initial match sets it.
     */
    public String deadline = "";
    public String deadlineTitle = "";
    private int lastPosition = -1;
    /**
     * -1 means nothing is selected, so no row shows the select icon until a tap or a match.
     */
    private int lastCheckedPosition = -1;
    /**
     * Cleared after the first match, so the automatic preselection happens at most once per
     * adapter.
     */
    private boolean firsttime = true;
    /**
     * Compared only in its first five characters against the reformatted deadline of each row.
     */
    String selectedDeadline = "";

    public DeadlineAdapter(Context mContext, List<UniversityDeadlineData> mPackageList, String selectedDate) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.selectedDeadline = selectedDate;
    }


    @NonNull
    @Override
    public CounselorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new CounselorViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(@NonNull CounselorViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mPackageList == null ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.deadline_child;
    }


    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_deadline;
        TextView txt_deadline_value;
        ImageView img_select;
        RelativeLayout rl_deadline;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            txt_deadline = itemView.findViewById(R.id.txt_deadline);
            txt_deadline_value = itemView.findViewById(R.id.txt_deadline_value);
            rl_deadline = itemView.findViewById(R.id.rl_deadline);
        }

        public void update(final int position) {

            // The visible date comes from getDate(), while selection and matching use
            // getDeadline_date().
            txt_deadline.setText(mPackageList.get(position).getDate());
            txt_deadline_value.setText("");
            // A title alone gives, for example, "(Round 1)"; when intake is also non-empty, the
            // next check overwrites this with both, for example "(Round 1) (Spring)".
            if (mPackageList.get(position).getTitle() != null && !TextUtils.isEmpty(mPackageList.get(position).getTitle())) {
                txt_deadline_value.setText("(" + mPackageList.get(position).getTitle() + ")");
            }
            if (mPackageList.get(position).getTitle() != null && !TextUtils.isEmpty(mPackageList.get(position).getTitle()) && mPackageList.get(position).getIntake() != null && !TextUtils.isEmpty(mPackageList.get(position).getIntake())) {
                txt_deadline_value.setText("(" + mPackageList.get(position).getTitle() + ") (" + mPackageList.get(position).getIntake() + ")");
            }
            // The icon is set on every bind because holders are recycled; without the else branch
            // a reused holder could keep a stale selected icon.
            if (lastCheckedPosition == position) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }
            rl_deadline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Get instance of Calendar
                    final Calendar mcurrentDate = Calendar.getInstance();
                    // Get Current Year
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    deadline = mPackageList.get(position).getDeadline_date();
                    deadlineTitle = mPackageList.get(position).getTitle();
                    // The icon is set at once for direct feedback, and then notifyDataSetChanged
                    // rebinds every row so the previously checked one reverts to unselected.
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = position;
                    UniversityMyListFragment.et_date.setText("");
                    notifyDataSetChanged();

                }
            });

            Constant.log("Date:","Selected Date: "+selectedDeadline+" Current date: "+mPackageList.get(position).getDate());
            Constant.log("Date:","Selected Date: "+selectedDeadline+" Deadline date: "+mPackageList.get(position).getDeadline_date());

            // The deadline string is parsed with one pattern and rewritten with the other before
            // the comparison; a string that fails to parse leaves formattedDate null and skips the
            // match.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-mm-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd/mm/yyyy");
            Date date = null;
            String formattedDate = null;
            try {
                date = originalFormat.parse(mPackageList.get(position).getDeadline_date());
                formattedDate = targetFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Both strings need at least five characters, since substring(0,5) throws otherwise;
            // values that differ only after the fifth character count as the same deadline.
            if(firsttime && !selectedDeadline.isEmpty() && formattedDate != null) {

                Constant.log("Converted Date :","Selected Date: "+ selectedDeadline + " Deadline date: " + formattedDate);
                Constant.log("Converted Date :","Selected Date: "+ selectedDeadline.substring(0,5) + " Deadline date: "+ formattedDate.substring(0,5));

                if (selectedDeadline.substring(0,5).equalsIgnoreCase(formattedDate.substring(0,5))) {
                    img_select.setImageResource(R.mipmap.selecticon);
                    UniversityMyListFragment.et_date.setText("");
                    // Turned off at once, so a later row that also matches, or a rebind, cannot
                    // move the selection.
                    firsttime = false;
                    lastCheckedPosition = position;
                    deadline = mPackageList.get(position).getDeadline_date();
                    deadlineTitle = mPackageList.get(position).getTitle();
                }
            }

        }
    }
    void unselectall() {
    }
}
