package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 图片消息. The image travels as a local file path; isOri tells whether the original, not a
 * compressed copy, was chosen.
 */
public class ImageMessage extends Message {

    private static final int THUMB_MAX = 198;

    private boolean isOri;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(String path, boolean isOri) {
        this.isOri = isOri;
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    public boolean isOri() {
        return isOri;
    }

    @Override
    public void showMessage(ChatAdapter.ChatMessageViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TIMImageElem e = (TIMImageElem) message.getElement(0);
        Bitmap thumb = decodeThumb(e.getPath());
        if (thumb != null) {
            ImageView imageView = new ImageView(UiUtil.getAppContext());
            imageView.setImageBitmap(thumb);
            getBubbleView(viewHolder).addView(imageView);
        }
        showStatus(viewHolder);
    }

    /**
     * Decodes a small copy whose longer side is at most about THUMB_MAX pixels; null when the
     * file cannot be read.
     */
    private static Bitmap decodeThumb(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= THUMB_MAX) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        return UiUtil.getAppContext().getString(R.string.im_summary_image);
    }

    /**
     * The image is already a local file, so there is nothing to download.
     */
    @Override
    public void save() {
    }
}
