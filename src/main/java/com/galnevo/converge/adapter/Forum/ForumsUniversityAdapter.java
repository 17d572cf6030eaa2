/*
 * Shows university forum topics as cards with a title, location, courses and an image, and opens
 * the topic's details screen on tap. Each card reads from a LatestTopicResponseNew.TopicList
 * entry. The location is shown in the mentor_univ text field and passed under the mentor_univ key.
 * The courses value fills mentor_company in the same way. The detail screen is always told the
 * topic came from "university".
 */
package com.galnevo.converge.adapter.Forum;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponseNew;

import java.util.List;

public class ForumsUniversityAdapter extends RecyclerView.Adapter<ForumsUniversityAdapter.ModuleViewHolder> {


    private final String TAG = ForumsUniversityAdapter.class.getSimpleName();
    public boolean longclickenabled = false;
    List<LatestTopicResponseNew.TopicList> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private Dialog mProgressDialog;
    private Fragment mfragment;

    /**
     * The caller's list is kept as is, together with the context used for image loading and for
     * starting the details activity.
     */
    public ForumsUniversityAdapter(Context mContext, Fragment fragment, List<LatestTopicResponseNew.TopicList> developmentList) {

        this.mContext = mContext;
        this.mList = developmentList;
        this.mfragment = fragment;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent and reused for all holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // the view type is the layout resource to inflate
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // Returns 0 when no list was given, so a null list renders empty.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    /**
     * The layout resource doubles as the view type, so every card inflates
     * adapter_fourms_university_main.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_fourms_university_main;
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, txt_comment, txt__likes, colornext, parentCat;
        RecyclerView rv_MentorList;
        RelativeLayout rl_main;
        TextView txt_title;
        ImageView iv_fourms;
        ImageView iv_drop;
        TextView txt_mentor_univ;
        TextView txt_mentor_company;

        /**
         * Views are looked up once per holder and reused across rebinds. update writes only the
         * title, the two detail texts, the image and the click target.
         */
        public ModuleViewHolder(View itemView) {
            super(itemView);

            rl_main = itemView.findViewById(R.id.rl_main);
            rv_MentorList = itemView.findViewById(R.id.rv_MentorList);
            txt_title = itemView.findViewById(R.id.txt_title);
            iv_fourms = itemView.findViewById(R.id.iv_fourms);
            iv_drop = itemView.findViewById(R.id.iv_drop);
            txt_mentor_univ = itemView.findViewById(R.id.txt_mentor_univ);
            txt_mentor_company = itemView.findViewById(R.id.txt_mentor_company);

        }

        public void update(int pos) {

            txt_title.setText(mList.get(pos).title);
            txt_mentor_univ.setText(mList.get(pos).location);
            txt_mentor_company.setText(mList.get(pos).courses);
            // dontAnimate shows the loaded bitmap without a fade. AUTOMATIC lets Glide choose its
            // disk caching from the image source.
            RequestOptions requestOptions = new RequestOptions().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            // Loading into the same ImageView on a recycled holder replaces the earlier request,
            // so a reused card does not keep the previous topic's image. asBitmap decodes a still
            // image.
            Glide.with(mContext).asBitmap().load(mList.get(pos).image_url).apply(requestOptions).into(iv_fourms);


            // The listener captures pos from this bind. A fresh listener replaces the old one each
            // time the holder is rebound.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FourmDetailsActivity.class);
                    // discourse_id is the topic key the details screen is opened with. The other
                    // extras fill that screen's header.
                    intent.putExtra("topic_id", mList.get(pos).discourse_id);
                    intent.putExtra("mentor_univ", mList.get(pos).location);
                    intent.putExtra("mentor_company", mList.get(pos).courses);
                    intent.putExtra("imageUrl", mList.get(pos).image_url);
                    intent.putExtra("title", mList.get(pos).title);
                    intent.putExtra("short_description", mList.get(pos).short_description);
                    // "university" is fixed here, unlike the search adapter, which picks the value
                    // from the category id.
                    intent.putExtra("from", "university");
                    mContext.startActivity(intent);
                }
            });

        }


    }
}
