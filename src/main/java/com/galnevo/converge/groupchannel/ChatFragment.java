/*
 * After the views are built, connectThenOpen chains three asynchronous steps. It connects to
 * Sendbird if no user is current, fetches the channel by its URL, and loads the newest page of
 * messages into the adapter. mChannel stays null until the channel fetch succeeds, and sending is
 * ignored until then. A failure at any step stops the chain and shows its error text through
 * showState. Click listeners are set on the adapter before it is attached.
 */
package com.galnevo.converge.groupchannel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.ConnectionManager;
import com.galnevo.converge.util.PreferenceUtils;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.PreviousMessageListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sendbird chat of one group channel: the module chat (channel "moduleid_<module>_userid_<student>")
 * of UniDirect and loan, and the counsellor's admin chats. Connects to Sendbird when needed, shows
 * the newest messages first at the bottom, sends text, opens files and copies text.
 */
public class ChatFragment extends Fragment {

    /**
     * Number of messages fetched on open; older history beyond this page is not loaded here.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Read from the arguments in onCreateView. The module_id and from entries are stored in the
     * bundle but not read in this class.
     */
    private String channelUrl;
    /**
     * Null until openChannel succeeds, and sendUserMessage returns early while it is null.
     */
    private GroupChannel mChannel;
    private ChatAdapter mChatAdapter;
    private EditText mMessageEditText;
    private TextView mStateText;

    /**
     * Lets the system recreate the fragment, and the arguments bundle survives that recreation.
     */
    public ChatFragment() {
    }

    /**
     * Builds the same bundle as newInstance; the context parameter is not used.
     */
    public ChatFragment(String channelUrl, String moduleId, String from, Context context) {
        setArguments(arguments(channelUrl, moduleId, from));
    }

    public static ChatFragment newInstance(String channelUrl, String moduleId, String from) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(arguments(channelUrl, moduleId, from));
        return fragment;
    }

    /**
     * Shared by both creation paths so the keys are written in one place.
     */
    static Bundle arguments(String channelUrl, String moduleId, String from) {
        Bundle args = new Bundle();
        args.putString("channel_url", channelUrl);
        args.putString("module_id", moduleId);
        args.putString("from", from);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_module_chat, container, false);
        // Without arguments the URL stays null and is still passed on to openChannel.
        channelUrl = getArguments() != null ? getArguments().getString("channel_url") : null;
        mStateText = rootView.findViewById(R.id.txt_chat_state);
        mMessageEditText = rootView.findViewById(R.id.edittext_group_chat_message);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_group_chat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Index 0 of the adapter is the newest message, shown at the bottom.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        mChatAdapter = new ChatAdapter(getActivity());
        // Runs before setAdapter, so the adapter has its click handlers before any row is bound.
        setUpListeners();
        recyclerView.setAdapter(mChatAdapter);

        rootView.findViewById(R.id.button_group_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so "  hi " sends "hi" and a blank or whitespace-only field
                // sends nothing.
                String text = mMessageEditText.getText().toString().trim();
                if (!text.isEmpty()) {
                    sendUserMessage(text);
                }
            }
        });
        // Started only after every view exists, because the steps of the chain write to them.
        connectThenOpen();
        return rootView;
    }

    private void connectThenOpen() {
        if (SendBird.getCurrentUser() != null) {
            openChannel();
            return;
        }
        ConnectionManager.connect(getActivity(), PreferenceUtils.getUserId(), PreferenceUtils.getNickname(), "",
                new SendBird.ConnectHandler() {
                    @Override
                    public void onConnected(User user, SendBirdException e) {
                        if (e != null) {
                            showState(e.getMessage());
                            return;
                        }
                        openChannel();
                    }
                });
    }

    private void openChannel() {
        // The fetched channel is handed to the adapter before the messages are loaded.
        GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {
                    showState(e.getMessage());
                    return;
                }
                mChannel = groupChannel;
                mChatAdapter.setChannel(mChannel);
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        PreviousMessageListQuery query = mChannel.createPreviousMessageListQuery();
        // Passing true asks for newest first, matching the reversed layout where index 0 sits at
        // the bottom.
        query.load(PAGE_SIZE, true, new PreviousMessageListQuery.MessageListQueryResult() {
            @Override
            public void onResult(List<BaseMessage> messages, SendBirdException e) {
                if (e != null) {
                    showState(e.getMessage());
                    return;
                }
                // Copied into a new ArrayList so the adapter holds its own list, not the one the
                // callback handed over.
                mChatAdapter.setMessageList(new ArrayList<>(messages));
                // Runs once, right after the first page is handed to the adapter.
                mChatAdapter.markAllMessagesAsRead();
            }
        });
    }

    private void sendUserMessage(String text) {
        // A send tap before the channel is fetched does nothing and keeps the typed text.
        if (mChannel == null) {
            return;
        }
        mChannel.sendUserMessage(text, new GroupChannel.SendUserMessageHandler() {
            @Override
            public void onSent(UserMessage userMessage, SendBirdException e) {
                // On a failed send the text stays in the field so it can be sent again, and the
                // error shows as a toast.
                if (e != null) {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // The sent message goes in at index 0, the newest slot at the bottom. The field is
                // cleared only after the send succeeds.
                mChatAdapter.addFirst(userMessage);
                if (isAdded()) {
                    mMessageEditText.setText("");
                }
            }
        });
    }

    private void showState(String text) {
        // Skipped when detached, because Sendbird callbacks can arrive after the fragment has
        // left.
        if (isAdded()) {
            mStateText.setText(text);
            mStateText.setVisibility(View.VISIBLE);
        }
    }

    private void setUpListeners() {
        mChatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onUserMessageItemClick(UserMessage message) {
            }

            @Override
            public void onFileMessageItemClick(FileMessage message) {
                // Opens the file URL in whatever app handles ACTION_VIEW. Taps on user and admin
                // messages do nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getUrl())));
            }

            @Override
            public void onAdminMessageItemClick(AdminMessage message) {
            }
        });
        mChatAdapter.setOnItemLongClickListener(new ChatAdapter.OnItemLongClickListener() {
            @Override
            public void onUserMessageItemLongClick(UserMessage message, int position) {
                copy(message.getMessage());
            }

            @Override
            public void onUserMessageItemLongClickPin(UserMessage message, int position) {
                copy(message.getMessage());
            }

            @Override
            public void onFileMessageItemLongClick(FileMessage message, int position) {
                // For files the URL is copied, not the file name.
                copy(message.getUrl());
            }

            @Override
            public void onAdminMessageItemLongClick(AdminMessage message) {
            }
        });
    }

    private void copy(String text) {
        // getActivity can be null once the fragment is detached, so the clipboard is reached only
        // while added.
        if (!isAdded()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "message" is only the clip label; the copied content is the plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
