/*
 * Shows a list of counsellor rows with name, designation and a round avatar loaded through Glide,
 * and lets the user pick one. Each bind goes through update(), which fills the row from the list
 * entry at its position and attaches a click listener. A click copies that counsellor's id, name
 * and picture into the public fields, records the position and refreshes every row, so only the
 * chosen row shows the selected icon. Callers read the choice from the public fields once the user
 * has tapped a row.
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
import com.galnevo.converge.dataset.AppointmentCounsellorDataDetail;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CounselorListAdapter extends RecyclerView.Adapter<CounselorListAdapter.CounselorViewHolder> {

    private Context mContext;
    private List<AppointmentCounsellorDataDetail> mPackageList;
    private LayoutInflater inflater;
    /**
     * Hold the id, name and picture of the last tapped counsellor; they stay empty strings until a
     * row is clicked.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    public String selectedprofile = "";

    private int lastPosition = -1;
    /**
     * Position of the chosen row; -1 means nothing is chosen, so no row matches and all show the
     * unselected icon.
     */
    private int lastCheckedPosition = -1;

    public CounselorListAdapter(Context context, List<AppointmentCounsellorDataDetail> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int ype) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new CounselorViewHolder(inflater.inflate(R.layout.counselor_child, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {

        return mPackageList.size();
    }


    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_pupose;
        ImageView img_select;
        RelativeLayout rl_counsellor;
        CircleImageView profile_image;

        public CounselorViewHolder(View itemView) {
            super(itemView);

            img_select = itemView.findViewById(R.id.img_select);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            txt_pupose = itemView.findViewById(R.id.txt_pupose);
            profile_image = itemView.findViewById(R.id.profile_image);
            rl_counsellor = itemView.findViewById(R.id.rl_counsellor);

        }

        public void update(final int position) {

            Constant.log("Appointment", "Image: " + mPackageList.get(position).getProfilePicture());
            // A picture is requested only when the name is non-empty; the avatar shows while
            // loading and if loading fails.
            if (mPackageList.get(position).getProfilePicture() != null && !TextUtils.isEmpty(mPackageList.get(position).getProfilePicture())) {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);

                Glide.with(mContext)
                        .load("https://media.example/" + mPackageList.get(position).getProfilePicture())
                        .apply(requestOptions)
                        .into(profile_image);
            }
            txt_cname.setText(mPackageList.get(position).getCounsellorName());
            txt_pupose.setText(mPackageList.get(position).getDesignation());

            // The icon is chosen from lastCheckedPosition on every bind, which is what clears the
            // previous selection after a refresh.
            if (lastCheckedPosition == position) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }


            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedpurposeId = mPackageList.get(position).getCounsellorId();
                    selectedpurposeText = mPackageList.get(position).getCounsellorName();
                    selectedprofile = mPackageList.get(position).getProfilePicture();
                    // The icon is set at once for feedback; notifyDataSetChanged then rebinds all
                    // rows so the previously chosen row switches back to unselected.
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

}
