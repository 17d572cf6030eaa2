// Stand-in for the Sendbird Chat SDK's list query of my group channels (the SDK and its service
// are not served here). Each next() answers the following page of the registry's channels that
// the connected user is a member of, in data-file order; past the end it answers an empty list.
// Results are posted on the main looper.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {
    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    private static final int LIMIT = 20;

    private int offset;

    GroupChannelListQuery() {
    }

    public void next(final GroupChannelListQueryResultHandler handler) {
        final SendBirdException error;
        final List<GroupChannel> page = new ArrayList<>();
        synchronized (Registry.class) {
            error = SendBird.connectionRequired();
            if (error == null) {
                String me = SendBird.getCurrentUser().getUserId();
                List<GroupChannel> all = new ArrayList<>();
                for (GroupChannel channel : Registry.get().channels.values()) {
                    if (channel.members.containsKey(me)) {
                        all.add(channel);
                    }
                }
                page.addAll(all.subList(Math.min(offset, all.size()), Math.min(offset + LIMIT, all.size())));
                offset += page.size();
            }
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error == null ? page : null, error);
            }
        });
    }
}
