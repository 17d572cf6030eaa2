/*
 * Presents counsellors as a single-choice list, where each row shows a profile picture, name,
 * group and a selected or unselected icon. The picture is fetched from a fixed host followed by
 * the stored relative path, with a local avatar used when there is no path. Tapping a row copies
 * its id, name and group into public fields that the caller reads directly. It also records the
 * row index in lastCheckedPosition and redraws every row, so only the matching row shows the
 * selected icon.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Counseller;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskGridCounsellorListAdapter extends RecyclerView.Adapter<TaskGridCounsellorListAdapter.HistoryViewHolder> {


    private Context mContext;
    /**
     * These stay empty until a row is tapped and then hold the last tapped counsellor's id, name
     * and group.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    public String selectedgroup = "";
    private List<Counseller> mPackageList;
    private LayoutInflater inflater;

    private int lastPosition = -1;
    /**
     * -1 matches no position, so every row starts unselected.
     */
    private int lastCheckedPosition = -1;


    public TaskGridCounsellorListAdapter(Context mContext, List<Counseller> packageArrayList) {
        this.mContext = mContext;
        this.mPackageList = packageArrayList;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // No null check, so the list must not be null.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {

        return R.layout.purpose_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        TextView txt_pname, txt_cname;
        ImageView img_select;
        RelativeLayout rl_purpose;
        CircleImageView profile_image;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.txt_pname = (TextView) itemView.findViewById(R.id.txt_pname);
            this.txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            this.img_select = (ImageView) itemView.findViewById(R.id.img_select);
            this.rl_purpose = (RelativeLayout) itemView.findViewById(R.id.rl_purpose);
            this.profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
        }

        public void update(final int position) {


            // A picture is loaded only when the path is neither null nor empty; otherwise the
            // default avatar is used.
            if ((mPackageList.get(position).getProfilePicture() != null) &&
                    (!TextUtils.isEmpty(mPackageList.get(position).getProfilePicture()))) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                // The URL is the fixed host plus the stored path; the avatar shows while loading
                // and also replaces the image if the load fails.
                Glide.
                        with(mContext)
                        .load("https://www.media-host.example/" + mPackageList.get(position).getProfilePicture())
                        .apply(requestOptions).into(profile_image);
            } else {
                // Clearing cancels any pending Glide request on this recycled view, so an earlier
                // row's picture cannot land on top of the avatar.
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }
            txt_pname.setText(mPackageList.get(position).getName());
            txt_cname.setText(mPackageList.get(position).getGroup());
            // Selection is decided by index: after row 2 is tapped, lastCheckedPosition is 2, so
            // only the row bound at position 2 gets selecticon.
            if (lastCheckedPosition == position) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }

            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedpurposeId = mPackageList.get(position).getId();
                    selectedpurposeText = mPackageList.get(position).getName();
                    selectedgroup = mPackageList.get(position).getGroup();
                    // Shows the tick on the tapped row at once, before the full rebind.
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = position;
                    // Rebinding all rows is what turns the previously selected row's icon back to
                    // unselecticon.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
