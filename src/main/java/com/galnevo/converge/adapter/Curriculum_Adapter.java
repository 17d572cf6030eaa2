/*
 * Shows a list of curriculum entries in a RecyclerView, one row per model in the given list.
 * onCreateViewHolder inflates the adapter_curriculum row, and the view holder looks up its image,
 * three text views and a browser icon. onBindViewHolder then fills those views for the row's
 * position. The list is stored as passed in, not copied, so the row count follows its current
 * size.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Curriculum_Model;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class Curriculum_Adapter extends RecyclerView.Adapter<Curriculum_Adapter.viewHolder> {
    private List<Curriculum_Model> dataModelArrayList;
    private Context context;
    int size = 0;
    int finalI = 0;
    private Dialog mProgressDialog;
    private String moduleId;

    public Curriculum_Adapter(Context context, List<Curriculum_Model> datalists,String moduleId) {
        this.context = context;
        this.dataModelArrayList = datalists;
        this.moduleId = moduleId;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_curriculum, viewGroup, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {

        // Any exception while reading the model or binding is caught and logged through
        // Constant.log. A bad entry therefore leaves its row showing whatever the reused views
        // last held, instead of ending the list.
        try {

            final String image_url = String.valueOf(dataModelArrayList.get(position).getImage_url());
            final String college_name = String.valueOf(dataModelArrayList.get(position).getCollege_name());
            final String country = String.valueOf(dataModelArrayList.get(position).getCountry());
            final String course_title = String.valueOf(dataModelArrayList.get(position).getCourse_title());


                    // Glide loads the image from the entry's image_url text asynchronously into
                    // the row's ImageView.
                    Glide.with(context)
                            .load(image_url)
                            .into(holder.image_url);
                    holder.course_title.setText(course_title);
                    holder.college_name.setText(college_name);
                    holder.country.setText(country);

            // Every row's icon opens one fixed web address through an ACTION_VIEW intent; nothing
            // from the row's entry goes into it.
            holder.openBrowser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://university-guide.example/"));
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }

    }


    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created so that binding does not
     * search the layout again.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        protected ImageView image_url;
        protected ImageView openBrowser;
        private final TextView country;
        private final TextView college_name;
        private final TextView course_title;


        public viewHolder(View view) {
            super(view);

            image_url = (ImageView) view.findViewById(R.id.image_url);
            country = (TextView) view.findViewById(R.id.country);
            college_name = (TextView) view.findViewById(R.id.college_name);
            course_title = (TextView) view.findViewById(R.id.course_title);
            openBrowser = (ImageView) view.findViewById(R.id.openBrowser);

        }
    }

}
