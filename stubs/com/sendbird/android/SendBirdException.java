// Stand-in for the Sendbird Chat SDK's error type (the SDK is not served here). The app only
// reads getMessage(), so the stand-in carries a message and nothing else.
package com.sendbird.android;

public class SendBirdException extends Exception {
    public SendBirdException(String message) {
        super(message);
    }
}
