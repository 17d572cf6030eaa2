/*
 * Shows mentor cards using the curriculum row layout. Each row loads the mentor's image URL with
 * Glide, fills in the job, mentor name and university name, and hides the browser icon. Binding is
 * wrapped in a try, so an exception for one row is passed to Constant.log and that row stays as
 * far as it was filled.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.MentorConnect_Model;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class MentorConnect_Adapter extends RecyclerView.Adapter<MentorConnect_Adapter.viewHolder> {
    private List<MentorConnect_Model> dataModelArrayList;
    private Context context;
    private String moduleId;

    public MentorConnect_Adapter(Context context, List<MentorConnect_Model> dataModelArrayList, String moduleId) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
        this.moduleId = moduleId;
    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the row keeps the layout params from
        // its XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_curriculum, parent, false);
        return new viewHolder(view);
    }


    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {

        try {

            // String.valueOf turns a null getter result into the text "null" instead of throwing.
            String url = String.valueOf(dataModelArrayList.get(position).getImage_url());
            String mentor_name = String.valueOf(dataModelArrayList.get(position).getMentor_name());
            String uni_name = String.valueOf(dataModelArrayList.get(position).getUni_name());
            String job = String.valueOf(dataModelArrayList.get(position).getJob());
            // Glide loads the image into the row's ImageView, tied to the context given to the
            // constructor.
            Glide.with(context).load(url).into(holder.image_url);
            holder.course_title.setText(job);
            holder.mentor_name.setText(mentor_name);
            holder.uni_name.setText(uni_name);
            // Hidden on every bind, so a recycled row never shows the browser icon.
            holder.openBrowser.setVisibility(View.GONE);


        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }

    }

    private Dialog mProgressDialog;


    @Override
    public int getItemCount() {
        // The count follows the size of the caller's list object, read on every call.
        return dataModelArrayList.size();
    }

    /**
     * Static holder whose fields onBindViewHolder reads directly. The view ids differ from the
     * field names: uni_name is R.id.country, mentor_name is R.id.college_name and the job goes
     * into course_title.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        private final TextView course_title, uni_name, mentor_name;
        protected ImageView image_url, openBrowser;

        public viewHolder(View itemView) {
            super(itemView);
            image_url = itemView.findViewById(R.id.image_url);
            uni_name = itemView.findViewById(R.id.country);
            mentor_name = itemView.findViewById(R.id.college_name);
            course_title = itemView.findViewById(R.id.course_title);
            openBrowser = itemView.findViewById(R.id.openBrowser);

        }
    }

    int size = 0, finalI = 0;


}
