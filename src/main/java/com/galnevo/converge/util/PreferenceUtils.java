/*
 * Static accessors over one private preferences file named "sendbird". Each getter and setter
 * opens it through the context stored by init, so init must run first, or getSharedPreferences
 * fails on a null context. Writes use apply and return before the data reaches disk.
 */
package com.galnevo.converge.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat (Sendbird) identity kept between runs: the user id and nickname the app connects with,
 * and whether the last connect succeeded.
 */
public class PreferenceUtils {

    private static final String PREFERENCE_KEY_USER_ID = "userId";
    private static final String PREFERENCE_KEY_NICKNAME = "nickname";
    private static final String PREFERENCE_KEY_CONNECTED = "connected";

    private static Context mAppContext;

    private PreferenceUtils() {
    }

    public static void init(Context appContext) {
        mAppContext = appContext;
    }

    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences("sendbird", Context.MODE_PRIVATE);
    }

    public static void setUserId(String userId) {
        getSharedPreferences().edit().putString(PREFERENCE_KEY_USER_ID, userId).apply();
    }

    public static String getUserId() {
        // A value that was never stored reads as an empty string, not null.
        return getSharedPreferences().getString(PREFERENCE_KEY_USER_ID, "");
    }

    public static void setNickname(String nickname) {
        getSharedPreferences().edit().putString(PREFERENCE_KEY_NICKNAME, nickname).apply();
    }

    public static String getNickname() {
        return getSharedPreferences().getString(PREFERENCE_KEY_NICKNAME, "");
    }

    public static void setConnected(boolean tf) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_CONNECTED, tf).apply();
    }
}
