/*
 * Maps a reply holding status, success and a nested data object onto public fields that are read
 * directly.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MSGStatuData1 {


@SerializedName("data")
@Expose
public MSGStatuData1.Data data;
@SerializedName("status")
@Expose
public String status;
/**
 * Kept as a String, so a JSON boolean here arrives as the text "true" or "false".
 */
@SerializedName("success")
@Expose
public String success;

    public static  class  Data implements Serializable {

        @SerializedName("show_qc")
        @Expose
        public String show_qc;
    }
}
