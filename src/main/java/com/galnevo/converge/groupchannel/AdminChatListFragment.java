/*
 * Channel loading starts in onResume, so it reruns every time the fragment returns to the
 * foreground. With a live Sendbird user it queries straight away; otherwise it first connects with
 * the stored user id and nickname. The query result is filtered into the channels list, which the
 * single ChannelAdapter attached in onCreateView reads by position. Errors and an empty result
 * both go to the same empty-state text through showEmpty, which does nothing once the fragment is
 * detached.
 */
package com.galnevo.converge.groupchannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.ConnectionManager;
import com.galnevo.converge.util.PreferenceUtils;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The counsellor's inbox: the module chats with students (Sendbird channels
 * "moduleid_<module>_userid_<student>") the counsellor is a member of, with their last message and
 * unread count. A tap opens the chat in OpenChannelActivity as an admin chat.
 */
public class AdminChatListFragment extends Fragment {

    private final List<GroupChannel> channels = new ArrayList<>();
    private RecyclerView rv_admin_chat;
    private TextView txt_empty;
    /**
     * Used only in the empty-state message, and stays "" when no name is passed.
     */
    private String moduleName = "";

    /**
     * The name travels in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static AdminChatListFragment newInstance(String moduleName) {
        AdminChatListFragment fragment = new AdminChatListFragment();
        Bundle args = new Bundle();
        args.putString("module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_chat_list, container, false);
        // A missing bundle or a null name keeps the "" default.
        if (getArguments() != null && getArguments().getString("module_name") != null) {
            moduleName = getArguments().getString("module_name");
        }
        txt_empty = rootView.findViewById(R.id.txt_admin_chat_empty);
        rv_admin_chat = rootView.findViewById(R.id.rv_admin_chat);
        rv_admin_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_admin_chat.setAdapter(new ChannelAdapter());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getCurrentUser is non-null once connected, so an existing connection is reused instead
        // of reconnecting on every resume.
        if (SendBird.getCurrentUser() != null) {
            loadChannels();
        } else {
            // Connects with an empty access token. On error the message is shown in place of the
            // list.
            ConnectionManager.connect(getActivity(), PreferenceUtils.getUserId(), PreferenceUtils.getNickname(), "",
                    new SendBird.ConnectHandler() {
                        @Override
                        public void onConnected(User user, SendBirdException e) {
                            if (e == null) {
                                loadChannels();
                            } else {
                                showEmpty(e.getMessage());
                            }
                        }
                    });
        }
    }

    private void loadChannels() {
        // Only the page returned by this one next() call is read; further pages are never
        // requested.
        GroupChannel.createMyGroupChannelListQuery().next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    showEmpty(e.getMessage());
                    return;
                }
                channels.clear();
                for (GroupChannel channel : list) {
                    // Keeps module chats only. For example, "moduleid_7_userid_42" stays, and a
                    // channel URL with any other prefix is dropped.
                    if (channel.getUrl().startsWith("moduleid_")) {
                        channels.add(channel);
                    }
                }
                // The list is updated before this check, but views are touched only while
                // attached. The next onResume reloads anyway.
                if (!isAdded()) {
                    return;
                }
                rv_admin_chat.getAdapter().notifyDataSetChanged();
                if (channels.isEmpty()) {
                    // The prefix filter can leave nothing even when the query returned channels.
                    // For example, module "Maths" gives "No chats with Maths yet".
                    showEmpty("No chats with " + moduleName + " yet");
                } else {
                    // Hidden again here because an earlier error or empty result may have shown
                    // it.
                    txt_empty.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty(String text) {
        if (isAdded()) {
            txt_empty.setText(text);
            txt_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A text message gives its body and a file message gives its file name. Anything else gives
     * "", including an admin message or no last message at all (null fails instanceof).
     */
    private static String lastMessageText(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        if (last instanceof UserMessage) {
            return ((UserMessage) last).getMessage();
        } else if (last instanceof FileMessage) {
            return ((FileMessage) last).getName();
        }
        return "";
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform two-line list item supplies text1 for the channel name and text2 for
            // the last message.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final GroupChannel channel = channels.get(position);
            int unread = channel.getUnreadMessageCount();
            // With 3 unread messages the row reads "Name (3)"; at 0 only the name shows.
            holder.name.setText(unread > 0 ? channel.getName() + " (" + unread + ")" : channel.getName());
            holder.last.setText(lastMessageText(channel));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OpenChannelActivity.class);
                    intent.putExtra("groupChannelUrl", channel.getUrl());
                    // The channel goes under "groupChannelUrl", and "adminChat" marks the caller
                    // under "from".
                    intent.putExtra("from", "adminChat");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView last;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
                last = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
