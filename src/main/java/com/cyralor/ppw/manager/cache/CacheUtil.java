/*
 * Static helpers for the disk cache. They turn any key into a fixed-length hex file name and read
 * a Reader to its end, closing it. They also read the app version, where a failed lookup gives 1,
 * and convert bitmaps and drawables to PNG bytes and back.
 */
package com.cyralor.ppw.manager.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the disk cache: key hashing, text reading and bitmap/drawable conversion.
 */
class CacheUtil {

    /**
     * Used both for hashing keys and for the journal text, so the same key always hashes to the
     * same name.
     */
    static final Charset CHARSET = Charset.forName("UTF-8");

    private CacheUtil() {
    }

    /**
     * MD5 of the key as 32 hex digits, a name the disk cache accepts for any key.
     */
    static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(key.getBytes(CHARSET));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Each of the 16 digest bytes is masked to 0..255 and printed as two hex digits,
                // giving 32 characters; a byte of -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is a decimal hashCode, which may start with '-'.
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * Reads the whole stream and closes it.
     */
    static String readFully(Reader reader) throws IOException {
        // The finally block closes the reader even when a read throws.
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, count);
            }
            return writer.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * The app's version code; 1 when it cannot be read. A new version starts an empty cache.
     */
    static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // NameNotFoundException and any RuntimeException both give 1 instead of propagating.
            return 1;
        }
    }

    static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and the quality value 100 has no effect for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Bitmap bytesToBitmap(byte[] bytes) {
        // Empty input returns null before decoding; decodeByteArray also returns null for data it
        // cannot decode.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Uses the system Resources, so the drawable's density is the system default, not the
        // app's.
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    static byte[] drawableToBytes(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable with a bitmap is encoded directly, without redrawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return bitmapToBytes(((BitmapDrawable) drawable).getBitmap());
        }
        // Drawables with no intrinsic size report -1 and are drawn at 1 pixel in that dimension,
        // so createBitmap never gets 0 or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmapToBytes(bitmap);
    }
}
