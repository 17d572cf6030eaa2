/*
 * Holds the single utc_timestamp value from a JSON reply, kept as the raw string Gson reads.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UTCTime {
    /**
     * No parsing or time-zone handling happens here. A numeric timestamp in the JSON is stored as
     * its digits in text form.
     */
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
