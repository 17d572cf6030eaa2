package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event, seminar or appointment with its details.
 */
public class EventDetail {

    @SerializedName("event_detail_data")
    @Expose
    private EventDetailData eventDetailData;

    public EventDetailData getEventDetailData() {
        return eventDetailData;
    }
}
