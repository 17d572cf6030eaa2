package com.galnevo.converge.util;

import android.content.Context;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

public class ConnectionManager {

    /**
     * Connects the user to SendBird, then stores the nickname and profile image on the SendBird
     * user. The handler gets the connected user, or the first error of the two steps.
     */
    public static void connect(Context context, String userId, final String nickname, final String profileUrl, final SendBird.ConnectHandler handler) {
        SendBird.connect(userId, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(final User user, SendBirdException e) {
                if (e != null) {
                    handler.onConnected(null, e);
                    return;
                }

                SendBird.updateCurrentUserInfo(nickname, profileUrl, new SendBird.UserInfoUpdateHandler() {
                    @Override
                    public void onUpdated(SendBirdException e) {
                        handler.onConnected(e == null ? user : null, e);
                    }
                });
            }
        });
    }
}
