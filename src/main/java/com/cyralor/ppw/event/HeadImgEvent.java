/*
 * Pairs an ImageView with an image URL string; the constructor sets both together, and each can
 * then be read or replaced separately. The view is held by a strong reference.
 */
package com.cyralor.ppw.event;

import android.widget.ImageView;

import com.cyralor.ppw.base.BaseEvent;

public class HeadImgEvent extends BaseEvent {
    private ImageView image;
    private String imageUrl;

    public HeadImgEvent(ImageView image, String imageUrl) {
        this.image = image;
        this.imageUrl = imageUrl;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
