// Stand-in for GalleryPick's GalleryPick entry point (com.yancy.gallerypick, not served), with
// the names the code uses: getInstance() and its shrunk twin a(), setGalleryConfig, a(Activity) =
// open (Android's picker, ACTION_GET_CONTENT) and b(Activity) = openCamera. The result reaches the
// config's IHandlerCallBack. GalleryPickActivity must be declared in the manifest.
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

    /**
     * Shrunk name of getInstance().
     */
    public static GalleryPick a() {
        return getInstance();
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    /**
     * open(activity): picks from the gallery, or shoots when the config says isOpenCamera.
     */
    public void a(Activity activity) {
        start(activity, galleryConfig != null && galleryConfig.isOpenCamera());
    }

    /**
     * openCamera(activity): takes a photo with the camera.
     */
    public void b(Activity activity) {
        start(activity, true);
    }

    private void start(Activity activity, boolean camera) {
        if (galleryConfig == null) {
            Log.e(TAG, "GalleryConfig is null");
            return;
        }
        if (galleryConfig.getIHandlerCallBack() != null) {
            galleryConfig.getIHandlerCallBack().a();
        }
        Intent intent = new Intent(activity, GalleryPickActivity.class);
        intent.putExtra(GalleryPickActivity.EXTRA_CAMERA, camera);
        activity.startActivity(intent);
    }
}
