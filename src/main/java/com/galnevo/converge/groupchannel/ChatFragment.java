package com.galnevo.converge.groupchannel;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Module chat tab (channel "moduleid_<module>_userid_<student>"). Written by the loan/UniDirect
 * part with only the members its callers use (CustomActivity, UnidirectActivityFragment,
 * OpenChannelActivity, loan FragmentAdapter); the chat itself belongs to the chat part.
 */
public class ChatFragment extends Fragment {

    public ChatFragment() {
    }

    public ChatFragment(String channelUrl, String moduleId, String from, Context context) {
        setArguments(arguments(channelUrl, moduleId, from));
    }

    public static ChatFragment newInstance(String channelUrl, String moduleId, String from) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(arguments(channelUrl, moduleId, from));
        return fragment;
    }

    private static Bundle arguments(String channelUrl, String moduleId, String from) {
        Bundle args = new Bundle();
        args.putString("channel_url", channelUrl);
        args.putString("module_id", moduleId);
        args.putString("from", from);
        return args;
    }
}
