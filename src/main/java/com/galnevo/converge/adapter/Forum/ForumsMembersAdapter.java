/*
 * Shows member avatars in circular image views, loading each user's avatarTemplate through Glide.
 * Built without a user list, it shows a single row holding a circle in a random colour instead.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Fourms.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

public class ForumsMembersAdapter extends RecyclerView.Adapter<ForumsMembersAdapter.ModuleViewHolder> {
    private final String TAG = ForumsMembersAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<User> mPackageList;

    /**
     * Without a list, getItemCount reports one row and update draws the random-colour circle.
     */
    public ForumsMembersAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public ForumsMembersAdapter(Context mContext, ArrayList<User> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated with no parent, so the row's root layout_* attributes don't become its layout
        // params here.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            // One row, so the placeholder circle is drawn.
            return 1;
        }
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        CircleImageView tv_name;

        public ModuleViewHolder(View view) {
            super(view);
            rl_main = view.findViewById(R.id.rl_main);
            tv_name = view.findViewById(R.id.tv_name);
        }

        public void update(final int position) {

            if (mPackageList != null) {
                try {
                    // "{size}" in the template is replaced by 50. A null or empty template clears
                    // any earlier request and shows the default avatar.
                    if (mPackageList.get(position).avatarTemplate != null && !TextUtils.isEmpty(mPackageList.get(position).avatarTemplate)) {
                        // The placeholder shows while loading, and the same avatar replaces a
                        // failed load.
                        final RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);
                        Glide.with(mContext).load(mPackageList.get(position).avatarTemplate.replace("{size}", "50")).apply(requestOptions).into(tv_name);
                    } else {
                        Glide.with(mContext).clear(tv_name);
                        tv_name.setImageResource(R.mipmap.avatar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a member list, show a circle in a random colour
                Random r = new Random();
                // 255 - 0 + 1 is 256, so nextInt gives 0 to 255 for each channel, and the + 0
                // keeps that range.
                int red = r.nextInt(255 - 0 + 1) + 0;
                int green = r.nextInt(255 - 0 + 1) + 0;
                int blue = r.nextInt(255 - 0 + 1) + 0;

                // A new colour is picked on every bind, so the circle changes colour each time the
                // row is bound.
                GradientDrawable draw = new GradientDrawable();
                draw.setShape(GradientDrawable.OVAL);
                draw.setColor(Color.rgb(red, green, blue));
                tv_name.setBackground(draw);
            }

        }
    }


    @Override
    public int getItemViewType(int position) {
        // This layout id serves as the only view type and is what onCreateViewHolder inflates.
        return R.layout.adapter_fourms_members_row;
    }


}
