/*
 * Pushes user-profile values to CleverTap through the static cleverTapAPI instance held by
 * BaseActivityNew, and sends each update with onUserLogin. The two counter methods read the
 * current property, add one and write it back. Every method swallows any exception, so a failed
 * update never reaches the caller.
 */
package com.galnevo.converge.util.CleverTap;

import com.galnevo.converge.activity.BaseActivityNew;

import java.util.Date;
import java.util.HashMap;

public class CleverTap {

    public static void eventsattended(){
        try {
            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            int i = 0;
            // String.valueOf turns an absent (null) property into the text "null", which is why
            // the check below compares against "null". For example, a stored 4 gives "4" and
            // writes 5, and an absent property writes 1. Non-integer text makes parseInt throw,
            // and the update is then silently skipped.
            String eventscount = String.valueOf(BaseActivityNew.cleverTapAPI.getProperty("Total events attended"));
            if (eventscount != null && !eventscount.equalsIgnoreCase("null")) {
                i = Integer.parseInt(eventscount) + 1;
            } else {
                i = 1;
            }
            profileUpdate.put("Total events attended", i);
            profileUpdate.put("Last event attended", new Date());
            BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);
        }catch (Exception e){

        }

    }

    public static void eventscancelled(){
        try {
            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            int i = 0;
            // Same read-increment-write as eventsattended, on the cancelled counter and without a
            // timestamp.
            String eventscount = String.valueOf(BaseActivityNew.cleverTapAPI.getProperty("Total events cancelled"));
            if (eventscount != null && !eventscount.equalsIgnoreCase("null")) {
                i = Integer.parseInt(eventscount) + 1;
            } else {
                i = 1;
            }
            profileUpdate.put("Total events cancelled", i);
            BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);
        }catch (Exception e){

        }

    }

    /**
     * Stores the total as the given String rather than as a number, unlike the two counters.
     */
    public static void grouptotal(String total){
        try {
            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            profileUpdate.put("Total Groups part of", total);
            BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);
        }catch (Exception e){

        }
    }
}
