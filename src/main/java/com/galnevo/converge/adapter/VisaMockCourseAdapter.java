/*
 * Shows a list of course-name strings in a picker dialog owned by
 * VisaApplicationUniversityDecisionFragment and writes the tapped name back into that fragment.
 * Each row is bound by LoadArticleViewHolder.update, which sets the text and a click listener. The
 * click copies the string into whichever of the fragment's course-name fields exists and then
 * closes the fragment's courseNamesdialog. The fragment must have created courseNamesdialog before
 * any row is tapped.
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
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.List;

public class VisaMockCourseAdapter extends RecyclerView.Adapter<VisaMockCourseAdapter.LoadArticleViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;
    private int selectedPosition = 0;
    private VisaApplicationUniversityDecisionFragment mfragment;

    public VisaMockCourseAdapter(Context mContext, List<String> mList, VisaApplicationUniversityDecisionFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here; every row is inflated from the same layout that
        // getItemViewType reports.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_venues;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_row;
        TextView txtTitle;
        ImageView img_report;
        public LoadArticleViewHolder(@NonNull View view) {
            super(view);
            rl_row = view.findViewById(R.id.rl_row);
            txtTitle = view.findViewById(R.id.txt_vname);
        }

        /**
         * The listener captures the position passed at bind time, so a tap reads mList at that
         * index. Any exception while binding is printed and swallowed, which leaves the row partly
         * bound.
         */
        public void update(final int position) {
            try {

                txtTitle.setText(mList.get(position).toString());
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two fields are checked separately: if both exist, both receive the
                        // name, and if neither exists, only the dialog is closed.
                        if (mfragment.et_final_edit_cname != null)
                            mfragment.et_final_edit_cname.setText(mList.get(position).toString());
                        if (mfragment.et_new_cname != null)
                            mfragment.et_new_cname.setText(mList.get(position).toString());
                        mfragment.courseNamesdialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
