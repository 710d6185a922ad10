/*
 * Opens a single-image gallery picker or camera through GalleryPick, and a square crop screen
 * through UCrop, all from one process-wide instance. configure must run first. It stores the
 * Activity weakly and builds the GalleryConfig that openPicker and openCamera need, and cropImage
 * also launches from that stored Activity. Chosen images arrive through the IHandlerCallBack given
 * to configure; crop results return to the Activity under the caller's request code.
 */
package com.cyralor.ppw.manager;

import android.app.Activity;
import android.net.Uri;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.GlideLoader;
import com.cyralor.ppw.util.UiUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 图片选择管理
 */
public class ImagePickerManager {

    private GalleryConfig config;
    /**
     * Weak so the static manager does not keep an Activity alive; once it is collected, openPicker
     * and openCamera do nothing.
     */
    private WeakReference<Activity> activityRef;
    private static ImagePickerManager instance;

    /**
     * The activity argument is not used here; configure supplies it.
     */
    public static ImagePickerManager getInstance(Activity activity) {
        if (instance == null)
            instance = new ImagePickerManager();
        return instance;
    }

    public void configure(Activity activity, List<String> pathList, IHandlerCallBack callback) {

        this.activityRef = new WeakReference<>(activity);
        // Every call replaces the previous config, and with it the callback and the list of
        // already chosen paths.
        this.config = new GalleryConfig.Builder()
                .imageLoader(new GlideLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(callback)     // 监听接口
                .pathList(pathList)               // 记录已选的图片
                .multiSelect(false)                      // 是否多选
                .multiSelect(false, 1)    // 配置是否多选的同时 配置多选数量
                .maxSize(1)                             // 配置多选时 的多选数量
                .crop(false)                             // 是否开启裁剪功能
                .crop(false, 1.0f, 1.0f, 500, 500)   // 配置裁剪功能的参数
                .isShowCamera(true)                     // 是否显示相机按钮
                .filePath(FileUtil.getPickerDir())                    // 图片存放路径
                .isShowCamera(false)
                .build();
    }

    public GalleryConfig getConfig() {
        return config;
    }

    /**
     * 打开图片选择
     */
    public void openPicker() {
        // config stays null until configure runs and is tested first, so activityRef is never read
        // before it is set.
        if (config == null || activityRef.get() == null)
            return;
        GalleryPick.getInstance().setGalleryConfig(config).open(activityRef.get());
    }

    public void openCamera() {
        if (config == null || activityRef.get() == null)
            return;
        GalleryPick.getInstance().setGalleryConfig(config).openCamera(activityRef.get());
    }

    /**
     * 跳转裁剪界面，返回裁剪后图片的路径
     */
    public String cropImage(String impath, int requestCode, int[] imsize) {
        Uri sourceUri = Uri.fromFile(new File(impath));
        File dir = FileUtil.getCropDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named after the current millisecond time plus ".jpg", so each call gets a new file in
        // the crop directory.
        File cropFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // This path is returned at once, before the crop screen runs; the file exists only after
        // UCrop finishes and writes it.
        String imPath = cropFile.getAbsolutePath();
        Uri destUri = Uri.fromFile(cropFile);
        UCrop uCrop = UCrop.of(sourceUri, destUri);
        UCrop.Options op = new UCrop.Options();
        op.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        op.setHideBottomControls(true);
        op.setToolbarColor(UiUtil.getColor(R.color._555));
        op.setStatusBarColor(UiUtil.getColor(R.color._555));
        // Freestyle cropping off, together with the 1:1 ratio below, keeps the crop frame a fixed
        // square.
        op.setFreeStyleCropEnabled(false);
        uCrop.withOptions(op);


        uCrop.withAspectRatio(1.0f, 1.0f);

        uCrop.start(activityRef.get(), requestCode);
        return imPath;
    }
}
