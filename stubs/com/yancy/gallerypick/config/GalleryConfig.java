// Stand-in for GalleryPick's GalleryConfig (com.yancy.gallerypick, not served). Callers change a
// built config through getBuilder() (config.getBuilder().maxSize(1).build()) and keep using the
// same config, so the config reads its values from its builder.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryConfig {

    private final Builder builder;

    private GalleryConfig(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return builder.iHandlerCallBack;
    }

    public boolean isMultiSelect() {
        return builder.multiSelect;
    }

    public int getMaxSize() {
        return builder.maxSize;
    }

    public boolean isCrop() {
        return builder.crop;
    }

    public float getAspectRatioX() {
        return builder.aspectRatioX;
    }

    public float getAspectRatioY() {
        return builder.aspectRatioY;
    }

    public int getMaxWidth() {
        return builder.maxWidth;
    }

    public int getMaxHeight() {
        return builder.maxHeight;
    }

    public boolean isOpenCamera() {
        return builder.isOpenCamera;
    }

    public String getFilePath() {
        return builder.filePath;
    }

    public static class Builder {
        /**
         * imageLoader, pathList and isShowCamera are stored, but the config has no getters for
         * them, unlike the library's GalleryConfig, whose image grid reads them.
         */
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private List<String> pathList = new ArrayList<>();
        private boolean multiSelect = false;
        private int maxSize = 9;
        private boolean crop = false;
        private float aspectRatioX = 1;
        private float aspectRatioY = 1;
        private int maxWidth = 500;
        private int maxHeight = 500;
        private boolean isShowCamera = false;
        private boolean isOpenCamera = false;
        private String filePath;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /**
         * The images already chosen; the same list object is kept.
         */
        public Builder pathList(List<String> pathList) {
            if (pathList != null) {
                this.pathList = pathList;
            }
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            this.crop = crop;
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            this.isShowCamera = isShowCamera;
            return this;
        }

        public Builder isOpenCamera(boolean isOpenCamera) {
            this.isOpenCamera = isOpenCamera;
            return this;
        }

        /**
         * Folder for camera shots, copies of picked images and crops.
         */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
