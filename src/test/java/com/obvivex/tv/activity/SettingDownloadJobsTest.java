package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.SettingServerJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ApkUpdateChecker;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.service.ApplicationDownloadService;
import com.obvivex.tv.storage.FileUtils;
import com.obvivex.xmpp.XmppManager;
import com.obvivex.xmpp.listener.XmppListener;

import java.io.File;
import java.util.List;

import obvivex.android.common.otherapk.ApkLoader;
import obvivex.android.common.otherapk.RunListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/** Jobs 68, 76 and 77: the WeiXin helper, the application centre and the player-URL/weather plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SettingDownloadJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		SettingServerJobsTest.startServers();
	}

	@AfterClass
	public static void stopServers() {
		StandIns.stop();
	}

	@Test
	public void weiXinHelperShowsTheBindCodeQrTicketAndBoundUsers() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// no push account yet: the screen asks for an XMPP account and shows "none" as the code
		final SettingWeiXinHelperActivity first = Robolectric.buildActivity(SettingWeiXinHelperActivity.class).setup().get();
		await(() -> !ToolUtils.getSharedPreferences(app, "xmpusername").isEmpty());
		assertEquals("暂无", SettingServerJobsTest.text(first, R.id.weixin_textview_number));

		// the push account the home screen registers
		new XmppManager(app, new XmppListener() {
			public void loginSuccess(boolean result) {
			}

			public void backMsg(String msg) {
			}

			public void sendMessageBackResult(String flag, String json) {
			}
		}).getXmpInfo();
		await(() -> XmppManager.getUserName(app) != null && !XmppManager.getUserName(app).isEmpty());
		final String user = XmppManager.getUserName(app);

		XmppJsonInfo tom = new XmppJsonInfo();
		tom.openId = "o-tom";
		tom.nickname = "Tom";
		tom.mediaUri = "http://images.example/img/weixin/1.png";
		WeiXinDbUtils.saveWeiXinUserInfo(app, tom, 1, "true");
		WeiXinDbUtils.saveWeiXinMedia(app, tom, 1);

		final SettingWeiXinHelperActivity a = Robolectric.buildActivity(SettingWeiXinHelperActivity.class).setup().get();
		await(() -> user.equals(SettingServerJobsTest.text(a, R.id.weixin_textview_number)));
		await(() -> !ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrl").isEmpty());
		assertEquals("http://m2.tvportal.example/img/qr/" + user + ".png", ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrl"));
		await(() -> a.loadInfoText.getVisibility() == View.GONE);

		// within 24 h the stored ticket is reused; an older one is fetched again
		String stamp = ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrlDate");
		Robolectric.buildActivity(SettingWeiXinHelperActivity.class).setup();
		final long until = System.nanoTime() + 1_000_000_000L;
		await(() -> System.nanoTime() > until);
		assertEquals(stamp, ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrlDate"));
		ToolUtils.setSharedPreferences(app, "weiXinHelperShowimageUrlDate", "0");
		Robolectric.buildActivity(SettingWeiXinHelperActivity.class).setup();
		await(() -> !"0".equals(ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrlDate")));

		// the bound user follows the two fixed tiles; click opens the user's pictures
		LinearLayout row = a.itemContainer;
		assertEquals(3, row.getChildCount());
		assertEquals("Tom", ((TextView) row.getChildAt(2).findViewById(R.id.weixin_cloud_item_username)).getText().toString());
		View logo = row.getChildAt(2).findViewById(R.id.weixin_cloud_item_logo);
		logo.performClick();
		Intent pictures = shadowOf(app).getNextStartedActivity();
		assertEquals(CludMediaShowImageActivity.class.getName(), pictures.getComponent().getClassName());

		// MENU turns on delete mode; a click then unbinds the user and the row is reloaded
		logo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(View.VISIBLE, row.getChildAt(2).findViewById(R.id.weixin_cloud_item_del_layout).getVisibility());
		logo.performClick();
		await(() -> a.itemContainer.getChildCount() == 2);
		assertFalse(WeiXinDbUtils.getWeiXinUser(app, "o-tom").closeOpen);
	}

	@Test
	public void weiXinTicketThatCannotBeFetchedIsRetriedAfterTheCountdown() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		new XmppManager(app, new XmppListener() {
			public void loginSuccess(boolean result) {
			}

			public void backMsg(String msg) {
			}

			public void sendMessageBackResult(String flag, String json) {
			}
		}).getXmpInfo();
		await(() -> XmppManager.getUserName(app) != null && !XmppManager.getUserName(app).isEmpty());

		StandIns.http().ticketsDown = true;
		final SettingWeiXinHelperActivity a;
		try {
			a = Robolectric.buildActivity(SettingWeiXinHelperActivity.class).setup().get();
			await(() -> SettingServerJobsTest.text(a, R.id.weixin_load_info).startsWith("获取失败,"));
			assertTrue(ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrl").isEmpty());
		} finally {
			StandIns.http().ticketsDown = false;
		}
		await(() -> !ToolUtils.getSharedPreferences(app, "weiXinHelperShowimageUrl").isEmpty());
		await(() -> a.loadInfoText.getVisibility() == View.GONE);
	}

	@Test
	public void appCentreListsThePlay1AppsAndDownloadsAndInstallsTheClickedOne() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final SettingApplicationCenterActivity a = Robolectric.buildActivity(SettingApplicationCenterActivity.class).setup().get();
		await(() -> a.adapter != null);
		assertEquals(2, a.dataList.size());
		assertEquals(1, a.adapter.getCount());
		await(() -> ((Fragment) a.adapter.instantiateItem(a.viewPager, 0)).getView() != null);
		GridView grid = (GridView) ((Fragment) a.adapter.instantiateItem(a.viewPager, 0)).getView().findViewById(R.id.application_center_item_gv);
		await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

		View item = grid.getAdapter().getView(1, null, grid);
		grid.performItemClick(item, 1, 1);
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(ApplicationDownloadService.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getStringExtra("downloadURL").endsWith("/apk/app2.apk"));

		Robolectric.buildIntentService(ApplicationDownloadService.class, download).create().handleIntent();
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(FileUtils.getFilePath(app), "app2.apk").getAbsolutePath(), install.getData().getPath());
		List<Intent> progress = shadowOf(app).getBroadcastIntents();
		assertEquals(100, progress.get(progress.size() - 1).getIntExtra(ApplicationDownloadService.LOADING_PROGRESS, 0));
	}

	@Test
	public void pluginIsDownloadedAtSplashWhenItsUrlChangesAndAnswersThroughTheLoader() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final File apk = new File(FileUtils.getFilePath(app), "ObvivexPlayerUrl.apk");
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ApkUpdateChecker checker = new ApkUpdateChecker(app, splash, null);
		await(() -> apk.length() > 0 && !checker.getSharedPreferences(app, ApkUpdateChecker.OTHER_APK_VERSION_KEY).isEmpty());
		String url = checker.getSharedPreferences(app, ApkUpdateChecker.OTHER_APK_VERSION_KEY);
		assertEquals("http://client.tvservice.example/apk/ObvivexPlayerUrl.apk", url);
		// the same URL with the file present: nothing to fetch; with the file gone: fetched again
		assertNull(checker.checkUpdateOtherApk(splash, true));
		assertEquals(url, checker.checkUpdateOtherApk(splash, false));
		// a version whose download never finished is fetched again
		checker.setSharedPreferences(app, ApkUpdateChecker.OTHER_APK_VERSION_KEY, "");
		assertEquals(url, checker.checkUpdateOtherApk(splash, true));
		assertEquals(url, checker.checkUpdateOtherApk(splash, true));

		final String[] answer = new String[2];
		new ApkLoader(splash).loadingApkRunMethodNew("http://api2.tvportal.example/video/1", "", "film", "1", "", new RunListener() {
			public void end(String result, boolean found) {
				answer[0] = found + " " + result;
			}
		});
		new ApkLoader(splash).loadingApkRunOnlive("cctv1", new RunListener() {
			public void end(String result, boolean found) {
				answer[1] = found + " " + result;
			}
		});
		await(() -> answer[0] != null && answer[1] != null);
		assertTrue(answer[0], answer[0].startsWith("true [[{") && answer[0].contains("\"link\""));
		assertTrue(answer[1], answer[1].startsWith("true ") && answer[1].replace("\\/", "/").contains("http://api2.tvportal.example/live/cctv1.m3u8"));
	}
}
