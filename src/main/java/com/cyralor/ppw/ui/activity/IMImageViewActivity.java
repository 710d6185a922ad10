/*
 * Shows a local IM image full screen in a zoomable view. IMFileUtil.getFilePath turns the
 * "filename" extra into a path, and the image there is decoded at up to half the screen size and
 * turned by its EXIF orientation. It is then handed to SubsamplingScaleImageView with a maximum
 * zoom of 5. A tap on the image view closes the screen, and this still works when nothing could be
 * decoded.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.im.IMFileUtil;

import java.io.IOException;

/**
 * IM本地图片详情页
 */
public class IMImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_view);

        String filename = getIntent().getStringExtra("filename");
        String filepath = IMFileUtil.getFilePath(filename);
        Bitmap bitmap = decodeScaledBitmap(filepath);
        SubsamplingScaleImageView imageView = findViewById(R.id.scale_image_view);
        // When decoding fails the view is left empty, but the click listener below is still
        // attached so the user can leave.
        if (bitmap != null) {
            imageView.setMaxScale(5);
            imageView.setImage(ImageSource.bitmap(bitmap));
        }

        imageView.setOnClickListener(v -> finish());
    }

    /**
     * Keeps the sampled decode size and only rotates it, and the zooming is left to the scale
     * view. For a 3000 x 4000 image on a 1920-high screen, maxHeight is 960 and maxWidth is 720.
     * sampleSize grows to 2 and then to 4 because 1000 > 960 and 750 > 720, and stops since 500 is
     * not above 960, giving about 750 x 1000 pixels.
     */
    private Bitmap decodeScaledBitmap(String filepath) {
        Bitmap bitmap = null;
        int sampleSize = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, bitmapOptions);// 获取图片信息，不加载图片内容

        int maxHeight, maxWidth;
        if (bitmapOptions.outWidth > bitmapOptions.outHeight) {
            // The limits are half the screen's width or height, so the decoded bitmap stays
            // smaller than the full display.
            maxWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            maxHeight = maxWidth * bitmapOptions.outHeight / bitmapOptions.outWidth;
        } else {
            maxHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            maxWidth = bitmapOptions.outWidth * maxHeight / bitmapOptions.outHeight;
        }

        while (bitmapOptions.outHeight / 2 / sampleSize > maxHeight && bitmapOptions.outWidth / 2 / sampleSize > maxWidth) {
            sampleSize *= 2;
        }

        try {
            bitmapOptions.inSampleSize = sampleSize;
            bitmapOptions.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap decodeedBitmap = BitmapFactory.decodeFile(filepath, bitmapOptions);
            if (decodeedBitmap == null) {
                // bitmap stays null after the toast, so onCreate skips setImage.
                UiUtil.showToast("文件不存在");
            } else {
                ExifInterface exif = new ExifInterface(filepath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        break;
                }//end switch
                // Only rotation is applied here. Any EXIF value other than the three rotations
                // leaves the matrix as identity.
                bitmap = Bitmap.createBitmap(decodeedBitmap, 0, 0, decodeedBitmap.getWidth(), decodeedBitmap.getHeight(), matrix, true);
            }

        } catch (IOException e) {
        }
        // If reading the EXIF data throws, bitmap is still null here and the caller shows nothing.
        return bitmap;
    }
}
