/*
 * Gson target nesting the share flag one level down: read getData() and then getSharedStatus(). A
 * missing shared_status key leaves the primitive int at 0, which reads as not shared.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Share status of the SWOT analysis; shared_status 1 means shared.
 */
public class LOADSharingStatus {
    @SerializedName("data")
    @Expose
    private SharingStatus data;

    public SharingStatus getData() {
        return data;
    }

    /**
     * Share flag.
     */
    public static class SharingStatus {
        @SerializedName("shared_status")
        @Expose
        private int sharedStatus;

        public int getSharedStatus() {
            return sharedStatus;
        }
    }
}
