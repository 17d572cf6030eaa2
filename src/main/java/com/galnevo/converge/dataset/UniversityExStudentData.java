/*
 * The ex-student rows sit two levels deep, under data and then list, so a reader calls
 * getData().getList(). Either step returns null when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadExStudentList: the ex-students found.
 */
public class UniversityExStudentData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** The list of ex-students. */
    public static class Data {

        @SerializedName("list")
        @Expose
        private List<UniversityExStudentDataDetail> list;

        public List<UniversityExStudentDataDetail> getList() {
            return list;
        }
    }
}
