package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.UserLoginActivityTest.next;
import static com.obvivex.tv.activity.UserLoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.entities.XmppJsonInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/** Jobs 59 and 63: the message centre and the WeiXin image prompt, which opens the cloud media images (64). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MessageAndWeiXinTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	private static void push(String json) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		new JsonParseXmpp(app, ObviVexApp.getApplication()).parseJsonData(json, app, null, null);
	}

	@Test
	public void notifiedMessagesAreListedAndAVideoMessageOpensItsDetails() throws Exception {
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		MessageCeneterActivity a = Robolectric.buildActivity(MessageCeneterActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.message_center_list);
		assertEquals(View.VISIBLE, a.findViewById(R.id.message_center_prompt).getVisibility());
		push("{\"msgType\":\"notify\",\"mediaType\":\"video\",\"videoId\":\"101\",\"classId\":\"M\",\"message\":\"New film\",\"createTime\":\"2024-01-01\"}");
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.message_center_prompt).getVisibility());
		list.performItemClick(null, 0, 0);
		Intent details = next(a);
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
	}

	@Test
	public void sharedImagePromptOpensTheUsersImages() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		push("{\"msgType\":\"imgBind\",\"openId\":\"wx1\",\"nickname\":\"Wei\",\"headimgurl\":\"http://images.example/h.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p1.jpg\"}");
		XmppJsonInfo info = new XmppJsonInfo();
		info.openId = "wx1";
		info.nickname = "Wei";
		app.sendBroadcast(new Intent("com.obvivex.tv.receivers.WeiXinReciver").putExtra("xmppJsonInfo", info));
		waitFor(() -> false);
		Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WeiXinNativeActivity.class.getName(), prompt.getComponent().getClassName());

		WeiXinNativeActivity p = Robolectric.buildActivity(WeiXinNativeActivity.class, prompt).setup().get();
		p.findViewById(R.id.weixin_go).performClick();
		Intent images = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CludMediaShowImageActivity.class.getName(), images.getComponent().getClassName());
		assertEquals("wx1", ((XmppJsonInfo) images.getSerializableExtra("xmppJsonInfo")).openId);
	}
}
