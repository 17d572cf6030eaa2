/*
 * Holds a user's appointments in two levels: the reply has a status and a nested Data object,
 * whose upcoming and history lists both hold History entries. A list is reached through getData()
 * and then getUpcoming() or getHistory(), and either step can yield null when a key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The appointments of a user: upcoming and history.
 */
public class BookedAppointmentData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The two lists of the reply.
     */
    public static class Data {

        /**
         * Uses the same element type as history, so one entry type serves both lists.
         */
        @SerializedName("upcoming")
        @Expose
        private ArrayList<History> upcoming;

        @SerializedName("history")
        @Expose
        private ArrayList<History> history;

        public ArrayList<History> getUpcoming() {
            return upcoming;
        }

        public void setUpcoming(ArrayList<History> upcoming) {
            this.upcoming = upcoming;
        }

        public ArrayList<History> getHistory() {
            return history;
        }

        public void setHistory(ArrayList<History> history) {
            this.history = history;
        }
    }
}
