/*
 * Shows a fixed list of time-slot options as a single-choice list and copies the chosen slot into
 * views on the owning fragment. The selected index is a static field, so it is shared by every
 * instance of this adapter and outlives any one of them. Tapping a row stores its index, rebinds
 * all rows so only that one is drawn as selected, and then fills in and reveals the fragment's
 * date and time area.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;

import java.util.List;

public class InterviewTimeSlotAdapter extends RecyclerView.Adapter<InterviewTimeSlotAdapter.MyViewHolder> {


    private Context mContext;

    private LayoutInflater inflater;

    private List<String> mList;

    private InterviewUniversityinterviewsFragment mFragment;

    /**
     * Index of the chosen slot, or -1 when none has been chosen; because it is static, a newly
     * built adapter still starts with the previous choice.
     */
    public static int setSelected = -1;
    public static String noOfSeats = "";

    public InterviewTimeSlotAdapter(Context context, List<String> mList, InterviewUniversityinterviewsFragment interviewUniversityinterviewsFragment) {
        this.mContext = context;
        this.mList = mList;
        this.mFragment = interviewUniversityinterviewsFragment;
        // Reads the first entry, so the constructor throws on an empty list.
        noOfSeats = mList.get(0);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new MyViewHolder(this.inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four, and each row reads mList at its own position, so the
        // list needs at least four entries.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_interview_time_slot;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_count;
        private ImageView img_select;
        private RelativeLayout row;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_count = itemView.findViewById(R.id.txt_book_seat_count);
            img_select = itemView.findViewById(R.id.img_book_seat_list);
            row = itemView.findViewById(R.id.rl_book_seat_row);

        }

        private void update(final int pos) {

            txt_count.setText(mList.get(pos));

            // The selected row gets the select icon and black text, and every other row gets the
            // unselect icon and dark grey text.
            if (pos == setSelected) {
                img_select.setImageDrawable(mContext.getDrawable(R.mipmap.selecticon));
                txt_count.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                img_select.setImageDrawable(mContext.getDrawable(R.mipmap.unselecticon));
                txt_count.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected = pos;
                    // The full rebind repaints the row that was selected before as unselected.
                    notifyDataSetChanged();
                    // The fragment's public views are written to directly, so they must already be
                    // set up before any row can be tapped.
                    mFragment.txt_time.setText(mList.get(setSelected));
                    mFragment.ll_date_time.setVisibility(View.VISIBLE);
                    mFragment.txt_choose_date.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
