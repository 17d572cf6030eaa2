/*
 * Adapter behind the report dialog's list of reasons: each row shows a reason and an icon, and one
 * row at a time is drawn as selected. The choice is held in selectedPosition, which starts at 0,
 * so the first reason is marked before any tap. Tapping a row's icon stores that row's position
 * and redraws every row. update then picks the selected or unselected drawable by comparing each
 * position against the stored one.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.VideoActivityFragment;

import java.util.List;

public class VideoReportAdapter extends RecyclerView.Adapter<VideoReportAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private VideoActivityFragment mfragment;
    private int selectedPosition = 0;

    public VideoReportAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_video_report, viewGroup, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder loadArticleViewHolder, int position) {
        loadArticleViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return this.mList.size();
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        ImageView img_report;
        TextView txtTitle;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            img_report = itemView.findViewById(R.id.img_report);
            txtTitle = itemView.findViewById(R.id.txt_report_title);
            img_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so it stays correct after
                    // rows move; it returns NO_POSITION (-1) while an update is pending, which
                    // leaves no row marked.
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row is what clears the mark from the row that was selected
                    // before.
                    notifyDataSetChanged();
                }
            });
        }

        public void update(int position) {
            txtTitle.setText(mList.get(position));
            if (position == selectedPosition) {
                img_report.setImageDrawable(mContext.getDrawable(R.mipmap.selecticon));
            } else {
                img_report.setImageDrawable(mContext.getDrawable(R.mipmap.unselect));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_video_report;
    }
}
