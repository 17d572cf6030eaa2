/*
 * Lists forum categories and, on a click, either hands the pick back through shared state or opens
 * a subcategory screen. When from equals CareerExplore (case ignored), the clicked category's ids,
 * name and slugs go into static fields on Constant and the FourmSelectActivity is finished. Any
 * other from value matches the category's subcategory ids against siteData and passes the matches
 * to FourmSubCatActivity. Row colouring uses each item's checked flag when an activity is
 * attached, otherwise the last clicked position.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmSelectActivity;
import com.galnevo.converge.activity.Fourm.FourmSubCatActivity;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class ForumsCategoriesAdapter extends RecyclerView.Adapter<ForumsCategoriesAdapter.HistoryViewHolder> {
    private Context mContext;
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;
    private List<Category> mPackageList;
    private LayoutInflater inflater;
    private FourmSelectActivity fragment;
    /**
     * Chooses what a click does; a null value takes the subcategory path.
     */
    private String from="";
    /**
     * Flat list of every known subcategory, searched by id whenever a category is clicked.
     */
    ArrayList<Category1> siteData;
    /**
     * Scratch list reused across clicks; it is cleared before each search and again after
     * launching.
     */
    ArrayList<Category> tempcategories=new ArrayList<>();

    public ForumsCategoriesAdapter(Context mContext, List<Category> mPackageList, FourmSelectActivity frag,ArrayList<Category1> siteData, String from) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = frag;
        this.siteData = siteData;
        this.from = from;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder HistoryViewHolder, int i) {
        HistoryViewHolder.update(i);

    }

    @Override
    public int getItemCount() {
        if (mPackageList != null)
            return mPackageList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.category_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pname;
        RelativeLayout rl_purpose;

        public HistoryViewHolder(View view) {
            super(view);
            txt_pname = (TextView) view.findViewById(R.id.txt_pname);
            rl_purpose = (RelativeLayout) view.findViewById(R.id.rl_purpose);
        }

        public void update(final int pos) {
            txt_pname.setText(mPackageList.get(pos).name);

            if (fragment != null) {
                if(mPackageList.get(pos).isChecked()){
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                }
                else{
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }

            } else {
                // No click in this adapter updates lastCheckedPosition, so it stays -1 here and
                // every row is drawn grey.
                if(lastCheckedPosition==pos) {
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                }
                else{
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }
            }

            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Constant fields are static, so the chosen category outlives the finished
                    // activity and a later screen can read it.
                    if (from != null && from.equalsIgnoreCase("CareerExplore")) {
                        Constant.CLick_Cat = "mentorconnect";
                        Constant.Cat_id = String.valueOf(mPackageList.get(pos).id);
                        Constant.Cat_name = mPackageList.get(pos).name;
                        Constant.slug = mPackageList.get(pos).slug;
                        Constant.subcat_slug= mPackageList.get(pos).subcat_slug;
                        Constant.subcat_id = mPackageList.get(pos).subcat_id;
                        fragment.finish();
                    }
                    else{
                        // Collect the subcategories belonging to the clicked category
                        tempcategories.clear();
                        // Nested scan: each subcategory id is compared with every siteData entry.
                        // A category with ids [3, 7] and siteData holding both ids yields two
                        // entries, and a siteData id listed twice yields two copies.
                        for(int i=0;i<mPackageList.get(pos).subcategoryIds.size();i++){
                            for(int a=0;a<siteData.size();a++){
                                if(mPackageList.get(pos).subcategoryIds.get(i).equals(siteData.get(a).id)){
                                    // Each result mixes parent and child: id and slug come from
                                    // the clicked category, while name, subcat_slug and subcat_id
                                    // come from the matched subcategory.
                                    Category category=new Category();
                                    Constant.log("nanaanan",siteData.get(a).name);
                                    category.id=mPackageList.get(pos).id;
                                    category.name=siteData.get(a).name;
                                    category.slug=mPackageList.get(pos).slug;
                                    category.subcat_slug=siteData.get(a).slug;
                                    category.subcat_id=siteData.get(a).id;
                                    tempcategories.add(category);
                                }
                            }
                        }
                        Constant.log("nana11", String.valueOf(tempcategories.size()));

                        // If no id matches, nothing opens and the click has no visible effect.
                        if(tempcategories.size()>0) {
                            Intent intent = new Intent(mContext, FourmSubCatActivity.class);
                            intent.putExtra("from", from);
                            intent.putExtra("name", mPackageList.get(pos).name);
                            intent.putParcelableArrayListExtra("subcategory", tempcategories);
                            mContext.startActivity(intent);
                            // Empties the scratch list after the activity is started, so the next
                            // click begins from nothing.
                            tempcategories.clear();
                        }
                    }

                }
            });
        }
    }

}
