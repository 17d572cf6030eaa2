// Stand-in for the Sendbird Chat SDK's FileMessage (the SDK is not served here): a message that
// carries a file by url, with optional thumbnails.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class FileMessage extends BaseMessage {
    public static class Thumbnail {
        private final String url;

        Thumbnail(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    User sender;
    String name = "";
    String url = "";
    String type = "";
    // An ArrayList, because the app casts the returned list to one.
    ArrayList<Thumbnail> thumbnails = new ArrayList<>();

    public User getSender() {
        return sender;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The file's MIME type. */
    public String getType() {
        return type;
    }

    public List<Thumbnail> getThumbnails() {
        return new ArrayList<>(thumbnails);
    }
}
