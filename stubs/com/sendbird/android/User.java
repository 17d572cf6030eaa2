// Stand-in for the Sendbird Chat SDK's User (the SDK is not served here). Users live in the
// in-process registry (see Registry); the nickname and profile url change through
// SendBird.updateCurrentUserInfo.
package com.sendbird.android;

public class User {
    private final String userId;
    String nickname;
    String profileUrl;

    User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
