/*
 * Renders a laid-out view into a bitmap and stores bitmaps as PNG images in the shared image
 * collection. createBitmapFromView draws the view at its current size. saveImageToGallery then
 * inserts a MediaStore row and streams the compressed bitmap into it. Failures are logged through
 * XLog rather than thrown.
 */
package com.rendabex.lib_base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns views into bitmaps and bitmaps into gallery images.
 */
public class BitmapUtils {

    /**
     * Draws the view as it is laid out now; a view with no size gives null.
     */
    public static Bitmap createBitmapFromView(View view) {
        // Before layout the width and height are 0, and Bitmap.createBitmap throws for a zero
        // size, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // The bitmap matches the view's size, so a 600×400 view gives a 600×400 ARGB_8888 bitmap
        // that keeps transparent areas.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the gallery through MediaStore.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // A millisecond timestamp, for example card_1700000000000.png, keeps two saves a moment
        // apart from sharing a name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "card_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10. Older versions let MediaStore choose
            // where the file goes.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert leaves no row to write into, so the method logs and stops.
        if (uri == null) {
            XLog.e("BitmapUtils", "saveImageToGallery: no gallery entry");
            return;
        }
        // try-with-resources closes the stream even when compress or the write fails.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            XLog.e("BitmapUtils", "saveImageToGallery: " + e.getMessage());
        }
    }
}
