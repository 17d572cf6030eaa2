/*
 * Gson model holding only the "topics" key as a list of Topic, null if the key is absent.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SerachTopicResponse implements Serializable {

    @SerializedName("topics")
    @Expose
    public List<Topic> topics = null;



}
