/*
 * Maps a seat-booking reply: success as text rather than a boolean, a message, and an "rdata"
 * object whose type string names the change made; all three are read-only after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of booking, rebooking or cancelling event seats.
 */
public class BookSeminarData {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("rdata")
    @Expose
    private BookSeminarType rdata;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public BookSeminarType getRdata() {
        return rdata;
    }
}
