package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.UserLoginActivityTest.toast;
import static com.obvivex.tv.activity.UserLoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.parse.UserInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.entities.FriendsPageInfo.FriendInfo;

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

/** Jobs 60-62: the friends list and its delete mode, adding friends (recommended, search), a friend's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MyFriendsActivityTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	/** Logs alice in as the login screen does and waits for her token. */
	@Before
	public void login() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		String[] url = ApiUrlBuilder.getInstance().getLoginURL("alice@example.org", "alice123", "1");
		LoginHelper.loadToken(app, UserInfoParser.parseData(HttpClientUtil.postConnection(url[0], url[1])), null);
		waitFor(() -> !TextUtils.isEmpty(ToolUtils.getSharedPreferences(app, "token")));
	}

	private static void click(AdapterView<?> grid, int position) {
		grid.performItemClick(null, position, position);
	}

	@Test
	public void addSearchedUserThenListAndDeleteHim() throws Exception {
		MyFriendsActivity list = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.myfriends_main_gridview);
		waitFor(() -> list.friendsPageInfo != null);
		assertEquals(1, grid.getAdapter().getCount()); // only the "add" entry
		click(grid, 0);
		Intent add = shadowOf(list).getNextStartedActivity();
		assertEquals(MyFriendsAddActivity.class.getName(), add.getComponent().getClassName());

		// 61: recommended users first, then a search by input
		MyFriendsAddActivity a = Robolectric.buildActivity(MyFriendsAddActivity.class, add).setup().get();
		AdapterView<?> users = (AdapterView<?>) a.findViewById(R.id.myfriends_add_activity_gridview);
		waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() > 0);
		assertTrue(users.getAdapter().getCount() >= 2);
		a.searchEditText.setText("nobody");
		a.findViewById(R.id.myfriends_add_activity_search_btn).performClick();
		waitFor(() -> a.findViewById(R.id.error_show_layout).isShown()); // no user matches: the screen says so
		assertEquals(a.getString(R.string.no_data), ((android.widget.TextView) a.findViewById(R.id.error_show_tv)).getText().toString());
		a.searchEditText.setText("Bob");
		a.findViewById(R.id.myfriends_add_activity_search_btn).performClick();
		waitFor(() -> users.getAdapter().getCount() == 1);
		assertEquals("bob@example.org", ((FriendInfo) users.getAdapter().getItem(0)).userId);
		click(users, 0);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(MyFriendDetailsActivity.class.getName(), details.getComponent().getClassName());

		// 62: add him; a second add is answered "already friends"
		MyFriendDetailsActivity d = Robolectric.buildActivity(MyFriendDetailsActivity.class, details).setup().get();
		waitFor(() -> d.findViewById(R.id.myfriends_details_activity_add_btn).isShown());
		d.findViewById(R.id.myfriends_details_activity_add_btn).performClick();
		waitFor(() -> toast().equals("好友添加成功！"));
		assertEquals("好友添加成功！", toast());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(d).getResultCode());

		// 60: back on the list, bob is there; delete mode removes him
		MyFriendsActivity again = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		AdapterView<?> grid2 = (AdapterView<?>) again.findViewById(R.id.myfriends_main_gridview);
		waitFor(() -> grid2.getAdapter().getCount() == 2);
		assertEquals("bob@example.org", ((FriendInfo) grid2.getAdapter().getItem(1)).userId);
		waitFor(() -> again.findViewById(R.id.top_del_btn).isShown());
		again.findViewById(R.id.top_del_btn).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.top_del_cpl_btn).getVisibility());
		click(grid2, 1);
		waitFor(() -> toast().equals("删除成功！"));
		waitFor(() -> grid2.getAdapter().getCount() == 1);
		assertEquals(1, grid2.getAdapter().getCount());
	}

	/** Job 61's tabs and search: a reply changes only the tab that asked, and each outcome shows its own state. */
	@Test
	public void tabRepliesKeepToTheirTabAndAFailedSearchSaysSo() throws Exception {
		MyFriendsAddActivity a = Robolectric.buildActivity(MyFriendsAddActivity.class).setup().get();
		AdapterView<?> users = (AdapterView<?>) a.findViewById(R.id.myfriends_add_activity_gridview);
		waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() > 0);
		// the "most followed" tab is asked for, and its first page comes back empty
		a.currentTab = "0";
		a.mostAttentionRequested = true;
		new MyFriendsAddDataCallback(a, true, "0").back(new FriendsPageInfo());
		assertEquals(a.getString(R.string.no_data), ((TextView) a.findViewById(R.id.error_show_tv)).getText().toString());
		// the user goes to the "new" tab and back: the empty tab is asked for again
		a.searchEditText.requestFocus();
		a.findViewById(R.id.myfriends_add_activity_new_add_btn).requestFocus();
		assertEquals("1", a.currentTab);
		a.findViewById(R.id.myfriends_add_activity_most_attention_btn).requestFocus();
		waitFor(() -> users.isShown());
		assertTrue(users.isShown());
		assertEquals("0", a.currentTab);
		// a late first page of the "new" tab leaves the shown tab's paging alone
		FriendsPageInfo shown = a.currentPageInfo;
		FriendsPageInfo late = new FriendsPageInfo();
		late.infoList.add(new FriendInfo());
		new MyFriendsAddDataCallback(a, true, "1").back(late);
		assertSame(shown, a.currentPageInfo);
		// a search that fails says the network failed, not that nobody matches
		new MyFriendsAddPageCallback(a, true).back(null);
		assertEquals(a.getString(R.string.error_net), ((TextView) a.findViewById(R.id.error_show_tv)).getText().toString());
	}
}
