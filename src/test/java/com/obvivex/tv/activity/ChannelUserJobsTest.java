package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.ChannelActivityTest.channel;
import static com.obvivex.tv.activity.ChannelActivityTest.click;
import static com.obvivex.tv.activity.ChannelActivityTest.run;
import static com.obvivex.tv.activity.ChannelActivityTest.start;
import static com.obvivex.tv.activity.ChannelActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.ChannelClassifyCallback;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.task.ChannelClassifyTask;
import com.obvivex.tv.database.OnliveDao;
import com.obvivex.tv.database.VideoCollectDao;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Channel jobs 19 and 24-28: sports/news columns, top rank, its third-level list, the user's own and recommended lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ChannelUserJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		standin.StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		standin.StandIns.stop();
	}

	@Before
	public void init() throws Exception {
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	@Test
	public void topRankRowsOpenTheThirdListAndDetails() throws Exception {
		ChannelActivity a = channel(16, "topRank");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.channel_feature_gridview);
		assertEquals(15, grid.getCount()); // three rank rows: a tag cell and four ranked videos each
		// Position 6 is the first ranked video of the second row. That row starts at 5 with its
		// tag cell.
		VideoBaseInfo second = (VideoBaseInfo) grid.getItemAtPosition(6);
		Intent details = click(a, R.id.channel_feature_gridview, 6);
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(second.title, ((VideoBaseInfo) details.getSerializableExtra("video_base_info")).title);
		// Position 5 is the second row's tag cell. It opens the third-level list titled with entry
		// 1 of the child titles.
		Intent third = click(a, R.id.channel_feature_gridview, 5);
		assertEquals(17, third.getIntExtra("categoryPosition", -1));
		assertEquals(a.getResources().getStringArray(R.array.channel_top_rank_child_title)[1], third.getStringExtra("title"));
		// job 25: the third-level list shows that row's page and opens details
		ChannelActivity list = start(ChannelActivity.class, third);
		AdapterView<?> g = (AdapterView<?>) list.findViewById(R.id.channel_feature_gridview);
		// The row's page holds four videos, led by the one clicked above.
		assertEquals(4, g.getCount());
		assertEquals(second.title, ((VideoBaseInfo) g.getItemAtPosition(0)).title);
		assertEquals(VideoDetailsActivity.class.getName(), click(list, R.id.channel_feature_gridview, 0).getComponent().getClassName());
	}

	/** Logs the device in as the home screen does and stores the given history for it through the app's own add-behaviour URL. */
	static String deviceLogin(Activity a, String type, String... classAndIds) throws Exception {
		LoginHelper.checkLogin(a);
		// Waits up to 100 × 100 ms of looper time for the token. If it never comes, the requests
		// go out with an empty token.
		for (int i = 0; i < 100 && TextUtils.isEmpty(ToolUtils.getSharedPreferences(a, "token")); i++) run(100);
		String token = LoginHelper.getToken(a);
		for (String c : classAndIds) {
			String json = new JSONObject().put("classId", c.substring(0, 1)).put("videoId", c.substring(1)).toString();
			// The response is not read. The request itself stores the behaviour for the token.
			HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getAddBehavioralURL(json, token, type));
		}
		return token;
	}

	@Test
	public void historyListsTheUsersVideosAndDeletesOneThenAll() throws Exception {
		ChannelActivity a = channel(19, "history");
		assertEquals(a.getString(R.string.error_net), text(a, R.id.error_show_tv)); // no token yet: no request
		deviceLogin(a, "history", "M101", "T201");
		// Reopened so the screen requests the list now that a token exists.
		a = channel(19, "history");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.channel_feature_gridview);
		assertEquals(2, grid.getCount());
		// Newest first: T201, added last, comes before M101.
		assertEquals("201", ((VideoBaseInfo) grid.getItemAtPosition(0)).videoId);
		assertEquals("长安十二时", ((VideoBaseInfo) grid.getItemAtPosition(0)).title); // the catalogue's title and poster of the stored ids
		assertTrue(((VideoBaseInfo) grid.getItemAtPosition(0)).mpic.endsWith("/201.png"));
		assertEquals(VideoDetailsActivity.class.getName(), click(a, R.id.channel_feature_gridview, 0).getComponent().getClassName());
		a.findViewById(R.id.top_del_btn).performClick();
		run(500);
		// In delete mode a click starts no screen.
		assertEquals(null, click(a, R.id.channel_feature_gridview, 0)); // in delete mode a click deletes
		run(1500);
		// The same grid view is refilled in place after the delete.
		assertEquals(1, grid.getCount());
		assertEquals("101", ((VideoBaseInfo) grid.getItemAtPosition(0)).videoId);
		a.findViewById(R.id.top_del_all_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.behavior_delete_confirm_btn).performClick();
		run(1500);
		assertEquals(a.getString(R.string.no_data), text(a, R.id.error_show_tv));
	}

	@Test
	public void deletingFromTheCollectionAlsoClearsTheLocalCollectMarks() throws Exception {
		ChannelActivity a = channel(20, "collect");
		ReflectionHelpers.setStaticField(VideoCollectDao.class, "instance", null); // the DAO outlives a test's database
		deviceLogin(a, "collect", "M101", "T201");
		try {
			a = channel(20, "collect"); // meanwhile the login's collect sync has run
			VideoCollectDao.getIntance(a).addVideoCollect("M101"); // as AddBehaviorTask marks a collected video
			VideoCollectDao.getIntance(a).addVideoCollect("T201");
			a.findViewById(R.id.top_del_btn).performClick();
			run(500);
			click(a, R.id.channel_feature_gridview, 0); // T201, the newest
			run(1500);
			assertEquals(1, ((AdapterView<?>) a.findViewById(R.id.channel_feature_gridview)).getCount());
			assertTrue(!VideoCollectDao.getIntance(a).isCollect("T201") && VideoCollectDao.getIntance(a).isCollect("M101"));
			a.findViewById(R.id.top_del_all_btn).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.behavior_delete_confirm_btn).performClick();
			run(1500);
			assertTrue(!VideoCollectDao.getIntance(a).isCollect("M101"));
		} finally {
			// Closes the helper even when an assert fails, because the static instance is reused
			// by later calls.
			VideoCollectDao.getIntance(a).closeDBHelper();
		}
	}

	/** Chooses entry n of the channel's left menu as a click on it does. */
	static void menu(ChannelActivity a, int n) throws InterruptedException {
		// The ListView is the left menu's third child. A change in that layout's order breaks this
		// cast.
		ListView list = (ListView) ((ViewGroup) a.findViewById(R.id.left_menu_layout)).getChildAt(2);
		list.performItemClick(list.getChildAt(n), n, n);
		run(1500);
	}

	@Test
	public void intelligentRecommendationGuessesUnseenVideosAndOpensARowsCategory() throws Exception {
		ChannelActivity a = channel(18, "recommend");
		assertEquals(a.getString(R.string.error_net), text(a, R.id.error_show_tv)); // no token yet: no request
		deviceLogin(a, "history", "M101");
		a = channel(18, "recommend");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.channel_feature_gridview);
		int all = grid.getCount();
		assertTrue(all > 0);
		for (int i = 0; i < all; i++) assertTrue(!"101".equals(((VideoBaseInfo) grid.getItemAtPosition(i)).id)); // watched: not guessed
		assertEquals(VideoDetailsActivity.class.getName(), click(a, R.id.channel_feature_gridview, 0).getComponent().getClassName());
		menu(a, 1); // films, one row per kind: its tag cell, then four cells
		// Two kinds at five cells each (a tag cell and four videos) make 10.
		assertEquals(10, grid.getCount());
		// Position 5 is the second row's tag cell, which opens the row list at position 17, as top
		// rank does.
		Intent row = click(a, R.id.channel_feature_gridview, 5);
		assertEquals(17, row.getIntExtra("categoryPosition", -1));
		// Both titles are trimmed, so only surrounding spaces may differ.
		assertEquals(((VideoBaseInfo) grid.getItemAtPosition(5)).title.trim(), row.getStringExtra("title").trim());
	}

	@Test
	public void socialRecommendationListsTheChartsAndWhatUsersRecommend() throws Exception {
		ChannelActivity a = channel(21, "social");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.channel_feature_gridview);
		assertTrue(grid.getCount() > 1);
		ChannelActivityTest.firstTileOpens(a, VideoDetailsActivity.class);
		deviceLogin(a, "recommend", "T202");
		menu(a, 2);
		// After the login only T202 is recommended, so the users' list holds just that one.
		assertEquals(1, grid.getCount());
		assertEquals("202", ((VideoBaseInfo) grid.getItemAtPosition(0)).id);
	}

	@Test
	public void sportsColumnListsItsNewsAndPlaysTheClickedOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
		intent.putExtra("categoryPosition", 4);
		intent.putExtra("columnType", "sports");
		intent.putExtra("columnTag", "足球");
		ChannelActivity a = start(ChannelActivity.class, intent);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.news_or_sports_gv);
		assertTrue(grid.getCount() > 0);
		NewsVideoInfo first = (NewsVideoInfo) grid.getItemAtPosition(0);
		Intent play = click(a, R.id.news_or_sports_gv, 0);
		assertEquals("startVideoPlay", play.getAction());
		assertTrue(play.getBooleanExtra("isNews", false));
		assertEquals(first.title, ((NewsVideoInfo) play.getSerializableExtra("channel")).title);
		// The player gets the whole column, as many entries as the grid shows.
		assertEquals(grid.getCount(), ((List<?>) play.getSerializableExtra("channelList")).size());
	}

	@Test
	public void collectedChannelShowsItsCurrentProgrammeAndPlaysLive() throws Exception {
		ReflectionHelpers.setStaticField(OnliveDao.class, "onliveManager", null); // the DAO outlives a test's database
		// A plain activity serves as the home context for the live-type task and the DAO.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		new ChannelClassifyTask(home, new ChannelClassifyCallback(null, home)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		ChildChannel cctv = new ChildChannel();
		cctv.channelId = "cctv1";
		cctv.zh_name = "中央一台";
		cctv.en_name = "CCTV-1";
		cctv.m3u8 = "";
		OnliveDao.getInstance(home).saveOnliveCollectChannel(cctv, "1"); // as the live player's collect key stores it
		try {
			Intent intent = new Intent(home, ChannelCollectActivity.class).putExtra("intent.param", 1);
			ChannelCollectActivity a = start(ChannelCollectActivity.class, intent);
			assertEquals(1, a.dataList.size());
			assertTrue(!TextUtils.isEmpty(a.dataList.get(0).epgList.get(0).title)); // the current programme from the server
			GridView grid = (GridView) a.findViewById(R.id.application_center_item_gv);
			// A single press plays the channel. Nothing has to be selected first.
			grid.performItemClick(grid.getChildAt(0), 0, 0);
			run(1500);
			Intent play = shadowOf(a).getNextStartedActivity();
			assertEquals("startVideoPlay", play.getAction());
			assertTrue(play.getBooleanExtra("isOnLive", false));
			assertEquals("cctv1", ((ChildChannel) play.getSerializableExtra("channel")).channelId);
			// playing it counts it as watched: the often-watched list (intent.param 2) now holds it
			ChannelCollectActivity often = start(ChannelCollectActivity.class, intent.putExtra("intent.param", 2));
			assertEquals("cctv1", often.dataList.get(0).channelId);
		} finally {
			// Closes the database even when an assert fails, since the DAO is static.
			OnliveDao.getInstance(home).closeDB();
		}
	}
}
