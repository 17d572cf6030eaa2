/*
 * Keeps the signed-in user's profile fields, session flags and small counters in one
 * SharedPreferences file, with a typed getter and setter for each key. Getters fall back to a
 * fixed default, such as "", false, true, "0" or "1", when a key was never written. Each instance
 * opens the file and a single editor in its constructor, and every setter commits through that
 * editor before returning. Most setters remove the key and commit, then put the new value and
 * commit again. The two logout methods reset the login flag, drop identity keys and open the
 * sign-in screen; logoutUserNew also clears server, push, chat, database and cached-screen state
 * first.
 */
package com.galnevo.converge.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SignInActivity;
import com.galnevo.converge.activity.SignUpActivity;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Realm.RealmOperationNotification;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every instance opened on the same Context reads and writes the same preferences file, so values
 * written through one instance are visible to the others after their commit.
 */
public class SessionManagement {

    /**
     * KEY_USERNAME and KEY_Name hold the same key string, so they address one stored value;
     * getName, getUserName, setName and setUserName all read and write that entry.
     */
    public static final String KEY_USERNAME = "name";
    public static final String KEY_branch = "branch";
    public static final String KEY_branch_name = "branch_name";
    public static final String KEY_USERID = "userid";
    public static final String KEY_COUNSELLORID = "counsellorid";
    public static final String KEY_STUDENTID = "studentid";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_USER = "username";
    public static final String KEY_ALLMUTED = "mute";
    public static final String KEY_Mobile = "mobile";
    public static final String KEY_EMAIL_USER = "useremail";
    public static final String KEY_ADD_USER = "useradd";
    public static final String KEY_ADD_USER2 = "useradd2";
    public static final String KEY_USERGROUP = "usergroup";
    public static final String KEY_FIRST_TIME = "first_time_user";
    public static final String KEY_FIRST = "first";
    public static final String KEY_FIRSTUPDATE = "firstupdate";
    public static final String KEY_notification = "notification";
    public static final String KEY_PROFILELINK = "profilelink";
    public static final String KEY_onboarding = "onboarding";
    public static final String KEY_isadmin = "isadmin";
    public static final String KEY_isqc = "isqc";
    public static final String KEY_Name = "name";
    public static final String KEY_Remember = "remember";
    public static final String KEY_first_name = "first_name";
    public static final String KEY_last_name = "last_name";
    public static final String KEY_discourse_username = "discourse_username";
    public static final String KEY_payment_status = "payment_status";
    public static final String KEY_country = "country";
    public static final String KEY_city = "city";
    public static final String KEY_state = "state";
    public static final String KEY_course = "course";
    public static final String KEY_is_enrolled = "is_enrolled";
    public static final String KEY_genentry_count = "genentry_count";
    public static final String KEY_studentry_count = "studentry_count";
    public static final String KEY_intake = "intake";
    /**
     * The date-time value is stored as a String, while the difference under the next key is stored
     * as a long.
     */
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_DATE_TIME_DIFF = "dateTimeDiff";


    /**
     * Opened once per instance; the one editor is reused by every setter, so any change left
     * pending on it is written by whichever commit runs next.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Context _context;
    /**
     * Stays false only when the two-argument constructor is given false; logoutUserNew reads it
     * before starting the sign-in screen.
     */
    boolean _foreground = false;

    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is private to this app.
     */
    int PRIVATE_MODE = 0;

    /**
     * Name of the preferences file opened by both constructors; the per-student screen caches live
     * in the separate default preferences file instead.
     */
    private static final String PREF_NAME = "";
    /**
     * Set true by createLoginSession and createIsInterestFilled; both logout methods reset the
     * login flag and remove the interest flag.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_INTEREST_FILLED = "IsInterestFilled";

    /**
     * Read with "0" as the default when nothing has been stored.
     */
    private static final String PREF_CURREN_ACTIVITY = "current_activity";

    /**
     * Treats the session as foreground.
     */
    public SessionManagement(Context context) {
        this._context = context;
        this._foreground = true;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Lets the caller choose the foreground flag that logoutUserNew later reads.
     */
    public SessionManagement(Context context, boolean foreground) {
        this._context = context;
        this._foreground = foreground;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * This is the only method here that sets the login flag to true; isLoggedIn and checkLogin
     * read it, and only the two logout methods set it back to false.
     */
    public void createLoginSession() {
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    public void createIsInterestFilled() {
        editor.putBoolean(IS_INTEREST_FILLED, true);
        editor.commit();
    }

    /**
     * Remove, commit, then put and commit again leaves one entry holding the new value, e.g.
     * setMob("555") makes getMobile return "555"; commit writes synchronously, so the value is on
     * disk when the method returns.
     */
    public void setMob(String mob) {
        this.editor.remove(KEY_Mobile);
        this.editor.commit();
        this.editor.putString(KEY_Mobile, mob);
        this.editor.commit();
    }

    public Boolean getRemember() {
        return pref.getBoolean(KEY_Remember, false);
    }

    public void setRemember(Boolean remember) {
        this.editor.putBoolean(KEY_Remember, remember);
        this.editor.commit();
    }

    /**
     * The stored token is read by getTokenId and sent with the logout request in
     * resetFCMTokenlogout.
     */
    public void setToken(String token) {
        this.editor.remove(KEY_TOKEN);
        this.editor.commit();
        this.editor.putString(KEY_TOKEN, token);
        this.editor.commit();
    }

    /**
     * Depends on the remember flag already being stored: with remember false, the default, an
     * empty string is saved instead, e.g. setRemember(false) then setpassword("abc") makes
     * getPassword return "".
     */
    public void setpassword(String password) {
        this.editor.putString(KEY_PASSWORD, getRemember() ? password : "");
        this.editor.commit();
    }

    public String getUserId() {
        return pref.getString(KEY_USERID, "");
    }

    public void setUserId(String id) {
        this.editor.putString(KEY_USERID, id);
        this.editor.commit();
    }

    public String getEmailId() {
        // The log line uses "Not Found" as its fallback, but the returned value falls back to ""
        // when no email is stored.
        Constant.log("Session", "Email Get:- " + pref.getString(KEY_EMAIL, "Not Found"));
        return pref.getString(KEY_EMAIL, "");
    }

    public void setEmailId(String id) {
        // Logs the incoming value before the key is removed and again before the final commit.
        Constant.log("Session", "Email Received:- " + id);
        this.editor.remove(KEY_EMAIL);
        this.editor.commit();
        this.editor.putString(KEY_EMAIL, id);
        Constant.log("Session", "Email Set:- " + id);
        this.editor.commit();
    }

    public String getProfileLink() {
        return pref.getString(KEY_PROFILELINK, "");
    }

    public void setProfileLink(String id) {
        this.editor.remove(KEY_PROFILELINK);
        this.editor.commit();
        this.editor.putString(KEY_PROFILELINK, id);
        this.editor.commit();
    }

    public String getUserEmailId() {
        return pref.getString(KEY_EMAIL_USER, "");
    }

    public void setUserEmailId(String id) {
        this.editor.remove(KEY_EMAIL_USER);
        this.editor.commit();
        this.editor.putString(KEY_EMAIL_USER, id);
        this.editor.commit();
    }

    public String getUserAddress() {
        return pref.getString(KEY_ADD_USER, "");
    }

    public void setUserAddress(String id) {
        this.editor.remove(KEY_ADD_USER);
        this.editor.commit();
        this.editor.putString(KEY_ADD_USER, id);
        this.editor.commit();
    }

    public String getUserAddress2() {
        return pref.getString(KEY_ADD_USER2, "");
    }

    public void setUserAddress2(String id) {
        this.editor.remove(KEY_ADD_USER2);
        this.editor.commit();
        this.editor.putString(KEY_ADD_USER2, id);
        this.editor.commit();
    }

    //____________________________date time______________________________
    public String getDateTime() {
        return pref.getString(KEY_DATE_TIME, "");
    }

    public void setDateTime(String id) {
        this.editor.remove(KEY_DATE_TIME);
        this.editor.commit();
        this.editor.putString(KEY_DATE_TIME, id);
        this.editor.commit();
    }

    /**
     * Returns 0 when no difference has been stored; the long is boxed into a Long.
     */
    public Long getDateTimeDiff() {
        return pref.getLong(KEY_DATE_TIME_DIFF, 0);
    }

    public void setDateTimeDiff(long id) {
        this.editor.remove(KEY_DATE_TIME_DIFF);
        this.editor.commit();
        this.editor.putLong(KEY_DATE_TIME_DIFF, id);
        this.editor.commit();
    }

    public String getKEY_first_name() {
        return pref.getString(KEY_first_name, "");

    }

    public void setKEY_first_name(String id) {
        this.editor.remove(KEY_first_name);
        this.editor.commit();
        this.editor.putString(KEY_first_name, id);
        this.editor.commit();
    }

    public String getKEY_last_name() {
        return pref.getString(KEY_last_name, "");

    }

    public String get_discourse_username() {
        return pref.getString(KEY_discourse_username, "");

    }

    public void set_discourse_username(String username) {
        this.editor.remove(KEY_discourse_username);
        this.editor.commit();
        this.editor.putString(KEY_discourse_username, username);
        this.editor.commit();
    }

    public void setKEY_last_name(String id) {
        this.editor.remove(KEY_last_name);
        this.editor.commit();
        this.editor.putString(KEY_last_name, id);
        this.editor.commit();
    }

    public String getKEY_intake() {
        return pref.getString(KEY_intake, "");

    }

    public void setKEY_intake(String id) {
        this.editor.remove(KEY_intake);
        this.editor.commit();
        this.editor.putString(KEY_intake, id);
        this.editor.commit();
    }

    public String getKEY_branch() {
        return pref.getString(KEY_branch, "");

    }

    public void setKEY_branch(String url) {
        this.editor.remove(KEY_branch);
        this.editor.commit();
        this.editor.putString(KEY_branch, url);
        this.editor.commit();
    }

    public String getKEY_branch_name() {
        return pref.getString(KEY_branch_name, "");

    }

    public void setKEY_branch_name(String name) {
        this.editor.remove(KEY_branch_name);
        this.editor.commit();
        this.editor.putString(KEY_branch_name, name);
        this.editor.commit();
    }

    public Boolean getAll_GROUP_MUTED() {
        return pref.getBoolean(KEY_ALLMUTED, false);
    }

    public void setAll_GROUP_MUTED(Boolean muted) {
        this.editor.remove(KEY_ALLMUTED);
        this.editor.commit();
        this.editor.putBoolean(KEY_ALLMUTED, muted);
        this.editor.commit();
    }

    public String getKEY_payment_status() {
        return pref.getString(KEY_payment_status, "");

    }

    public void setKEY_payment_status(String token) {
        this.editor.remove(KEY_payment_status);
        this.editor.commit();
        this.editor.putString(KEY_payment_status, token);
        this.editor.commit();
    }

    //____________________________country_city_state______________________________

    public String getKEY_country() {
        return pref.getString(KEY_country, "");
    }

    public void setKEY_country(String country) {
        this.editor.remove(KEY_country);
        this.editor.commit();
        this.editor.putString(KEY_country, country);
        this.editor.commit();
    }

    public String getKEY_city() {
        return pref.getString(KEY_city, "");
    }

    public void setKEY_city(String city) {
        this.editor.remove(KEY_city);
        this.editor.commit();
        this.editor.putString(KEY_city, city);
        this.editor.commit();
    }

    public String getKEY_state() {
        return pref.getString(KEY_state, "");
    }

    public void setKEY_state(String state) {
        this.editor.remove(KEY_state);
        this.editor.commit();
        this.editor.putString(KEY_state, state);
        this.editor.commit();
    }

    //____________________________country_city_state______________________________

    public String getKEY_course() {
        return pref.getString(KEY_course, "");

    }

    public void setKEY_course(String id) {
        this.editor.remove(KEY_course);
        this.editor.commit();
        this.editor.putString(KEY_course, id);
        this.editor.commit();
    }

    public String getKEY_is_enrolled() {
        return pref.getString(KEY_is_enrolled, "");

    }

    public void setKEY_is_enrolled(String url) {
        this.editor.remove(KEY_is_enrolled);
        this.editor.commit();
        this.editor.putString(KEY_is_enrolled, url);
        this.editor.commit();
    }

    public String getMobile() {
        return pref.getString(KEY_Mobile, "");
    }

    public String getTokenId() {
        return pref.getString(KEY_TOKEN, "");

    }


    public String getPassword() {
        return pref.getString(KEY_PASSWORD, "");

    }


    /**
     * Does nothing when the login flag is true; otherwise starts the sign-up screen in a new task,
     * without finishing the calling screen.
     */
    public void checkLogin() {
        if (!this.isLoggedIn()) {
            Intent i = new Intent(_context, SignUpActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
        }
    }

    /**
     * Returns "" when no student id is stored.
     */
    public String getStudentId() {
        if (pref.getString(KEY_STUDENTID, "") != null)
            return pref.getString(KEY_STUDENTID, "");
        else
            return "";
    }

    public void setStudentId(String id) {
        this.editor.remove(KEY_STUDENTID);
        this.editor.commit();
        this.editor.putString(KEY_STUDENTID, id);
        this.editor.commit();
    }

    /**
     * The first-time flags default to true, so a fresh install reads true until a setter stores
     * false.
     */
    public Boolean getFirstTimeEvent() {
        return pref.getBoolean(KEY_FIRST, true);
    }

    public void setFirstTimeEvent(Boolean first) {
        this.editor.remove(KEY_FIRST);
        this.editor.commit();
        this.editor.putBoolean(KEY_FIRST, first);
        this.editor.commit();
    }

    public Boolean getFirstTimeUPDATE() {
        return pref.getBoolean(KEY_FIRSTUPDATE, true);
    }

    public void setFirstTimeUPDATE(Boolean update) {
        this.editor.remove(KEY_FIRSTUPDATE);
        this.editor.commit();
        this.editor.putBoolean(KEY_FIRSTUPDATE, update);
        this.editor.commit();
    }

    public String getCounsellorId() {
        return pref.getString(KEY_COUNSELLORID, "");
    }

    public void setCounsellorId(String id) {
        this.editor.remove(KEY_COUNSELLORID);
        this.editor.commit();
        this.editor.putString(KEY_COUNSELLORID, id);
        this.editor.commit();
    }

    public String getUserGroup() {
        return pref.getString(KEY_USERGROUP, "");
    }

    public void setUserGroup(String Group) {
        this.editor.remove(KEY_USERGROUP);
        this.editor.commit();
        this.editor.putString(KEY_USERGROUP, Group);
        this.editor.commit();
    }

    public Boolean getFirstTimeUser() {
        return pref.getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTimeUser(Boolean firstTime) {
        this.editor.remove(KEY_FIRST_TIME);
        this.editor.commit();
        this.editor.putBoolean(KEY_FIRST_TIME, firstTime);
        this.editor.commit();
    }

    public Boolean getIsAdmin() {
        return pref.getBoolean(KEY_isadmin, false);
    }

    public void setIsAdmin(Boolean firstTime) {
        this.editor.remove(KEY_isadmin);
        this.editor.commit();
        this.editor.putBoolean(KEY_isadmin, firstTime);
        this.editor.commit();
    }

    public Boolean getIsqc() {
        return pref.getBoolean(KEY_isqc, false);
    }

    public void setIsQC(Boolean firstTime) {
        this.editor.remove(KEY_isqc);
        this.editor.commit();
        this.editor.putBoolean(KEY_isqc, firstTime);
        this.editor.commit();
    }


    /**
     * Counts are kept as strings; this one defaults to "0" and the student entry count below
     * defaults to "1".
     */
    public void settgenentry_count(String firstTime) {
        this.editor.remove(KEY_genentry_count);
        this.editor.commit();
        this.editor.putString(KEY_genentry_count, firstTime);
        this.editor.commit();
    }

    public String gettgenentry_count() {
        return pref.getString(KEY_genentry_count, "0");
    }

    public void setCurrentActivity(String firstTime) {
        this.editor.remove(PREF_CURREN_ACTIVITY);
        this.editor.commit();
        this.editor.putString(PREF_CURREN_ACTIVITY, firstTime);
        this.editor.commit();
    }

    public String getCurrentActivity() {
        return pref.getString(PREF_CURREN_ACTIVITY, "0");
    }

    public void setstudentry_count(String firstTime) {
        this.editor.remove(KEY_studentry_count);
        this.editor.commit();
        this.editor.putString(KEY_studentry_count, firstTime);
        this.editor.commit();
    }

    public String getstudentry_count() {
        return pref.getString(KEY_studentry_count, "1");
    }

    public void setnotificationcount(String firstTime) {
        this.editor.remove(KEY_notification);
        this.editor.commit();
        this.editor.putString(KEY_notification, firstTime);
        this.editor.commit();
    }

    /**
     * Returns "" rather than "0" when no count is stored.
     */
    public String getNotificationCount() {
        return pref.getString(KEY_notification, "");
    }

    public Boolean getOnBoarding() {
        return pref.getBoolean(KEY_onboarding, false);
    }

    public void setOnBoarding(Boolean firstTime) {
        this.editor.remove(KEY_onboarding);
        this.editor.commit();
        this.editor.putBoolean(KEY_onboarding, firstTime);
        this.editor.commit();
    }

    /**
     * The caller supplies the key, and it shares the file with the fixed keys above; reusing one
     * of them, such as "name", stores a boolean there, and a later getString on it throws
     * ClassCastException.
     */
    public Boolean getSubmit(String key) {
        return pref.getBoolean(key, false);
    }

    public void setSubmit(String key, Boolean submit) {
        this.editor.remove(key);
        this.editor.commit();
        this.editor.putBoolean(key, submit);
        this.editor.commit();
    }

    /**
     * Tears down the session in a fixed order: each step that reads the user, student or
     * counsellor id or the token runs before those keys are removed further down. Every external
     * step sits in its own try block, so one failing does not stop the rest.
     */
    public void logoutUserNew() {
        try {
            // Group "6" sends "0" with the student id; any other group sends "1" with the
            // counsellor id. The token is read as the request is built, before the token key is
            // removed below.
            if (getUserGroup().equalsIgnoreCase("6")) {
                resetFCMTokenlogout("0", getStudentId());
            } else {
                resetFCMTokenlogout("1", getCounsellorId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Recursively deletes the app's document directory.
            File fdelete = new File(String.valueOf(Constant.commonDocumentDirPath("Converge")));
            Constant.recursiveDelete(fdelete);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pushes a logout event to the analytics client; any failure is swallowed, including a
        // null client.
        try {
            String manufacturer = Build.MANUFACTURER;
            HashMap<String, Object> propertyDictionary = new HashMap<>();
            propertyDictionary.put("TimeStamp", new Date());
            propertyDictionary.put("Device", manufacturer);
            propertyDictionary.put("Success", "Logout Successful");
            propertyDictionary.put("OS", "Android");
            BaseActivityNew.cleverTapAPI.pushEvent("Logout", propertyDictionary);
        } catch (Exception e) {

        }
        // Disconnects the dashboard's notification socket only if one was created.
        if (DashboardActivity.notificationsocket != null)
            DashboardActivity.notificationsocket.disconnect();
        try {
            // Unregisters every chat push token for the current user; the callback only logs
            // errors, and the chat user id and nickname are cleared at once without waiting for
            // it.
            SendBird.unregisterPushTokenAllForCurrentUser(new SendBird.UnregisterPushTokenHandler() {
                @Override
                public void onUnregistered(SendBirdException e) {
                    if (e != null) {    // Error.
                        e.printStackTrace();
                        return;
                    }
                }
            });
            PreferenceUtils.setUserId("");
            PreferenceUtils.setNickname("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Records the logout notification count for the current user id, then clears the local
            // database; both must run while the user id is still stored.
            RealmOperationNotification realmOperationNotification = new RealmOperationNotification();
            realmOperationNotification.updateLogoutNotificationCountData(getUserId());
            realmOperationNotification.clearDB();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This local pref and editor shadow the fields and point at the default preferences file;
        // they remove the per-student screen caches, e.g. student id "42" removes "application42",
        // "slider42", "dashboard42", "groups42" and "populargroups42".
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("application" + getStudentId());
        editor.remove("slider" + getStudentId());
        editor.remove("dashboard" + getStudentId());
        editor.remove("groups" + getStudentId());
        editor.remove("populargroups" + getStudentId());
        editor.apply();
        editor.commit();
        // Unlike logoutUser, this also resets the mute flag and removes the name and both email
        // keys; removing KEY_Name also clears the KEY_USERNAME value, since they share one key.
        this.editor.putBoolean(IS_LOGIN, false);
        this.editor.putBoolean(KEY_ALLMUTED, false);
        this.editor.remove(KEY_PASSWORD);
        this.editor.remove(KEY_USER);
        this.editor.remove(KEY_Name);
        this.editor.remove(KEY_EMAIL);
        this.editor.remove(KEY_EMAIL_USER);
        this.editor.remove(KEY_Mobile);
        this.editor.remove(KEY_USERID);
        this.editor.remove(KEY_STUDENTID);
        this.editor.remove(KEY_USERGROUP);
        this.editor.remove(KEY_TOKEN);
        this.editor.remove(IS_INTEREST_FILLED);
        this.editor.commit();
        // The clear-task flags replace the whole back stack with the sign-in screen, so Back
        // cannot return to screens of the old session.
        if (_context != null) {
            if (_foreground) {
                Intent i = new Intent(_context, SignInActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _context.startActivity(i);
            } else {
                Intent i = new Intent(_context, SignInActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _context.startActivity(i);
            }
        }
    }

    /**
     * Sends an empty string as the new token for the given id and regid, with the stored auth
     * token. The request is asynchronous: only a 401 response is passed to ErrorUtils.parseError,
     * other codes are ignored, and network failures are only logged.
     */
    public void resetFCMTokenlogout(String regid, String id) {
        try {
            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class).updateFcmToken(getTokenId(), id, regid, "");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    switch (response.code()) {
                        case 401:
                            ErrorUtils.parseError(response);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lighter logout that touches only this preferences file: it keeps the name, emails and mute
     * flag and contacts no server, push or database. It starts the sign-in screen without checking
     * the context for null.
     */
    public void logoutUser() {
        this.editor.putBoolean(IS_LOGIN, false);
        this.editor.remove(KEY_PASSWORD);
        this.editor.remove(KEY_USER);
        this.editor.remove(KEY_Mobile);
        this.editor.remove(KEY_USERID);
        this.editor.remove(KEY_STUDENTID);
        this.editor.remove(KEY_USERGROUP);
        this.editor.remove(IS_INTEREST_FILLED);
        this.editor.remove(KEY_TOKEN);
        this.editor.commit();
        Intent i = new Intent(_context, SignInActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        _context.startActivity(i);
    }

    /**
     * Returns false until createLoginSession has run.
     */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Returns false until createIsInterestFilled has run, and again after either logout.
     */
    public boolean isInterestFilled() {
        return pref.getBoolean(IS_INTEREST_FILLED, false);
    }

    /**
     * getName and getUserName read the same key, so either setter changes both results.
     */
    public String getName() {
        return pref.getString(KEY_Name, "");
    }

    public void setName(String name) {
        this.editor.remove(KEY_Name);
        this.editor.commit();
        this.editor.putString(KEY_Name, name);
        this.editor.commit();
    }

    public String getUserName() {
        return pref.getString(KEY_Name, "");
    }

    public void setUserName(String username) {
        this.editor.remove(KEY_Name);
        this.editor.commit();
        this.editor.putString(KEY_Name, username);
        this.editor.commit();
    }
}
