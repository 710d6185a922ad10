// Stand-in for GalleryPick's GalleryPick entry point (com.yancy.gallerypick, not served), with
// the names the code uses: getInstance(), setGalleryConfig, open(Activity) (Android's picker,
// ACTION_GET_CONTENT) and openCamera(Activity). The result reaches the config's IHandlerCallBack.
// GalleryPickActivity must be declared in the manifest.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.yancy.gallerypick.activity.GalleryPickActivity;

public class GalleryPick {

    private static final String TAG = "GalleryPick";
    private static GalleryPick instance;

    private GalleryConfig galleryConfig;

    private GalleryPick() {
    }

    public static synchronized GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    /**
     * Picks from the gallery, or shoots when the config says isOpenCamera.
     */
    public void open(Activity activity) {
        start(activity, galleryConfig != null && galleryConfig.isOpenCamera());
    }

    /**
     * Takes a photo with the camera.
     */
    public void openCamera(Activity activity) {
        start(activity, true);
    }

    private void start(Activity activity, boolean camera) {
        if (galleryConfig == null) {
            Log.e(TAG, "GalleryConfig is null");
            return;
        }
        if (galleryConfig.getIHandlerCallBack() != null) {
            galleryConfig.getIHandlerCallBack().onStart();
        }
        Intent intent = new Intent(activity, GalleryPickActivity.class);
        intent.putExtra(GalleryPickActivity.EXTRA_CAMERA, camera);
        activity.startActivity(intent);
    }
}
