/*
 * Shows up to four deadline dates from a list and lets the user pick one. Tapping a row stores its
 * position in a static field and rebinds every row, so only the chosen date is drawn black and the
 * rest dark grey. The tap also copies that date into the fragment's txt_deadline view. Because the
 * field is static, the choice persists across adapter instances and is applied to whichever row
 * holds that position.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityDeadlineData;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;

import java.util.List;

public class ApplicationFormFilligDeadlineAdapter extends RecyclerView.Adapter<ApplicationFormFilligDeadlineAdapter.MyViewHolder> {

    private List<UniversityDeadlineData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private ApplicationFormFillingUniversityListFragment mFragment;

    /**
     * Position of the picked date, or -1 when none is picked; it is shared by all instances of
     * this adapter.
     */
    public static int setSelected = -1;

    public ApplicationFormFilligDeadlineAdapter(Context context, List<UniversityDeadlineData> list, ApplicationFormFillingUniversityListFragment mFragment) {
        this.mContext = context;
        this.mList = list;
        this.mFragment = mFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new MyViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // At most four rows, and never more than the list holds.
        return Math.min(4, mList.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_text;
        private RelativeLayout row;
        private ImageView img_select;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_text = (TextView) itemView.findViewById(R.id.txt_book_seat_count);
            txt_text.setGravity(Gravity.CENTER_HORIZONTAL);
            row = (RelativeLayout) itemView.findViewById(R.id.rl_book_seat_row);

        }

        /**
         * Each bind sets the color for both the selected and the unselected case, so a rebound row
         * never keeps its previous color.
         */
        private void update(final int pos) {

            txt_text.setText(mList.get(pos).getDate());

            if (pos == setSelected) {
                txt_text.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                txt_text.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and notifyDataSetChanged rebinds the
                    // rows so the old pick turns grey; for example, picking row 2 after row 0
                    // recolors both rows.
                    setSelected = pos;
                    notifyDataSetChanged();

                    mFragment.txt_deadline.setText(mList.get(setSelected).getDate());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_deadline;
    }
}
