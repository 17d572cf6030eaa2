// Stand-in for the Sendbird Chat SDK's previous-message query (the SDK and its service are not
// served here). Each load answers the next older page of the channel's messages in the in-process
// registry (see Registry), oldest first, or newest first when reverse is set. Only a member of the
// channel may read it. Results are posted on the main looper.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {
    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final GroupChannel channel;
    /** How many of the newest messages earlier pages have answered. */
    private int served;

    PreviousMessageListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    public void load(int limit, boolean reverse, final MessageListQueryResult handler) {
        final List<BaseMessage> page = new ArrayList<>();
        final SendBirdException error;
        synchronized (Registry.class) {
            SendBirdException e = channel.checkMember();
            if (e == null) {
                int end = channel.messages.size() - served;
                int start = Math.max(0, end - limit);
                page.addAll(channel.messages.subList(start, Math.max(start, end)));
                served += page.size();
                if (reverse) {
                    Collections.reverse(page);
                }
            }
            error = e;
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error == null ? page : null, error);
            }
        });
    }
}
