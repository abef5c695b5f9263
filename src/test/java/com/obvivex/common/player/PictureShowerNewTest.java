package com.obvivex.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/** Job 7: the DLNA picture viewer loads the pushed image, fits it to the screen, and its option bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PictureShowerNewTest {

    /**
     * The StandIns servers are started once and shared by every test in this class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    static PictureShowerNew show(String url) throws InterruptedException {
        // These are the action and extras the renderer puts on its picture intent.
        Intent intent = new Intent("dlnaPlayImageNew").putExtra("playURI", url).putExtra("title", "Photo").putExtra("isDLNALocal", true);
        PictureShowerNew shower = Robolectric.buildActivity(PictureShowerNew.class, intent).setup().get();
        ImageView image = (ImageView) shower.findViewById(IdRes.image);
        // The image loads off the main thread. The loop polls up to 100 times, about 2 s of sleep,
        // idling the main looper so the result can be posted.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        return shower;
    }

    static Bitmap shown(PictureShowerNew shower) {
        return ((BitmapDrawable) ((ImageView) shower.findViewById(IdRes.image)).getDrawable()).getBitmap();
    }

    @Test
    public void pushedImageIsLoadedFittedAndTransformedByTheOptionButtons() throws Exception {
        // The stand-in serves a 32x18 PNG: fitted to the 960x540 screen it fills it.
        PictureShowerNew shower = show("http://media.example/img/dlna_photo.png");
        // 32x18 scaled by 30 is exactly 960x540, so the fitted bitmap fills the whole screen.
        Bitmap fitted = shown(shower);
        assertEquals(960, fitted.getWidth());
        assertEquals(540, fitted.getHeight());

        View bar = shower.findViewById(IdRes.picture_control_bar);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        shower.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, bar.getVisibility());

        shower.findViewById(IdRes.picture_option_rotate_right).performClick();
        // After a quarter turn the picture is taller than wide and is fitted to the 540 pixel
        // height.
        assertEquals(540, shown(shower).getHeight());
        assertTrue(shown(shower).getWidth() < shown(shower).getHeight());
        shower.findViewById(IdRes.picture_option_rotate_left).performClick();
        assertEquals(960, shown(shower).getWidth());
        shower.findViewById(IdRes.picture_option_zoom).performClick();
        // One zoom step scales the width by 1.3: 960 × 1.3 = 1248. A second click returns it to
        // 960.
        assertEquals(1248, shown(shower).getWidth());
        shower.findViewById(IdRes.picture_option_zoom).performClick();
        assertEquals(960, shown(shower).getWidth());

        shower.findViewById(IdRes.picture_option_close).performClick();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // Close hides the bar and also clears isMenuVisible.
        assertFalse(shower.isMenuVisible);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device, a file that does not decode gives no bitmap
    public void pictureThatFailsToLoadSurvivesZoomAndRotate() throws Exception {
        // The stand-in does not serve this picture, so no bitmap is decoded.
        PictureShowerNew shower = show("http://media.example/photos/missing.png");
        // Waiting on an empty task submitted after the load holds for up to 60 s. The idle then
        // runs whatever the load posted.
        shower.executor.submit(() -> { }).get(60, TimeUnit.SECONDS); // the load has ended
        shadowOf(Looper.getMainLooper()).idle();

        // Keys and a rotate with no bitmap must neither throw nor finish the activity.
        shower.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        shower.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shower.findViewById(IdRes.picture_option_rotate_right).performClick();
        assertNull(((ImageView) shower.findViewById(IdRes.image)).getDrawable());
        assertFalse(shower.isFinishing());
    }
}
