/*
 * Keeps entries on disk up to maxSize bytes with no index in memory. size and trimToSize list the
 * directory on each call, and recency is the value files' lastModified time, which get refreshes.
 * The only state in memory is the editors map of keys being written and the closed flag. A write
 * goes edit, then newOutputStream for each value, then commit or abort. get returns a Snapshot of
 * open streams that the caller reads and closes. Methods that touch shared state are synchronized
 * on the cache.
 */
package com.cyralor.ppw.manager.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A size-bounded cache of entries on disk. Each entry has a key and valueCount values, stored as
 * the files "key.0", "key.1" ... in the cache directory. A value is written through an
 * {@link Editor} into "key.N.tmp" and becomes visible on commit. When the total size exceeds
 * maxSize the least recently used entries (by file time, refreshed on read) are removed. The file
 * "journal" records the app version and value count; a different version starts empty.
 */
final class DiskLruCache {

    private static final String JOURNAL = "journal";
    private static final String MAGIC = "ppw.DiskLruCache";

    /**
     * Holds the journal, the value files and the ".tmp" files; deleteContents clears all of them.
     */
    private final File directory;
    private final int valueCount;
    private long maxSize;
    private boolean closed;
    /**
     * At most one Editor per key; the entry is removed when the edit commits or aborts.
     */
    private final Map<String, Editor> editors = new HashMap<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        // For app version 3 and 2 values the header is the magic line, then "3", then "2", each
        // ending in a newline. Any difference, or a missing or unreadable journal (readText gives
        // null), wipes the directory.
        String header = MAGIC + "\n" + appVersion + "\n" + valueCount + "\n";
        File journal = new File(directory, JOURNAL);
        if (!header.equals(readText(journal))) {
            deleteContents(directory);
            writeText(journal, header);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        // The constructor does not trim, so files left over from earlier runs are brought under
        // maxSize here.
        cache.trimToSize();
        return cache;
    }

    /**
     * The entry's values, or null when it has none (or is incomplete).
     */
    synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        InputStream[] ins = new InputStream[valueCount];
        // Opening a value refreshes its file time, which marks the entry as recently used for
        // trimToSize.
        long now = System.currentTimeMillis();
        try {
            for (int i = 0; i < valueCount; i++) {
                File file = cleanFile(key, i);
                ins[i] = new FileInputStream(file);
                file.setLastModified(now);
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                if (in != null) in.close();
            }
            return null;
        }
        // The caller owns the returned streams and closes them.
        return new Snapshot(ins);
    }

    synchronized boolean contains(String key) throws IOException {
        checkNotClosed();
        for (int i = 0; i < valueCount; i++) {
            if (!cleanFile(key, i).exists()) return false;
        }
        return true;
    }

    /**
     * An editor for the entry, or null when another edit of it is in progress.
     */
    synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        // A second edit of the same key gets null until the first one commits or aborts.
        if (editors.containsKey(key)) {
            return null;
        }
        Editor editor = new Editor(key);
        editors.put(key, editor);
        return editor;
    }

    File getDirectory() {
        return directory;
    }

    synchronized void setMaxSize(long maxSize) {
        // A smaller limit takes effect at once through trimToSize.
        this.maxSize = maxSize;
        trimToSize();
    }

    /**
     * Bytes stored in committed values.
     */
    synchronized long size() {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Counts every plain file except the journal and ".tmp" files, so files the cache
                // did not write are counted too.
                if (isValueFile(file)) size += file.length();
            }
        }
        return size;
    }

    synchronized boolean isClosed() {
        return closed;
    }

    synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    /**
     * Closes the cache; edits still open are discarded.
     */
    synchronized void close() throws IOException {
        if (closed) return;
        // The loop runs over a copy because abort, through completeEdit, removes each editor from
        // the map.
        for (Editor editor : new ArrayList<>(editors.values())) {
            editor.abortQuietly();
        }
        trimToSize();
        closed = true;
    }

    /**
     * Closes the cache and deletes everything in its directory.
     */
    void delete() throws IOException {
        close();
        // The journal is deleted too, so the next open writes a fresh header.
        deleteContents(directory);
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private File cleanFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File dirtyFile(String key, int index) {
        return new File(directory, key + "." + index + ".tmp");
    }

    private boolean isValueFile(File file) {
        String name = file.getName();
        return file.isFile() && !JOURNAL.equals(name) && !name.endsWith(".tmp");
    }

    private synchronized void trimToSize() {
        long size = size();
        if (size <= maxSize) return;
        File[] files = directory.listFiles();
        if (files == null) return;
        List<File> values = new ArrayList<>();
        for (File file : files) {
            if (isValueFile(file)) values.add(file);
        }
        Collections.sort(values, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Compares with explicit checks instead of subtracting the long times.
                return a.lastModified() < b.lastModified() ? -1 : (a.lastModified() == b.lastModified() ? 0 : 1);
            }
        });
        for (File file : values) {
            if (size <= maxSize) break;
            String name = file.getName();
            // The key is the file name up to its last dot, so "abc.1" gives "abc", and all
            // valueCount files of that key are removed together. With maxSize 100 and files a.0
            // (60 bytes, oldest) and b.0 (60 bytes), the total of 120 drops to 60 after a.0 goes,
            // and the loop stops.
            String key = name.substring(0, name.lastIndexOf('.'));
            for (int i = 0; i < valueCount; i++) {
                File value = cleanFile(key, i);
                // The length is read before the delete, because a deleted file reports length 0.
                long length = value.length();
                if (value.exists() && value.delete()) size -= length;
            }
        }
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        // The editor is removed first, so the key is free again even if the renames below throw.
        editors.remove(editor.key);
        for (int i = 0; i < valueCount; i++) {
            File dirty = dirtyFile(editor.key, i);
            // Only values that were written are committed; an unwritten index keeps its old clean
            // file, or stays missing, in which case get returns null.
            if (success && dirty.exists()) {
                File clean = cleanFile(editor.key, i);
                // The old clean file is deleted first, because renameTo does not replace an
                // existing target on every platform.
                if (clean.exists() && !clean.delete()) {
                    throw new IOException("cannot replace " + clean);
                }
                if (!dirty.renameTo(clean)) {
                    throw new IOException("cannot commit " + dirty);
                }
            } else if (dirty.exists()) {
                dirty.delete();
            }
        }
        // Skipped once closed; close trims by itself.
        if (!closed) trimToSize();
    }

    private static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            // A delete that fails only counts as an error if the file still exists.
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }

    private static String readText(File file) {
        if (!file.exists()) return null;
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                // Reads up to the file length, stopping early at end of stream.
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) break;
                    read += n;
                }
                return new String(data, 0, read, CacheUtil.CHARSET);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void writeText(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(CacheUtil.CHARSET));
        } finally {
            out.close();
        }
    }

    /**
     * The values of an entry as they were when read.
     */
    final class Snapshot {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        InputStream getInputStream(int index) {
            return ins[index];
        }
    }

    /**
     * Writes the values of one entry; commit makes them visible, abort drops them.
     */
    final class Editor {
        private final String key;
        private boolean done;

        private Editor(String key) {
            this.key = key;
        }

        OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (done) throw new IllegalStateException("edit finished");
                // Each call truncates that index's ".tmp" file. FilterOutputStream's array write
                // goes byte by byte, so the override passes whole arrays to the file stream.
                return new FilterOutputStream(new FileOutputStream(dirtyFile(key, index))) {
                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        out.write(b, off, len);
                    }
                };
            }
        }

        void commit() throws IOException {
            // done makes commit and abort run at most once between them; after either,
            // newOutputStream throws.
            if (done) return;
            done = true;
            completeEdit(this, true);
        }

        void abort() throws IOException {
            if (done) return;
            done = true;
            completeEdit(this, false);
        }

        private void abortQuietly() {
            // Used by close, where an abort failure does not stop the other editors from being
            // aborted.
            try {
                abort();
            } catch (IOException ignored) {
            }
        }
    }
}
