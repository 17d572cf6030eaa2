package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The module activity of a student, as getStudentActivty returns it. */
public class StudentActivity {

    @SerializedName("data")
    @Expose
    private List<StudentActivityData> data;

    public List<StudentActivityData> getData() {
        return data;
    }
}
