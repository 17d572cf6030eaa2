package com.galnevo.converge.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Open Graph preview of a link sent in a chat: it travels as the JSON data of a message whose
 * custom type is "url_preview".
 */
public class UrlPreviewInfo {

    private final String mUrl;
    private final String mSiteName;
    private final String mTitle;
    private final String mDescription;
    private final String mImageUrl;

    public UrlPreviewInfo(String url, String siteName, String title, String description, String imageUrl) {
        mUrl = url;
        mSiteName = siteName;
        mTitle = title;
        mDescription = description;
        mImageUrl = imageUrl;
    }

    /** Reads the preview from a message's JSON data; every key is required. */
    public UrlPreviewInfo(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        mUrl = jsonObject.getString("url");
        mSiteName = jsonObject.getString("site_name");
        mTitle = jsonObject.getString("title");
        mDescription = jsonObject.getString("description");
        mImageUrl = jsonObject.getString("image");
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
