/*
 * Gson fills the three welcome-screen lists from the matching JSON keys, and getters are the only
 * access. Nothing here sets them, so each stays null when its key is missing from the answer.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The welcome screens: the onboarding slides, and for a student the application-process phases
 * with their modules and the premium package cards.
 */
public class WelcomeScreenData {

    @SerializedName("slides")
    @Expose
    private List<Slide> slides;

    @SerializedName("modules")
    @Expose
    private ArrayList<DashboardModule> modules;

    @SerializedName("card_details")
    @Expose
    private List<CardDetail> cardDetails;

    public List<Slide> getSlides() {
        return slides;
    }

    public ArrayList<DashboardModule> getModules() {
        return modules;
    }

    public List<CardDetail> getCardDetails() {
        return cardDetails;
    }

    /**
     * One onboarding slide with its featured image and its url string. Both are read-only once
     * Gson has filled them.
     */
    public static class Slide {

        @SerializedName("featured_image")
        @Expose
        private String featuredImage;

        @SerializedName("url")
        @Expose
        private String url;

        public String getFeaturedImage() {
            return featuredImage;
        }

        public String getUrl() {
            return url;
        }
    }
}
