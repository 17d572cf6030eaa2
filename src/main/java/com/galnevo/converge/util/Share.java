/*
 * Downloads an image on a background thread, then opens a share chooser. The shared text is the
 * title, a link ending in the section, and a line with the app's name and package. When an image
 * was decoded, it is saved as a PNG in the external cache and attached through a FileProvider URI
 * that the receiver may read. If no image was decoded, or saving it fails, the text is shared
 * alone. execute takes the image URL, then the title and then the section; the last two are kept
 * in fields for onPostExecute.
 */
package com.galnevo.converge.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.galnevo.converge.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a content item as an image with a text. execute(imageUrl, title, section, id): the image
 * is downloaded in the background, written to the external cache and offered through a chooser
 * with the title and a link to the section. Without an image the text alone is shared.
 */
public class Share extends AsyncTask<String, Void, Bitmap> {

    private final Context mContext;
    private String title = "";
    private String section = "";

    public Share(Context context) {
        this.mContext = context;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // A missing or null title or section becomes an empty text, so the message never shows
        // "null".
        title = strings.length > 1 && strings[1] != null ? strings[1] : "";
        section = strings.length > 2 && strings[2] != null ? strings[2] : "";
        try {
            // A bad or missing URL, or a failed read, is caught below and gives null, which turns
            // the share into text only.
            InputStream in = new URL(strings[0]).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        String app_message = mContext.getString(R.string.app_name) + " download from https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + ": \n\n";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The context may not be an activity, and starting an activity from any other context
        // needs a new task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + " \nhttps://www.portal.example/" + section + "\n\n\n" + app_message);
        shareIntent.setType("text/plain");
        if (bitmap != null) {
            try {
                // A fixed name, so each share overwrites the previous image instead of filling the
                // cache.
                File file = new File(mContext.getExternalCacheDir(), "share.png");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                file.setReadable(true, false);
                // The authority is the package name plus ".fileprovider". FileProvider throws when
                // no provider with that authority covers the file, and that exception is caught
                // below.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file));
                shareIntent.setType("image/png");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The chooser is a separate intent, so it needs the new-task flag as well.
        mContext.startActivity(Intent.createChooser(shareIntent, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
