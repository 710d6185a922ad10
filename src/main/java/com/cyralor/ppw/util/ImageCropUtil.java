/*
 * Opens the uCrop screen from the given activity so the user crops the source image file into the
 * destination file, with a fixed aspect ratio, a capped output size and a gallery_red toolbar and
 * status bar.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.net.Uri;

import com.cyralor.ppw.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 图片裁剪工具类
 */
public class ImageCropUtil {

    public static void startImageCrop(Activity activity, File mCropSourceFile, File mCropDestinationFile, float xRatio, float yRatio, int maxX, int maxY) {
        UCrop uCrop = UCrop.of(Uri.fromFile(mCropSourceFile), Uri.fromFile(mCropDestinationFile));
        uCrop = uCrop.withAspectRatio(xRatio, yRatio);
        uCrop = uCrop.withMaxResultSize(maxX, maxY);

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(activity.getResources().getColor(R.color.gallery_red));
        options.setStatusBarColor(activity.getResources().getColor(R.color.gallery_red));

        // Hides uCrop's bottom aspect, rotate and scale tools.
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }
}
