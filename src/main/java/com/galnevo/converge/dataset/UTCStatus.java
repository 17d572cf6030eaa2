/*
 * Gson maps the reply's boolean status and its nested data object. The timestamp sits one level
 * down, so reading it takes getData().getUtcTimestamp(), and getData() returns null when the reply
 * has no data key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's current time, for TimeChangedReceiver.
 */
public class UTCStatus {

    /**
     * A boxed Boolean, so a missing status stays null rather than false; unboxing that null throws
     * a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("utc_timestamp")
        @Expose
        private String utcTimestamp;

        public String getUtcTimestamp() {
            return utcTimestamp;
        }

        public void setUtcTimestamp(String utcTimestamp) {
            this.utcTimestamp = utcTimestamp;
        }
    }
}
