/*
 * Shows the tags chosen on FourmAddActivity as removable rows in the tags_selected_child layout.
 * Tapping a tag's close icon or its name runs the same steps. The tag is taken out of the shared
 * list and out of the activity's coursefilter map, the activity's arraysize counter may go down,
 * and every row is rebound. The list and the map belong to the caller, so these removals change
 * the activity's own data.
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
import com.galnevo.converge.activity.Fourm.FourmAddActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TagSelectedAdapter extends RecyclerView.Adapter<TagSelectedAdapter.CounselorViewHolder> {
    private Context mContext;
    /**
     * The click handlers edit fourmAddActivity.coursefilter, not this field.
     */
    LinkedHashMap<String, String> coursefilter;
    private ArrayList<String> mPackageList;
    private LayoutInflater inflater;
    FourmAddActivity fourmAddActivity;

    public TagSelectedAdapter(Context context, ArrayList<String> pList, FourmAddActivity fourmAddActivity, LinkedHashMap<String, String> coursefilter) {
        mContext = context;
        mPackageList = pList;
        this.fourmAddActivity = fourmAddActivity;
        this.coursefilter = coursefilter;

    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new CounselorViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.tags_selected_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname;
        ImageView ivClose;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            ivClose = itemView.findViewById(R.id.ivClose);

        }

        public void update(int pos) {

            // The entries are already Strings, so toString returns each one unchanged.
            txt_cname.setText(mPackageList.get(pos).toString());

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // remove with an int removes by index and returns the removed tag, which then
                    // serves as the value to drop from the map.
                    String tag = mPackageList.remove(pos);

                    // The tag's own entry is removed by its value, whatever its key. The counter
                    // goes down only when the last index used is the one now free, so the next
                    // tag added never takes the key of a tag still held.
                    fourmAddActivity.coursefilter.values().remove(tag);
                    // Example: keys tags[0], tags[1], tags[2] with arraysize 2. Removing the tag
                    // under tags[1] leaves tags[2] present, so arraysize stays 2. Removing the tag
                    // under tags[2] drops that key, and arraysize becomes 1.
                    if (!fourmAddActivity.coursefilter.containsKey("tags[" + fourmAddActivity.arraysize + "]")) fourmAddActivity.arraysize = fourmAddActivity.arraysize - 1;

                    // A full rebind gives every remaining row a listener whose captured pos
                    // matches the shortened list.
                    notifyDataSetChanged();
                }
            });

            // The tag's name removes it exactly as the close icon does.
            txt_cname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // These steps mirror the close-icon handler, so a change to one must be made
                    // to both.
                    String tag = mPackageList.remove(pos);

                    fourmAddActivity.coursefilter.values().remove(tag);
                    if (!fourmAddActivity.coursefilter.containsKey("tags[" + fourmAddActivity.arraysize + "]")) fourmAddActivity.arraysize = fourmAddActivity.arraysize - 1;

                    notifyDataSetChanged();
                }
            });

        }


    }


}
