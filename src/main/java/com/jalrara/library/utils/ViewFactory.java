package com.jalrara.library.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Builds the page views of the carousel.
 */
public class ViewFactory {

    /**
     * An ImageView that fills its page with the given drawable resource.
     */
    public static ImageView getImageView(Context context, int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(resId);
        return imageView;
    }
}
