// Stand-in for the Sendbird Chat SDK's MessageMetaArray (the SDK is not served here): one key of a
// message's meta data with its list of values.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class MessageMetaArray {
    private final String key;
    private final List<String> value;

    MessageMetaArray(String key, List<String> value) {
        this.key = key;
        this.value = new ArrayList<>(value);
    }

    String getKey() {
        return key;
    }

    public List<String> getValue() {
        return new ArrayList<>(value);
    }
}
