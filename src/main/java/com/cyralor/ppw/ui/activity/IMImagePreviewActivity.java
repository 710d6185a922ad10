/*
 * Shows a local image, named by the "path" extra, scaled to fit the screen and turned by its EXIF
 * orientation, with a checkbox whose label includes the file size. Tapping the right title text
 * returns the same path and the checkbox state as an OK result, and the back icon only finishes.
 * loadImagePreview first reads just the image bounds and uses them to pick a power-of-two sample
 * size and a scale matrix. It then decodes the pixels and applies the scale and rotation in one
 * createBitmap call. A missing file, or an empty undecodable one, closes the screen without a
 * result.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.UiUtil;

import java.io.File;
import java.io.IOException;

/**
 * im图片预览
 */
public class IMImagePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_txt)
    TextView tvTitleRightTxt;

    private String imagePath;
    /**
     * Looked up by hand in initView instead of being bound. Its isChecked value is returned under
     * "isOri".
     */
    private CheckBox oriCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        imagePath = getIntent().getStringExtra("path");
        oriCheckBox = findViewById(R.id.isOri);


        tvTitle.setText("图片预览");
        tvTitleRightTxt.setText("发送");
        tvTitleRightTxt.setTextColor(UiUtil.getColor(R.color.blue_1a7dff));

        loadImagePreview();//显示图片
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_title_right_txt})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_title_right_txt:
                Intent intent = new Intent();
                intent.putExtra("path", imagePath);
                intent.putExtra("isOri", oriCheckBox.isChecked());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    // 加载预览图片
    private void loadImagePreview() {
        if (!imagePath.equals("")) {
            File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                boolean result = true;
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bitmapOptions);// 获取图片信息，不加载图片内容
                // The file is rejected only when it is empty and the bounds decode found no width.
                // A zero length with real dimensions goes on to the estimate below.
                if (imgFile.length() == 0 && bitmapOptions.outWidth == 0) {// 文件存在但是无效
                    result = false;
                }
                if (!result) {
                    finish();
                    return;
                }

                long size = imgFile.length();
                if (size == 0) {// 无法获取文件大小时按像素估算
                    // For example, 1200 x 900 pixels gives 360000, which formatFileSize shows as
                    // 351K.
                    size = bitmapOptions.outWidth * bitmapOptions.outHeight / 3;
                }

                int maxHeight, maxWidth;
                // Wider images are fitted to the screen width and the rest to the screen height,
                // each keeping its aspect ratio. For a 4000 x 3000 image on a 1080-wide screen,
                // maxWidth is 1080 and maxHeight is 1080 * 3000 / 4000 = 810.
                if (bitmapOptions.outWidth > bitmapOptions.outHeight) {
                    maxWidth = getWindowManager().getDefaultDisplay().getWidth();
                    maxHeight = maxWidth * bitmapOptions.outHeight / bitmapOptions.outWidth;
                } else {
                    maxHeight = getWindowManager().getDefaultDisplay().getHeight();
                    maxWidth = bitmapOptions.outWidth * maxHeight / bitmapOptions.outHeight;
                }

                int sampleSize = 1;
                // Doubles while halving once more would still exceed both limits. For 4000 x 3000
                // against 1080 x 810, 1500 > 810 and 2000 > 1080 give 2. Then 750 is not above
                // 810, so sampleSize stays 2 and the decode is about 2000 x 1500.
                while (bitmapOptions.outHeight / 2 / sampleSize > maxHeight && bitmapOptions.outWidth / 2 / sampleSize > maxWidth) {
                    sampleSize *= 2;
                }
                oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "(" + formatFileSize(size) + ")");

                try {
                    bitmapOptions.inSampleSize = sampleSize;
                    bitmapOptions.inJustDecodeBounds = false;
                    // Scales from the sampled size to the target: in the example, 1080 / 2000 =
                    // 0.54 and 810 / 1500 = 0.54. The integer division by sampleSize happens
                    // before the float division.
                    float scaleW = (float) maxWidth / (bitmapOptions.outWidth / sampleSize);
                    float scaleH = (float) maxHeight / (bitmapOptions.outHeight / sampleSize);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleW, scaleH);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions);
                    if (bitmap == null) {
                        Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The orientation is read from the file because BitmapFactory does not apply
                    // EXIF rotation. A read error lands in the catch below.
                    ExifInterface exif = new ExifInterface(imagePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    // Only 90, 180 and 270 degree rotations are applied. Any other orientation value
                    // shows the image as decoded.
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

                    // Scale and rotation are applied together with filtering on. The limits came
                    // from the unrotated dimensions, so a 90 or 270 degree turn swaps the final
                    // width and height.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    ((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                }
            } else {
                finish();
            }
        }
    }


    // 格式化文件大小
    private String formatFileSize(long size) {
        // Integer division truncates, so 1536 bytes gives 1K and 3500000 bytes gives 3M.
        StringBuilder sizeStr = new StringBuilder();
        if (size < 1024) {
            sizeStr.append(size).append("B");
        } else if (size < 1024 * 1024) {
            sizeStr.append(size / 1024).append("K");
        } else {
            sizeStr.append(size / 1024 / 1024).append("M");
        }
        return sizeStr.toString();
    }
}
