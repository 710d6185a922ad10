package com.cyralor.ppw.util;

import android.widget.ImageView;

/**
 * 图片加载; done by {@link ImageLoader2} (Picasso).
 */
public class ImageLoadUtil {

    public static void loadImage(String path, ImageView imageView, int placeholder) {
        ImageLoader2.loadImageWithPlaceholder(path, imageView, placeholder);
    }
}
