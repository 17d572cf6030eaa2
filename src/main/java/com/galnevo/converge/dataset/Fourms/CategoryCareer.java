/*
 * Gson target holding the JSON "categories" array as Integer values; the list stays null if the
 * key is absent.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryCareer implements Serializable{

        @SerializedName("categories")
        @Expose
        public ArrayList<Integer> categories=null;
}
