/*
 * Lists forum tags as selectable rows and records the chosen tag texts in the host
 * FourmAddActivity's coursefilter map under keys of the form "tags[n]". The activity's arraysize
 * field holds the index of the last key handed out. A row can be toggled by tapping its label or
 * its checkbox; both paths update the Tag's checked flag, the label colour and the shared map, and
 * both refuse new selections once the map holds five entries. Binding also re-adds any tag already
 * marked checked, so preselected tags reach the map as soon as their rows are shown.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmAddActivity;
import com.galnevo.converge.dataset.Fourms.Tag;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class TagsListAdapter extends RecyclerView.Adapter<TagsListAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<Tag> mPackageList;
    private int lastPosition = -1;
    private LayoutInflater inflater;
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private int lastCheckedPosition = -1;
    private FourmAddActivity fragment;

    public TagsListAdapter(Context context, List<Tag> packagesList, FourmAddActivity fragment) {

        this.mContext = context;
        this.mPackageList = packagesList;
        this.fragment = fragment;

    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // The inflater is created once from the first parent and reused. viewType is the layout
        // resource id returned by getItemViewType. With a null root the row's XML layout
        // attributes are not turned into layout params, so RecyclerView supplies its layout
        // manager's defaults.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new TagsListAdapter.HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {

        // The holder is kept out of the recycled pool, so it and its listeners are not reused for
        // another tag while scrolling.
        holder.setIsRecyclable(false);

        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ( mPackageList != null) ? mPackageList.size() : 0;
    }

    @Override
    public int getItemViewType(final int position) {

        // Every row uses one layout, and this id is also the resource inflated in
        // onCreateViewHolder.
        return R.layout.tags_child;
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        TextView txt_pname;
        RelativeLayout rl_purpose;
        CheckBox cb_child;
        boolean manuallyclicked =true;
        ImageView img_select;
        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_pname =  itemView.findViewById(R.id.txt_pname);
            cb_child =  itemView.findViewById(R.id.cb_child);
            rl_purpose =  itemView.findViewById(R.id.rl_purpose);

        }

        public void update(final int position) {


            txt_pname.setText(mPackageList.get(position).text);


            try{

                // Only the checked branch touches the map; an unchecked tag found here is just
                // drawn grey and is not removed from coursefilter.
                if (mPackageList.get(position).isChecked()) {

                    cb_child.setChecked(true);
                    manuallyclicked=false;

                    // The containsValue check keeps one entry per tag text, so rebinding a checked
                    // row does not add it twice. The index restarts at 0 when the map is empty and
                    // otherwise moves one past the last key: with "tags[0]" and "tags[1]" present
                    // and arraysize 1, the next key is "tags[2]". This bind path does not apply
                    // the five-entry limit.
                    if(!fragment.coursefilter.containsValue(mPackageList.get(position).text)){

                        if(fragment.coursefilter.isEmpty()) fragment.arraysize = 0;
                        else fragment.arraysize = fragment.arraysize+1;

                        fragment.coursefilter.put("tags["+fragment.arraysize+"]",mPackageList.get(position).text);
                    }

                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mPackageList.get(position).isChecked();

                }

                else {
                    cb_child.setChecked(false);
                    manuallyclicked=false;
                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }

            }catch (Exception e){
                e.printStackTrace();

            }

            txt_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The Tag's stored flag, not the checkbox, decides whether a tap selects or
                    // deselects.
                    if(!mPackageList.get(position).isChecked()){

                        // The map may hold at most five entries; a further tap only shows a toast
                        // and leaves the tag unchecked.
                        if(fragment.coursefilter.size()<5) {

                            if(fragment.coursefilter.isEmpty()) fragment.arraysize = 0;
                            else fragment.arraysize = fragment.arraysize+1;
                            txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                            // The flag is set before the checkbox. When setChecked fires the
                            // checkbox listener, that listener sees matching state and returns
                            // without adding a second entry.
                            mPackageList.get(position).setChecked(true);
                            cb_child.setChecked(true);
                            Constant.log("TAG", " child selected clicked parent " + mPackageList.get(position).text);
                            if(!fragment.coursefilter.containsValue(mPackageList.get(position).text)){
                                fragment.coursefilter.put("tags["+fragment.arraysize+"]",mPackageList.get(position).text);

                            }

                        }else {

                            Toast.makeText(mContext, "Only 5 tags allowed", Toast.LENGTH_LONG).show();
                        }
                    }


                    else{

                        txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));

                        mPackageList.get(position).setChecked(false);
                        cb_child.setChecked(false);

                        // values().remove drops one entry whose value equals the tag text. If that
                        // frees the top key "tags[arraysize]", the counter steps back by one.
                        // Removing a lower key, for example "tags[0]" while "tags[1]" exists,
                        // leaves arraysize at 1, so the next key is "tags[2]". Once the map is
                        // empty, the next selection resets the counter to 0 anyway.
                        fragment.coursefilter.values().remove(mPackageList.get(position).text);
                        if(!fragment.coursefilter.containsKey("tags["+fragment.arraysize+"]")) fragment.arraysize = fragment.arraysize-1;
                        Constant.log("TAG", " child deselcted clicked parent " + mPackageList.get(position).text);
                    }

                }
            });


            // The listener is replaced on each bind and uses this bind's position.
            cb_child. setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                    // Changes that only mirror the row's stored state were already handled.
                    if (mPackageList.get(position).isChecked() == isChecked) return;
                    if (cb.isChecked()) {

                        if(fragment.coursefilter.size()<5) {
                            if(fragment.coursefilter.isEmpty()) fragment.arraysize = 0;
                            else fragment.arraysize = fragment.arraysize+1;

                            txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                            mPackageList.get(position).setChecked(true);
                            Constant.log("TAG", " child selected clicked parent " + mPackageList.get(position).text);
                            if(!fragment.coursefilter.containsValue(mPackageList.get(position).text)){
                                fragment.coursefilter.put("tags["+fragment.arraysize+"]",mPackageList.get(position).text);

                            }

                        }else {

                            Toast.makeText(mContext, "Only 5 tags allowed", Toast.LENGTH_LONG).show();
                            // Unchecking the box fires this listener again with false. The Tag is
                            // still unchecked, so the guard above returns and nothing is removed.
                            cb.setChecked(false);
                        }

                    } else {
                        txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        mPackageList.get(position).setChecked(false);
                        // The removal and counter step-back work as in the label path.
                        fragment.coursefilter.values().remove(mPackageList.get(position).text);
                        if(!fragment.coursefilter.containsKey("tags["+fragment.arraysize+"]")) fragment.arraysize = fragment.arraysize-1;
                        Constant.log("TAG", " child deselcted clicked parent " + mPackageList.get(position).text);
                    }



                }
            });


        }
    }


}
