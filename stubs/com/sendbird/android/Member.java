// Stand-in for the Sendbird Chat SDK's Member (the SDK is not served here): a user as seen in one
// channel's member list, with that member's role in the channel.
package com.sendbird.android;

public class Member extends User {
    public enum Role {
        NONE("none"),
        OPERATOR("operator");

        private final String value;

        Role(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        static Role from(String value) {
            for (Role role : values()) {
                if (role.value.equalsIgnoreCase(value)) {
                    return role;
                }
            }
            return NONE;
        }
    }

    private final Role role;

    Member(User user, Role role) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl());
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
