package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.businesscard.bcaie.ad.utils.VideoUtils;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.main.activity.MainActivity;
import com.rendabex.lib_base.utils.SingleClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Drives the app as a person would: screens are started from the intents the app itself sends,
 * passed through a Parcel as Android passes them. Images are drawn and decoded for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {
    /** The message dialog's views. */
    static final int MESSAGE = com.rendabex.lib_base.R.id.tv_message;
    static final int NO = com.rendabex.lib_base.R.id.btn_left;
    static final int YES = com.rendabex.lib_base.R.id.btn_right;

    /** Static state outlives one test's application, so each test starts it anew. */
    @Before
    public void resetStatics() {
        // Clearing the instance fields makes the next getInstance build a new object on this
        // test's application.
        ReflectionHelpers.setStaticField(ImplPreferencesHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(VideoUtils.class, "instance", null);
        resetClickWindow();
    }

    static void resetClickWindow() {
        // With lastClickTime at 0, the next singleClick is always far enough from the last
        // accepted one.
        ReflectionHelpers.setStaticField(SingleClickListener.class, "lastClickTime", 0L);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Writing the intent to a Parcel and reading it back fails on extras that cannot be
        // parceled, just as a real start would.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading has to start from position 0, where the writing began.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        T activity = Robolectric.buildActivity(type, delivered).setup().get();
        idle();
        return activity;
    }

    static MainActivity main() {
        return launch(MainActivity.class, new Intent());
    }

    /** The activity that the given one started last, started in turn. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes the intent off the shadow's queue, so a second call returns the one
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return launch(type, intent);
    }

    /** Taps a style on the main screen, as a person does: well apart from the tap before. */
    static void tapStyle(MainActivity main, int position) {
        // Without the reset, a tap soon after the last accepted one would be dropped by
        // SingleClickListener.
        resetClickWindow();
        itemAt(main.findViewById(R.id.view_main), position).performClick();
        idle();
    }

    /** The editor, as the main screen opens it for the free style at that position. */
    static EditActivity editor(int position) {
        MainActivity main = main();
        tapStyle(main, position);
        return next(main, EditActivity.class);
    }

    /** Taps a text of the editor's card, types into its dialog and taps the given button. */
    static void type(EditActivity editor, int field, String text, int button) {
        editor.findViewById(R.id.view_bitmap).findViewById(field).performClick();
        Dialog dialog = dialog(editor, "EditDialogFragment");
        ((EditText) dialog.findViewById(R.id.edit_money)).setText(text);
        click(dialog, button);
    }

    /** Lays the whole list out, however long, and gives the row at that position. */
    static View itemAt(RecyclerView list, int position) {
        // A list that has not been laid out reports width 0, which would give zero-width rows, so
        // 1080 px is used then.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        // A height of 10000 px makes the list bind every row up to that height, so positions that
        // would be off screen get a holder too.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 10000);
        // A position beyond what 10000 px holds has no holder, and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog(FragmentManager manager, String tag) {
        // Idling first lets a pending show() commit, since fragment transactions run on the
        // looper.
        idle();
        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag(tag);
        // Null when no fragment has that tag.
        return fragment == null ? null : fragment.getDialog();
    }

    static Dialog dialog(FragmentActivity activity, String tag) {
        return dialog(activity.getSupportFragmentManager(), tag);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the click runs the transactions and posts that the click set off.
        idle();
    }
}
