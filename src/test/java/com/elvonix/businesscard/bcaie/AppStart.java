/*
 * Starts the app under Robolectric the way the launcher does and saves a screenshot of each
 * screen. The launcher intent starts the first activity, whose decor view is drawn to
 * target/splash.png. The main looper's clock is then advanced so the first activity can start the
 * next one. That recorded intent is launched and drawn to target/main.png. Native graphics mode
 * makes the drawing produce real pixels.
 */
package com.elvonix.businesscard.bcaie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: the launcher intent, the splash screen, and
 * the main screen it hands over to, each written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity. The intent's component
        // names that class, which launch reads.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launch);
        System.out.println("Showing: " + splash.getClass().getName());
        screenshot(splash, "target/splash.png");

        // Runs main-thread work posted with delays of up to two seconds, such as a timed hand-over
        // from the first screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the intent the first screen started, so the test launches it
        // here.
        Activity main = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println("Showing: " + main.getClass().getName());
        screenshot(main, "target/main.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs any work the activity posted while starting, so the screenshot shows its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only after setup's layout. createBitmap would throw for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
