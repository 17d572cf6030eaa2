/*
 * Lists forum categories by name and, when one is tapped, writes the choice into static fields on
 * Constant and closes the selection screens. The choice then reaches any screen that later reads
 * Constant. The name colour marks the selection. When a host activity is given, it follows each
 * Category's checked flag; otherwise it follows lastCheckedPosition. The from string decides the
 * value of CLick_Cat.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmSelectActivity;
import com.galnevo.converge.activity.Fourm.FourmSubCatActivity;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class ForumsSubCategoriesAdapter extends RecyclerView.Adapter<ForumsSubCategoriesAdapter.HistoryViewHolder> {
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private Context mContext;
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;
    private List<Category> mPackageList;
    private LayoutInflater inflater;

    private FourmSubCatActivity fragment;
    private String from;

    /**
     * fragment may be null for colouring purposes, but a tap calls finish on it, so a tappable
     * list needs a non-null host.
     */
    public ForumsSubCategoriesAdapter(Context mContext, List<Category> categories, FourmSubCatActivity fragment, String from) {

        this.mContext = mContext;
        this.mPackageList = categories;
        this.fragment = fragment;
        this.from = from;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // the view type is the layout resource to inflate
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // A null category list yields zero rows.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }

    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_pname;
        RelativeLayout rl_purpose;


        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_pname = itemView.findViewById(R.id.txt_pname);
            rl_purpose = itemView.findViewById(R.id.rl_purpose);


        }


        public void update(int position) {

            txt_pname.setText(mPackageList.get(position).name);

            // With a host, highlighting follows each item's isChecked flag, so several rows can be
            // highlighted at once. Without a host, at most the single row at lastCheckedPosition
            // is highlighted, and none while it is -1.
            if (fragment != null) {
                if (mPackageList.get(position).isChecked()) {
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                } else {
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }
            } else {
                if (lastCheckedPosition == position) {
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                } else {
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }
            }


            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check comes first so that a missing from falls through to "done".
                    // "universityfinder" in any case gives "mentorconnect".
                    if (from != null && from.equalsIgnoreCase("UniversityFinder")) {
                        Constant.CLick_Cat = "mentorconnect";
                    } else {
                        Constant.CLick_Cat = "done";
                    }
                    // The numeric id is stored as text, so an id of 12 becomes "12".
                    Constant.Cat_id = String.valueOf(mPackageList.get(position).id);
                    Constant.Cat_name = mPackageList.get(position).name;
                    Constant.slug = mPackageList.get(position).slug;
                    Constant.subcat_slug = mPackageList.get(position).subcat_slug;
                    Constant.subcat_id = mPackageList.get(position).subcat_id;
                    // The statically held FourmSelectActivity is closed first when one exists.
                    // Then the host closes, so both selection screens leave the stack together.
                    if (FourmSelectActivity.fourmSelectActivity != null) {
                        FourmSelectActivity.fourmSelectActivity.finish();
                    }
                    fragment.finish();
                }
            });


        }
    }

    /**
     * All rows share the category_child layout, which onCreateViewHolder inflates by this id.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.category_child;
    }
}
