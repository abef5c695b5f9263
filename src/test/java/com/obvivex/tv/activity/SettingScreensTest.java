package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvivex.dlna.dmr.mediarenders.MediaRender;
import com.obvivex.dlna.utils.DLNAConfig;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.PlayerHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 67, 69, 72 and 75: the multi-screen, play-setup, process/cache cleaning and about-us screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SettingScreensTest {

	/**
	 * Throws ClassCastException if the id is not a TextView.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void multiScreenShowsTheRendererIdOrTheNoneName() throws Exception {
		SettingMultiScreenActivity none = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
		// Before any MediaRender has been created, the screen shows the fallback name.
		assertEquals("设备名称: 电视", text(none, R.id.setting_multi_screen_device_id));

		// Creating a MediaRender stores the friendly name. The id is the text inside its last
		// parentheses, for example "TV(ab12)" gives "ab12".
		new MediaRender(RuntimeEnvironment.getApplication());
		String name = DLNAConfig.getFriendName(RuntimeEnvironment.getApplication());
		// A name without parentheses makes lastIndexOf return -1, and substring then throws.
		String id = name.substring(name.lastIndexOf('(') + 1, name.lastIndexOf(')'));
		assertTrue(id.length() > 0);
		SettingMultiScreenActivity named = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
		assertEquals(id, text(named, R.id.setting_multi_screen_device_id));
	}

	@Test
	public void aboutUsShowsTheVersionName() {
		SettingAboutUsActivity a = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
		assertEquals("当前版本：1.0", text(a, R.id.current_version_tv));
	}

	@Test
	public void playSetupChoicesAreStoredAndReadByThePlayer() {
		SettingPlaySetupActivity a = Robolectric.buildActivity(SettingPlaySetupActivity.class).setup().get();
		// first run: defaults written back and shown
		assertEquals("1", PlayerHelper.getSharedVideoPlayerSetting_Scale(a, "video.scale"));
		assertEquals("全屏", text(a, R.id.video_scale_value_tv));
		// Icon 1 marks the default scale choice and is hidden once another scale is picked.
		assertEquals(View.VISIBLE, a.scaleValueIcons[1].getVisibility());

		// Each click stores its choice at once. No save step is needed.
		a.findViewById(R.id.setup_scale_value_tv_3).performClick();
		a.findViewById(R.id.setup_articulation_value_tv_2).performClick();
		a.findViewById(R.id.setup_jump_titles_value_tv_1).performClick();
		a.findViewById(R.id.setup_video_player_value_tv_1).performClick();
		a.findViewById(R.id.setup_video_online_player_value_layout).performClick();
		assertEquals("3", PlayerHelper.getSharedVideoPlayerSetting_Scale(a, "video.scale"));
		assertEquals("2", PlayerHelper.getSharedVideoPlayerSetting_Clarity(a, "video.articulation"));
		assertEquals("1", PlayerHelper.getSharedVideoPlayerMstMet(a, "video.jump.titles"));
		assertEquals("软解", PlayerHelper.getVideoMedia(a, "video.player.type", false));
		assertEquals("软解", PlayerHelper.getVideoMedia(a, "video.online.player.type", false));
		assertEquals(View.GONE, a.scaleValueIcons[1].getVisibility());

		// a focused tab shows its own options; LEFT from an option goes back to that tab
		a.itemLayouts[3].requestFocus();
		assertEquals(View.VISIBLE, a.playerValueLayout.getVisibility());
		assertEquals(View.GONE, a.scaleValueLayout.getVisibility());
		View option = a.findViewById(R.id.setup_video_player_value_tv_0);
		option.requestFocus();
		option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertTrue(a.itemLayouts[3].isFocused());

		// A fresh screen must read back the stored choices rather than the defaults.
		SettingPlaySetupActivity again = Robolectric.buildActivity(SettingPlaySetupActivity.class).setup().get();
		assertEquals("裁剪", text(again, R.id.video_scale_value_tv));
		assertEquals("关", text(again, R.id.video_jump_titles_value_tv));
		assertEquals("软解", text(again, R.id.video_player_type_value_tv));
	}

	@Test
	public void killProcessesThenScanAndCleanCaches() {
		// a background app runs beside this one
		android.app.ActivityManager.RunningAppProcessInfo bg = new android.app.ActivityManager.RunningAppProcessInfo(
				"com.example.bg", 2, new String[] { "com.example.bg" });
		// Only the cached process may be killed. This app stays foreground.
		bg.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		android.app.ActivityManager.RunningAppProcessInfo self = new android.app.ActivityManager.RunningAppProcessInfo(
				"com.obvivex.tv", 1, new String[] { "com.obvivex.tv" });
		self.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		android.app.ActivityManager am = (android.app.ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		// The list order puts this app first, so the kill is not just picking the first entry.
		shadowOf(am).setProcesses(java.util.Arrays.asList(self, bg));

		SettingKillRunningPocessActivity a = Robolectric.buildActivity(SettingKillRunningPocessActivity.class).setup().get();
		View kill = a.findViewById(R.id.kill_start_btn1);
		kill.performClick();
		// The button is disabled while the run lasts, so a second click does nothing.
		assertFalse(kill.isEnabled());
		// The shadow keeps the last package passed to killBackgroundProcesses.
		assertEquals("com.example.bg", shadowOf(am).getBackgroundPackage());
		// idleFor advances the looper's clock, so the screen's delayed posts run without waiting 4
		// real seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.GONE, kill.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.kill_end_tv1).getVisibility());

		// no app holds a cache: the scan says done at once
		a.findViewById(R.id.kill_start_btn2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.GONE, a.findViewById(R.id.kill_start_btn2).getVisibility());
		assertEquals("已清理", ((TextView) a.findViewById(R.id.kill_end_tv2)).getText().toString());

		// a cached app: the scan asks the system to free the caches and waits for its answer
		// (Robolectric's package manager never answers freeStorageAndNotify)
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.cached";
		other.applicationInfo = new android.content.pm.ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		other.applicationInfo.flags = android.content.pm.ApplicationInfo.FLAG_INSTALLED;
		PackageStats stats = new PackageStats(other.packageName);
		// A non-zero cache size is what makes the scan treat the package as holding a cache.
		stats.cacheSize = 4096;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(other, stats);
		// A new screen is built so its scan sees the package added above.
		SettingKillRunningPocessActivity b = Robolectric.buildActivity(SettingKillRunningPocessActivity.class).setup().get();
		b.findViewById(R.id.kill_start_btn2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// With no answer, the button stays visible and the result text stays empty.
		assertEquals(View.VISIBLE, b.findViewById(R.id.kill_start_btn2).getVisibility());
		assertEquals("", text(b, R.id.kill_end_tv2));
	}
}
