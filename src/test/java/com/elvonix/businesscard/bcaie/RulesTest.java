package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elvonix.businesscard.bcaie.utils.ImageCacheUtil;
import com.rendabex.lib_base.utils.SingleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The rules under the jobs: the double-tap window and the private copy of a picked logo. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    @Test
    public void secondClickWithinTheWindowIsDropped() throws Exception {
        assertTrue(SingleClickListener.singleClick(330));
        assertFalse(SingleClickListener.singleClick(330));
        Thread.sleep(60);
        assertTrue(SingleClickListener.singleClick(50));
    }

    @Test
    public void cachedImageReadsBackAndMissingOneIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery/photo/2");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        String name = ImageCacheUtil.getCacheName();
        ImageCacheUtil.cacheSpecifiedImageToPrivateDir(context, picked, name);
        Bitmap read = ImageCacheUtil.readCachedImageFromPrivateDir(context, name);
        assertNotNull(read);
        assertEquals(6, read.getWidth());
        assertNull(ImageCacheUtil.readCachedImageFromPrivateDir(context, "never-cached.img"));
    }
}
