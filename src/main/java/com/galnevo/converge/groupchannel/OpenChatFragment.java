package com.galnevo.converge.groupchannel;

/**
 * The chat of a group's Sendbird channel, opened from the group lists, a push or a link
 * through OpenChannelActivity.
 */
public class OpenChatFragment extends ChatFragment {

    public static OpenChatFragment newInstance(String channelUrl) {
        OpenChatFragment fragment = new OpenChatFragment();
        fragment.setArguments(arguments(channelUrl, "", "group"));
        return fragment;
    }
}
