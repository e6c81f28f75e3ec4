/*
 * Covers the path from the launcher to the main screen, and that screen's buttons. It checks the
 * splash delay, the six-style list with ad marks on styles 4 and 5, the confirm dialog before an
 * ad style, and the rewarded ad that opens the editor. It also covers the five-second timeout
 * toast, settings, history and the back key. The ad classes here load at once and report a whole
 * show in one call. So after YES the editor's intent is already queued, unless the ad is not ready
 * and the loading dialog must wait on the looper.
 */
package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.ui.SettingsActivity;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.history.activity.HistoryActivity;
import com.elvonix.businesscard.bcaie.ui.main.activity.MainActivity;
import com.elvonix.businesscard.bcaie.ui.splash.activity.SplashActivity;
import com.rendabex.lib_loading.view.LoadingDialog;
import com.tradplus.ads.open.reward.TPReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J1–J6 and J16: the start, the list of styles and the main screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void launcherShowsSplashThenMainAfterTwoSeconds() {
        // Resolves the launcher intent from the manifest, which must point at the splash screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elvonix.businesscard.bcaie");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        assertNotNull(splash.findViewById(R.id.main));

        // At 1900 ms nothing has started yet. Another 100 ms, reaching 2000 ms, must start the
        // main screen, which pins the delay to two seconds.
        idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsSixStylesInTheirOwnLayoutsWithAdMarksOnFourAndFive() {
        RecyclerView list = main().findViewById(R.id.view_main);
        assertEquals(6, list.getAdapter().getItemCount());
        // List index i must use the Card(i+1)ViewHolder layout. The ad mark shows only at indices
        // 3 and 4, that is styles 4 and 5.
        for (int i = 0; i < 6; i++) {
            View row = itemAt(list, i);
            assertEquals("Card" + (i + 1) + "ViewHolder",
                    list.getChildViewHolder(row).getClass().getSimpleName());
            int adMark = row.findViewById(R.id.iv_ad).getVisibility();
            assertEquals("style " + (i + 1), i == 3 || i == 4 ? View.VISIBLE : View.GONE, adMark);
        }
    }

    @Test
    public void freeStyleOpensEditorWithThatCard() {
        MainActivity main = main();
        // Index 2 is style 3, which has no ad mark, so the editor starts at once with that style's
        // default color and logo.
        tapStyle(main, 2);
        CardBean card = (CardBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("card");
        assertEquals(3, card.getStyle());
        assertEquals(R.drawable.color_5, card.getColorResId());
        assertEquals(R.mipmap.logo_1, card.getLogoResID());
    }

    @Test
    public void adStyleAsksFirstThenPlaysTheAdAndOpensEditor() {
        MainActivity main = main();
        // Index 3 is style 4, an ad style, so a dialog asks first. NO closes it and starts
        // nothing.
        tapStyle(main, 3);
        Dialog ask = dialog(main, "MessageDialogFragment");
        assertEquals("Watch AD to get？", ((TextView) ask.findViewById(MESSAGE)).getText().toString());
        assertEquals("NO", ((TextView) ask.findViewById(NO)).getText().toString());
        click(ask, NO);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        tapStyle(main, 3);
        // YES shows the ad. The show reports its reward and close in the same call, so the
        // editor's intent is queued before the next line.
        click(dialog(main, "MessageDialogFragment"), YES);
        CardBean card = (CardBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("card");
        assertEquals(4, card.getStyle());
    }

    @Test
    public void adNotReadyLoadsWhileTheDialogSpinsThenPlays() {
        MainActivity main = main();
        // The editor hands its own ad to VideoUtils, and destroys it when it closes.
        tapStyle(main, 0);
        // Running the editor through its whole lifecycle destroys the ad it handed over. That
        // leaves the ad held for the next request not ready, so that request has to load first.
        Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().pause().stop().destroy();

        tapStyle(main, 4);
        dialog(main, "MessageDialogFragment").findViewById(YES).performClick();
        // While the ad loads, one loading dialog with this text is shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertEquals("Loading...", ((TextView) ShadowDialog.getLatestDialog().findViewById(
                com.rendabex.lib_loading.R.id.loading_text)).getText().toString());
        // Lets the load finish; the ad then plays, the editor starts with style 5, and the loading
        // dialog is dismissed.
        idle();
        CardBean card = (CardBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("card");
        assertEquals(5, card.getStyle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noAdAfterFiveSecondsToastsAdNotReady() {
        MainActivity main = main();
        // Destroying the main screen's own rewarded ad makes loadAd return early and keeps isReady
        // false, so no ad can play.
        ReflectionHelpers.<TPReward>getField(main, "mTpReward").onDestroy();
        tapStyle(main, 3);
        click(dialog(main, "MessageDialogFragment"), YES);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After five seconds with no ready ad, the dialog must close, the toast must show, and no
        // editor must start.
        idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ad not ready, plz try again later；", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsShowsVersionAndBackCloses() {
        MainActivity main = main();
        main.findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        // The settings screen shows the version text.
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void historyButtonOpensHistory() {
        MainActivity main = main();
        // With an empty store, the history screen still opens and has its empty view.
        main.findViewById(R.id.btn_history).performClick();
        assertNotNull(next(main, HistoryActivity.class).findViewById(R.id.view_empty));
    }

    @Test
    public void backKeyMovesTaskToBack() {
        MainActivity main = main();
        // Back on the main screen moves the task to the background instead of finishing the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
