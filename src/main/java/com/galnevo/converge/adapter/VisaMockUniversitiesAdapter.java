/*
 * Shows institution names in a picker dialog for VisaApplicationUniversityDecisionFragment. A tap
 * stores the chosen institution's id in the fragment's university_id and writes its name into
 * whichever university-name fields the fragment currently has. Choosing a university also blanks
 * the matching course-name field, the same field VisaMockCourseAdapter fills, so an earlier course
 * is not left paired with the new university. Each tap ends by closing the fragment's
 * uniNamesdialog.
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
import com.galnevo.converge.dataset.InstituitionDataDetail;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.List;

public class VisaMockUniversitiesAdapter extends RecyclerView.Adapter<VisaMockUniversitiesAdapter.LoadArticleViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<InstituitionDataDetail> mList;
    private int selectedPosition = 0;
    private VisaApplicationUniversityDecisionFragment mfragment;

    public VisaMockUniversitiesAdapter(Context mContext, List<InstituitionDataDetail> mList, VisaApplicationUniversityDecisionFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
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


        public void update(final int position) {
            // Exceptions while binding are printed and swallowed, so a failing row can be left
            // without its text or its listener.
            try {

                txtTitle.setText(mList.get(position).getName());
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is stored before the null checks, so it changes even when neither
                        // name field exists.
                        mfragment.university_id = (mList.get(position).getId());

                        // Each name field is paired with its course field. The course field is
                        // cleared only when its university field is present, and it is assumed
                        // non-null in that case.
                        if (mfragment.et_final_edit_uname != null) {
                            mfragment.et_final_edit_uname.setText(mList.get(position).getName());
                            mfragment.et_final_edit_cname.setText("");
                        }
                        if (mfragment.et_new_uname != null) {
                            mfragment.et_new_uname.setText(mList.get(position).getName());
                            mfragment.et_new_cname.setText("");
                        }

                        mfragment.uniNamesdialog.dismiss();


                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
