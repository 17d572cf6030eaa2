package com.galnevo.converge.dataset;

/**
 * One curriculum card built from the module articles: image, course title, college and
 * country. No JSON annotations; it is filled by the caller.
 */
public class Curriculum_Model {

    String image_url;
    String course_title;
    String college_name;
    String country;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
