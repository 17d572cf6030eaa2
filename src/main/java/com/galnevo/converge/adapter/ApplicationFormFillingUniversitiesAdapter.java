/*
 * Lists university entries by name inside the fragment's university picker dialog; a tap hands the
 * choice back to that fragment and closes the picker. The click listener writes the name into
 * txt_uname, stores the entry's id in UID and dismisses uniNamesdialog. Each bind replaces the
 * listener, so a recycled row acts on its current position.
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
import com.galnevo.converge.dataset.UniversityDataDetails;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;

import java.util.List;

public class ApplicationFormFillingUniversitiesAdapter extends RecyclerView.Adapter<ApplicationFormFillingUniversitiesAdapter.LoadArticleViewHolder> {
    private Context mContext;
    private List<UniversityDataDetails> mList;
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    private ApplicationFormFillingUniversityListFragment mfragment;

    public ApplicationFormFillingUniversitiesAdapter(Context mContext, List<UniversityDataDetails> mList, ApplicationFormFillingUniversityListFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @Override
    public ApplicationFormFillingUniversitiesAdapter.LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the RecyclerView's layout
        // parameters to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
        return new ApplicationFormFillingUniversitiesAdapter.LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplicationFormFillingUniversitiesAdapter.LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        // A null list counts as empty.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so the layout id serves as its value.
        return R.layout.adapter_seminar_venues;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_row;
        TextView txtTitle;
        ImageView img_report;

        public LoadArticleViewHolder(View view) {
            super(view);
            rl_row = (RelativeLayout) view.findViewById(R.id.rl_row);
            txtTitle = (TextView) view.findViewById(R.id.txt_vname);


        }

        public void update(final int position) {
            try {
                // The label shows the entry's name, while the tap below also records its id.
                txtTitle.setText(mList.get(position).getName());
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mfragment.txt_uname.setText(mList.get(position).getName());
                        // UID takes the id of the same entry whose name is displayed, so the label
                        // and the stored identifier stay paired.
                        mfragment.UID=mList.get(position).getId();
                        mfragment.uniNamesdialog.dismiss();
                    }
                });


            } catch (Exception e) {
                // A failure while binding is printed and leaves the row with whatever a recycled
                // view held.
                e.printStackTrace();
            }
        }
    }
}
