/*
 * Lists course or specialization entries from SpecCourses.Data and opens a detail screen for the
 * tapped entry. The constructor receives a selected-course id, and update uses it to show either
 * the course name with its specialization or the specialization alone. update also loads the
 * featured image with Glide. Tapping the row container or the title text builds an Intent for
 * CareerCounsellorReadInfoActivity. That Intent carries the entry's article sections as three
 * parallel string lists, plus its course id, specialization id and featured image.
 */
package com.galnevo.converge.adapter.careerexp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CareerCounsellorReadInfoActivity;
import com.galnevo.converge.dataset.SpecCourses;

import java.util.ArrayList;
import java.util.List;

public class CareerSearchAdapter extends RecyclerView.Adapter<CareerSearchAdapter.LoadArticleViewHolder>{
    private List<SpecCourses.Data> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * An empty string means no course is selected. The constructor replaces this default with the
     * caller's value.
     */
    private String selectedCourseid="";

    public CareerSearchAdapter(Context mContext, ArrayList<SpecCourses.Data> packageList, String Data) {
        this.mContext = mContext;
        this.mPackageList = packageList;
        this.selectedCourseid =Data;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView but is not added to it here.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.career_search_child, parent, false);
        return new LoadArticleViewHolder(root);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, final int position) {

        holder.update(position);
    }
    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list yields 0.
        if (mPackageList.size() > 0) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_video;
        ImageView card_image_view, img_threedots;
        TextView textcourse, textcourse_spec;
        LinearLayout linearArticle, innerLay;

        public LoadArticleViewHolder(View view) {
            super(view);
            rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
            card_image_view = (ImageView) view.findViewById(R.id.card_image_view);
            textcourse_spec = (TextView) view.findViewById(R.id.textcourse_spec);
            textcourse = (TextView) view.findViewById(R.id.textcourse);
            img_threedots = (ImageView) view.findViewById(R.id.img_threedots);
        }

        public void update(int position) {
            try {
                // With no selected course, textcourse shows the course name at 14sp and
                // textcourse_spec shows the specialization at 12sp. With a selected course, the
                // specialization name moves into textcourse and textcourse_spec is hidden.
                if (selectedCourseid.equalsIgnoreCase("")) {
                    textcourse.setVisibility(View.VISIBLE);
                    textcourse.setTextSize(14);
                    textcourse.setText(mPackageList.get(position).courseName);
                    textcourse_spec.setText(mPackageList.get(position).specializationName);
                    textcourse_spec.setTextSize(12);
                } else {
                    textcourse_spec.setVisibility(View.GONE);
                    textcourse.setText(mPackageList.get(position).specializationName);
                    textcourse.setTextSize(14);
                }

                // An empty featured_image loads the article placeholder directly. Otherwise
                // course_default shows while the URL loads. A null featured_image makes equals
                // throw, and the catch prints the trace without starting a load.
                if (mPackageList.get(position).featured_image.equals("")) {
                    Glide.with(mContext).asBitmap().load(R.mipmap.articleplaceholder).into(card_image_view);

                } else {
                    Glide.with(mContext).asBitmap().placeholder(R.mipmap.course_default).load(mPackageList.get(position).featured_image).into(card_image_view);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The listeners are attached outside the try, so a row stays tappable even when
            // binding threw. Each listener uses the position passed to this update call.
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(mContext, CareerCounsellorReadInfoActivity.class);
                    ArrayList<String> title = new ArrayList<>();
                    ArrayList<String> desc = new ArrayList<>();
                    ArrayList<String> subviewable = new ArrayList<String>();

                    // Each article section adds one entry at the same index to title, desc and
                    // subviewable, keeping the three lists parallel. For example, two sections
                    // give three lists of size two. A null section list sends three empty lists.
                    if (mPackageList.get(position).getArticlecontent() != null) {
                        for (int i = 0; i < mPackageList.get(position).getArticlecontent().size(); i++) {
                            title.add(mPackageList.get(position).getArticlecontent().get(i).getSubTitle());
                            desc.add(mPackageList.get(position).getArticlecontent().get(i).getSubDescription());
                            subviewable.add(mPackageList.get(position).getArticlecontent().get(i).getSubViewable());
                        }
                    }
                    inn.putStringArrayListExtra("title", title);
                    // Only the row-container click adds toptitle. The title-text click below sends
                    // the other extras without it.
                    inn.putExtra("toptitle", "Career Explorer");
                    inn.putStringArrayListExtra("description", desc);
                    inn.putStringArrayListExtra("subviewable", subviewable);
                    inn.putExtra("course_id", mPackageList.get(position).courseId);
                    inn.putExtra("specialization_id", mPackageList.get(position).specializationId);
                    inn.putExtra("featured_image", mPackageList.get(position).featured_image);
                    // The intent carries no new-task flag. Android rejects such a start from a
                    // non-Activity context, so mContext must be an Activity.
                    mContext.startActivity(inn);
                }
            });
            // Builds the same section lists, ids and image extras as the row click, so tapping the
            // title opens the same detail screen for this entry.
            textcourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(mContext, CareerCounsellorReadInfoActivity.class);
                    ArrayList<String> title = new ArrayList<>();
                    ArrayList<String> desc = new ArrayList<>();
                    ArrayList<String> subviewable = new ArrayList<String>();

                    if (mPackageList.get(position).getArticlecontent() != null) {
                        for (int i = 0; i < mPackageList.get(position).getArticlecontent().size(); i++) {
                            title.add(mPackageList.get(position).getArticlecontent().get(i).getSubTitle());
                            desc.add(mPackageList.get(position).getArticlecontent().get(i).getSubDescription());
                            subviewable.add(mPackageList.get(position).getArticlecontent().get(i).getSubViewable());
                        }
                    }
                    inn.putStringArrayListExtra("title", title);
                    inn.putStringArrayListExtra("description", desc);
                    inn.putStringArrayListExtra("subviewable", subviewable);

                    inn.putExtra("course_id", mPackageList.get(position).courseId);
                    inn.putExtra("specialization_id", mPackageList.get(position).specializationId);
                    inn.putExtra("featured_image", mPackageList.get(position).featured_image);
                    mContext.startActivity(inn);
                }
            });
        }
    }
}
