/*
 * Keeps JSON answers for the cache strategies in two layers, a 64-entry in-memory LRU map and one
 * file per key named by the MD5 hex of the key. get looks in memory first, then on disk, and
 * copies a disk hit into memory. It then parses the text into the requested type. put serializes
 * the value once, stores the same text in both layers, and then trims the folder. Every public
 * method is synchronized, so the two layers change together. With a null dir, file() returns null
 * and all disk steps are skipped.
 */
package com.raldadex.rxhttp.http.core;

import android.content.Context;
import android.util.LruCache;

import com.raldadex.rxhttp.utils.GsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Local cache of answers for the cache strategies: values are kept as JSON, in memory and in
 * files under the context's cache dir ("api-cache"), whose total size is kept under a limit by
 * dropping the oldest files. Without a context only the memory part works.
 */
public class ApiCache {

    private static final int MEMORY_ENTRIES = 64;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, compared with the summed length of every file in the
     * folder.
     */
    private static final long DISK_LIMIT = 2 * 1024 * 1024;

    /**
     * LruCache counts entries here, not characters, so 64 long answers take the same slots as 64
     * short ones.
     */
    private final LruCache<String, String> memory = new LruCache<>(MEMORY_ENTRIES);
    private final File dir;

    public ApiCache(Context context) {
        this(context != null ? new File(context.getCacheDir(), "api-cache") : null);
    }

    public ApiCache(File dir) {
        this.dir = dir;
    }

    /**
     * The value stored under the key read as the given type, or null when there is none.
     */
    public synchronized <T> T get(String key, Type type) {
        String json = memory.get(key);
        if (json == null) {
            json = readFile(key);
            if (json != null) {
                // Promoting the disk hit means the next get for this key skips the file read.
                memory.put(key, json);
            }
        }
        if (json == null) {
            return null;
        }
        // Only text is cached, so each call parses the JSON again and returns a newly built
        // object.
        return GsonUtil.gson().fromJson(json, type);
    }

    public synchronized void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        // The value is serialized once, so memory and disk always hold identical text.
        String json = GsonUtil.gson().toJson(value);
        memory.put(key, json);
        writeFile(key, json);
    }

    private File file(String key) {
        // Hashing turns any key (url, params, JSON body) into a fixed 32-character hex name that
        // is valid as a file name.
        return dir == null ? null : new File(dir, md5(key));
    }

    private String readFile(String key) {
        File f = file(key);
        if (f == null || !f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            // read may return fewer bytes than asked, so the loop keeps reading until the buffer
            // is full. If the stream ends early, only the off bytes actually read are decoded.
            byte[] bytes = new byte[(int) f.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A file that cannot be read counts as no entry, so get returns null rather than
            // failing.
            return null;
        }
    }

    private void writeFile(String key, String json) {
        File f = file(key);
        if (f == null) {
            return;
        }
        // The folder is created on the first write. If that fails, the value stays in memory only.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The partly written file is removed so a later get cannot return truncated JSON.
            f.delete();
            return;
        }
        trim();
    }

    // Oldest files go first until the folder is under the limit.
    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= DISK_LIMIT) {
            return;
        }
        // Sorted by write time, oldest first; reads do not touch the time. Example: files of 1.5
        // MiB (older) and 1 MiB total 2.5 MiB, so the older one is deleted and 1 MiB remains.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= DISK_LIMIT) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    private static String md5(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // %02x prints each byte as two hex digits, negative bytes included, so 16 digest
                // bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // With no MD5 available, the hex of the key's hashCode serves as the file name.
            return Integer.toHexString(key.hashCode());
        }
    }
}
