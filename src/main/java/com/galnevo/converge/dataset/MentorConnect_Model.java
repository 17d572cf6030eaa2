/*
 * Plain holder for four text values of one mentor entry, filled through setters and read through
 * getters; with no annotations, Gson would match JSON keys to the field names as written.
 */
package com.galnevo.converge.dataset;

public class MentorConnect_Model {

    /**
     * Package-private, so classes in this package can read and write these fields without the
     * accessors.
     */
    String image_url;
    String mentor_name;
    String uni_name;
    String job;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMentor_name() {
        return mentor_name;
    }

    public void setMentor_name(String mentor_name) {
        this.mentor_name = mentor_name;
    }

    public String getUni_name() {
        return uni_name;
    }

    public void setUni_name(String uni_name) {
        this.uni_name = uni_name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
