package com.elvonix.businesscard.bcaie.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.rendabex.lib_base.utils.XLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps copies of picked images in the app's private files folder, so a card can show its logo
 * after the original is gone.
 */
public class ImageCacheUtil {
    private static final String TAG = "ImageCacheUtil";

    /**
     * A new file name for the next cached image.
     */
    public static String getCacheName() {
        // The name comes from the current millisecond, such as "logo_123.img". Two names taken in
        // the same millisecond are equal.
        return "logo_" + System.currentTimeMillis() + ".img";
    }

    /**
     * Failures are only logged. The caller gets no signal, and the file may be missing afterwards.
     */
    public static void cacheSpecifiedImageToPrivateDir(Context context, Uri uri, String cacheName) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Overwrites any file of the same name.
            Files.copy(in, new File(context.getFilesDir(), cacheName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            XLog.e(TAG, "cache failed: " + e.getMessage());
        }
    }

    /**
     * @return the cached image, or null when there is none under that name
     */
    public static Bitmap readCachedImageFromPrivateDir(Context context, String cacheName) {
        // Also null when the file exists but cannot be decoded as an image.
        return BitmapFactory.decodeFile(new File(context.getFilesDir(), cacheName).getPath());
    }
}
