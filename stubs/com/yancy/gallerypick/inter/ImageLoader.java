// Stand-in for GalleryPick's ImageLoader (com.yancy.gallerypick, not served): the image loading
// hook an app hands to GalleryConfig.Builder.imageLoader. This stand-in picks through Android's
// own picker, which shows its thumbnails itself, so the loader is kept but not called.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height);

    void clearMemoryCache();
}
