package com.galnevo.converge.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.CompletionHandler;

import java.util.List;

public class SyncManagerUtils {

    /**
     * Completes on the main thread. Fails unless userId is the user connected to SendBird, since
     * the message sync belongs to that user.
     */
    public static void setup(Context context, String userId, final CompletionHandler handler) {
        String myUserId = getMyUserId();
        final SendBirdException e = myUserId != null && myUserId.equals(userId)
                ? null
                : new SendBirdException("Sync setup needs the connected user, not " + userId);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onCompleted(e);
            }
        });
    }

    /**
     * The id of the user connected to SendBird, or null when none is.
     */
    public static String getMyUserId() {
        User user = SendBird.getCurrentUser();
        return user == null ? null : user.getUserId();
    }

    /**
     * The list runs newest first. Returns the index that keeps that order: before the first
     * message created earlier than the given one, or the end of the list.
     */
    public static int findIndexOfMessage(List<BaseMessage> messages, BaseMessage newMessage) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getCreatedAt() < newMessage.getCreatedAt()) {
                return i;
            }
        }
        return messages.size();
    }

    /**
     * The index of the message the given one replies to, or -1 when it is not in the list.
     */
    public static int getIndexOfMessagereplay(List<BaseMessage> messages, BaseMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId() == message.getParentMessageId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index of the message whose id is the given text, or -1 when it is not in the list.
     */
    public static int getIndexOfPinMessage(List<BaseMessage> messages, String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (String.valueOf(messages.get(i).getMessageId()).equals(messageId)) {
                return i;
            }
        }
        return -1;
    }
}
