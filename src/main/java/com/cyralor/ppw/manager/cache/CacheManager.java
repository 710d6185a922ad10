/*
 * Stores strings, raw bytes, serialized objects, bitmaps and drawables in one size-capped disk LRU
 * cache, exposed through static put/get helpers. Each static call goes through getInstance, which
 * lazily builds one shared instance. Each private worker then calls initDiskCache, which reopens
 * the cache when it is null or closed, and the worker skips its work (returning null, false or 0)
 * if opening fails. Caller keys pass through CacheUtil.hashKey before reaching the cache, and each
 * entry holds one value at index 0. Bitmaps and drawables are converted to bytes and reuse the
 * byte path, and caught I/O errors are printed rather than rethrown.
 */
package com.cyralor.ppw.manager.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.cyralor.ppw.util.FileStorageUtil;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class CacheManager {
    private static final String TAG = "CacheManager";

    /**
     * Holds the single published instance; compareAndSet on it decides which constructed instance
     * wins.
     */
    private static final AtomicReference<CacheManager> instance = new AtomicReference<CacheManager>();
    /**
     * One value per entry, which is why every read and write uses stream index 0.
     */
    private static final int VALUE_COUNT = 1;
    /**
     * Cap passed to DiskLruCache.open: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Replaced by initDiskCache whenever it is null or closed, so it should not be cached outside
     * this class.
     */
    private DiskLruCache diskCache;

    /**
     * Static and reassigned by every constructor call, including spare instances that lose the
     * race in getInstance; clearAll and calculateSize work on these directories.
     */
    private static File externalCacheDir;
    private static File internalCacheDir;

    public static CacheManager getInstance() {
        CacheManager manager;
        // lock-free lazy singleton: only the first successfully published instance is used
        while (true) {
            manager = instance.get();
            if (manager != null) {
                return manager;
            }
            // A racing thread may build a full instance here, which opens its own disk cache
            // before the publish attempt.
            manager = new CacheManager();
            if (instance.compareAndSet(null, manager)) {
                break;
            }
            // Another thread published first, so close the cache this spare instance opened, then
            // loop to return the winner.
            manager.closeCache();
        }
        return manager;
    }

    private CacheManager() {
        externalCacheDir = new File(FileStorageUtil.getCacheDirPath());
        internalCacheDir = new File(UiUtil.getAppContext().getCacheDir().getAbsolutePath());
        initDiskCache();
    }

    /**
     * Synchronized so concurrent callers cannot open the cache twice; returns true when the cache
     * is already open or reopens, and false only when DiskLruCache.open throws.
     */
    private synchronized boolean initDiskCache() {
        boolean ret = true;
        if (needsInit()) {
            try {
                diskCache = DiskLruCache.open(FileStorageUtil.getDiskCacheDir(),
                        CacheUtil.getAppVersion(UiUtil.getAppContext()), VALUE_COUNT, DISK_CACHE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                ret = false;
            }
        }
        return ret;
    }


    public static void put(String key, String value) {
        getInstance().putString(key, value);
    }

    public static String getString(String key) {
        return getInstance().readString(key);
    }

    /**
     * Alias of getString.
     */
    public static String get(String key) {
        return getString(key);
    }

    public static void putBytes(String key, byte[] value) {
        getInstance().writeBytes(key, value);
    }

    public static byte[] getBytes(String key) {
        return getInstance().readBytes(key);
    }

    public static void putObject(String key, Serializable value) {
        getInstance().writeObject(key, value);
    }

    /**
     * T is unchecked, so a wrong type fails with ClassCastException at the caller's assignment,
     * not inside readObject.
     */
    public static <T> T getObject(String key) {
        return getInstance().readObject(key);
    }

    public static void putBitmap(String key, Bitmap value) {
        getInstance().writeBitmap(key, value);
    }

    public static Bitmap getBitmap(String key) {
        return getInstance().readBitmap(key);
    }

    public static void putDrawable(String key, Drawable value) {
        getInstance().writeDrawable(key, value);
    }

    public static Drawable getDrawable(String key) {
        return getInstance().readDrawable(key);
    }

    public static boolean contains(String key) {
        return getInstance().hasEntry(key);
    }

    public static void clear() {
        getInstance().clearAll();
    }

    public static void flush() {
        getInstance().flushDisk();
    }

    public static long getCacheSize() {
        return getInstance().calculateSize();
    }

    public static long getSize() {
        return getCacheSize();
    }


    private void putString(String key, String value) {
        if (!getInstance().initDiskCache()) {
            return;
        }

        OutputStream out = null;
        BufferedWriter writer = null;
        DiskLruCache.Editor edit = null;
        try {
            // Null when another editor holds the key or opening the editor failed; the value is
            // then dropped without error.
            edit = edit(key);
            if (edit == null) {
                return;
            }
            out = edit.newOutputStream(0);
            // Encodes with the platform default charset, while readString decodes with
            // CacheUtil.CHARSET.
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(value);
            writer.flush();
            // Committed only after flush, so buffered characters reach the entry before it is
            // published.
            edit.commit();
        } catch (IOException ioE) {
            ioE.printStackTrace();
            try {
                // edit cannot be null here, because edit() swallows its own IOException and the
                // later steps run only after a non-null editor.
                edit.abort();
            } catch (IOException abortE) {
                abortE.printStackTrace();
            }
        } finally {
            // Closing the writer also closes the underlying entry stream.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException closeE) {
                    closeE.printStackTrace();
                }
            }
        }
    }

    private String readString(String key) {
        String string = null;
        if (!getInstance().initDiskCache()) {
            return string;
        }

        InputStream in = getInputStream(key);
        if (in == null) {
            return string;
        }
        try {
            // Decodes the whole entry as text in one pass.
            string = CacheUtil.readFully(new InputStreamReader(in, CacheUtil.CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
            try {
                in.close();
            } catch (IOException closeE) {
                closeE.printStackTrace();
            }
        }

        return string;
    }

    private void writeBytes(String key, byte[] value) {
        if (!getInstance().initDiskCache()) {
            return;
        }

        OutputStream out = null;
        DiskLruCache.Editor edit = null;
        try {
            edit = edit(key);
            if (edit == null) {
                return;
            }
            out = edit.newOutputStream(0);
            out.write(value);
            out.flush();
            edit.commit();
        } catch (Exception ioE) {
            ioE.printStackTrace();
            if (edit != null) {
                try {
                    edit.abort();
                } catch (IOException abortE) {
                    abortE.printStackTrace();
                }
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeE) {
                    closeE.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the entry through a 256-byte block; for example, a 600-byte entry is read as 256, 256
     * and 88 bytes, then -1 ends the loop. On an IOException, null is returned and the partial
     * bytes are discarded.
     */
    private byte[] readBytes(String key) {
        byte[] bytes = null;
        if (!getInstance().initDiskCache()) {
            return bytes;
        }

        InputStream in = getInputStream(key);
        if (in == null) {
            return bytes;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] block = new byte[256];
        int bytesRead;
        try {
            while ((bytesRead = in.read(block)) != -1) {
                outputStream.write(block, 0, bytesRead);
            }

            bytes = outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed on both success and failure.
                in.close();
            } catch (IOException closeE) {
                closeE.printStackTrace();
            }
        }

        return bytes;
    }

    private void writeObject(String key, Serializable value) {
        if (!getInstance().initDiskCache()) {
            return;
        }
        // The editor is taken before the try, so the abort below always has a non-null editor.
        DiskLruCache.Editor edit = edit(key);
        if (edit == null) {
            return;
        }
        OutputStream out = null;
        ObjectOutputStream obj = null;
        try {
            out = edit.newOutputStream(0);
            obj = new ObjectOutputStream(out);
            // A value whose object graph holds a non-serializable field throws
            // NotSerializableException, an IOException, so the entry is aborted.
            obj.writeObject(value);
            obj.flush();
            edit.commit();
        } catch (IOException ioE) {
            ioE.printStackTrace();
            try {
                edit.abort();
            } catch (IOException abortE) {
                abortE.printStackTrace();
            }
        } finally {
            if (obj != null) {
                try {
                    obj.close();
                } catch (IOException closeE) {
                    closeE.printStackTrace();
                }
            }
        }
    }

    private <T> T readObject(String key) {
        T value = null;
        if (!getInstance().initDiskCache()) {
            return value;
        }

        InputStream in = getInputStream(key);
        if (in == null) {
            return value;
        }

        ObjectInputStream objin = null;
        try {
            objin = new ObjectInputStream(in);
            value = (T) objin.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objin != null) {
                try {
                    // Closing the object stream also closes the entry stream.
                    objin.close();
                } catch (IOException closeE) {
                    closeE.printStackTrace();
                }
            }
        }
        return value;
    }

    private void writeBitmap(String key, Bitmap value) {
        if (!getInstance().initDiskCache()) {
            return;
        }

        // The bitmap is stored through the byte path, so putBytes and putBitmap with the same key
        // write to the same entry.
        byte[] bytes = CacheUtil.bitmapToBytes(value);
        writeBytes(key, bytes);
    }

    private Bitmap readBitmap(String key) {
        Bitmap bitmap = null;
        if (!getInstance().initDiskCache()) {
            return bitmap;
        }

        byte[] bytes = readBytes(key);
        // No entry, or a failed read, gives a null bitmap without decoding.
        if (bytes != null) {
            bitmap = CacheUtil.bytesToBitmap(bytes);
        }
        return bitmap;
    }


    private void writeDrawable(String key, Drawable value) {
        if (!getInstance().initDiskCache()) {
            return;
        }

        byte[] bytes = CacheUtil.drawableToBytes(value);
        writeBytes(key, bytes);
    }

    private Drawable readDrawable(String key) {
        Drawable drawable = null;
        if (!getInstance().initDiskCache()) {
            return drawable;
        }

        byte[] bytes = readBytes(key);
        if (bytes != null) {
            // Drawables are stored as bitmap bytes, so reading goes bytes to bitmap to drawable.
            Bitmap bitmap = CacheUtil.bytesToBitmap(bytes);
            drawable = CacheUtil.bitmapToDrawable(bitmap);
        }

        return drawable;
    }


    private boolean hasEntry(String key) {
        if (!getInstance().initDiskCache()) {
            return false;
        }

        try {
            // Hashed the same way as in edit and getInputStream, so contains agrees with what
            // those methods write and read.
            String normalKey = CacheUtil.hashKey(key);
            return diskCache.contains(normalKey);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Called only for the spare instance discarded in getInstance.
     */
    private void closeCache() {
        if (diskCache == null) {
            return;
        }
        try {
            diskCache.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not reopen the cache; if it was never opened there is nothing to clear and the
     * directories are left as they are.
     */
    private void clearAll() {
        if (diskCache == null) {
            return;
        }

        try {
            diskCache.delete();
            // Runs only if diskCache.delete() did not throw, so a failed delete leaves both
            // directories untouched.
            FileStorageUtil.deleteFiles(externalCacheDir);
            FileStorageUtil.deleteFiles(internalCacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void flushDisk() {
        if (!getInstance().initDiskCache()) {
            return;
        }

        try {
            diskCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean needsInit() {
        // A closed cache counts as needing init, so operations after a close transparently reopen
        // it.
        if (diskCache == null || diskCache.isClosed()) {
            return true;
        }
        return false;
    }

    private long calculateSize() {
        if (!getInstance().initDiskCache()) {
            return 0;
        }

        // Flushes first so pending cache writes reach disk before the folders are measured.
        flushDisk();
        long directorySize = 0;
        // Sums both cache directories rather than asking diskCache.size(), so any other files
        // stored there are counted too.
        directorySize = FileStorageUtil.getFolderSize(externalCacheDir) + FileStorageUtil.getFolderSize(internalCacheDir);
        return directorySize;
    }

    public void setMaxSize(long maxSize) {
        if (!getInstance().initDiskCache()) {
            return;
        }

        // Forwards the new limit to the disk cache.
        diskCache.setMaxSize(maxSize);
    }


    private File getDirectory() {
        return !getInstance().initDiskCache() ? null : diskCache.getDirectory();
    }


    private long getCurrentSize() {
        return !getInstance().initDiskCache() ? 0 : diskCache.size();
    }


    /**
     * Returns null when init fails, when another editor holds the key, or when opening the editor
     * throws; callers must check for null before writing.
     */
    public DiskLruCache.Editor edit(String key) {
        if (!getInstance().initDiskCache()) {
            return null;
        }

        DiskLruCache.Editor edit = null;
        try {
            String normalKey = CacheUtil.hashKey(key);
            edit = diskCache.edit(normalKey);
            if (edit == null) {
                Logg.logWarn(TAG, "the entry spcified key:" + normalKey + " is editing by other . ");
                return edit;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return edit;
    }


    /**
     * The returned stream reads value index 0 of the entry; the caller owns it and must close it.
     * Null means init failed, the entry is missing or unreadable, or the lookup threw.
     */
    public InputStream getInputStream(String key) {
        if (!getInstance().initDiskCache()) {
            return null;
        }

        InputStream in = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(CacheUtil.hashKey(key));
            if (snapshot == null) {
                Logg.logError("CacheManager", "not find entry , or entry.readable = false");
                return in;
            }
            in = snapshot.getInputStream(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }
}
