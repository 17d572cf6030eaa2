/*
 * Shows one row per UniDirectCountryData entry with its name, short description and logo. The
 * row's Explore button opens UniversityApplyNowActivity with the entry's id and the adapter's From
 * and moduleid strings, then sends an analytics event. The layout resource id doubles as the view
 * type: getItemViewType returns it and onCreateViewHolder inflates whatever id it receives. Each
 * bind clears the row's previous Glide request before the logo is loaded again.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.fragment.UniConnect.PartnerUniversitiesFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Partner_universitiesListAdapter extends RecyclerView.Adapter<Partner_universitiesListAdapter.UnivesityMyListViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<UniDirectCountryData> mPackageList;
    PartnerUniversitiesFragment mFragment;

    SessionManagement msession;
    String From="";
    String moduleid="";

    /**
     * Keeps the caller's list by reference, so later changes to it show up after a notify call.
     * The list must be non-null because getItemCount calls size() on it directly. From and
     * moduleid are passed unchanged to the activity opened on click.
     */
    public Partner_universitiesListAdapter(Context mContext, ArrayList<UniDirectCountryData> mPackageList,String From,String moduleid, PartnerUniversitiesFragment mFragment) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mPackageList = mPackageList;
        this.From=From;
        this.moduleid=moduleid;
        this.mFragment = mFragment;
    }

    String[] categoryItems;
    List<String> categoryItemsnew;
    List<String> flowers = new ArrayList<>();

    @Override
    public UnivesityMyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor already sets the inflater from mContext, so this fallback to the
        // parent's context only runs if the field has been cleared.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout id from getItemViewType, so it can be passed straight to inflate.
        return new UnivesityMyListViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(UnivesityMyListViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the adapter has a single view type.
        return R.layout.partner_universities_mylist_child;
    }

    public class UnivesityMyListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_department, txt_coursename, txt_unconfirm, txt_knowmore, txtCategory;
        TextView txtuniversity, txtDeadline;
        Button btn_Explore_add;
        ImageView profile_image;
        TextView tv_short_description;
        public UnivesityMyListViewHolder(View view) {
            super(view);
            profile_image = view.findViewById(R.id.profile_image);
            txtuniversity = (TextView) view.findViewById(R.id.txtuniversity);
            tv_short_description = (TextView) view.findViewById(R.id.tv_short_description);
            btn_Explore_add=view.findViewById(R.id.btn_Explore_add);
        }


        /**
         * Runs on every bind and replaces the click listener each time. The listener looks up the
         * entry by the position captured at bind time, and only when it is clicked.
         */
        public void update(final int position) {
            btn_Explore_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,UniversityApplyNowActivity.class);
                    intent.putExtra("univId",mPackageList.get(position).getId());
                    intent.putExtra("From",From);
                    intent.putExtra("moduleid",moduleid);
                    // The activity is started before the event block runs, so a failure while
                    // building or sending the event comes after the navigation.
                    mContext.startActivity(intent);

                    // Analytics event; failures must not affect navigation
                    try {
                        String deviceName = Build.MANUFACTURER;
                        HashMap<String, Object> event = new HashMap<String, Object>();
                        event.put("TimeStamp", new Date());
                        event.put("Device", deviceName);
                        event.put("OS", "Android");
                        event.put("ModuleName", "UniDirect");
                        // Records the entry's name as the explored country, read from the list at
                        // click time.
                        event.put("CountryExplored",mPackageList.get(position).getName());
                        BaseActivityNew.cleverTapAPI.pushEvent("Country explored", event);
                    }catch (Exception e) {

                    }
                }
            });

            txtuniversity.setText(mPackageList.get(position).getName());
            tv_short_description.setText(mPackageList.get(position).getShort_description());



            // Glide is called only for a non-null, non-empty logo; otherwise the ImageView stays
            // cleared.
            Glide.with(mContext).clear(profile_image);
            // Clearing the request and the drawable stops a late image from the row's previous
            // entry from appearing. It also leaves the view empty when the new entry has no logo.
            profile_image.setImageDrawable(null);
            if(mPackageList.get(position).getCountry_logo()!=null)
            {
                if(!TextUtils.isEmpty(mPackageList.get(position).getCountry_logo()))
                {
                    // The placeholder shows while the image loads, and the avatar shows if the
                    // load fails.
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.avatar);
                    Glide.with(mContext).load(mPackageList.get(position).getCountry_logo()).apply(options).into(profile_image);
                }
            }
        }
    }

}
