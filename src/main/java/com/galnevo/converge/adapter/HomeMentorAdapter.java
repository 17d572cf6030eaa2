/*
 * Binds a list of dashboard items to RecyclerView rows that show a title, an image loaded with
 * Glide and optional university and company labels, and opens FourmDetailsActivity when a row is
 * tapped. The type string given to the constructor picks one of two styles. "mentor_connect" gives
 * a one-line title with the labels and tags the launch as "mentor". Any other value gives a
 * two-line title, hides both labels and tags the launch as "university". Every position uses the
 * same layout, and each bind reads its item from the list again by position.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class HomeMentorAdapter extends RecyclerView.Adapter<HomeMentorAdapter.ModuleViewHolder>{

    private final String TAG = HomeMentorAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * The constructor stores the caller's list itself rather than a copy, so the caller's later
     * changes show up here once the adapter is notified.
     */
    private List<DashboardScreenNew.Data>  mList;
    private LayoutInflater inflater;
    /**
     * Compared case-insensitively with "mentor_connect" on every bind and every click, so it must
     * not be null.
     */
    private String type;
    private HomeFragmentNew fragment;

    public HomeMentorAdapter(Context mContext, ArrayList<DashboardScreenNew.Data> mList, HomeFragmentNew fragment, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Created once from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The view type is the layout resource id returned by getItemViewType
        return new ModuleViewHolder(inflater.inflate(type, null,false));

    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int position) {
        moduleViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same layout id for every position, which onCreateViewHolder inflates directly as the
        // view type, so changing it here changes every row.
        return R.layout.adapter_home_mentore;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSubCat, iv_Delete, iv_fourms;
        TextView parentCat, name, date, colornext, txt__likes, txt_comment,txt_mentor_univ,txt_mentor_company;
        RecyclerView rv_members;
        RelativeLayout rl_main;
        TextView txt_title;
        /**
         * Only these four views are looked up; the holder's other declared fields stay null.
         */
        public ModuleViewHolder(final View view) {
            super(view);
            rl_main = view.findViewById(R.id.rl_main);
            txt_title = view.findViewById(R.id.txt_title);
            iv_fourms = view.findViewById(R.id.iv_fourms);
            txt_mentor_univ = view.findViewById(R.id.txt_mentor_univ);
            txt_mentor_company = view.findViewById(R.id.txt_mentor_company);

        }

        public void update(final int pos) {
            txt_title.setText(mList.get(pos).title);

            // A label is shown only when its value is non-null and non-empty; otherwise INVISIBLE
            // keeps its space so rows stay aligned.
            if ((mList.get(pos).getMentorUniv()!=null) && !(mList.get(pos).getMentorUniv().isEmpty())) {
                txt_mentor_univ.setVisibility(View.VISIBLE);
                txt_mentor_univ.setText(mList.get(pos).getMentorUniv());
            } else {
                txt_mentor_univ.setVisibility(View.INVISIBLE);
            }

            if ((mList.get(pos).getMentorCompany()!=null) && !(mList.get(pos).getMentorCompany().isEmpty())){
                txt_mentor_company.setVisibility(View.VISIBLE);
                txt_mentor_company.setText(mList.get(pos).getMentorCompany());
            } else {
                txt_mentor_company.setVisibility(View.INVISIBLE);
            }

            // dontAnimate stops the fade when a recycled row gets a new image, and AUTOMATIC lets
            // Glide choose what to cache on disk.
            RequestOptions requestOptions = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(mList.get(pos).getImage_url())
                    .apply(requestOptions).into(iv_fourms);

            // This branch runs after the label checks on purpose: for non-mentor rows it overrides
            // whatever visibility they set with GONE.
            if (type.equalsIgnoreCase("mentor_connect")) {
                txt_title.setMaxLines(1);
                txt_title.setTextColor(Color.parseColor("#4F5661"));
            } else {
                txt_title.setMaxLines(2);
                txt_mentor_company.setVisibility(View.GONE);
                txt_mentor_univ.setVisibility(View.GONE);
                txt_title.setTextSize(13);
                txt_title.setTextColor(Color.parseColor("#212121"));
            }

            // A new listener is attached on each bind and captures pos, so a tap opens the item
            // that was at that position when the row was last bound.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the session's discourse username into the shared Constant field
                    // before either launch, so it is current when the details screen opens.
                    Constant.api_username = DashboardActivity.session.get_discourse_username();
                    // Both branches send the same extras, read from the item at pos; only the
                    // "from" value differs, "mentor" or "university".
                    if (type.equalsIgnoreCase("mentor_connect")) {
                        Intent intent = new Intent(mContext, FourmDetailsActivity.class);
                        intent.putExtra("topic_id",mList.get(pos).getDiscourseId());
                        intent.putExtra("mentor_univ",mList.get(pos).getMentorUniv());
                        intent.putExtra("mentor_company",mList.get(pos).getMentorCompany());
                        intent.putExtra("imageUrl", mList.get(pos).getImage_url());
                        intent.putExtra("title", mList.get(pos).title);
                        intent.putExtra("short_description", mList.get(pos).getShortDescription());
                        intent.putExtra("from","mentor");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, FourmDetailsActivity.class);
                        intent.putExtra("topic_id",mList.get(pos).getDiscourseId());
                        intent.putExtra("mentor_univ",mList.get(pos).getMentorUniv());
                        intent.putExtra("mentor_company",mList.get(pos).getMentorCompany());
                        intent.putExtra("imageUrl", mList.get(pos).getImage_url());
                        intent.putExtra("title", mList.get(pos).title);
                        intent.putExtra("short_description", mList.get(pos).getShortDescription());
                        intent.putExtra("from","university");

                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }
}
