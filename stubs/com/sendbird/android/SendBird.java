// Stand-in for the Sendbird Chat SDK's entry point (the SDK and its service are not served here).
// init records the app id; connect signs a user in to the in-process registry (see Registry),
// creating the user on first sight as the service does. Every result is posted on the main
// looper, as the SDK delivers its callbacks.
package com.sendbird.android;

import android.content.Context;

public class SendBird {
    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    private static String appId;
    private static User currentUser;
    private static Registry connectedTo;

    /** Returns false, and changes nothing, for an empty app id. */
    public static boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        synchronized (Registry.class) {
            SendBird.appId = appId;
        }
        return true;
    }

    public static void connect(String userId, final ConnectHandler handler) {
        final User user;
        final SendBirdException error;
        synchronized (Registry.class) {
            if (appId == null) {
                user = null;
                error = new SendBirdException("SendBird instance hasn't been initialized. Call SendBird.init() first.");
            } else if (userId == null || userId.isEmpty()) {
                user = null;
                error = new SendBirdException("Invalid user id.");
            } else {
                connectedTo = Registry.get();
                currentUser = connectedTo.user(userId);
                user = currentUser;
                error = null;
            }
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onConnected(user, error);
            }
        });
    }

    /** The signed-in user, or null before connect or after the registry's data file changed. */
    public static User getCurrentUser() {
        synchronized (Registry.class) {
            return connectedTo != null && connectedTo == Registry.get() ? currentUser : null;
        }
    }

    /** A null argument leaves that field as it is. */
    public static void updateCurrentUserInfo(String nickname, String profileUrl, final UserInfoUpdateHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            error = connectionRequired();
            if (error == null) {
                if (nickname != null) {
                    currentUser.nickname = nickname;
                }
                if (profileUrl != null) {
                    currentUser.profileUrl = profileUrl;
                }
            }
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onUpdated(error);
            }
        });
    }

    /** No push token is ever registered by this stand-in, so there is nothing to remove. */
    public static void unregisterPushTokenAllForCurrentUser(final UnregisterPushTokenHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            error = connectionRequired();
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onUnregistered(error);
            }
        });
    }

    /** Null when a user is connected; callers hold the Registry lock. */
    static SendBirdException connectionRequired() {
        return getCurrentUser() == null ? new SendBirdException("Connection must be made before you send a request.") : null;
    }
}
