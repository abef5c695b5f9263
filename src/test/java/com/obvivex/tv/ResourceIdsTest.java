package com.obvivex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers the code's own constant classes hold must name the resources the build makes. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedConstantsNameTheGeneratedResources() {
        // Layout and ViewResourceIds hold fixed numbers. These asserts fail as soon as the build
        // numbers the resources differently.
        assertEquals(R.layout.splash_activity, Layout.splash_activity);
        assertEquals(R.id.welcome_bg_iv, ViewResourceIds.welcome_bg_iv);
        // The library R classes must give the same numbers as the app's R for shared resources.
        assertEquals(R.layout.splash_activity, com.obvivex.common.player.R.layout.splash_activity);
        assertEquals(R.string.new_title_device_name, com.obvivex.dlna.R.string.new_title_device_name);

        Context context = RuntimeEnvironment.getApplication();
        // Inflating by the fixed constant shows that the layout really contains the fixed view id.
        View splash = LayoutInflater.from(context).inflate(Layout.splash_activity, null);
        assertNotNull(splash.findViewById(ViewResourceIds.welcome_bg_iv));
        // PopupTextAdapter passes this colour's value to setBackgroundResource, so it must be 0.
        assertEquals(0, context.getResources().getColor(R.color.transparent));
        // Pins the array's first entry, so reordering the array breaks this test.
        assertEquals("硬解", context.getResources().getStringArray(R.array.play_setup_decode_way)[0]);
    }
}
