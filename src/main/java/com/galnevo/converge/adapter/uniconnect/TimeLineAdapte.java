/*
 * Draws an application's status steps as a vertical timeline, one TimelineView row per step titled
 * with the step name. Line and marker colors come from each step's color string. If that string
 * cannot be parsed, the marker falls back to gray. The outer line segments of the first and last
 * rows are painted white, and holders are kept out of recycling so every bind colors a fresh row.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TimeLineModel;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.util.Constant;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapte extends RecyclerView.Adapter<TimeLineAdapte.FAQViewHolder> {
    private final String TAG = TimeLineAdapte.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    List<TimeLineModel> mPackageListAll;
    List<UniDirectUniversityApply.Data.Application_status_array> mPackageList;

    UniversityMyListFragment fragment;

    String application_status,application_status_name;


    /**
     * The list may be null, in which case getItemCount reports zero rows. application_status is
     * only passed to Constant.log during binding.
     */
    public TimeLineAdapte(Context mContext, ArrayList<UniDirectUniversityApply.Data.Application_status_array> mPackageList, String application_status, String application_status_name) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.application_status=application_status;
        this.application_status_name=application_status_name;

    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Title;
        TimelineView timeline;
        ImageView iv_logo;

        boolean manuallyclicked = true;

        FAQViewHolder(View view,int viewType) {



            super(view);
            tv_Title = (TextView) view.findViewById(R.id.tv_Title);
            timeline = view.findViewById(R.id.timeline);
            // viewType is the layout id from getItemViewType, and TimelineView uses it to set up
            // its line segments.
            timeline.initLine(viewType);


        }

        public void update(int position, FAQViewHolder holder) {
            tv_Title.setText(mPackageList.get(position).name);
            // next_step must be non-null because equalsIgnoreCase is called on it. When it is "1",
            // the end line also takes the step color.
            if(mPackageList.get(position).next_step.equalsIgnoreCase("1"))
            {
                    try {
                        // An unparseable color throws IllegalArgumentException. It is caught here
                        // and the line keeps its earlier color.
                        timeline.setStartLineColor(Color.parseColor(mPackageList.get(position).color), holder.getItemViewType());
                        timeline.setEndLineColor(Color.parseColor(mPackageList.get(position).color), holder.getItemViewType());
                    }catch (Exception w)
                    {

                    }
            }
            try
            {
                // The start line and marker are colored for every step, whether or not it is the
                // next step.
                timeline.setStartLineColor(Color.parseColor(mPackageList.get(position).color), holder.getItemViewType());
                timeline.setMarkerColor(Color.parseColor(mPackageList.get(position).color));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A gray marker still marks the step when its color string cannot be parsed.
                timeline.setMarkerColor(mContext.getColor(R.color.satutsgray));
            }
            // The first and last steps hide their outer line segments
            if(position==0)
            {
                    int color = mContext.getColor(R.color.white);
                    timeline.setStartLineColor(color, holder.getItemViewType());
            }
            // With one item, position 0 is also the last, so both outer segments become white.
            if(mPackageList.size()-1==position)
            {
                int color = mContext.getColor(R.color.white);
                timeline.setEndLineColor(color, holder.getItemViewType());
            }

            Constant.log("nnana12",application_status);



        }
    }
    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FAQViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_time_line, parent, false),viewType);

    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Keeping holders out of the recycle pool means colors set for one step are never carried
        // onto another step's row.
        holder.setIsRecyclable(false);
        holder.update(position, holder);


    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_time_line;
    }
}
