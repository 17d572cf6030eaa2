/*
 * Shows interest areas as image cards with a name filter, and lets the user tick up to five of
 * them. The constructor copies the given items into two lists: mPackageList holds the rows now
 * shown, and mFullPackageList holds the unfiltered source. The filter rebuilds mPackageList from
 * mFullPackageList on each query. Selections are kept in two lists, selectedImage for names and
 * selectedImageId for trimmed ids. Because they are keyed by id and not position, ticks survive
 * filtering. A row's tick icon is set from whether its id is in selectedImageId, and callers read
 * the selection through the two getters.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.InterestAreaDataDetail;

import java.util.ArrayList;
import java.util.List;

public class InterestImageAdapter extends RecyclerView.Adapter<InterestImageAdapter.HistoryViewHolder> implements Filterable {

    private Context mContext;
    private LayoutInflater inflater;
    private List<InterestAreaDataDetail> mPackageList = new ArrayList<>();
    private List<InterestAreaDataDetail> mFullPackageList = new ArrayList<>();
    /**
     * Names and ids are added and removed together by the card click handler. Both lists are
     * public, so a caller can fill them before binding to show items as already ticked.
     */
    public ArrayList<String> selectedImage = new ArrayList<String>();
    public ArrayList<String> selectedImageId = new ArrayList<String>();
    /**
     * When false, only the tick icon is hidden; tapping a card still changes the selection.
     */
    Boolean showCheckbox = true;

    public InterestImageAdapter(Context ctx, List<InterestAreaDataDetail> list, Boolean showCheckbox) {
        mContext = ctx;
        // The items are copied into the adapter's own lists, so adding or removing items in the
        // caller's list later does not change the rows.
        mPackageList.addAll(list);
        mFullPackageList.addAll(mPackageList);
        this.showCheckbox = showCheckbox;

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The row is inflated with no parent, so the root's layout parameters from the XML are not
        // resolved against the RecyclerView.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        // Every value comes from the filtered list at this position, not from the full list.
        holder.update(position, mContext, mPackageList.get(position).getImageurl(), mPackageList.get(position).getId(),
                mPackageList.get(position).getColourcode(), mPackageList.get(position).getName());
    }

    @Override
    public int getItemCount() {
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
        return R.layout.interestimage_child;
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

        public void update(final int position, final Context mContext, String imageurl, String id, String color, String name) {

            // Color.parseColor throws on a malformed code. The exception is caught and the
            // background stays transparent.
            iv_interest.setBackgroundColor(Color.TRANSPARENT);
            // A null colour skips parsing and leaves the background transparent, as set just
            // above.
            if (color != null) {
                try {

                    iv_interest.setBackgroundColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (showCheckbox) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

            try {
                // A null or empty url skips Glide. Otherwise the app icon is shown both while
                // loading and if loading fails.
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


            try {
                // id is trimmed before the lookup to match how ids are stored on click. A null id
                // throws here, and the exception is caught, leaving the icon as it was.
                if (selectedImageId != null) {
                    if (selectedImageId.contains(id.trim())) {
                        iv_check.setImageResource(R.mipmap.selecticon);
                    } else {
                        iv_check.setImageResource(R.mipmap.unselect);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            cv_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap toggles the item. For example, with ids "3" and "7" selected, tapping
                    // the row whose id is " 7 " removes "7" and that row's name, then shows the
                    // unselected icon.
                    if (selectedImageId.contains(mPackageList.get(position).getId().trim())) {
                        selectedImage.remove("" + mPackageList.get(position).getName());
                        selectedImageId.remove(mPackageList.get(position).getId().trim());
                        iv_check.setImageResource(R.mipmap.unselect);

                    } else {

                        // The limit counts ids. With five already selected, a sixth tap only shows
                        // the toast and adds nothing.
                        if (selectedImageId.size() < 5) {
                            selectedImage.add(mPackageList.get(getAdapterPosition()).getName());
                            selectedImageId.add(mPackageList.get(position).getId().trim());
                            iv_check.setImageResource(R.mipmap.selecticon);
                        } else {
                            Toast.makeText(mContext, "You can only select upto 5 courses.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


        }


    }

    @Override
    public Filter getFilter() {

        return ImageFilter;
    }

    /**
     * The filter scans mFullPackageList on a background thread and swaps the result into
     * mPackageList on the UI thread.
     */
    private Filter ImageFilter = new Filter() {
        //run on background thread
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<InterestAreaDataDetail> filterdata = new ArrayList<>();
            // A null or empty query restores every item.
            if (constraint == null || constraint.length() == 0) {
                filterdata.addAll(mFullPackageList);
            } else {

                // Matching is a case-insensitive substring test on the trimmed query. For example,
                // " Art " becomes "art" and matches "Fine Arts". Every item name must be non-null.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (InterestAreaDataDetail item : mFullPackageList) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {

                        filterdata.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterdata;
            return results;
        }

        //run on a ui thread
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown rows are replaced and all rows are rebound. The selection lists are not
            // touched, so ticked items show their tick again when a later query brings them back.
            mPackageList.clear();
            mPackageList.addAll((List) results.values);

            notifyDataSetChanged();
        }
    };
}
