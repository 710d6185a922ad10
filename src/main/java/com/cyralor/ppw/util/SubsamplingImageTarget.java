/*
 * Feeds Picasso image loads into a SubsamplingScaleImageView. While loading it shows a default
 * banner bitmap, on success the fetched bitmap, and on failure a default news image. Both defaults
 * are decoded through UiUtil.
 */
package com.cyralor.ppw.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyralor.ppw.R;
import com.squareup.picasso.Picasso;

public class SubsamplingImageTarget implements com.squareup.picasso.Target {

    /**
     * Picasso holds targets only weakly, so the caller must keep this object referenced until the
     * load ends.
     */
    private SubsamplingScaleImageView imageView;

    public SubsamplingImageTarget(SubsamplingScaleImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImage(ImageSource.bitmap(bitmap));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // Picasso's error drawable is ignored; a bundled resource bitmap is decoded and shown
        // instead.
        imageView.setImage(ImageSource.bitmap(UiUtil.decodeBitmapResource(R.drawable.smw_default_news_big)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // The placeholder drawable is likewise ignored in favor of the bundled banner bitmap.
        imageView.setImage(ImageSource.bitmap(UiUtil.decodeBitmapResource(R.drawable.smw_default_banner_boutique)));
    }
}
