/*
 * Adapter that shows members as rows with a nickname and a round profile image. setUserList swaps
 * in a new list and redraws every row; until it is first called, the list is empty and no rows
 * appear.
 */
package com.galnevo.converge.groupchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.ImageUtils;
import com.sendbird.android.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a group channel: picture and nickname.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setUserList runs.
     */
    private List<Member> mUsers = new ArrayList<>();

    public void setUserList(List<Member> users) {
        // The list is held by reference, and notifyDataSetChanged rebinds every visible row, not
        // only the rows that changed.
        mUsers = users;
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_channel_member, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        Member member = mUsers.get(position);
        holder.nameText.setText(member.getNickname());
        // The image is loaded from the member's profile URL through ImageUtils into this row's
        // view.
        ImageUtils.displayRoundImageFromUrl(holder.itemView.getContext(), member.getProfileUrl(), holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class UserHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final ImageView profileImage;

        UserHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_member_name);
            profileImage = itemView.findViewById(R.id.image_member_profile);
        }
    }
}
