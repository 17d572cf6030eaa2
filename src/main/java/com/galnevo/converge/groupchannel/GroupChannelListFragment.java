/*
 * Lists the Sendbird group channels the connected user belongs to, and opens one when it is
 * tapped. onCreateView finds the two views and gives the RecyclerView a vertical layout manager.
 * Each onResume starts a new query. When the answer arrives, the adapter is replaced with one
 * built over the returned list, and the empty-state layout is shown only when that list is empty.
 * Each row shows the channel name and a short text for its last message. A tap starts
 * OpenChannelActivity with the channel URL and the source "group".
 */
package com.galnevo.converge.groupchannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * My group chats: the Sendbird channels the connected user is a member of, each opening its
 * channel in OpenChannelActivity.
 */
public class GroupChannelListFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the query callback, so the callback depends on the
     * view having been created first.
     */
    private RecyclerView rv_group;
    private LinearLayout ll_no_groups;

    /**
     * Takes no arguments: the fragment needs nothing from its caller because it queries the
     * channels itself.
     */
    public static GroupChannelListFragment newInstance() {
        return new GroupChannelListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_channel_list, container, false);
        rv_group = rootView.findViewById(R.id.rv_group);
        ll_no_groups = rootView.findViewById(R.id.ll_no_groups);
        // A RecyclerView lays out no rows until it has a layout manager.
        rv_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so the list is fetched again when the user comes back
        // from a chat. A fresh query's next() returns only its first page, and no later pages are
        // requested here.
        GroupChannel.createMyGroupChannelListQuery().next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                // The answer arrives asynchronously and may come after the fragment has been
                // detached. Without this check, getActivity() would be null for the toast, and
                // getString would throw when rows bind.
                if (!isAdded()) {
                    return;
                }
                if (e != null) {
                    // On an error the empty-state layout is hidden, the reason is shown in a
                    // toast, and any adapter from an earlier resume stays in place.
                    ll_no_groups.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<GroupChannel> channels = e == null ? list : new ArrayList<GroupChannel>();
                // Each successful answer gets a new adapter rather than updating the old one.
                rv_group.setAdapter(new ChannelAdapter(channels));
                ll_no_groups.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * User and admin messages give their own text. A file message gives the resource string
     * formatted with the sender's nickname. A channel with no last message, or with a message of
     * any other type, gives an empty string.
     */
    private String lastMessageText(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        if (last instanceof UserMessage) {
            return ((UserMessage) last).getMessage();
        } else if (last instanceof AdminMessage) {
            return ((AdminMessage) last).getMessage();
        } else if (last instanceof FileMessage) {
            return String.format(getString(R.string.group_channel_list_file_message_text), ((FileMessage) last).getSender().getNickname());
        }
        return "";
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
        /**
         * Holds the list passed in, so it shows exactly what the query returned.
         */
        private final List<GroupChannel> list;

        ChannelAdapter(List<GroupChannel> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform two-line item layout provides text1 and text2, which Holder looks up.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Final so the click listener below can capture the channel of this position.
            final GroupChannel channel = list.get(position);
            holder.name.setText(channel.getName());
            holder.last.setText(lastMessageText(channel));
            // Holders are recycled, so the listener is set again on every bind; this way a reused
            // row never opens the channel it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OpenChannelActivity.class);
                    // The channel is passed by its URL string, not as an object.
                    intent.putExtra("groupChannelUrl", channel.getUrl());
                    intent.putExtra("from", "group");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * name is bound to the channel name and last to the last-message text.
             */
            final TextView name, last;

            Holder(View v) {
                super(v);
                name = v.findViewById(android.R.id.text1);
                last = v.findViewById(android.R.id.text2);
            }
        }
    }
}
