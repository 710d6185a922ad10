/*
 * A FrameLayout tile that lets the user pick one image and then shows it. In upload mode the tile
 * shows a tappable mask and a delete icon; in display mode it shows only the image layer. Tapping
 * the mask only notifies the ImageClickListener with this item. The caller picks an image, can
 * tell which tile asked by getRequestCode, and hands the path back through setUploadImage.
 * setUploadImage stores the path, loads it and swaps the mask for the image. Delete clears the
 * path and brings the mask back.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.ImageLoader2;

/**
 *当处于编辑状态,mode为stateUpload,此状态为可选择状态,显示为上传图片按钮
 *当处于显示状态,mode为stateShowImage,此状态为图片显示状态,显示为上传图片,不可编辑
 */
public class FinancialCertifyPickUploadImgItem extends FrameLayout implements View.OnClickListener{
    private View showImgLayout;
    private View maskUploadImgLayout;
    private RoundImageView ivImageView;
    private ImageView ivDelete;
    private TextView tvUploadTips;

    /**
     * Only 0 selects upload mode; setMode treats every other value as display mode.
     */
    private final int stateUpload = 0;
    private final int stateShowImage = 1;
    private int mode=stateUpload;

    /**
     * Null until an image is set, and the empty string after the delete icon is tapped.
     */
    private String imgFilePath;
    public String getImgFilePath(){
        return imgFilePath;
    }
    //识别图片类型
    private int requestCode=0;
    /**
     * Returns this, so the setters can be chained after construction.
     */
    public FinancialCertifyPickUploadImgItem setRequestCode(int requestCode){
        this.requestCode=requestCode;
        return this;
    }
    public int getRequestCode(){
        return this.requestCode;
    }
    public FinancialCertifyPickUploadImgItem(@NonNull Context context) {
        this(context, null);
    }

    public FinancialCertifyPickUploadImgItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialCertifyPickUploadImgItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated layout to this frame is what lets the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.view_item_financial_certify_pick_upload_img, this, true);
        showImgLayout = findViewById(R.id.showImgLayout);
         maskUploadImgLayout = findViewById(R.id.maskUploadImgLayout);
         ivImageView = findViewById(R.id.ivImageView);
         ivDelete = findViewById(R.id.ivDelete);
         tvUploadTips = findViewById(R.id.tvUploadTips);

        maskUploadImgLayout.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        //读取配置
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FinancialCertifyPickUploadImgItem);
        if (array != null) {
            String title = array.getString(R.styleable.FinancialCertifyPickUploadImgItem_fcp_title);
            // An empty or missing fcp_title keeps whatever text the layout file gives
            // tvUploadTips.
            if (!TextUtils.isEmpty(title)) {
                tvUploadTips.setText(title);
            }
            array.recycle();
        }
    }


    public FinancialCertifyPickUploadImgItem setMode(int mode){
        this.mode=mode;
        // Both branches set all three views, so the result does not depend on the previous mode.
        if(this.mode==stateUpload){
            ivDelete.setVisibility(VISIBLE);
            showImgLayout.setVisibility(GONE);
            maskUploadImgLayout.setVisibility(VISIBLE);
        }else{
            ivDelete.setVisibility(GONE);
            showImgLayout.setVisibility(VISIBLE);
            maskUploadImgLayout.setVisibility(GONE);
        }
        return this;
    }
    /**
     * The delete icon is left as setMode set it, so a tile in display mode still cannot be
     * cleared.
     */
    public void setUploadImage(String imgPath){
       this.imgFilePath=imgPath;
        ImageLoader2.loadImage(imgPath,ivImageView);
        showImgLayout.setVisibility(VISIBLE);
        maskUploadImgLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ivDelete:
                // Clearing hides the image but leaves the old bitmap in ivImageView; the next
                // setUploadImage loads over it.
                imgFilePath="";
                showImgLayout.setVisibility(GONE);
                maskUploadImgLayout.setVisibility(VISIBLE);
                break;
            case R.id.maskUploadImgLayout:
                // With no listener set, tapping the mask does nothing.
                if(listener!=null){
                    listener.onImageClick(this);
                }
                break;
            default:
                break;
        }
    }
    private ImageClickListener listener;
    public FinancialCertifyPickUploadImgItem setImageClickListener(ImageClickListener listener){
        this.listener=listener;
        return this;
    }

    public interface ImageClickListener{
        void onImageClick(FinancialCertifyPickUploadImgItem data);
    }


}
