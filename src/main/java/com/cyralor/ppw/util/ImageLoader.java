package com.cyralor.ppw.util;

import android.widget.ImageView;

/**
 * 图片加载; done by {@link ImageLoader2} (Picasso).
 */
public class ImageLoader {

    public static void load(String path, ImageView imageView) {
        ImageLoader2.loadImage(path, imageView);
    }
}
