package com.cyralor.ppw.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * TextView 图标 and bitmap helpers.
 */
public class TextViewUtils {

    /** Sets the four compound drawables at their own sizes (null for none). */
    public static void setCompoundDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    /** Same, with {@code padding} px between the drawables and the text. */
    public static void setCompoundDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, int padding) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            view.setCompoundDrawablePadding(padding);
        }
    }

    public static void setDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, int padding) {
        setCompoundDrawables(view, left, top, right, bottom, padding);
    }

    public static void setCompoundDrawablesWithPadding(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, int padding) {
        setCompoundDrawables(view, left, top, right, bottom, padding);
    }

    public static void setDrawablesWithPadding(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, int padding) {
        setCompoundDrawables(view, left, top, right, bottom, padding);
    }

    /** Decodes an image file; null when it can't be read. */
    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * Draws {@code mark} over the centre of a copy of {@code src}, scaled down to fit when it is
     * larger. A null mark gives the copy alone; a null src gives null.
     */
    public static Bitmap addWaterMark(Bitmap src, Bitmap mark) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (mark == null) {
            return result;
        }
        int w = mark.getWidth();
        int h = mark.getHeight();
        if (w > result.getWidth() || h > result.getHeight()) {
            float scale = Math.min(result.getWidth() / (float) w, result.getHeight() / (float) h);
            w = Math.max(1, (int) (w * scale));
            h = Math.max(1, (int) (h * scale));
            mark = Bitmap.createScaledBitmap(mark, w, h, true);
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mark, (result.getWidth() - w) / 2f, (result.getHeight() - h) / 2f, null);
        return result;
    }

    /**
     * Saves a bitmap to the path, as PNG when the path ends in ".png", else as JPEG (quality 90).
     * Returns false when the bitmap is null or writing fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean ok = bitmap.compress(format, 90, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
