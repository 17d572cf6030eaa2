/*
 * Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
 * API. That API needs the YouTube app on the device (a host program that can't be had here), so
 * this is a plain Activity; a YouTubePlayerView inside it reports the service as missing.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
