package com.galnevo.converge.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads chat images into their views with Glide.
 */
public class ImageUtils {

    public static void displayImageFromUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayRoundImageFromUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Plays the GIF at url; the thumbnail, when there is one, shows while it loads.
     */
    public static void displayGifImageFromUrl(Context context, String url, ImageView imageView, String thumbnailUrl) {
        if (thumbnailUrl != null) {
            Glide.with(context).asGif().load(url)
                    .thumbnail(Glide.with(context).asGif().load(thumbnailUrl))
                    .into(imageView);
        } else {
            Glide.with(context).asGif().load(url).into(imageView);
        }
    }
}
