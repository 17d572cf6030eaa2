/*
 * Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube Android
 * Player API (needs the YouTube app, a host program that can't be had here). The only result is
 * SERVICE_MISSING. Nothing can be installed here to recover from it, so it is not user-recoverable;
 * getErrorDialog still gives a plain Dialog that says so.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube player service is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
