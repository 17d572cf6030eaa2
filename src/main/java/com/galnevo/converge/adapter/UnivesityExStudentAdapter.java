/*
 * Lists former students as cards, with each row showing a university name and a linked course name
 * from a UniversityExStudentDataDetail item. The layout id returned by getItemViewType is what
 * onCreateViewHolder inflates.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityExStudentDataDetail;
import com.galnevo.converge.fragment.UniversityExStudentFragment;

import java.util.List;

public class UnivesityExStudentAdapter extends RecyclerView.Adapter<UnivesityExStudentAdapter.UnivesityExStudentViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<UniversityExStudentDataDetail> mPackageList;

    UniversityExStudentFragment mFragment;

    public UnivesityExStudentAdapter(Context mContext, List<UniversityExStudentDataDetail> mPackageList, UniversityExStudentFragment mFragment) {
        this.mContext = mContext;
        // Creating the inflater here means the null check in onCreateViewHolder only matters if
        // this call gave null.
        this.inflater = LayoutInflater.from(mContext);
        this.mPackageList = mPackageList;
        this.mFragment = mFragment;
    }

    @Override
    public UnivesityExStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        // With a null root, LayoutInflater does not apply the item root's XML layout parameters
        // against the RecyclerView, so the row gets the RecyclerView's default item layout
        // parameters instead.
        return new UnivesityExStudentViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UnivesityExStudentViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list passed to the constructor must not be null.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout id serves as the view type for every row.
        return R.layout.univsel_exstudent_child;
    }

    public class UnivesityExStudentViewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView txtuniversity, txt_specialization;

        public UnivesityExStudentViewHolder(View itemView){
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txtuniversity = (TextView) itemView.findViewById(R.id.txtuniversity);
            txt_specialization = (TextView) itemView.findViewById(R.id.txt_specialization);
        }
        /**
         * Both texts are set again on every bind, so a reused holder shows the item at its new
         * position and not the one it held before.
         */
        public void update(final int position){
            txtuniversity.setText(mPackageList.get(position).getUniversityname());
            txt_specialization.setText(mPackageList.get(position).getLinkcoursename());
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
