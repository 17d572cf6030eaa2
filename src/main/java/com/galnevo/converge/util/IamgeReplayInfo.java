/*
 * Holds an image URL together with the username and group of its sender. It is built either
 * directly or by parsing a JSON string, and never changes afterwards.
 */
package com.galnevo.converge.util;

import org.json.JSONException;
import org.json.JSONObject;

public class IamgeReplayInfo {

    private final String mUrl;
    private final String sender_username;
    private final  String sender_user_group;

    public IamgeReplayInfo(String url, String sender_username, String sender_user_group) {
        mUrl = url;
        this.sender_username = sender_username;
        this.sender_user_group = sender_user_group;
    }

    /**
     * getString throws JSONException if any of the three keys is missing, so no partly filled
     * object is created.
     */
    public IamgeReplayInfo(String json) throws JSONException {
        JSONObject jobj = new JSONObject(json);
        mUrl = jobj.getString("url_image");
        sender_username = jobj.getString("sender_username");
        sender_user_group = jobj.getString("sender_user_group");

    }

    public String getSender_username() {
        return sender_username;
    }

    public String getSender_user_group() {
        return sender_user_group;
    }

    public String getUrl() {
        return mUrl;
    }
}
