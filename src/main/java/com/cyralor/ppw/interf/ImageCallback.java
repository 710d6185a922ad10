package com.cyralor.ppw.interf;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.List;

/**
 * Picker callback reduced to its two outcomes: the chosen image paths, or a failure to read
 * them. Opening, cancelling and closing the picker are ignored.
 */
public abstract class ImageCallback implements IHandlerCallBack {

    public abstract void onImagePathsLoaded(List<String> imagePaths);

    public abstract void onImagePathsFailed();

    /**
     * The picker opened.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> photoList) {
        onImagePathsLoaded(photoList);
    }

    @Override
    public void onCancel() {
    }

    /**
     * The picker closed.
     */
    @Override
    public void onFinish() {
    }

    /**
     * The picked image could not be read.
     */
    @Override
    public void onError() {
        onImagePathsFailed();
    }
}
