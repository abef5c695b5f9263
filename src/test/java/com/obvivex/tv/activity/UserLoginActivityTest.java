package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/** Jobs 55-57: login (form, QR code, pushed login command), register, personal info and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class UserLoginActivityTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	@Before
	public void init() throws Exception {
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent next(Activity a) throws InterruptedException {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
		return started[0];
	}

	private UserLoginActivity loginScreen() throws InterruptedException {
		UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		waitFor(() -> a.barcodeText.getVisibility() == View.GONE);
		return a;
	}

	/** The text of the app's custom toast (ToastUtil), or "" when none was shown. */
	static String toast() {
		android.widget.Toast t = ShadowToast.getLatestToast();
		return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void logsInWithIdAndPasswordAndShowsTheQrCode() throws Exception {
		UserLoginActivity a = loginScreen();
		assertNotNull(((ImageView) a.findViewById(R.id.user_barcode_layout_logo)).getDrawable());
		a.usernameEdit.setText("alice@example.org");
		a.passwordEdit.setText("alice123");
		a.findViewById(R.id.user_login_login_btn).performClick();
		Intent info = next(a);
		assertEquals(UserPersonalInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("alice@example.org", ToolUtils.getSharedPreferences(a, "user.id"));
		waitFor(() -> !TextUtils.isEmpty(ToolUtils.getSharedPreferences(a, "token")));
		assertTrue(a.isFinishing());

		// 57: the personal info screen shows the user; logout signs the device in again, also
		// once the finished screen is destroyed
		ActivityController<UserPersonalInfoActivity> screen = Robolectric.buildActivity(UserPersonalInfoActivity.class, info).setup();
		UserPersonalInfoActivity p = screen.get();
		assertEquals("alice@example.org", text(p, R.id.user_personal_info_account));
		assertEquals("Alice", text(p, R.id.user_personal_info_petname));
		assertEquals("alice@example.org", text(p, R.id.user_personal_info_email));
		String token = ToolUtils.getSharedPreferences(a, "token");
		p.findViewById(R.id.user_personal_info_logout_btn).performClick();
		waitFor(() -> p.isFinishing() && screen.destroy() != null);
		assertEquals("登出成功", toast());
		assertEquals("", ToolUtils.getSharedPreferences(a, "user.id"));
		waitFor(() -> !TextUtils.isEmpty(ToolUtils.getSharedPreferences(a, "token")));
		String deviceToken = ToolUtils.getSharedPreferences(a, "token");
		assertTrue(deviceToken.length() > 0 && !deviceToken.equals(token));
	}

	@Test
	public void wrongPasswordAndEmptyFieldAreRefused() throws Exception {
		UserLoginActivity a = loginScreen();
		a.usernameEdit.setText("alice@example.org");
		a.findViewById(R.id.user_login_login_btn).performClick();
		assertEquals("请输入用户名和密码", toast());
		a.passwordEdit.setText("wrong");
		a.findViewById(R.id.user_login_login_btn).performClick();
		waitFor(() -> toast().startsWith("登录失败"));
		assertTrue(toast().startsWith("登录失败"));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void pushedLoginCommandFillsTheFormAndLogsIn() throws Exception {
		UserLoginActivity a = loginScreen();
		new JsonParseXmpp(a.getApplicationContext(), ObviVexApp.getApplication()).parseJsonData(
				"{\"msgType\":\"login\",\"username\":\"bob@example.org\",\"password\":\"bob123\"}", a, null, null);
		Intent info = next(a);
		assertEquals("bob@example.org", a.usernameEdit.getText().toString());
		assertEquals("bob@example.org", ((UserInfo) info.getSerializableExtra("intent.user.info")).userId);
	}

	@Test
	public void registerOpensRegistrationWhichRefusesAnExistingEmailThenLogsIn() throws Exception {
		UserLoginActivity a = loginScreen();
		a.findViewById(R.id.user_login_register_btn).performClick();
		Intent reg = shadowOf(a).getNextStartedActivity();
		assertEquals(UserRegisterActivity.class.getName(), reg.getComponent().getClassName());

		UserRegisterActivity r = Robolectric.buildActivity(UserRegisterActivity.class, reg).setup().get();
		r.emailEdit.setText("alice@example.org");
		r.passwordEdit.setText("secret1");
		r.findViewById(R.id.user_register_btn).performClick();
		waitFor(() -> "注册失败,该邮箱已被注册！".equals(toast()));
		assertEquals("注册失败,该邮箱已被注册！", toast());

		r.passwordEdit.setText("12345");
		r.emailEdit.setText("carol@example.org");
		r.findViewById(R.id.user_register_btn).performClick();
		assertEquals("密码长度不能小于6位", toast());
		r.passwordEdit.setText("secret1");
		r.findViewById(R.id.user_register_btn).performClick();
		waitFor(r::isFinishing);
		assertEquals("登录成功.", toast());
		assertEquals("carol@example.org", ToolUtils.getSharedPreferences(r, "user.id"));
	}
}
