/*
 * Shows the user's chosen interest areas, each with a red minus icon that removes it. The adapter
 * holds the caller's list and removes items from it directly, so the caller sees each removal.
 * selectedImageId and selectedImage are refilled from that list on each getItemCount call, so they
 * mirror the rows as of the last call. Removal is refused when only one id remains. Each removal
 * is pushed as an event through BaseActivityNew.cleverTapAPI.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.InterestAreaDataDetail;
import com.galnevo.converge.fragment.ProfileInterestAreaFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InterestImageDeleteAdapter extends RecyclerView.Adapter<InterestImageDeleteAdapter.HistoryViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<InterestAreaDataDetail> mPackageList;
    /**
     * Callers read these lists through the getters; within the adapter they change in getItemCount
     * and in the remove handler.
     */
    private ArrayList<String> selectedImage = new ArrayList<String>();
    private ArrayList<String> selectedImageId = new ArrayList<String>();
    ProfileInterestAreaFragment mfragment;

    public InterestImageDeleteAdapter(Context ctx, List<InterestAreaDataDetail> list, ProfileInterestAreaFragment mfragment) {
        mContext = ctx;
        mPackageList = list;
        this.mfragment = mfragment;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The row is inflated with no parent, so its root layout parameters are not resolved
        // against the RecyclerView.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        holder.update(position, mContext, mPackageList.get(position).getImageurl(),
                mPackageList.get(position).getColourcode(), mPackageList.get(position).getName());
    }

    @Override
    public int getItemCount() {

        try {
            // Both lists are cleared and refilled in row order, with untrimmed ids. For example,
            // rows A (id 1) and B (id 2) give ids [1, 2] and names [A, B]. Any exception is
            // printed and the size is still returned.
            selectedImageId.clear();
            selectedImage.clear();
            for (int i = 0; i < mPackageList.size(); i++) {

                selectedImageId.add(mPackageList.get(i).getId());
                selectedImage.add(mPackageList.get(i).getName());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mPackageList.size();
    }

    public ArrayList<String> getSelectedImage() {
        return selectedImage;
    }

    public ArrayList<String> getSelectedImageId() {
        return selectedImageId;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.interestimage_child_delete;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_interest;
        TextView txt_name;
        ImageView iv_check;
        CardView cv_image;

        public HistoryViewHolder(View v) {
            super(v);

            iv_interest = v.findViewById(R.id.iv_interest);
            txt_name = v.findViewById(R.id.txt_name);
            iv_check = v.findViewById(R.id.iv_check);
            cv_image = v.findViewById(R.id.cv_image);
        }

        public void update(int position, Context mContext, String imageurl, String color, String name) {

            try {

                // A missing or malformed colour code is caught here and leaves the background
                // transparent.
                iv_interest.setBackgroundColor(Color.parseColor(color));
            }catch (Exception e){
                iv_interest.setBackgroundColor(Color.TRANSPARENT);
                e.printStackTrace();
            }

            // The minus icon is set and shown on every bind. bringToFront keeps it drawn above the
            // card's image.
            iv_check.setImageResource(R.mipmap.redminus);
            iv_check.setVisibility(View.VISIBLE);
            iv_check.bringToFront();

            try {
                // A null or empty url skips Glide; otherwise the app icon is used as both
                // placeholder and error image.
                if (imageurl != null && !TextUtils.isEmpty(imageurl)) {

                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.app_icon)
                            .error(R.mipmap.app_icon);

                    Glide.with(mContext)
                            .load(imageurl)
                            .apply(requestOptions)
                            .into(iv_interest);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            txt_name.setText(name);

            iv_check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A size of one means a single row is left as of the last getItemCount. For
                    // example, with two rows, the first tap removes one, the rebind refills the
                    // list to one id, and the next tap only shows the alert.
                    if (selectedImageId.size() == 1) {
                        Constant.showAlert("All Courses cannot be deleted", mContext);

                    } else {
                        // The name is taken before removal so the event can report it.
                        String removedName = mPackageList.get(position).getName();
                        selectedImage.remove("" + removedName);
                        selectedImageId.remove(mPackageList.get(position).getId().trim());
                        // The item is removed at the position captured when the row was bound. The
                        // full rebind that follows gives the remaining rows new positions and
                        // refills both selection lists.
                        mPackageList.remove(mPackageList.get(position));
                        notifyDataSetChanged();

                        try {

                            String manufacturer = Build.MANUFACTURER;
                            // The event records the time, the device manufacturer, a fixed OS name
                            // and the removed area.
                            HashMap<String, Object> item = new HashMap<String, Object>();
                            item.put("TimeStamp", new Date());

                            item.put("Device", manufacturer);
                            item.put("OS", "Android");
                            item.put("Removed InterestArea", removedName);

                            // A failure while pushing the event is swallowed, so the removal stays
                            // in place either way.
                            BaseActivityNew.cleverTapAPI.pushEvent("Interest Area removed", item);
                        } catch (Exception e) {

                        }

                    }

                }
            });
        }
    }
}
