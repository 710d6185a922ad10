package com.cyralor.ppw.util;

import android.widget.ImageView;

/**
 * 图片加载; done by {@link ImageLoader2} (Picasso).
 */
public class ImgLoadUtil {

    public static void load(String path, ImageView imageView, int placeholder) {
        ImageLoader2.loadImageWithPlaceholder(path, imageView, placeholder);
    }

    public static void loadImage(String path, ImageView imageView, int placeholder) {
        ImageLoader2.loadImageWithPlaceholder(path, imageView, placeholder);
    }

    public static void loadIcon(String path, ImageView imageView, int placeholder) {
        ImageLoader2.loadImageWithPlaceholder(path, imageView, placeholder);
    }
}
