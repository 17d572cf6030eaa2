/*
 * Shows a list of trending career specializations as cards and opens a detail screen for the
 * tapped card. Each bind copies the entry's course, specialization and optional percentage text
 * into the card and loads its image through Glide. Tapping a card packs the entry's article
 * sections into three parallel string lists and starts CareerCounsellorReadInfoActivity with them
 * and the entry's ids. It then records an analytics event through the shared cleverTapAPI field on
 * BaseActivityNew. The constructor keeps the caller's list itself rather than a copy.
 */
package com.galnevo.converge.adapter.careerexp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CareerCounsellorReadInfoActivity;
import com.galnevo.converge.dataset.TrendingCareers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CareerTrendingAdapter extends RecyclerView.Adapter<CareerTrendingAdapter.LoadArticleViewHolder> {

    /**
     * Entries in display order: position n of the RecyclerView is index n of this list.
     */
    private List<TrendingCareers.Data.List> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public CareerTrendingAdapter(Context mContext, ArrayList<TrendingCareers.Data.List> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.career_trending_child, parent, false);

        return new LoadArticleViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull LoadArticleViewHolder holder, int position) {
        // All binding, including the click listener, is done in the holder so the listener
        // captures this position.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, and an empty list gives 0 through either branch. The list must be
        // non-null, since size() is called on it.
        if (mPackageList.size() > 0) {
            return mPackageList.size();
        } else {
            return 0;
        }

    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_video;
        TextView textcourse,textcourse_spec,txtopt_percent;

        ImageView card_image_view,img_threedots;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);

            rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);

            textcourse = (TextView)itemView.findViewById(R.id.textcourse);
            textcourse_spec = (TextView)itemView.findViewById(R.id.textcourse_spec);
            txtopt_percent = (TextView)itemView.findViewById(R.id.txtopt_percent);

            card_image_view = (ImageView) itemView.findViewById(R.id.card_image_view);
            img_threedots = (ImageView) itemView.findViewById(R.id.img_threedots);

        }

        /**
         * Fills the card for index position. Every text field is set on each bind, so a reused
         * holder never keeps a previous entry's values.
         */
        public void update(final int position) {
            textcourse.setText(mPackageList.get(position).selectCourse);
            textcourse_spec.setText(mPackageList.get(position).courseSpecialization);

            // A null value clears the TextView's text.
            if(mPackageList.get(position).opt_percent_text != null){
                txtopt_percent.setText(mPackageList.get(position).opt_percent_text);
            } else {
                txtopt_percent.setText("");
            }

            // An empty featured_image gets the course_default image, and any other url loads with
            // that image as placeholder. A null featured_image makes equals throw; the catch only
            // prints the trace, and the image view keeps whatever it last showed.
            try {
                if (!mPackageList.get(position).featured_image.equals(""))
                    Glide.with(mContext)
                            .asBitmap()
                            .placeholder(R.mipmap.course_default)
                            .load(mPackageList.get(position).featured_image)
                            .into(card_image_view);
                else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(R.mipmap.course_default)
                            .into(card_image_view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener reads the list when tapped, so it sees the entry at that index at click
            // time rather than at bind time.
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent careerdetails = new Intent(mContext, CareerCounsellorReadInfoActivity.class);
                    // Parallel lists: index y of each holds the title, description and subviewable
                    // value of section y, so two sections give three lists of size two. A null
                    // section list sends three empty lists.
                    ArrayList<String> listTitle = new ArrayList<>();
                    ArrayList<String> listDesc = new ArrayList<>();
                    ArrayList<String> listSubViewable = new ArrayList<>();

                    if(mPackageList.get(position).getArticlecontent() != null) {
                        for (int y = 0; y < mPackageList.get(position).getArticlecontent().size(); y++) {
                            listTitle.add(mPackageList.get(position).getArticlecontent().get(y).getSubTitle());
                            listDesc.add(mPackageList.get(position).getArticlecontent().get(y).getSubDescription());
                            listSubViewable.add(mPackageList.get(position).getArticlecontent().get(y).getSubViewable());
                        }
                    }
                    careerdetails.putStringArrayListExtra("title", listTitle);
                    // "toptitle" is the same fixed text for every entry.
                    careerdetails.putExtra("toptitle", "Career Explorer");
                    careerdetails.putStringArrayListExtra("description", listDesc);
                    careerdetails.putStringArrayListExtra("subviewable", listSubViewable);

                    careerdetails.putExtra("course_id", mPackageList.get(position).courseId);
                    careerdetails.putExtra("specialization_id", mPackageList.get(position).specializationId);
                    careerdetails.putExtra("featured_image", mPackageList.get(position).featured_image);
                    careerdetails.putExtra("selectCourse", mPackageList.get(position).selectCourse);
                    careerdetails.putExtra("courseSpecialization", mPackageList.get(position).courseSpecialization);
                    // The detail screen is started before the analytics block, so a failure while
                    // building or sending the event cannot stop navigation.
                    mContext.startActivity(careerdetails);

                    String manufacturer = "";

                    try {

                        manufacturer = android.os.Build.MANUFACTURER;

                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        // The event carries the current time, the device maker from
                        // Build.MANUFACTURER, a fixed OS name, the section titles list, and the
                        // chosen course and specialization.
                        eventValue.put("TimeStamp", new Date());
                        eventValue.put("Device", manufacturer);
                        eventValue.put("OS", "Android");
                        eventValue.put("ModuleName", listTitle);
                        eventValue.put("CareerSelected", mPackageList.get(position).selectCourse);
                        eventValue.put("Specialization", mPackageList.get(position).courseSpecialization);

                        // Any exception here, such as a null cleverTapAPI, is swallowed by the
                        // empty catch, so the tap has already done its work.
                        BaseActivityNew.cleverTapAPI.pushEvent("Trending Specialization clicked (details)",eventValue);

                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
