/*
 * Supplies images requested through Html.ImageGetter for a given view. Base64 data URIs are
 * decoded on the spot into a sized drawable. Any other source gets an empty URLDrawable back at
 * once, while an AsyncTask downloads the image off the main thread, stores it in that
 * placeholder's drawable field, sizes it and makes the container redraw. Both paths share the
 * context and container passed to the constructor.
 */
package com.galnevo.converge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter {
    Context context;
    View container;
    private final String TAG = URLImageParser.class.getSimpleName();

    /***
     * Construct the URLImageParser which will execute AsyncTask and refresh the container
     */
    public URLImageParser(View t, Context c) {
        this.context = c;
        this.container = t;
    }

    int paddingtop = 10;
    int paddingleft = 70;

    @Override
    public Drawable getDrawable(String source) {
        // The pattern must match the whole source. Splitting on commas takes the second piece as
        // the payload, so "data:image/png;base64,AAAA" yields "AAAA".
        if (source.matches("data:image.*base64.*")) {
            Constant.log(TAG, source);
            String[] realValue = source.split(",");
            Constant.log(TAG, realValue[1]);
            byte[] data = Base64.decode(realValue[1], Base64.DEFAULT);
            Constant.log(TAG, "Data:- " + data.toString());
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Constant.log(TAG, "bitmap:- " + bitmap);
            Drawable image = new BitmapDrawable(context.getResources(), bitmap);
            Constant.log(TAG, "image:- " + image);
            Constant.log(TAG, "Width: " + image.getIntrinsicWidth());
            Constant.log(TAG, "Height: " + image.getIntrinsicHeight());
            // Drawable bounds start empty, so without this the image would draw at zero size.
            image.setBounds(0, 0, image.getIntrinsicWidth(),
                    image.getIntrinsicHeight());
            return image;
        } else {

            URLDrawable urlDrawable = new URLDrawable();

            // get the actual source
            ImageGetterAsyncTask asyncTask =
                    new ImageGetterAsyncTask(urlDrawable);

            asyncTask.execute(source);

            // return reference to URLDrawable where I will change with actual image from
            // the src tag
            return urlDrawable;
        }
    }

    /**
     * Each task fills one placeholder. As an inner class it reaches the outer parser's container
     * when the download finishes.
     */
    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        URLDrawable urlDrawable;

        public ImageGetterAsyncTask(URLDrawable d) {
            this.urlDrawable = d;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            String source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // set the correct bound according to the result from HTTP call
            try {
                // A null result from a failed download throws here and is caught, leaving the
                // placeholder empty.
                urlDrawable.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());

                // change the reference of the current drawable to the result
                // from the HTTP call
                urlDrawable.drawable = result;

                // redraw the image by invalidating the container
                URLImageParser.this.container.invalidate();

                if (URLImageParser.this.container instanceof TextView) {
                    TextView textView = (TextView) URLImageParser.this.container;
                    // Resetting the same text makes the TextView rebuild its layout so the new
                    // bounds take effect; invalidate alone only repaints.
                    textView.setText(textView.getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /***
         * Get the Drawable from URL
         */
        public Drawable fetchDrawable(String urlString) {
            // The stream is closed after decoding. An undecodable stream gives a null drawable,
            // and the resulting NullPointerException is caught like any fetch error, so the method
            // returns null.
            try (InputStream is = fetch(urlString)) {
                Drawable drawable = Drawable.createFromStream(is, "src");
                drawable.setBounds(0, -20, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private InputStream fetch(String urlString) throws IOException {
            URL url = new URL(urlString);
            // If getContent returns something other than an InputStream, the cast throws, and
            // fetchDrawable's catch turns that into null.
            return (InputStream) url.getContent();
        }
    }
}
