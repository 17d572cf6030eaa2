// Stand-in for the Sendbird Chat SDK's BaseMessage (the SDK is not served here). Messages come
// from the registry's data file (a channel's "last_message"); the getters below are the ones the
// app reads.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseMessage {
    public enum RequestState {
        PENDING,
        FAILED,
        SUCCEEDED
    }

    long messageId;
    long createdAt;
    String customType = "";
    String data = "";
    long parentMessageId;
    String parentMessageText;
    List<User> mentionedUsers = new ArrayList<>();
    List<MessageMetaArray> metaArrays = new ArrayList<>();
    RequestState requestState = RequestState.SUCCEEDED;

    public long getMessageId() {
        return messageId;
    }

    /** Milliseconds since the epoch. */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    /** 0 when the message is not a reply. */
    public long getParentMessageId() {
        return parentMessageId;
    }

    public String getParentMessageText() {
        return parentMessageText;
    }

    public List<User> getMentionedUsers() {
        return Collections.unmodifiableList(mentionedUsers);
    }

    /** The meta arrays whose keys are among the given ones, in the message's own order. */
    public List<MessageMetaArray> getMetaArrays(Collection<String> keys) {
        List<MessageMetaArray> result = new ArrayList<>();
        for (MessageMetaArray array : metaArrays) {
            if (keys.contains(array.getKey())) {
                result.add(array);
            }
        }
        return result;
    }

    public RequestState getRequestState() {
        return requestState;
    }
}
