/*
 * Lists interview type names as tappable rows in a picker. Tapping a row passes the chosen name,
 * together with the interview details given to the constructor, to
 * InterviewUniversityinterviewsFragment.updateInterviewtype. It then dismisses the fragment's
 * instiNamesdialog. Each row shows only the type name.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.InterviewsTypeData;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;

import java.util.List;

public class InerviewTypeAdapter extends RecyclerView.Adapter<InerviewTypeAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<InterviewsTypeData> mList;
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    /**
     * These values never appear in a row; they are handed unchanged to updateInterviewtype on
     * every tap.
     */
    String datetime = "", univName = "", interviewId = "", courseName, ids, department, specialization;
    private InterviewUniversityinterviewsFragment mfragment;

    public InerviewTypeAdapter(Context ctx, List<InterviewsTypeData> list, InterviewUniversityinterviewsFragment fragment, String datetime,
                               String univName, String interviewId, String courseName, String ids, String department, String specialization) {
        this.mContext = ctx;
        this.mList = list;
        this.mfragment = fragment;
        this.datetime = datetime;
        this.univName = univName;
        this.interviewId = interviewId;
        this.courseName = courseName;
        this.ids = ids;
        this.department = department;
        this.specialization = specialization;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows always use the venue row layout, the same id getItemViewType returns.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);

        return new LoadArticleViewHolder(v);

    }


    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_venues;
    }


    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        RelativeLayout rl_row;
        ImageView img_report;

        public LoadArticleViewHolder(View v) {
            super(v);

            rl_row = v.findViewById(R.id.rl_row);
            txtTitle = v.findViewById(R.id.txt_vname);
        }

        public void update(final int position) {


            // An exception while setting the text or the listener is printed and swallowed, so the
            // row keeps whatever it showed before.
            try {
                txtTitle.setText(mList.get(position).getName());

                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is read from mList at tap time, using the position captured
                        // when the row was bound. The fragment is updated before its dialog is
                        // dismissed, and instiNamesdialog must be non-null at that point.
                        mfragment.updateInterviewtype(mList.get(position).getName(), datetime, univName, interviewId, courseName, ids, department, specialization);
                        mfragment.instiNamesdialog.dismiss();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
