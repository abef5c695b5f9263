package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.UserLoginActivityTest.next;
import static com.obvivex.tv.activity.UserLoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/** Jobs 59, 63 and 64: the message centre, the WeiXin image prompt and the cloud media images it opens. */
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

	@Before
	public void init() {
		HomePushTest.freshDatabases();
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

	/** Job 65: the cloud-media screen, which nothing in the app starts, lists all images first, then each user. */
	@Test
	public void cloudMediaScreenListsAllImagesThenEachUser() throws Exception {
		push("{\"msgType\":\"imgBind\",\"openId\":\"wx1\",\"nickname\":\"Wei\",\"headimgurl\":\"http://images.example/h.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p1.jpg\"}");
		CludMediaActivity a = Robolectric.buildActivity(CludMediaActivity.class).setup().get();
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.cludemedia_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("所有图片", ((XmppJsonInfo) grid.getAdapter().getItem(0)).nickname);
	}

	/** The cloud images of every user, as the name 所有图片 asks for them. */
	static CludMediaShowImageActivity openAllImages() {
		XmppJsonInfo all = new XmppJsonInfo();
		all.nickname = "所有图片";
		return Robolectric.buildActivity(CludMediaShowImageActivity.class,
				new Intent().putExtra("xmppJsonInfo", all)).setup().get();
	}

	@Test
	public void cloudImagesOfOneUserOrAllOpenTheImagePlayerAndAreDeleted() throws Exception {
		push("{\"msgType\":\"imgBind\",\"openId\":\"wx1\",\"nickname\":\"Wei\",\"headimgurl\":\"http://images.example/h.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p1.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p2.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx2\",\"mediaUri\":\"http://images.example/p3.jpg\"}");
		CludMediaShowImageActivity a = openAllImages();
		assertEquals(3, a.imageListView.getChildCount());
		XmppJsonInfo none = new XmppJsonInfo();
		none.openId = "wx9";
		a = Robolectric.buildActivity(CludMediaShowImageActivity.class, new Intent().putExtra("xmppJsonInfo", none)).setup().get();
		assertEquals(0, a.imageListView.getChildCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.no_weixindata).getVisibility());

		XmppJsonInfo user = new XmppJsonInfo();
		user.openId = "wx1";
		user.nickname = "Wei";
		a = Robolectric.buildActivity(CludMediaShowImageActivity.class, new Intent().putExtra("xmppJsonInfo", user)).setup().get();
		assertEquals("Wei分享的图片", ((android.widget.TextView) a.findViewById(R.id.top_title_tv)).getText().toString());
		ViewGroup list = a.imageListView;
		assertEquals(2, list.getChildCount());
		View second = list.getChildAt(1).findViewById(R.id.user_ico);
		second.performClick();
		Intent player = shadowOf(a).getNextStartedActivity();
		assertEquals(PlayerWeiXinImageActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(1, player.getIntExtra("playPosition", -1));
		assertEquals(2, ((ArrayList<?>) player.getSerializableExtra("xmppJsonInfos")).size());

		// MENU shows the picture's delete mark; a click then deletes it and the row is refreshed
		String kept = a.mediaList.get(0).mediaUri;
		second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		second.performClick();
		waitFor(() -> list.getChildCount() == 1);
		assertEquals(1, list.getChildCount());
		assertEquals(1, WeiXinDbUtils.getWeinXinMedia(a, "wx1").size());
		assertEquals(kept, WeiXinDbUtils.getWeinXinMedia(a, "wx1").get(0).mediaUri);
	}

	@Test
	public void deletingFromAllImagesKeepsTheOtherUsersImages() throws Exception {
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p1.jpg\"}");
		push("{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx2\",\"mediaUri\":\"http://images.example/p3.jpg\"}");
		CludMediaShowImageActivity a = openAllImages();
		ViewGroup list = a.imageListView;
		assertEquals(2, list.getChildCount());
		String kept = a.mediaList.get(1).mediaUri;
		View first = list.getChildAt(0).findViewById(R.id.user_ico);
		first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		first.performClick();
		waitFor(() -> list.getChildCount() != 2);
		assertEquals(1, list.getChildCount());
		assertEquals(kept, a.mediaList.get(0).mediaUri);
	}
}
