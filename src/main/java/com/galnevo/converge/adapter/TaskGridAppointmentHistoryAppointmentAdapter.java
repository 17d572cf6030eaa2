/*
 * Shows past appointments as RecyclerView rows, one per History record in the list given to the
 * constructor. getItemViewType reports the row layout resource as the view type,
 * onCreateViewHolder inflates that resource, and onBindViewHolder hands the position to the
 * holder's update, which reads the record at that index and fills the row's views. The list is
 * kept by reference and read on every bind, so getItemCount and each row follow its current
 * contents.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.fragment.TaskGridAppointmentActivityFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskGridAppointmentHistoryAppointmentAdapter extends
        RecyclerView.Adapter<TaskGridAppointmentHistoryAppointmentAdapter.AppointmentHistoryViewHolder> {

    /**
     * Assigned by reference, so getItemCount and every bind read the caller's list directly, and
     * positions must match the rows the RecyclerView was told about.
     */
    private List<History> mPackageList ;
    /**
     * Context passed to Glide for every image load or clear in update.
     */
    private Context mContext;
    TaskGridAppointmentActivityFragment mfragment;
    private LayoutInflater inflater;

    public TaskGridAppointmentHistoryAppointmentAdapter(Context context, List<History> packageList,TaskGridAppointmentActivityFragment mfragment) {
        this.mContext         = context;
        this.mPackageList         = packageList;
        this.mfragment         = mfragment;
    }

    @NonNull
    @Override
    public AppointmentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType here is a layout resource id, because getItemViewType returns the row layout
        // rather than a type index.
        return new AppointmentHistoryViewHolder(inflater.inflate(viewType, null, false));
    }
    @Override
    public void onBindViewHolder( AppointmentHistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }
    @Override
    public int getItemViewType(int position) {
            // Every position gets the same layout, so there is a single view type and one pool of
            // recycled holders.
            return R.layout.appointment_history_child;
    }


    public class AppointmentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_cname, txt_pupose_value, txt_atype_value, txt_time, txt_date, txt_map;
        LinearLayout ll_meeting_link, ll_map;
        RatingBar rb_feedback;
        ImageView img_rating;
        CircleImageView profile_image;

        /**
         * Each child view is looked up once when the row is created, so update only sets values on
         * the cached references.
         */
        public AppointmentHistoryViewHolder(View itemView) {
            super(itemView);
            img_rating         = (ImageView) itemView.findViewById(R.id.img_rating);
            ll_meeting_link         = (LinearLayout) itemView.findViewById(R.id.ll_meeting_link);
            ll_map         = (LinearLayout) itemView.findViewById(R.id.ll_map);
            txt_cname         = (TextView) itemView.findViewById(R.id.txt_cname);
            txt_pupose_value         = (TextView) itemView.findViewById(R.id.txt_pupose_value);
            txt_atype_value         = (TextView) itemView.findViewById(R.id.txt_atype_value);
            txt_time         = (TextView) itemView.findViewById(R.id.txt_time);
            txt_date         = (TextView) itemView.findViewById(R.id.txt_date);
            txt_map         = (TextView) itemView.findViewById(R.id.txt_map);
            rb_feedback         = (RatingBar) itemView.findViewById(R.id.rb_feedback);
            profile_image         = (CircleImageView) itemView.findViewById(R.id.profile_image);
        }
        /**
         * Rebinds a possibly recycled row from the record at position; because holders are reused,
         * each branch below sets visibility explicitly instead of relying on the layout defaults.
         */
        public void update(final int position) {
            if (mPackageList.get(position).getProfile_picture() !=null &&  !TextUtils.isEmpty(mPackageList.get(position).getProfile_picture())){
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                Glide.with(mContext)
                        .load("https://www.counselling-portal.example/"+mPackageList.get(position).getProfile_picture())
                        .apply(requestOptions)
                        .into(profile_image);
            } else {
                // Clearing first cancels any load still pending from this holder's previous
                // record, so that load cannot overwrite the avatar set next.
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }
            // A null meeting type throws here and is only logged; then, as with any value other
            // than the two matched, both panels keep the visibility left by the holder's previous
            // binding.
            try {
                if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("Web Meeting")){
                    ll_meeting_link.setVisibility(View.VISIBLE);
                    ll_map.setVisibility(View.GONE);
                }else if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("In Person")){
                    ll_meeting_link.setVisibility(View.GONE);
                    ll_map.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            txt_cname.setText(mPackageList.get(position).getName());
            txt_pupose_value.setText(mPackageList.get(position).getPurpose());
            // Any location other than "Online" (case ignored), including an empty string, is shown
            // as "In Person".
            if (mPackageList.get(position).getLocation().equalsIgnoreCase("Online")){
                txt_atype_value.setText("Online");
            }else {
                txt_atype_value.setText("In Person");
            }
            txt_time.setText(mPackageList.get(position).getTime());
            txt_date.setText(mPackageList.get(position).getDate());
            txt_map.setText(mPackageList.get(position).getLocation());
            try {
                // Three cases: a rating above zero, say 4, hides the icon and shows the stars set
                // to 4; a null rating hides both; zero or less shows only the icon. The null test
                // must come first, since the comparison with zero would unbox null.
                if (mPackageList.get(position).getFeedback_rating() !=null &&  mPackageList.get(position).getFeedback_rating()>0){
                    img_rating.setVisibility(View.GONE);
                    rb_feedback.setVisibility(View.VISIBLE);
                    rb_feedback.setRating(mPackageList.get(position).getFeedback_rating());
                }else if (mPackageList.get(position).getFeedback_rating() ==null) {
                    img_rating.setVisibility(View.GONE);
                    rb_feedback.setVisibility(View.GONE);
                }else {
                    img_rating.setVisibility(View.VISIBLE);
                    rb_feedback.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
}
