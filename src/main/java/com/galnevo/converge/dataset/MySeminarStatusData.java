/*
 * Gson target that nests the booked events under data.list, beside a text status. Read getData()
 * and then getList(); each is null when its key is missing, with no empty default.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The events the student booked.
 */
public class MySeminarStatusData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("list")
        @Expose
        private List<MySeminarDetailData> list;

        public List<MySeminarDetailData> getList() {
            return list;
        }
    }
}
