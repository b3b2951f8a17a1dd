package com.ce.android.base.app.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ce.android.base.app.IncentivioAplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * Bitmaps kept in a folder of the app's cache directory, one PNG file per URL, named by the URL's
 * SHA-256 hash.
 */
public class ImageCacheStore {

    private static ImageCacheStore instance;

    private final String cacheName;
    private final File cacheFolder;

    private ImageCacheStore(String cacheName) {
        this.cacheName = cacheName;
        File cacheDir = IncentivioAplication.getContext().getCacheDir();
        this.cacheFolder = cacheName != null ? new File(cacheDir, cacheName) : cacheDir;
    }

    /**
     * @param cacheName name of the folder inside the cache directory, or null for the cache
     *                  directory itself
     */
    public static synchronized ImageCacheStore getInstance(String cacheName) {
        if (instance == null || !Objects.equals(instance.cacheName, cacheName)) {
            instance = new ImageCacheStore(cacheName);
        }
        return instance;
    }

    /**
     * @return the bitmap saved for the URL, or null when none is saved
     */
    public Bitmap getCacheFile(String url) {
        File file = getFile(url);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public void saveCacheFile(String url, Bitmap bitmap) throws IOException {
        cacheFolder.mkdirs();
        try (FileOutputStream outputStream = new FileOutputStream(getFile(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }
    }

    private File getFile(String url) {
        return new File(cacheFolder, hash(url) + ".png");
    }

    private static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
