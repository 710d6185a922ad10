/*
 * Launches the uCrop image cropper from an activity, cropping sourceFile into targetFile at the
 * given aspect ratio and maximum output size. It uses gallery_red for the toolbar and status bar
 * and hides the bottom controls. The cropped image is returned later through the activity's
 * onActivityResult.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.net.Uri;

import com.cyralor.ppw.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class UCropUtils {

    public static void startCrop(Activity activity, File sourceFile, File targetFile, float mAspectRatio, float mAspectRatio1, int maxWidth, int maxHeight) {
        // mAspectRatio and mAspectRatio1 are the x and y parts of the ratio, so 1 and 1 give a
        // square crop.
        UCrop uCrop = UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(targetFile)).withAspectRatio(mAspectRatio, mAspectRatio1).withMaxResultSize(maxWidth, maxHeight);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(activity.getResources().getColor(R.color.gallery_red));
        options.setStatusBarColor(activity.getResources().getColor(R.color.gallery_red));
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }
}
