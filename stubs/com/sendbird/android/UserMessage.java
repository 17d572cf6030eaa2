// Stand-in for the Sendbird Chat SDK's UserMessage (the SDK is not served here): a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    String message = "";
    User sender;

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }
}
