package com.obvivex.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/**
 * The host's part of starting the app, as a TV would: `mvn -q test -Dtest=LaunchApp`.
 * Starts the manifest's launcher activity on a TV-sized screen, runs its looper, starts each
 * activity it asks for in turn and saves a PNG of every screen under target/screens/.
 * -Dlaunch.clicks=id,id,... are the views a user clicks on the first screen (by resource name);
 * -Dlaunch.seconds is how long each screen runs; -Dlaunch.screens how many screens are followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /** Before the application is created: ObviVexApp fetches from them at its start. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        StandIns.stop();
    }

    @Test
    public void launch() throws Exception {
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // then the loop below never runs and no screen is saved.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // Splitting the empty default gives one empty name rather than none, which is why the
        // click loop skips empty names.
        String[] clicks = System.getProperty("launch.clicks", "").split(",");
        // The value is whole seconds, so the default 6 becomes 6000 ms. A value that is not a
        // number fails the test with NumberFormatException.
        long millis = Long.parseLong(System.getProperty("launch.seconds", "6")) * 1000;
        int screens = Integer.parseInt(System.getProperty("launch.screens", "4"));
        File dir = new File("target/screens");
        dir.mkdirs();
        // a TV has a remote and no touch screen: its windows are never in touch mode
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // This ends when a screen starts nothing or after the number of screens in launch.screens,
        // whichever comes first.
        for (int n = 1; intent != null && n <= screens; n++) {
            // Class.forName needs an explicit component. That is why an implicit next intent is
            // resolved to one at the end of each round.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("LaunchApp: screen " + n + " " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            run(millis);
            // Clicks apply only to the first screen. Later screens are just run and saved.
            if (n == 1) {
                for (String name : clicks) {
                    View view = name.isEmpty() ? null
                            : activity.findViewById(activity.getResources().getIdentifier(name, "id", pkg));
                    if (view != null) {
                        view.performClick();
                        // Gives the click's work half a second before the next click or the
                        // snapshot.
                        run(500);
                    }
                }
            }
            save(activity, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            // This consumes the started intent, so each screen's intent is read once. Null ends
            // the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent that carries only an action is resolved through the package manager so the
            // next round can load its class.
            if (intent != null && intent.getComponent() == null) {
                android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(intent, 0).activityInfo;
                intent.setComponent(new android.content.ComponentName(info.packageName, info.name));
            }
        }
    }

    private static void run(long millis) throws InterruptedException {
        // The limit is wall-clock time, not looper time. Each round sleeps at least 20 ms, so 6000
        // ms allows at most 300 rounds, or up to 15 s of looper time at 50 ms a round.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The real sleep lets background threads, such as requests to StandIns, make progress
            // between looper steps.
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has width 0, and createBitmap rejects a zero size, so
        // such a screen is not saved.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LaunchApp: saved " + file);
    }
}
