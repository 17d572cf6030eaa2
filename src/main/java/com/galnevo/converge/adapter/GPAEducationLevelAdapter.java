/*
 * Lists education levels in a picker and marks the one whose name matches the GPAFormAddFragment's
 * current education-level text. Tapping a level writes it into that text and closes the fragment's
 * level dialog. For Diploma or Masters it also sets the fragment's GPA type to "Overall".
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GPAEducationalLevelAddData;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPAEducationLevelAdapter extends RecyclerView.Adapter<GPAEducationLevelAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<GPAEducationalLevelAddData> mList;
    private LayoutInflater inflater;
    private GPAFormAddFragment mfragment;
    /**
     * Static, so it is shared by every instance of this adapter. It records the last tapped index,
     * but binding decides the highlight by name, not by this value.
     */
    public static int selectedPosition = -1;

    public GPAEducationLevelAdapter(Context mContext, List<GPAEducationalLevelAddData> mList, GPAFormAddFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public GPAEducationLevelAdapter.LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visafinance_currency, parent, false);

        return new GPAEducationLevelAdapter.LoadArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GPAEducationLevelAdapter.LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, and its resource id doubles as the view type.
        return R.layout.adapter_visafinance_currency;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView img_up;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_curname);
            img_up = (ImageView) itemView.findViewById(R.id.img_up);

        }

        public void update(final int position) {

            txtTitle.setText(mList.get(position).getName());

            // The highlight compares names, ignoring case, with the fragment's current level text.
            // The match gets the marker icon and black text; other rows get dark grey text and an
            // INVISIBLE icon, which still keeps the icon's space.
            if(mList.get(position).getName().equalsIgnoreCase(mfragment.txt_edulevel.getText().toString())){
                img_up.setVisibility(View.VISIBLE);
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            }else{
                img_up.setVisibility(View.INVISIBLE);
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }

            // The listener is rebuilt on every bind, so it captures the position currently shown.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition=position;
                    // notifyDataSetChanged rebinds the rows on a later layout pass, after the text
                    // below is set, so the highlight moves to the tapped level.
                    notifyDataSetChanged();
                    mfragment.txt_edulevel.setText(mList.get(position).getName());
                    mfragment.eLevelDialog.dismiss();
                    // Both names are compared ignoring case. Any other level leaves the GPA type
                    // text as it was.
                    if(mList.get(position).getName().equalsIgnoreCase("Diploma")||mList.get(position).getName().equalsIgnoreCase("Masters")){
                        mfragment.txt_gpatype.setText("Overall");
                    }
                }
            });


        }
    }
}
