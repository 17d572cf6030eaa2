/*
 * Shows university research entries as cards with a background image, a count, specialization text
 * and a course name, and opens a detail screen when a card's detail area is tapped. Each bind
 * reads the fields for its position from mPackageList and loads the image through Glide. The click
 * handler casts the context to CustomActivity, so the adapter must be built with that activity as
 * its context.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.UniversityResearchData;

import java.util.List;

public class UniversityResearchListAdapter extends RecyclerView.Adapter<UniversityResearchListAdapter.FAQViewHolder> {
    List<UniversityResearchData> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityResearchListAdapter(Context mContext, List<UniversityResearchData> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the row's layout resource id, so it is inflated directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_research_info_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_number, txt_text, txt_specialization;
        ImageView iv_background;
        LinearLayout ll_detail;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_number = itemView.findViewById(R.id.txt_number);
            txt_text = itemView.findViewById(R.id.txt_text);
            txt_specialization = itemView.findViewById(R.id.txt_specialization);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            iv_background = itemView.findViewById(R.id.iv_background);
        }

        public void update(int position) {
            try {
                // With no image, clearing the ImageView cancels any load left from the row this
                // holder last showed, so a stale picture does not remain; Glide errors are printed
                // and binding carries on.
                if (mPackageList.get(position).getImage() != null) {
                    Glide.with(mContext).load(mPackageList.get(position).getImage()).into(iv_background);
                } else {
                    Glide.with(mContext).clear(iv_background);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Raises the detail layout above its siblings, such as the background image, so it
            // draws on top and receives taps.
            ll_detail.bringToFront();
            txt_number.setText(mPackageList.get(position).getUniCount());
            if (mPackageList.get(position).getSpecialization() != null) {
                // Specialization text is rendered from HTML; on null it is set to empty so text
                // from a reused holder is cleared.
                txt_text.setText(Html.fromHtml(mPackageList.get(position).getSpecialization()));
            } else {
                txt_text.setText("");
            }
            txt_specialization.setText(mPackageList.get(position).getCourseName());

            // The listener captures the bind-time position and passes that entry's course id and
            // specialization id, with empty strings for the remaining three arguments.
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomActivity) mContext).eunivresearchDetailFragment(mPackageList.get(position).getCourseId(), mPackageList.get(position).getSpecialization_id(), "", "", "");
                }
            });
        }
    }
}
