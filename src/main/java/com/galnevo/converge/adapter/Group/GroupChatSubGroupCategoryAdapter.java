/*
 * Binds group category rows, each with a name, an image loaded by Glide and a question-count field
 * cleared on every bind. Whether taps navigate is fixed at construction: the two-argument
 * constructor keeps rows enabled, while the four-argument one can disable them and supply the
 * toast text. GroupChatBoxGroupSubCategoriesActivity uses the enabled form. The extras set on tap
 * use the same "modulename" and "id" keys that activity reads.
 */
package com.galnevo.converge.adapter.Group;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Group.GroupCategoryWiseSearchActivity;
import com.galnevo.converge.dataset.Group.GroupCategories;

import java.util.List;

/**
 * Rows of group categories showing a name and an image. Tapping a row opens
 * GroupCategoryWiseSearchActivity for that category, or shows the message when disabled.
 */
public class GroupChatSubGroupCategoryAdapter extends RecyclerView.Adapter<GroupChatSubGroupCategoryAdapter.DashboardViewHolder> {

    private Context mContext;
    private List<GroupCategories> mPackageList;
    private LayoutInflater inflater;
    /**
     * These defaults apply to the two-argument constructor: enabled, with an empty message.
     */
    Boolean enable = true;
    String message ="";

    public GroupChatSubGroupCategoryAdapter(Context context, List<GroupCategories> packagesList) {

        this.mContext = context;
        this.mPackageList = packagesList;

    }

    public GroupChatSubGroupCategoryAdapter(Context context, List<GroupCategories> packagesList, Boolean enable,String message) {

        this.mContext = context;
        this.mPackageList = packagesList;
        this.enable = enable;
        this.message = message;

    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the row layout id. With a null root the row's XML layout attributes are not
        // applied, and RecyclerView supplies its defaults.
        return new DashboardViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {

        holder.update(position);

    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.adapter_group_question_category_row;
    }


    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        TextView txt_category_name,txt_question_count;
        ImageView profile_image;
        RelativeLayout rl_main;

        public DashboardViewHolder(View itemView) {
            super(itemView);


            txt_category_name =  itemView.findViewById(R.id.txt_category_name);
            txt_question_count =  itemView.findViewById(R.id.txt_question_count);
            profile_image =  itemView.findViewById(R.id.profile_image);

            rl_main =  itemView.findViewById(R.id.rl_main);

        }

        public void update(final int position) {
            txt_category_name.setText(mPackageList.get(position).getName());

            // Cleared on each bind, so a recycled row never shows a count left over from another
            // category.
            txt_question_count.setText("");

            try {

                RequestOptions options;
                // The app icon is shown while the image loads and stays if loading fails.
                options = new RequestOptions()
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon);

                // RESOURCE caches the decoded, transformed image on disk rather than the original
                // download. IMMEDIATE asks Glide to load it ahead of lower-priority requests.
                Glide.with(mContext).load(mPackageList.get(position).getImage()).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE)
                        .into(profile_image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Boolean.FALSE.equals treats a null flag as enabled; only an explicit false
                    // blocks navigation and shows the message.
                    if (Boolean.FALSE.equals(enable)) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The position captured at bind time selects the category whose name and id
                    // are passed on.
                    Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                    intent.putExtra("modulename", mPackageList.get(position).getName());
                    intent.putExtra("id", mPackageList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
