package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the courses a partner university offers (universityCourses), picked from when
 * applying or changing a course.
 */
public class UniDirectCourseData {

    @SerializedName("data")
    @Expose
    public List<Data> data = null;

    public static class Data {

        @SerializedName("course")
        @Expose
        public ArrayList<Courses> coursesList = new ArrayList<>();

        public static class Courses {
            @SerializedName("department_title")
            @Expose
            public String department_title;

            @SerializedName("actual_course")
            @Expose
            public String actual_course;

            /**
             * Local flag with no JSON key: ticked in the course picker.
             */
            boolean selected = false;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
