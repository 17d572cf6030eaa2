// Stand-in for the Sendbird Chat SDK's AdminMessage (the SDK is not served here): a message sent
// by the service, with no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    String message = "";

    public String getMessage() {
        return message;
    }
}
