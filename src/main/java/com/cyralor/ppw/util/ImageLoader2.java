/*
 * Loads images into ImageViews with Picasso from a path string that is first passed through
 * EncryptUtil.decrypt. Most public methods are aliases that funnel into a few workers: general
 * images, avatar images, images with no placeholder, images with an ImageTransformation, and
 * server variants that prefix relative paths with ApiUrls.IMAGE_BASE_URL. An empty or null path
 * loads a fallback drawable instead, except in the no-placeholder variant, which clears the view.
 */
package com.cyralor.ppw.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.squareup.picasso.Picasso;

/**
 * for using picasso to load images
 */
public class ImageLoader2 {

    private static final String TAG = "ImgLoadUtil";
    /**
     * Fallback drawables, used whenever the caller's placeholder id is 0 or negative.
     */
    private static final int defaultPlaceholder = R.drawable.default_placeholder;
    private static final int defaultAvatar = R.drawable.smw_default_avatar;

    /**
     * Looks up Picasso from the application context on every call rather than keeping it in a
     * field.
     */
    private static Picasso getPicasso() {
        return Picasso.with(UiUtil.getAppContext());
    }

    /**
     * to load a image from a local path or an url
     * <p/>
     * 若检测到没有图片，会替换为默认占位图
     */
    public static void loadImage(String localPath, ImageView imageView) {
        loadImageWithPlaceholder(localPath, imageView, 0);
    }

    /**
     * A placeholder of 0 or less selects defaultPlaceholder, which is why the aliases pass 0 to
     * mean "use the default". For an empty path the placeholder is loaded as the image itself, not
     * only shown while loading.
     */
    public static void loadImageWithPlaceholder(String localPath, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(localPath)) {
            getPicasso().load(placeholder > 0 ? placeholder : defaultPlaceholder).into(imageView);
            return;
        }

        String src = EncryptUtil.decrypt(localPath);
        if (!src.startsWith("http") && !src.startsWith("file://")) {
            src = "file://" + src;
        }

        getPicasso().load(src).placeholder(placeholder > 0 ? placeholder : defaultPlaceholder).into(imageView);
    }

    public static void loadImage(String localPath, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(localPath, imageView, placeholder);
    }

    public static void load(String localPath, ImageView imageView) {
        loadImageWithPlaceholder(localPath, imageView, 0);
    }

    public static void load(String localPath, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(localPath, imageView, placeholder);
    }

    public static void display(String localPath, ImageView imageView) {
        loadImageWithPlaceholder(localPath, imageView, 0);
    }

    public static void display(String localPath, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(localPath, imageView, placeholder);
    }

    public static void displayImage(String localPath, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(localPath, imageView, placeholder);
    }

    /**
     * Same path handling as loadImageWithPlaceholder, but nothing is shown while loading and an
     * empty path clears the view.
     */
    public static void loadImageWithoutPlaceholder(String localPath, ImageView imageView) {
        if (TextUtils.isEmpty(localPath)) {
            // Clears the view rather than loading a drawable, so an empty path leaves it showing
            // nothing.
            imageView.setImageDrawable(null);
            return;
        }

        String src = EncryptUtil.decrypt(localPath);
        if (!src.startsWith("http") && !src.startsWith("file://")) {
            src = "file://" + src;
        }

        getPicasso().load(src).into(imageView);
    }

    /**
     * The radius is passed straight to ImageTransformation, which gives it its meaning.
     */
    public static void loadRoundedImage(String localPath, ImageView imageView, int placeholder, int radius) {
        loadImageWithTransform(localPath, imageView, placeholder, radius);
    }

    /**
     * 使用Picasso调用自定义的变换
     *
     * @param localPath   图片地址
     * @param imageView   imageview
     * @param placeholder 占位图
     */
    public static void loadImageWithTransform(String localPath, ImageView imageView, int placeholder, int radius) {
        // For an empty path, the fallback drawable itself is loaded through the same
        // transformation.
        if (TextUtils.isEmpty(localPath)) {
            getPicasso().load(placeholder > 0 ? placeholder : defaultPlaceholder)
                    .transform(new ImageTransformation(radius)).into(imageView);
            return;
        }

        String src = EncryptUtil.decrypt(localPath);
        if (!src.startsWith("http") && !src.startsWith("file://")) {
            src = "file://" + src;
        }

        getPicasso().load(src).transform(new ImageTransformation(radius)).placeholder(placeholder > 0 ? placeholder : defaultPlaceholder).into(imageView);
    }

    /**
     * 加载本地头像，如果传入的头像不存在，则使用默认的占位图
     *
     * @param localPath 图片的本地路径
     * @param imageView To show the avatar.
     */
    public static void loadAvatar(String localPath, ImageView imageView) {
        loadAvatarWithPlaceholder(localPath, imageView, 0);
    }

    /**
     * Same flow as loadImageWithPlaceholder, except that the fallback is defaultAvatar.
     */
    public static void loadAvatarWithPlaceholder(String localPath, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(localPath)) {
            getPicasso().load(placeholder > 0 ? placeholder : defaultAvatar).into(imageView);
            return;
        }

        String src = EncryptUtil.decrypt(localPath);
        if (!src.startsWith("http") && !src.startsWith("file://")) {
            src = "file://" + src;
        }

        getPicasso().load(src).placeholder(placeholder > 0 ? placeholder : defaultAvatar).into(imageView);
    }

    /**
     * To load a avatar from internet.
     *
     * @param path      图片的路径
     * @param imageView To show the avatar.
     */
    public static void loadServerAvatar(String path, ImageView imageView) {
        // -1, like 0, counts as no placeholder, so defaultAvatar is used.
        loadServerAvatarWithPlaceholder(path, imageView, -1);
    }

    public static void loadServerAvatarWithPlaceholder(String path, ImageView imageView, int placeholder) {
        // Here the "http" check runs on the raw path before decryption. Empty or absolute paths go
        // through loadAvatarWithPlaceholder.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            loadAvatarWithPlaceholder(path, imageView, placeholder);
            return;
        }

        path = ApiUrls.IMAGE_BASE_URL + EncryptUtil.decrypt(path);
        getPicasso().load(path).placeholder(placeholder > 0 ? placeholder : defaultAvatar).into(imageView);
    }

    /**
     * 使用Picasso加载网络图片
     * 若传入的字符串为空时，则显示默认图片
     *
     * @param path      图片的地址
     * @param imageView to show
     */
    public static void loadServerImage(String path, ImageView imageView) {
        loadServerImageWithPlaceholder(path, imageView, 0);
    }

    public static void loadServerImageWithPlaceholder(String path, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            loadImageWithPlaceholder(path, imageView, placeholder);
            return;
        }

        path = ApiUrls.IMAGE_BASE_URL + EncryptUtil.decrypt(path);
        getPicasso().load(path).placeholder(placeholder > 0 ? placeholder : defaultPlaceholder).into(imageView);
    }
}
