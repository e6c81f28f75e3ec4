/*
 * Checks four lower-level rules directly. These are SingleClickListener's static click window, and
 * ImageCacheUtil copying a picked image into private storage and reading it back. They also
 * include the main screen's loading dialog, reached by reflection on its showOptions and
 * dismissDialog methods, and BusinessCardView deriving its height from its width.
 */
package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;

import com.elvonix.businesscard.bcaie.ui.main.activity.MainActivity;
import com.elvonix.businesscard.bcaie.utils.ImageCacheUtil;
import com.elvonix.businesscard.bcaie.view.BusinessCardView;
import com.rendabex.lib_base.utils.SingleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The rules under the jobs: the double-tap window, the private copy of a picked logo, the one
 * loading dialog and the card view's width ratio.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    @Test
    public void secondClickWithinTheWindowIsDropped() throws Exception {
        // The window state is shared and static. A call made right after an accepted one, inside
        // 330 ms, is refused. After a 60 ms sleep, a 50 ms window has passed, so the next call is
        // accepted.
        assertTrue(SingleClickListener.singleClick(330));
        assertFalse(SingleClickListener.singleClick(330));
        Thread.sleep(60);
        assertTrue(SingleClickListener.singleClick(50));
    }

    @Test
    public void cachedImageReadsBackAndMissingOneIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 6 by 3 PNG and registers it under a content Uri, so the resolver serves it as
        // if it were a picked image.
        Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery/photo/2");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        // A fresh cache name is copied from the Uri and read back. A width of 6 shows the same
        // image came back, and a name never cached returns null rather than throwing.
        String name = ImageCacheUtil.getCacheName();
        ImageCacheUtil.cacheSpecifiedImageToPrivateDir(context, picked, name);
        Bitmap read = ImageCacheUtil.readCachedImageFromPrivateDir(context, name);
        assertNotNull(read);
        assertEquals(6, read.getWidth());
        assertNull(ImageCacheUtil.readCachedImageFromPrivateDir(context, "never-cached.img"));
    }

    @Test
    public void secondLoadingDialogIsClosedWithTheFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calling showOptions twice without a dismiss opens a second dialog. A single
        // dismissDialog must then close both, so the first is not left showing.
        ReflectionHelpers.callInstanceMethod(main, "showOptions", ClassParameter.from(String.class, "One"));
        Dialog first = ShadowDialog.getLatestDialog();
        ReflectionHelpers.callInstanceMethod(main, "showOptions", ClassParameter.from(String.class, "Two"));
        ReflectionHelpers.callInstanceMethod(main, "dismissDialog");
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void businessCardTakesItsHeightFromTheWidthRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        BusinessCardView card = new BusinessCardView(activity);
        // The height of 100 given here is overwritten after layout. A width of 650 yields 400,
        // since 400/650 reduces to 8/13.
        parent.addView(card, new LinearLayout.LayoutParams(650, 100));
        activity.setContentView(parent);
        idle();
        assertEquals(650, card.getLayoutParams().width);
        assertEquals(400, card.getLayoutParams().height);
    }
}
