package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Places matching a typed location, each with its city, state and country, for the address
 * fields of the sign-up and loan forms.
 */
public class CityStateCountry {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    public ArrayList<Data> data;

    public boolean getStatus() {
        return status;
    }

    public static class Data {

        @SerializedName("location")
        @Expose
        public String location;

        @SerializedName("city")
        @Expose
        public String city;

        @SerializedName("state")
        @Expose
        public String state;

        @SerializedName("country")
        @Expose
        public String country;
    }
}
