/*
 * Gson binds token_type and access_token from the token reply into two strings, which the getters
 * return and the setters may overwrite.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Client-credentials access token: the session keeps "token_type access_token".
 */
public class TokenData {

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    /**
     * Stored apart from the type; nothing in this class joins the two.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
