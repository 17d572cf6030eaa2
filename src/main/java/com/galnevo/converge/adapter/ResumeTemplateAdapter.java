/*
 * Shows resume templates as rows with a preview image and a title, and opens WebViewClassActivity
 * for a tapped template. As in the other adapters, getItemViewType returns the row layout id that
 * onCreateViewHolder inflates. Binding loads the entry's image through Glide and sets its title.
 * The click handler finds the entry by the holder's current position and passes its title and its
 * viewable and downloadable values as intent extras.
 */
package com.galnevo.converge.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.dataset.ResumeTemplateDataDetail;
import com.galnevo.converge.fragment.ResumeTemplateFragment;

import java.util.List;

public class ResumeTemplateAdapter extends RecyclerView.Adapter<ResumeTemplateAdapter.MyTemplateViewHolder> {

    private final String TAG = SearchTrendingAdapter.class.getSimpleName();
    private Context mContext;
    private List<ResumeTemplateDataDetail> mList;
    private LayoutInflater inflater;
    private ResumeTemplateFragment mFragment;

    ProgressDialog pDialog = null;

    public ResumeTemplateAdapter(Context mContext, List<ResumeTemplateDataDetail> listProgram, ResumeTemplateFragment mFragment) {
        this.mContext = mContext;
        this.mList = listProgram;
        this.mFragment = mFragment;
    }

    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created once from the parent's context on first use, then reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View HistView = inflater.inflate(viewType, parent, false);
        return new MyTemplateViewHolder(HistView);
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_resume_template;
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_template;
        private RelativeLayout rlTemplate;
        private TextView txt_resume_template_name;

        public MyTemplateViewHolder(View popularView) {
            super(popularView);
            img_template = popularView.findViewById(R.id.img_resume_template);
            rlTemplate = popularView.findViewById(R.id.rl_resume_template);
            txt_resume_template_name = popularView.findViewById(R.id.txt_resume_template_name);

            // Only the row container gets this listener, which is why onClick checks for its id.
            rlTemplate.setOnClickListener(this);
        }

        private void update(final int pos) {
            // Any exception from setting up the image load is printed and swallowed, so the title
            // below is still set.
            try {
                // The same placeholder shows while the image loads and if loading fails, so a
                // recycled row shows the placeholder instead of its earlier image until the new
                // load finishes.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.resourceplaceholder)
                        .error(R.mipmap.resourceplaceholder);

                // Glide cancels any earlier request aimed at img_template before starting this
                // one. RESOURCE caches only the decoded result on disk, and IMMEDIATE puts this
                // load ahead of lower-priority requests.
                Glide.with(mContext)
                        .load(mList.get(pos).getImage())
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.IMMEDIATE)
                        .into(img_template);

            } catch (Exception e) {
                e.printStackTrace();
            }

            txt_resume_template_name.setText(mList.get(pos).getTitle());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_resume_template) {
                // The position is read at click time, not captured at bind time, so it follows
                // inserts and removals. It is NO_POSITION (-1) when the item is gone or a layout
                // is pending, and returning early avoids get(-1).
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent iT = new Intent(mContext, WebViewClassActivity.class);
                iT.putExtra("title", mList.get(pos).getTitle());
                // "file" and "subDescription" are sent as empty strings and "type" as "Resume";
                // the other extras come from the tapped entry.
                iT.putExtra("file", "");
                iT.putExtra("subDescription", "");
                iT.putExtra("subViewableUrl", mList.get(pos).getSub_viewable_url());
                iT.putExtra("subDownloadableUrl", mList.get(pos).getSub_downloadable_url());
                iT.putExtra("downloableFile", mList.get(pos).getSub_downloadable());
                iT.putExtra("type", "Resume");
                mContext.startActivity(iT);
            }
        }
    }
}
