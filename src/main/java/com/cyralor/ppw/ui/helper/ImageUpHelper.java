/*
 * Lets the user pick one image through GalleryPick, from the camera or the gallery, with cropping,
 * then posts the chosen path together with a caller-supplied type as a FundTypeEvent on RxBus.
 * Each show method records that type and opens a dialog; onClick closes the dialog and checks the
 * matching permission before opening the picker. If the permission has to be requested, nothing
 * opens here, and the result arrives in the activity's permission callback under REQUEST_CAMERA or
 * REQUEST_STORAGE. The constructor chosen fixes the crop aspect and output size for every later
 * pick.
 */
package com.cyralor.ppw.ui.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.manager.RxBus;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.GlideLoader;
import com.cyralor.ppw.util.PermissionUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.yalantis.ucrop.UCrop;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.ArrayList;
import java.util.List;

public class ImageUpHelper implements View.OnClickListener,IHandlerCallBack{

    /**
     * Request codes that are handed to ActivityCompat.requestPermissions and returned in the
     * activity's permission result.
     */
    public static int REQUEST_STORAGE = 102;
    public static int REQUEST_CAMERA = 103;
    private int pickType;       //随选中图片路径一起发出的类型

    private Activity activity;
    private UCrop.Options cropOptions;

    /**
     * Passed to GalleryConfig as its path list; nothing in this class reads it back.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * The latest dialog. Each show method sets it before any of its buttons can be clicked, and
     * onClick relies on that when it cancels it.
     */
    private Dialog dialog;

    private GalleryConfig galleryConfig;



    /**
     * 默认配置（只能选择单张）<br>
     * 剪切纵横比 14:9<br>
     * 输出尺寸 840:540<br>
     * @param activity context
     */
    public ImageUpHelper(Activity activity) {
        this.activity = activity;
        configDefaultCrop();
    }

    /**
     * 剪切纵横比 1:1，输出尺寸 640:840
     * @param activity context
     * @param isSpecifyCrop 未使用
     */
    public ImageUpHelper(Activity activity, boolean isSpecifyCrop){
        this.activity = activity;
        configGallery(1f,1f,640,840);
    }

    private void configGallery(float aspectX,float aspectY,int outputX, int outputY){
        // Registers this object as the handler, so GalleryPick results arrive at onSuccess and the
        // other IHandlerCallBack methods. It allows one image, cropped to the given aspect and
        // output size, with files under the cache path.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideLoader())
                .iHandlerCallBack(this)
                .pathList(selectedPaths)
                .multiSelect(false)
                .multiSelect(false, 1)
                .maxSize(1)
                .crop(true, aspectX, aspectY, outputX, outputY)
                .isShowCamera(true)
                .filePath(FileUtil.getCachePath())
                .isShowCamera(false)
                .build();

        cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(UiUtil.getColor(R.color._555));
        // Reads the colour through the activity, so the activity must already be assigned; both
        // constructors set it before calling here.
        cropOptions.setStatusBarColor(ActivityCompat.getColor(activity, R.color._555));
    }

    private void configDefaultCrop(){
        configGallery(14f,9f,840,540);
    }

    /**
     * 图片选择方式,仅显示打开相机/从相册中选择
     * @param pickType  随选中图片路径一起发出的类型
     */
    public void showPickDialog(int pickType){
        // Stored for onSuccess, which sends it with the picked path; a later show call overwrites
        // it.
        this.pickType = pickType;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_dual_idcard_up_,null);
        layout.findViewById(R.id.btn_open_camera).setOnClickListener(this);
        layout.findViewById(R.id.btn_choose_img).setOnClickListener(this);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Built as non-cancelable and not closed by outside touches, so one of the three buttons
        // is the way out.
        dialog = new CommonDialog.Builder(activity)
                .setTitleVisibility(View.GONE)
                .setContentView(layout)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 图片选择方式
     * @param pickType 随选中图片路径一起发出的类型
     */
    public void showSelectDialog(final int pickType) {
        // Overwrites the stored type in the same way as showPickDialog.
        this.pickType = pickType;
        dialog = DialogHelper.showImageSelectDialog(activity,this);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission(){
        // If the permission is not reported as denied, the camera opens at once. Otherwise only
        // the system request is made and nothing opens from here.
        if(!PermissionUtil.isPermissionDenied(Manifest.permission.CAMERA)){
            openCamera();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        }
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission(){
        // Follows the same pattern as the camera path: the gallery opens directly only when
        // storage access is not denied.
        if(!PermissionUtil.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            openGallery();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE);
        }
    }

    /**
     * 打开图库选择
     */
    public void openGallery(){
        // Nothing opens without a config or over a missing or finishing activity.
        if (galleryConfig == null || activity == null
                || activity.isFinishing()){
            return;
        }
        // Reapplies the one-image limit and sets isOpenCamera to false on the shared config before
        // the gallery opens.
        galleryConfig.getBuilder().maxSize(1).build();
        galleryConfig.getBuilder().isOpenCamera(false).build();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(activity);
    }

    /**
     * 打开camera选择
     */
    public void openCamera(){
        if (galleryConfig == null || activity == null
                || activity.isFinishing()){
            return;
        }
        // Uses the same config as the gallery, so camera pictures get the same crop settings.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).openCamera(activity);
    }


    /**
     * Start, finish, error and cancel are left empty, so a cancelled or failed pick posts no event
     * and shows no message.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(List<String> photoList) {
        // 返回的都为集合，所以这里需要进行判断
        if (photoList != null && photoList.size() > 0){
            RxBus.post(new FundTypeEvent(photoList.get(0),pickType));
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.read_img_address_fail));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view) {
        // Every button closes the dialog first, so camera and gallery requests begin with it gone.
        dialog.cancel();
        // Ids not listed here only close the dialog.
        switch (view.getId()){
            case R.id.btn_open_camera:
                requestCameraPermission();
                break;
            case R.id.btn_choose_img:
                requestStoragePermission();
                break;
            case R.id.btn_cancel:
                dialog.cancel();
                break;
            default:
                break;
        }
    }
}
