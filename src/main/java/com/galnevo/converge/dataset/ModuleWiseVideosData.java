/*
 * Gson target that nests the webinar list under data.webinars. Read getData() and then
 * getWebinars(), checking each result for null when a key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Webinars of a module.
 */
public class ModuleWiseVideosData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("webinars")
        @Expose
        private List<Webinar> webinars;

        public List<Webinar> getWebinars() {
            return webinars;
        }
    }
}
