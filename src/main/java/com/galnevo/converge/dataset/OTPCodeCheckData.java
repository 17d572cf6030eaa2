/*
 * Gson target for the code-check reply: status and message sit at the top level, while the
 * account's id and group sit inside the nested Data object returned by getData().
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of the reset-code check: status "1" with the account's id and user group, otherwise a message. */
public class OTPCodeCheckData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;

        /**
         * user_group is text. Data itself is null when the JSON omits it, so check getData()
         * before reading this field.
         */
        @SerializedName("user_group")
        @Expose
        private String user_group;

        public String getId() {
            return id;
        }

        public String getUser_group() {
            return user_group;
        }
    }
}
