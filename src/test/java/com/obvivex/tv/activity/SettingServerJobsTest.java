package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.service.DownService;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/** The settings tab's tiles, and jobs 70, 71, 73, 74 and 79 against the stand-in servers: wallpaper, weather, feedback, update, QR codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SettingServerJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		startServers();
	}

	/** Starts the stand-ins, waiting while another test run on this machine holds their ports. */
	static void startServers() throws Exception {
		// Retries every second, 300 times, so it gives up after about five minutes and rethrows
		// the BindException.
		for (int i = 0; ; i++) {
			try {
				StandIns.start();
				return;
			} catch (java.net.BindException e) {
				StandIns.stop(); // frees the stand-ins' lock while another JVM still holds a port
				if (i == 300) throw e;
				Thread.sleep(1000);
			}
		}
	}

	@AfterClass
	public static void stopServers() {
		StandIns.stop();
	}

	/** Runs the main looper (and the tasks' real threads) until the condition holds, at most 15 s. */
	static void await(Callable<Boolean> done) throws Exception {
		// Worst case is 300 rounds of a 50 ms simulated looper step plus a 50 ms real sleep, about
		// 15 s. The condition is checked after each looper step.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.call()) return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the app's latest toast (ToastUtil shows its own layout). */
	static String toastText() {
		android.widget.Toast t = ShadowToast.getLatestToast();
		// Returns null when no toast has been shown. A toast without toast_content would throw.
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	static String decode(Bitmap b) throws Exception {
		// One int per pixel, read row by row with the bitmap width as the stride.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// QRCodeReader throws if it finds no code in the bitmap.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
	}

	@Test
	public void qrCodeDecodesBackToItsText() throws Exception {
		String url = "http://m2.tvservice.example/WeiXin/tv_addFeedBack.html?device=1.0&clientIp=127.0.0.1";
		Bitmap b = StringUtils2.Create2DCode(url, 300, 300);
		assertEquals(300, b.getWidth());
		assertEquals(url, decode(b));
	}

	@Test
	public void settingsTabTilesOpenTheirScreensAndTheAppCentreTileOpensCleaning() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.goHome();
		// Home is started with the intent the splash screen sent, so it gets the same extras.
		final HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// Page 4 is the settings tab.
		home.mainViewPager.setCurrentItem(4);
		await(() -> ((android.support.v4.app.Fragment) home.homeAdapter.instantiateItem(home.mainViewPager, 4)).getView() != null);
		View tab = ((android.support.v4.app.Fragment) home.homeAdapter.instantiateItem(home.mainViewPager, 4)).getView();
		// tiles and screens are paired by index, so both arrays must keep the same order and
		// length.
		int[] tiles = { R.id.relative_image0, R.id.relative_image1, R.id.relative_image2, R.id.relative_image3, R.id.relative_image4,
				R.id.relative_image5, R.id.relative_image6, R.id.relative_image7, R.id.relative_image8 };
		Class<?>[] screens = { SettingMultiScreenActivity.class, SettingWeiXinHelperActivity.class, SettingPlaySetupActivity.class,
				SettingPreferenceSetupActivity.class, SettingWeatherSetupActivity.class, SettingKillRunningPocessActivity.class,
				SettingSuggestionFeedbackActivity.class, SettingVersionUpdateActivity.class, SettingAboutUsActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			tab.findViewById(tiles[i]).performClick();
			// getNextStartedActivity consumes the intent, so each round sees only its own tile's
			// start.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void wallpaperListIsLoadedAndTheChosenOneDownloadedAndApplied() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.goHome();
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// Kept to prove the home screen swaps in a new bitmap rather than keeping the old one.
		Bitmap homeBefore = home.backGroundBitmap;
		final SettingPreferenceSetupActivity a = Robolectric.buildActivity(SettingPreferenceSetupActivity.class).setup().get();
		// first run: auto start-up off ("1") and the first home page are stored
		assertEquals("1", ToolUtils.getSharedPreferences(a, "video.auto_startUp"));
		assertEquals("0", ToolUtils.getSharedPreferences(a, "video.default.home.page"));
		a.findViewById(R.id.setup_aotu_start_value_tv_0).performClick();
		a.findViewById(R.id.setup_default_homepage_value_tv_1).performClick();
		assertEquals("0", ToolUtils.getSharedPreferences(a, "video.auto_startUp"));
		assertEquals("1", ToolUtils.getSharedPreferences(a, "video.default.home.page"));

		await(() -> a.backgroundAdapter.getCount() == 2);
		// Position 1 is the second wallpaper, home2.png. performItemClick accepts a null view.
		a.backgroundListView.performItemClick(null, 1, 1);
		await(() -> "设置壁纸成功！".equals(toastText()));
		String path = ToolUtils.getSharedPreferences(a, "image.background.url");
		assertTrue(path, path.endsWith("home2.png") && new File(path).length() > 0);
		// the home screen behind reloads its background from the new file
		assertTrue(home.backGroundBitmap != null && home.backGroundBitmap != homeBefore);
	}

	@Test
	public void weatherByIpThenByAChosenCityAndHomeToldOnLeaving() throws Exception {
		org.robolectric.android.controller.ActivityController<SettingWeatherSetupActivity> c =
				Robolectric.buildActivity(SettingWeatherSetupActivity.class).setup();
		final SettingWeatherSetupActivity a = c.get();
		// The day-after-tomorrow field is filled last, so the other fields are already set once it
		// has text.
		await(() -> text(a, R.id.weather_afterday_weather).length() > 0);
		assertEquals("北京  晴", text(a, R.id.weather_today_weather));
		assertEquals("北京  多云", text(a, R.id.weather_tomorrow_weather));
		assertEquals("-6/3", text(a, R.id.weather_today_temp));
		// today's sunny background picture is downloaded and kept under weather.qing
		await(() -> !ToolUtils.getSharedPreferences(a, "weather.qing").isEmpty());
		assertTrue(new File(ToolUtils.getSharedPreferences(a, "weather.qing")).exists());

		a.findViewById(R.id.weather_sutep_layout).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView cities = (ListView) popup.getContentView().findViewById(R.id.city_list);
		ListView provinces = (ListView) popup.getContentView().findViewById(R.id.province_list);
		provinces.performItemClick(null, 1, 1); // 广东: 广州, 深圳
		// Picking a city also closes the popup and stores the city.
		cities.performItemClick(null, 0, 0);
		assertFalse(popup.isShowing());
		assertEquals("广州", ToolUtils.getSharedPreferences(a, "user_local_city"));
		((TextView) a.findViewById(R.id.weather_today_weather)).setText("");
		await(() -> text(a, R.id.weather_today_weather).length() > 0);
		assertEquals("广州  多云", text(a, R.id.weather_today_weather));
		assertEquals("14/22", text(a, R.id.weather_today_temp));

		// Leaving the screen is what sends the weather-update broadcast to home.
		c.pause().stop();
		java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("com.obvivex.tv.receivers.updateWeatherReciver", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void feedbackRefusesAnEmptySuggestionSendsOneAndShowsTheIpQrCode() throws Exception {
		// the feedback URL comes from init.json, which the splash screen loads
		final Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The splash screen writes the feedback URL into preferences while it parses init.json.
		await(() -> !ToolUtils.getSharedPreferences(app, "analyse.addFeedBack").isEmpty());
		final SettingSuggestionFeedbackActivity a = Robolectric.buildActivity(SettingSuggestionFeedbackActivity.class).setup().get();
		// the QR code of the feedback page carries this device's address as the stand-in saw it
		await(() -> ((ImageView) a.findViewById(R.id.image_log)).getDrawable() != null);
		Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image_log)).getDrawable()).getBitmap();
		assertEquals("http://m2.tvservice.example/WeiXin/tv_addFeedBack.html?device=1.0&clientIp=127.0.0.1", decode(qr));

		// type chooser: RIGHT goes on, LEFT from the first wraps to the last
		View type = a.findViewById(R.id.suggestion_type_btn);
		assertEquals("播放问题", ((TextView) type).getText().toString());
		type.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals("内容问题", ((TextView) type).getText().toString());
		type.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		type.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals("其他", ((TextView) type).getText().toString());

		// The feedback list is shared by every test on the server, so only entries after this
		// count are checked.
		int before = StandIns.http().feedback.size();
		a.findViewById(R.id.suggestion_submit_btn).performClick();
		// An empty suggestion is refused before any request is made, and focus goes back to the
		// text field.
		assertEquals("请输入您的意见", toastText());
		assertTrue(a.findViewById(R.id.suggestion_text_et).isFocused());

		// not logged in yet: nothing is sent and the screen says so
		((TextView) a.findViewById(R.id.suggestion_text_et)).setText("画面卡顿");
		a.findViewById(R.id.suggestion_submit_btn).performClick();
		await(() -> "数据提交失败".equals(toastText()));
		assertEquals(before, StandIns.http().feedback.size());

		// the token comes from the device log-in the home screen runs
		LoginHelper.checkLogin(a);
		await(() -> !ToolUtils.getSharedPreferences(a, "token").isEmpty());
		((TextView) a.findViewById(R.id.suggestion_contact_et)).setText("13800000000");
		a.findViewById(R.id.suggestion_submit_btn).performClick();
		await(() -> StandIns.http().feedback.size() > before);
		String sent = StandIns.http().feedback.get(before);
		assertTrue(sent, sent.contains("画面卡顿") && sent.contains("13800000000") && sent.contains("其他"));
		await(() -> "数据提交成功".equals(toastText()));
		// After a successful send the form resets: the text is cleared and the type goes back to
		// the first choice.
		assertEquals(0, ((TextView) a.findViewById(R.id.suggestion_text_et)).getText().length());
		assertEquals("播放问题", ((TextView) type).getText().toString());
	}

	@Test
	public void updateCheckSaysUpToDateOrDownloadsTheNewerBuildAndInstallsIt() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final SettingVersionUpdateActivity a = Robolectric.buildActivity(SettingVersionUpdateActivity.class).setup().get();
		assertEquals("当前版本号: 1.0", text(a, R.id.version_no_tv));
		a.findViewById(R.id.version_update_btn).performClick();
		await(() -> "当前已是最新版本".equals(toastText()));
		// No dialog may appear when the build is already current.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A reported versionCode of "2" makes the check offer an update.
		StandIns.http().update = new JSONObject().put("versionCode", "2").put("versionName", "2.0");
		try {
			DownService service = Robolectric.buildService(DownService.class).create().get();
			// Robolectric does not start services on bindService. Registering this binder connects
			// the screen to the created DownService.
			shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownService.class),
					service.onBind(new Intent(app, DownService.class)));
			a.findViewById(R.id.version_update_btn).performClick();
			await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			await(() -> shadowOf(app).peekNextStartedActivity() != null);
			Intent install = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertTrue(new File(install.getData().getPath()).length() > 0);
		} finally {
			// Cleared in finally so later checks see "up to date" again even if this test fails.
			StandIns.http().update = null;
		}
	}
}
