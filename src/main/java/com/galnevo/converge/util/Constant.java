/*
 * Static helpers and mutable static fields shared by the app's screens. The token refresh enqueues
 * a Retrofit call and writes the new token into the given SessionManagement only when the answer
 * arrives. The error helpers turn a Retrofit answer or a status code into an alert dialog. The
 * dialog helpers catch and log every exception rather than throwing. The cache helpers write lists
 * as Gson JSON under a caller's key in the default SharedPreferences and read them back with a
 * TypeToken for the element type; reading a key that was never written gives null.
 */
package com.galnevo.converge.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Group.GroupExploreOutsideFull;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetail;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.dataset.Premium.PremiumInfo;
import com.galnevo.converge.dataset.TokenData;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide values and helpers: the screens' shared state, dialogs, logging, the token refresh,
 * date and file helpers, and the lists cached in SharedPreferences for offline display.
 */
public class Constant {

    /**
     * Tag used for this class's own log lines.
     */
    private static final String TAG = "Constant";

    /* Shared state between screens */
    public static String FCM_TOKEN = "";
    /**
     * Plain static fields: every screen reads and writes the same value, and nothing here saves
     * them, so they start again from these defaults whenever the process starts.
     */
    public static String UserGroup = "";
    public static String Current_module_id = "";
    public static String Current_sub_module_id = "0";
    public static String Current_lorNo = "0";
    public static String Current_Student_id = "";
    public static String task_assigned_to = "";
    public static String counsellor_id = "";
    public static String task_for = "";
    public static String taskgrid_id = "";
    public static String qc_available = "";
    public static String sub_group_value = "";
    public static String modifieddate = "";
    public static String Questionnaire_LastDate = "";
    public static String ResourcesEntries = "10";
    public static String loan_machin_name = "loan";
    public static String ZOOM_USER_ID = "";
    public static String ZOOM_Meetin_ID = "";
    public static boolean notification = false;
    public static boolean dashRefresh = false;
    public static boolean chatvisible = false;
    public static boolean isCallingApi = false;
    public static boolean isChatCallingApi = false;

    /* Forum (Discourse) filters */
    public static String api_username = "system";
    public static String CLick_Cat = "";
    public static String Cat_id = "";
    public static String Cat_name = "";
    public static String slug = "";
    public static int subcat_id = 0;
    public static String subcat_slug = "";

    /* Document types a picker offers for uploads */
    public static String[] resumeformats = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/jpeg", "image/png"};

    /* HTML wrappers for server text shown in WebViews */
    public static String pish = "<html><head><style type=\"text/css\">body{color:#444444;font-size:14px;text-align:justify;}</style></head><body>";
    /**
     * The three prefixes differ only in font size and justification; each opens html and body,
     * which pas closes after the content.
     */
    public static String pish1 = "<html><head><style type=\"text/css\">body{color:#444444;font-size:13px;}</style></head><body>";
    public static String pish2 = "<html><head><style type=\"text/css\">body{color:#444444;font-size:12px;}</style></head><body>";
    public static String pas = "</body></html>";

    /**
     * String.valueOf turns a null message into the text "null" before it is handed to Log.d.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** A modal "please wait" dialog with a spinner and the message; the dialog passed in is reused. */
    public static Dialog showProgressBar(String message, Context context, Dialog progressDialog) {
        // Building or showing a dialog can throw, for example when the context's activity has
        // finished. The exception is only logged, and whatever dialog exists is still returned.
        try {
            // The dialog is built only on the first call. The caller must keep the returned dialog
            // and pass it back, or each call builds and shows a new one.
            if (progressDialog == null) {
                progressDialog = new Dialog(context);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LinearLayout layout = new LinearLayout(context);
                int padding = dpAsPixels(context, 16);
                layout.setPadding(padding, padding, padding, padding);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(new ProgressBar(context));
                TextView text = new TextView(context);
                // The id lets findViewById below find the text view again when the dialog is
                // reused with a new message.
                text.setId(android.R.id.message);
                text.setPadding(padding, 0, 0, 0);
                layout.addView(text);
                progressDialog.setContentView(layout);
                // Not cancelable, so the back button cannot close it; hideProgressBar is the way
                // to dismiss it.
                progressDialog.setCancelable(false);
            }
            // A dialog not built here has no view with this id, so its message stays as it was.
            TextView text = progressDialog.findViewById(android.R.id.message);
            if (text != null) {
                text.setText(message);
            }
            // Calling again with the dialog already showing only updates its text.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            log(TAG, "showProgressBar: " + e.getMessage());
        }
        // Returns null only when creating a new dialog failed.
        return progressDialog;
    }

    public static void hideProgressBar(Dialog progressDialog) {
        try {
            // A null dialog, or one that is already hidden, is simply ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            log(TAG, "hideProgressBar: " + e.getMessage());
        }
    }

    public static void showAlert(String message, Context context) {
        try {
            // The OK button only dismisses the dialog; the caller is not told when that happens.
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            log(TAG, "showAlert: " + e.getMessage());
        }
    }

    /**
     * Shows the message; after OK, a view passed for the "Questionnaire" screen (its back button)
     * is clicked, so the screen closes once the user has read the answer.
     */
    public static void showAlert(String message, Context context, String from, android.view.View view) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        // Comparing from the literal side means a null from is simply false; any
                        // other from, or a null view, only dismisses the dialog.
                        if ("Questionnaire".equalsIgnoreCase(from) && view != null) {
                            view.performClick();
                        }
                    })
                    .show();
        } catch (Exception e) {
            log(TAG, "showAlert: " + e.getMessage());
        }
    }

    public static String checkNull(String value) {
        // Only null is replaced; empty and whitespace strings are returned as they are.
        return value == null ? "" : value;
    }

    public static String checkNumberNull(String value) {
        // Null or blank gives "0"; any other value is returned untrimmed, so " 5 " stays " 5 ".
        return value == null || value.trim().isEmpty() ? "0" : value;
    }

    /** The signed-in user's id: the student id for students (group "6"), the counsellor id otherwise. */
    public static String getUserIds() {
        // The session is a static field of BaseActivityNew; before it is set, the id is an empty
        // string.
        SessionManagement session = BaseActivityNew.session;
        if (session == null) {
            return "";
        }
        // Any group other than "6", including a null group, gets the counsellor id.
        return "6".equalsIgnoreCase(session.getUserGroup()) ? session.getStudentId() : session.getCounsellorId();
    }

    /** An answer with an error (an expired or unknown token) gets a fresh access token. */
    public static void getToken(SessionManagement session, String error) {
        // Any non-empty error text triggers a refresh, whatever it says; a null or empty error
        // does nothing.
        if (error != null && !error.isEmpty()) {
            getToken(session);
        }
    }

    /** Requests a new client-credentials access token and stores it in the session. */
    public static void getToken(final SessionManagement session) {
        try {
            // enqueue returns at once and the token is stored later in the callback, so code that
            // reads the token right after this call still gets the old one.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Client-credentials grant with the scope "userinfo cloud file node". It also sends
            // the user's email, with null sent as an empty string, and the platform "android".
            Call<TokenData> call = apiInterface.getToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                    "userinfo cloud file node", "client_credentials", checkNull(session.getUserEmailId()), "android");
            call.enqueue(new Callback<TokenData>() {
                @Override
                public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                    // Only a 200 answer with an access token replaces the stored token; other
                    // codes leave the old token in place.
                    if (response.code() == 200 && response.body() != null && response.body().getAccessToken() != null) {
                        // Token type and token are joined with a space, so the type "Bearer" and
                        // the token "abc" are stored as "Bearer abc".
                        session.setToken(response.body().getTokenType() + " " + response.body().getAccessToken());
                    }
                }

                @Override
                public void onFailure(Call<TokenData> call, Throwable t) {
                    // A network failure is only logged, and nothing retries the request.
                    log(TAG, "getToken: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            log(TAG, "getToken: " + e.getMessage());
        }
    }

    /**
     * Same request and storage as getToken(session).
     */
    public static void getTokenlogin(SessionManagement session) {
        getToken(session);
    }

    public static void getError(Response<?> response, Context context) {
        try {
            // The error body is parsed through ErrorUtils. A null error field, or any exception
            // while parsing, shows the generic message instead.
            ErrorResponse errorResponse = ErrorUtils.parseError(response);
            showAlert(errorResponse.getError() != null ? errorResponse.getError() : "Oops! Something Went Wrong. Try Again Later", context);
        } catch (Exception e) {
            showAlert("Oops! Something Went Wrong. Try Again Later", context);
        }
    }

    public static void getErrorvoid(Response<Void> response, Context context) {
        getError(response, context);
    }

    public static void errorCodes(int statusCode, Activity activity) {
        // 404 gives "No data found", and any code of 500 or above gives the server message. Every
        // other code, including a 2xx code passed in here, gives the generic message; for example,
        // 503 shows the server message.
        if (statusCode == 404) {
            showAlert("No data found", activity);
        } else if (statusCode >= 500) {
            showAlert("Server error. Try Again Later", activity);
        } else {
            showAlert("Oops! Something Went Wrong. Try Again Later", activity);
        }
    }

    /** { versionName, versionCode } of the installed app. */
    public static String[] getVersionDetails(Context context) {
        // Preset to two empty strings, so a failed lookup returns { "", "" } rather than null.
        String[] version = {"", ""};
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version[0] = checkNull(info.versionName);
            version[1] = String.valueOf(info.versionCode);
        } catch (Exception e) {
            log(TAG, "getVersionDetails: " + e.getMessage());
        }
        return version;
    }

    public static int dpAsPixels(Context context, int dp) {
        // The cast truncates: 16 dp at density 1.33 is 21.28, which becomes 21 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isEmailValid(String email) {
        // matches() must cover the whole string, so text around the address makes it invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isMobileValid(String mobile) {
        // 7 to 15 digits only: "+", spaces or dashes fail, so "+919876543210" is invalid.
        return mobile != null && mobile.matches("\\d{7,15}");
    }

    public static boolean isIndianNumberValid(String mobile) {
        // Exactly ten digits, the first of them 6 to 9, with no country code: "9876543210" passes
        // and "5876543210" fails.
        return mobile != null && mobile.matches("[6-9]\\d{9}");
    }

    /** At least 8 characters with a letter and a digit. */
    public static boolean isPasswordValid(String password) {
        // For example, "abcdefg1" passes, while "abcdefgh" fails because it has no digit.
        return password != null && password.length() >= 8 && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /* Comment text travels with non-ASCII characters (emoji) escaped */
    public static String sendEncyptedComment(String comment) {
        return StringEscapeUtils.escapeJava(comment);
    }

    public static String receiveEncyptedComment(String comment) {
        // Undoes sendEncyptedComment, and gives an empty string for null. Text that was never
        // escaped still has any backslash sequences in it interpreted.
        return comment == null ? "" : StringEscapeUtils.unescapeJava(comment);
    }

    /* Dates */
    private static String convert(String value, String from, String to) {
        // A new formatter is made on each call. The English locale keeps month names and AM/PM in
        // English whatever the device language. A null or unparsable value is returned unchanged
        // rather than throwing. parse reads only from the start of the string, so text left after
        // the pattern, such as a time after a date, is ignored.
        try {
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String getddMMyyyy(String date) {
        return convert(date, "yyyy-MM-dd", "dd/MM/yyyy");
    }

    public static String getddMMyyy(String date) {
        return convert(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    public static String getddMMyyyypay(String date) {
        // The time part is parsed and then dropped from the output.
        return convert(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
    }

    public static String getyyyyMMdd(String date) {
        return convert(date, "dd/MM/yyyy", "yyyy-MM-dd");
    }

    public static String getyyymmdd(String date) {
        // The month must be the three-letter English abbreviation, because the parser uses the
        // English locale.
        return convert(date, "dd MMM yyyy", "yyyy-MM-dd");
    }

    /** Chat time of a "yyyy-MM-dd HH:mm:ss" stamp, e.g. "10 May, 04:30 PM". */
    public static String getChatDate(String date) {
        // The year is dropped, and hh with a gives a 12-hour clock with AM or PM.
        return convert(date, "yyyy-MM-dd HH:mm:ss", "dd MMM, hh:mm a");
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" stamp is, up to the day "yyyy-MM-dd": "today", "3d", "2mo", "1y". */
    public static String findDifference(String start, String end) {
        try {
            // Only the first ten characters are used, so the time of day never counts. A string
            // shorter than ten characters throws, and the method returns "".
            Date s = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(start.substring(0, 10));
            Date e = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(end.substring(0, 10));
            // toDays truncates the difference, so any part of a day is dropped.
            long days = TimeUnit.MILLISECONDS.toDays(e.getTime() - s.getTime());
            // An end before the start also gives "today", because a negative day count is below 1.
            if (days < 1) {
                return "today";
            } else if (days < 30) {
                return days + "d";
            } else if (days < 365) {
                // Months count as 30 days and years as 365, so 45 days gives "1mo", 364 days gives
                // "12mo" and 400 days gives "1y".
                return (days / 30) + "mo";
            }
            return (days / 365) + "y";
        } catch (Exception ex) {
            return "";
        }
    }

    /** Months from a start to an end given as "MM/yyyy"; negative when the end is before the start. */
    public static long findDifferenceStudent(String start, String end) {
        try {
            String[] s = start.split("/");
            String[] e = end.split("/");
            // Each date becomes year * 12 + month, and the two totals are subtracted; for example,
            // month 11 of one year to month 1 of the next gives 2.
            return (Long.parseLong(e[1]) * 12 + Long.parseLong(e[0])) - (Long.parseLong(s[1]) * 12 + Long.parseLong(s[0]));
        } catch (Exception ex) {
            // Malformed input gives 0, the same as two equal months.
            return 0;
        }
    }

    /** Whole years from one "dd/MM/yyyy" date to another, as text. */
    public static String findDifferenceStudentDDMMYYYY(String start, String end) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            long days = TimeUnit.MILLISECONDS.toDays(df.parse(end).getTime() - df.parse(start).getTime());
            // Whole 365-day blocks, truncated, so 729 days gives "1".
            return String.valueOf(days / 365);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** True from ten minutes before a "yyyy-MM-dd hh:mm a" start time on. */
    public static boolean getTimeBefore10minutes(String dateTime) {
        try {
            // The time is read in the device's default time zone, and a and hh expect a 12-hour
            // clock with AM or PM.
            Date start = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).parse(dateTime);
            // There is no upper limit: the result stays true for any moment after the start as
            // well.
            return System.currentTimeMillis() >= start.getTime() - TimeUnit.MINUTES.toMillis(10);
        } catch (Exception e) {
            return false;
        }
    }

    public static LatLng getLocationFromAddress(Context context, String address) {
        try {
            // Geocoder blocks while the lookup runs. Only the first match is used; no match or a
            // failure gives null.
            List<Address> addresses = new Geocoder(context).getFromLocationName(address, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (Exception e) {
            log(TAG, "getLocationFromAddress: " + e.getMessage());
        }
        return null;
    }

    /* Files */
    public static String getStringSizeLengthFile(long size) {
        // Units of 1024: 1536 gives "1.50 KB" and 1048576 gives "1.00 MB". Sizes below 1024,
        // including negative sizes, are shown as whole bytes.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.2f KB", size / 1024f);
        }
        return String.format(Locale.ENGLISH, "%.2f MB", size / (1024f * 1024f));
    }

    public static File commonDocumentDirPath(String folderName) {
        // Lives under the public Documents directory, and mkdirs also creates every missing
        // parent, so "Converge/temp" creates both folders.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void recursiveDelete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so the loop is skipped. Children are removed
        // first because File.delete removes only empty directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        file.delete();
    }

    public static void deleteFolder(Context context) {
        // This is the folder where getFilePathFromURI places its copies.
        recursiveDelete(commonDocumentDirPath("Converge/temp"));
    }

    public static void deleteSpecificFolder(Context context, String path) {
        // The path is relative to the root of external storage.
        recursiveDelete(new File(Environment.getExternalStorageDirectory(), path));
    }

    /** Writes the bitmap, or else a copy of the source file, to the target file. */
    public static void copyDirectory(File source, File target, Bitmap bitmap) {
        // The stream is closed even on failure, and an existing target file is overwritten.
        try (OutputStream out = new FileOutputStream(target)) {
            if (bitmap != null) {
                // Always written as PNG, whatever the target's name; PNG is lossless, so the
                // quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // With no bitmap, source must name a readable file.
                java.nio.file.Files.copy(source.toPath(), out);
            }
        } catch (Exception e) {
            log(TAG, "copyDirectory: " + e.getMessage());
        }
    }

    public static void copyDirectory(File source, File target, List<Uri> uris) {
        copyDirectory(source, target, (Bitmap) null);
    }

    /** Copies the content behind a picked Uri to the app's temp folder and returns the copy's path. */
    public static String getFilePathFromURI(Context context, Uri uri) {
        // "file" is used when the query fails or returns no row.
        String name = "file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A missing display-name column makes getString throw; the error is caught and the
                // name stays "file". The cursor is closed by try-with-resources.
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception e) {
            log(TAG, "getFilePathFromURI: " + e.getMessage());
        }
        // A later pick with the same display name overwrites the earlier copy.
        File copy = new File(commonDocumentDirPath("Converge/temp"), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            // The content is copied in 8 KB chunks until read returns -1 at the end of the stream.
            // Any failure, including a null stream, returns null instead of a path.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            log(TAG, "getFilePathFromURI: " + e.getMessage());
            return null;
        }
    }

    public static Bitmap getBitmapFromURL(String src, Context context) {
        try {
            // The download runs on the calling thread. decodeStream gives null when the data is
            // not an image, and any error also gives null.
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception e) {
            log(TAG, "getBitmapFromURL: " + e.getMessage());
            return null;
        }
    }

    /* Sendbird */
    public static void setChannelPushPreferences(GroupChannel groupChannel) {
        // Turns on push for this channel for the current user; a failure is only logged.
        groupChannel.setPushPreference(true, new GroupChannel.GroupChannelSetPushPreferenceHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    log(TAG, "setChannelPushPreferences: " + e.getMessage());
                }
            }
        });
    }

    public static void pinGroup(String value, String channelUrl, Context context) {
        // One key per channel: "pin" followed by the channel URL, storing the value as given.
        prefs(context).edit().putString("pin" + channelUrl, value).apply();
    }

    public static String getPinGroup(String channelUrl, Context context) {
        // Gives null for a channel that was never pinned.
        return prefs(context).getString("pin" + channelUrl, null);
    }

    /* Lists cached in SharedPreferences (Gson) for offline display */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void save(Object list, String key, Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    private static <T> T read(String key, Context context, Type type) {
        String json = prefs(context).getString(key, null);
        // A missing key gives null. The Type argument carries the element type, which the erased
        // generic T cannot supply to Gson.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static String getStringShared(String key, Context context) {
        // Gives an empty string, not null, when the key is missing.
        return prefs(context).getString(key, "");
    }

    public static void saveArrayList(ArrayList<LOADQuestionnaireDataDetailItem> list, String key, Context context, String dateKey, String date) {
        // The list and its date are saved in two separate edits under two different keys.
        save(list, key, context);
        prefs(context).edit().putString(dateKey, date).apply();
    }

    public static ArrayList<LOADQuestionnaireDataDetailItem> getArrayList(String key, Context context) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds items of
        // the element type rather than generic maps.
        return read(key, context, new TypeToken<ArrayList<LOADQuestionnaireDataDetailItem>>() {}.getType());
    }

    public static void saveQuestionArrayList(ArrayList<LOADQuestionnaireDataDetail> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<LOADQuestionnaireDataDetail> getArrayQuestionList(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<LOADQuestionnaireDataDetail>>() {}.getType());
    }

    public static void saveGroupIdArrayList(ArrayList<String> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<String> getArrayGroupList(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void saveDashboard(List<DashboardScreenNew> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<DashboardScreenNew> getDashboard(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<DashboardScreenNew>>() {}.getType());
    }

    public static void saveApplicationprocessList(List<WelcomeScreenData> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<WelcomeScreenData> getArrayApplicationprocessList(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<WelcomeScreenData>>() {}.getType());
    }

    public static void saveDashboardModuleList(List<DashboardModule> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<DashboardModule> getArrayDashboardModuleList(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<DashboardModule>>() {}.getType());
    }

    public static void saveSubscriptionList(List<PremiumInfo> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<PremiumInfo> getArraySubscriptionList(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<PremiumInfo>>() {}.getType());
    }

    public static void saveGroupsFull(List<Groups> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<Groups> getGroupsFull(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<Groups>>() {}.getType());
    }

    public static void saveGroupExploreOutsideFull(List<GroupExploreOutsideFull> list, String key, Context context) {
        save(list, key, context);
    }

    public static ArrayList<GroupExploreOutsideFull> getExploreOutsideFull(String key, Context context) {
        return read(key, context, new TypeToken<ArrayList<GroupExploreOutsideFull>>() {}.getType());
    }
}
