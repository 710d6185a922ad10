/*
 * Adapts the gallery picker's image-loader callback to Picasso: each displayImage call loads the
 * file at the given path into the picker's image view, centre-cropping it to the requested size
 * when both dimensions are positive.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.File;

/**
 * GalleryPick 的图片加载: shows picked images with Picasso (the app loads no other image library).
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        RequestCreator request = Picasso.with(context).load(new File(path));
        // A zero or negative width or height skips the resize, so the image loads unresized and
        // uncropped.
        if (width > 0 && height > 0) {
            request.resize(width, height).centerCrop();
        }
        request.into(galleryImageView);
    }

    /**
     * Picasso's memory cache is left as it is; nothing is cleared here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
