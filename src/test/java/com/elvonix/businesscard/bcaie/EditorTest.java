/*
 * Robolectric tests of the card editor, reached as a user reaches it: the main screen starts, its
 * first style is tapped, and the editor launches from the intent that tap sent. They cover the
 * text dialogs and their clear icon, the background and logo pickers with their ad-gated cells,
 * picking a logo from the gallery, saving to the gallery and history, the storage permission path
 * on Android 10, and the confirmation before leaving. The editor's private card is read by
 * reflection. Robolectric shadows record resolver writes, toasts, started activities and
 * permission requests.
 */
package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.businesscard.bcaie.ad.utils.VideoUtils;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.history.activity.HistoryActivity;
import com.elvonix.businesscard.bcaie.view.dialog.EditDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** J7–J11: the editor, opened from the main screen's first style. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest extends AppTestSupport {

    /**
     * Searches only inside the card view view_bitmap, so a field id reused elsewhere in the layout
     * cannot match.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(R.id.view_bitmap).findViewById(id);
    }

    /**
     * The private CardBean the editor edits. The logo tests read their choice from it.
     */
    private static CardBean card(EditActivity editor) {
        return ReflectionHelpers.getField(editor, "intentCard");
    }

    /**
     * Robolectric records which resource a drawable came from, so colours are compared by drawable
     * id, such as R.drawable.color_2, rather than by pixels.
     */
    private static int backgroundOf(EditActivity editor) {
        return shadowOf(editor.findViewById(R.id.view_bg).getBackground()).getCreatedFromResId();
    }

    /** Waits for Glide to put a bitmap with that colour at its centre into the view. */
    private static Bitmap glided(ImageView view, int centre) throws InterruptedException {
        // Glide decodes off the main thread, so this polls up to 250 times 20 ms apart, about five
        // seconds. Each round idles the main looper so Glide can deliver its result to the view.
        for (int i = 0; i < 250; i++) {
            idle();
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                // Testing the centre pixel skips any earlier image still in the view whose centre
                // has another colour.
                if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == centre) {
                    return bitmap;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Glide showed no such image");
    }

    @Test
    public void clearIconEmptiesTheField() {
        EditActivity editor = editor(0);
        text(editor, R.id.tv_name).performClick();
        EditText input = dialog(editor, "EditDialogFragment").findViewById(R.id.edit_money);
        // The name field opens with text in it, so the clear icon is present at the end.
        assertNotNull(input.getCompoundDrawables()[2]);
        // One pixel inside the right padding falls in the strip ClearAbleEditText treats as its
        // icon: x at least width minus right padding minus icon width.
        float x = input.getWidth() - input.getPaddingRight() - 1;
        // ClearAbleEditText acts only on ACTION_UP; the DOWN first makes the gesture complete.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("", input.getText().toString());
        // Emptying the text runs the text watcher, which removes the icon.
        assertNull(input.getCompoundDrawables()[2]);
    }

    @Test
    public void dialogGivenNoInputTypeTakesPlainText() {
        EditActivity editor = editor(0);
        // Shown directly with only a title, so no input type argument exists and the dialog's
        // default applies.
        EditDialogFragment fragment = new EditDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EditDialogFragment.INTENT_KEY_TITLE, "Note");
        fragment.setArguments(arguments);
        fragment.show(editor.getSupportFragmentManager(), "EditDialogFragment");
        EditText input = dialog(editor, "EditDialogFragment").findViewById(R.id.edit_money);
        assertEquals(InputType.TYPE_CLASS_TEXT, input.getInputType());
    }

    @Test
    public void textFieldOpensItsDialogAndConfirmPutsTextOnCard() {
        EditActivity editor = editor(0);
        // Parallel arrays: index i pairs a card field with the title its dialog should show.
        String[] titles = {"Name", "Phone", "Email", "Location", "Website"};
        int[] fields = {R.id.tv_name, R.id.tv_phone, R.id.tv_email, R.id.tv_address, R.id.tv_globe};
        for (int i = 0; i < fields.length; i++) {
            text(editor, fields[i]).performClick();
            Dialog dialog = dialog(editor, "EditDialogFragment");
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            EditText input = dialog.findViewById(R.id.edit_money);
            // The dialog opens prefilled with the field's current text from the card.
            assertEquals(text(editor, fields[i]).getText().toString(), input.getText().toString());
            input.setText("value " + i);
            click(dialog, R.id.tv_confirm);
            // Confirm both closes the dialog and writes the typed text onto the card.
            assertFalse(dialog.isShowing());
            assertEquals("value " + i, text(editor, fields[i]).getText().toString());
        }
    }

    @Test
    public void emptyConfirmKeepsTextAndCancelCloses() {
        EditActivity editor = editor(0);
        // Confirming empty text closes the dialog but keeps the style's default "Your Name".
        type(editor, R.id.tv_name, "", R.id.tv_confirm);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("EditDialogFragment"));
        assertEquals("Your Name", text(editor, R.id.tv_name).getText().toString());

        // Cancel discards the typed text even though it is not empty.
        type(editor, R.id.tv_name, "Ada", R.id.tv_cancel);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("EditDialogFragment"));
        assertEquals("Your Name", text(editor, R.id.tv_name).getText().toString());
    }

    @Test
    public void backgroundPickerMarksCardColourAndRecolours() {
        EditActivity editor = editor(0);
        editor.findViewById(R.id.view_bg).performClick();
        Dialog picker = dialog(editor, "ColorDialogFragment");
        RecyclerView grid = picker.findViewById(R.id.rv_logo);
        // Twelve colours in four columns. The selection mark starts on cell 0, the colour the
        // style opens with, color_1, as the ad test confirms.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, itemAt(grid, 0).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.INVISIBLE, itemAt(grid, 1).findViewById(R.id.img_select).getVisibility());

        // A free cell recolours at once without asking. Cell 1 maps to color_2.
        itemAt(grid, 1).performClick();
        idle();
        assertEquals(R.drawable.color_2, backgroundOf(editor));
        // itemAt lays the list out again, so the rebound row shows the moved mark.
        assertEquals(View.VISIBLE, itemAt(grid, 1).findViewById(R.id.img_select).getVisibility());
    }

    @Test
    public void adColourPlaysTheAdThenRecolours() {
        EditActivity editor = editor(0);
        // The background button opens the same colour picker as tapping the card's background.
        editor.findViewById(R.id.btn_bg).performClick();
        idle();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ColorDialogFragment");
        RecyclerView grid = picker.getDialog().findViewById(R.id.rv_logo);
        // Cell 3 carries the ad badge, so choosing it must be confirmed.
        assertEquals(View.VISIBLE, itemAt(grid, 3).findViewById(R.id.ad).getVisibility());
        itemAt(grid, 3).performClick();
        // The question lives in the picker's child fragment manager, not the editor's. Until it is
        // answered the background stays color_1.
        Dialog ask = dialog(picker.getChildFragmentManager(), "MessageDialogFragment");
        assertEquals(R.drawable.color_1, backgroundOf(editor));
        click(ask, YES);
        // Only after YES does cell 3's colour apply, following the same offset as before: cell 3
        // gives color_4.
        assertEquals(R.drawable.color_4, backgroundOf(editor));
    }

    @Test
    public void logoPickerReplacesLogoAndAdLogoPlaysAdFirst() throws Exception {
        EditActivity editor = editor(0);
        editor.findViewById(R.id.iv_logo).performClick();
        idle();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("LogoDialogFragment");
        RecyclerView grid = picker.getDialog().findViewById(R.id.rv_logo);
        // Cell 3 is a free logo and applies at once: cell n gives logo_n here.
        itemAt(grid, 3).performClick();
        assertEquals(R.mipmap.logo_3, card(editor).getLogoResID());

        itemAt(grid, 2).performClick();
        Dialog ask = dialog(picker.getChildFragmentManager(), "MessageDialogFragment");
        // Refusing the ad leaves the previous logo, logo_3, in place.
        click(ask, NO);
        assertEquals(R.mipmap.logo_3, card(editor).getLogoResID());
        itemAt(grid, 2).performClick();
        // The first question was dismissed, so a new one is looked up after the second tap.
        click(dialog(picker.getChildFragmentManager(), "MessageDialogFragment"), YES);
        assertEquals(R.mipmap.logo_2, card(editor).getLogoResID());
        // Glide draws the green square cropped to a circle, so its corners are clear.
        Bitmap logo = glided(editor.findViewById(R.id.iv_logo), 0xFF43A047);
        // On a square logo of width w, the point (0.13w, 0.13w) lies about 0.52w from the centre,
        // outside the 0.5w radius, so it is cropped away.
        int corner = logo.getWidth() * 13 / 100;
        // Alpha 0 means the crop left that corner fully transparent.
        assertEquals(0, Color.alpha(logo.getPixel(corner, corner)));
    }

    @Test
    public void firstLogoCellPicksFromGalleryKeepsAPrivateCopyAndShowsIt() throws Exception {
        EditActivity editor = editor(0);
        editor.findViewById(R.id.btn_logo).performClick();
        idle();
        RecyclerView grid = dialog(editor, "LogoDialogFragment").findViewById(R.id.rv_logo);
        // Cell 0 is the gallery entry. It closes the picker and starts an ACTION_PICK for a
        // result.
        itemAt(grid, 0).performClick();
        idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("LogoDialogFragment"));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picked = Uri.parse("content://gallery/photo/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 magenta PNG becomes the stream the resolver returns for the picked uri.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick as the gallery would, with the chosen uri as the result data.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        String cached = card(editor).getLogoUrl();
        // The card's logoUrl names a file in the app's files directory. Byte-for-byte equality
        // shows the picked image was copied, not re-encoded.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(editor.getFilesDir(), cached).toPath()));
        glided(editor.findViewById(R.id.iv_logo), Color.MAGENTA);
    }

    @Test
    public void saveWritesGalleryImageAndHistoryThenOpensHistory() {
        EditActivity editor = editor(0);
        // The name is typed first so the saved history entry can be told from the defaults.
        type(editor, R.id.tv_name, "Ada Lovelace", R.id.tv_confirm);
        // The first insert of this test's resolver gets row 1.
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Captures whatever the editor writes to that gallery row.
        shadowOf(editor.getContentResolver()).registerOutputStream(image, gallery);

        // Without the SDK override used in the next test, saving proceeds with no permission
        // prompt.
        editor.findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals("image/png", shadowOf(editor.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(gallery.size() > 0);
        // Decoding the captured bytes shows a complete image was written, not just some data.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()));
        // The toast ends in a full-width exclamation mark, and the assertion must match it
        // exactly.
        assertEquals("Save successful！", ShadowToast.getTextOfLatestToast());
        List<CardBean> saved = ImplPreferencesHelper.getInstance().getAllCardBean();
        assertEquals(1, saved.size());
        assertEquals("Ada Lovelace", saved.get(0).getName());
        // The position field was never edited, so it keeps the style's default text.
        assertEquals("Your City", saved.get(0).getPosition());
        // History lives in the cardmaker_sp preferences, keyed by the card's historyId, as JSON
        // text.
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cardmaker_sp", Context.MODE_PRIVATE)
                .getString(String.valueOf(saved.get(0).getHistoryId()), null);
        assertTrue(stored.contains("\"name\":\"Ada Lovelace\""));
        // Saving opens the history screen for a result and finishes the editor.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveOnAndroid10AsksForStorageAndRefusalLeadsToSettings() {
        EditActivity editor = editor(0);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked only around the click and restored in finally, even if the click
        // throws, so later code sees the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            editor.findViewById(R.id.btn_save).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At Android 10 the editor asks for storage permission first and saves nothing yet.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertTrue(ImplPreferencesHelper.getInstance().getAllCardBean().isEmpty());

        // Answers the request as denied. The editor then explains in a message dialog whose YES
        // leads to the app's system settings page.
        editor.onRequestPermissionsResult(300, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog message = dialog(editor, "MessageDialogFragment");
        assertTrue(((TextView) message.findViewById(MESSAGE)).getText().toString().contains("permission"));
        click(message, YES);
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app, named by a package: uri.
        assertEquals("package:com.elvonix.businesscard.bcaie", settings.getData().toString());
        assertTrue(ImplPreferencesHelper.getInstance().getAllCardBean().isEmpty());
    }

    @Test
    public void leavingAsksFirstNoStaysYesFinishes() {
        EditActivity editor = editor(0);
        // System back goes through the dispatcher, which the editor intercepts with the leave
        // question.
        editor.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = dialog(editor, "MessageDialogFragment");
        assertEquals("if you exit now, any unsaved progress will be lost!",
                ((TextView) ask.findViewById(MESSAGE)).getText().toString());
        click(ask, NO);
        // NO keeps the editor open.
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.back).performClick();
        // The toolbar back asks the same question. An interstitial is loaded and ready at this
        // point.
        assertTrue(VideoUtils.getInstance().isReadyInterstitial());
        click(dialog(editor, "MessageDialogFragment"), YES);
        // The interstitial played to its end, and its close finished the editor with nothing saved.
        assertFalse(VideoUtils.getInstance().isReadyInterstitial());
        assertTrue(editor.isFinishing());
        // Leaving starts no other screen, unlike saving.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(ImplPreferencesHelper.getInstance().getAllCardBean().isEmpty());
    }
}
