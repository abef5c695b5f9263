package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.PlayHistoryDao;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.HorizontalScrollRecommendListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Jobs 30, 31 and 37: topic details, video details and star details, against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class DetailsJobsTest {

	static void idle(long millis) {
		for (long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static VideoBaseInfo video(String id, String classId) {
		VideoBaseInfo info = new VideoBaseInfo();
		info.id = id;
		info.classId = classId;
		return info;
	}

	static VideoDetailsActivity details(String id, String classId) {
		VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class,
				new Intent().putExtra("video_base_info", video(id, classId))).setup().get();
		idle(2000);
		return a;
	}

	@BeforeClass
	public static void startServers() throws Exception {
		standin.StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		standin.StandIns.stop();
	}

	/** The URLs of init.json, stored the way the splash screen stores them. */
	@Before
	public void loadInit() throws Exception {
		ToolUtils.hashMapDramaPageInfo.clear(); // a static cache that the details screen empties when destroyed
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	@Test
	public void topicShowsItsVideosAndAVideoOpensItsDetails() {
		TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class,
				new Intent().putExtra("intent_to_topdetails_baseinfo", video("801", "T"))).setup().get();
		idle(2000);
		assertEquals(2, a.currentList.size());
		assertEquals(1, a.adapter.getCount());
		assertEquals(View.GONE, a.progressBar.getVisibility());
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.topic_details_fragment_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("103", ((VideoBaseInfo) next.getSerializableExtra("video_base_info")).id);
	}

	@Test
	public void aTopicNotInTheCatalogueShowsTheErrorText() {
		// The stand-in answers an unknown topic with an empty list.
		TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class,
				new Intent().putExtra("intent_to_topdetails_baseinfo", video("899", "T"))).setup().get();
		for (int i = 0; i < 300 && a.progressBar.getVisibility() != View.GONE; i++) {
			idle(100);
		}
		assertEquals(View.VISIBLE, a.errorText.getVisibility());
		assertEquals(0, a.currentList.size());
	}

	@Test
	public void detailsShowTheVideoAndPlayTheFirstEpisodeOfTheSource() {
		VideoDetailsActivity a = details("201", "T");
		assertEquals("长安十二时", ((TextView) a.findViewById(R.id.video_details_playinfo_video_name)).getText().toString());
		assertEquals("陈明", ((TextView) a.findViewById(R.id.video_details_playinfo_fragment_director)).getText().toString());
		assertEquals(2, a.getResourceInfoList().size());
		assertEquals(7, a.pageAdapter.getCount());
		assertEquals(View.VISIBLE, a.tabViews[1].getVisibility());
		a.tabViews[0].performClick();
		idle(1500);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals("startVideoPlay", play.getAction());
		VideoDetailResourceInfo episode = (VideoDetailResourceInfo) play.getSerializableExtra("resourceInfo");
		assertTrue(episode.link, episode.link.endsWith("/video/201/1"));
		assertEquals(0, play.getIntExtra("position", -1));
	}

	@Test
	public void aMovieHasNoEpisodeTabAndPlaysItsSource() {
		VideoDetailsActivity a = details("101", "M");
		assertEquals(6, a.pageAdapter.getCount());
		assertEquals(View.GONE, a.tabViews[1].getVisibility());
		a.tabViews[0].performClick();
		idle(1500);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals("standin", ((VideoDetailResourceInfo) play.getSerializableExtra("resourceInfo")).key_en);
	}

	static StarDetailsActivity star(String name) {
		StarDetailsActivity a = Robolectric.buildActivity(StarDetailsActivity.class,
				new Intent().putExtra("star_name", name).putExtra("columntype", "star")).setup().get();
		idle(2000);
		return a;
	}

	@Test
	public void starShowsTheProfile() {
		StarDetailsActivity a = star("张伟");
		assertEquals("张伟", ((TextView) a.findViewById(R.id.top_title_tv)).getText().toString());
		assertEquals("张伟", ((TextView) a.findViewById(R.id.star_details_info_name)).getText().toString());
		AdapterView<?> videos = (AdapterView<?>) a.findViewById(R.id.star_details_videos_gridview);
		assertTrue(videos.getAdapter().getCount() >= 2); // the catalogue's films with 张伟, 101 and 103 among them
		// a director who is in no star list still has a page
		a = star("赵兰");
		assertEquals("赵兰", ((TextView) a.findViewById(R.id.star_details_info_name)).getText().toString());
		assertTrue(((AdapterView<?>) a.findViewById(R.id.star_details_videos_gridview)).getAdapter().getCount() >= 2);
	}

	/** Job 32: the first page lists the related videos of the same type; one opens its details. */
	@Test
	public void recommendTabListsRelatedVideosAndOneOpensItsDetails() {
		VideoDetailsActivity a = details("201", "T");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.video_detail_recommend_gridview);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(3, grid.getAdapter().getCount()); // the other series: 202, 203, 204
		grid.performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		VideoBaseInfo v = (VideoBaseInfo) next.getSerializableExtra("video_base_info");
		assertEquals("T", v.classId);
		assertTrue(!"201".equals(v.id) && a.isFinishing());
	}

	/** Jobs 33, 34: the episode grid plays its episode; the play-info tab shows the synopsis and its sources switch the source. */
	@Test
	public void episodesPlayAndTheSourceSwitches() {
		VideoDetailsActivity a = details("201", "T");
		a.selectTab(R.id.video_details_drama_btn);
		idle(1500);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.video_details_drama_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		ViewGroup pages = (ViewGroup) a.findViewById(R.id.video_details_drama_limit_listview);
		assertEquals("1- 3", ((TextView) pages.getChildAt(0)).getText().toString());
		grid.performItemClick(null, 1, 1);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertTrue(((VideoDetailResourceInfo) play.getSerializableExtra("resourceInfo")).link.endsWith("/video/201/2"));
		assertEquals(1, play.getIntExtra("position", -1));

		a.selectTab(R.id.video_details_relative_recommend_btn);
		idle(500);
		assertTrue(((TextView) a.findViewById(R.id.video_details_playinfo_fragment_brief)).getText().toString().startsWith("简介:"));
		ViewGroup sources = (ViewGroup) a.findViewById(R.id.video_details_playinfo_limit_listview);
		assertEquals("mirror", ((TextView) sources.getChildAt(1)).getText().toString());
		sources.getChildAt(1).performClick();
		idle(1500);
		play = shadowOf(a).getNextStartedActivity();
		assertEquals("mirror", ((VideoDetailResourceInfo) play.getSerializableExtra("resourceInfo")).key_en);
	}

	/** Job 35: the star tab lists the actors with their profile; RIGHT moves along an actor's videos; one opens its details, "More" opens the star. */
	@Test
	public void starTabShowsTheActorsAndOpensTheStar() {
		VideoDetailsActivity a = details("201", "T");
		a.selectTab(R.id.video_details_str_btn);
		idle(2000);
		ViewGroup stars = (ViewGroup) a.findViewById(R.id.video_details_star_show_horizontal_lv);
		assertEquals(2, stars.getChildCount()); // 刘洋 and 李娜
		assertTrue(((TextView) a.findViewById(R.id.video_star_show_fragment_actor_brief)).getText().toString().startsWith("明星简介："));
		HorizontalScrollRecommendListView reel = (HorizontalScrollRecommendListView) a.findViewById(R.id.video_details_show_reel_horizontal_lv);
		assertTrue(reel.getCount() >= 2); // 刘洋's videos
		// RIGHT moves along the row; the pager that holds it would turn to the comments page
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		((ViewGroup) reel.getChildAt(0)).getChildAt(0).requestFocus();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertTrue(((ViewGroup) reel.getChildAt(1)).getChildAt(0).isFocused());
		((ViewGroup) reel.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(VideoDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		((ViewGroup) reel.getChildAt(reel.getCount() - 1)).getChildAt(0).performClick(); // the row ends with "More"
		Intent star = shadowOf(a).getNextStartedActivity();
		assertEquals(StarDetailsActivity.class.getName(), star.getComponent().getClassName());
		assertEquals("刘洋", star.getStringExtra("star_name"));
	}

	/** Job 31: a video on air now (here, as the stand-in's schedule has it) offers its channel: the live button opens the channels' popup. */
	@Test
	public void aVideoOnAirOffersItsChannels() throws Exception {
		String hot = HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getHotProgram("1", "30", "all"));
		org.json.JSONObject onAir = new org.json.JSONObject(hot).getJSONObject("obvivex").getJSONArray("list").getJSONObject(0);
		VideoDetailsActivity a = details(onAir.getString("id"), onAir.getString("classId"));
		idle(1500);
		assertEquals(View.VISIBLE, a.directBtnLayout.getVisibility());
		a.directBtnLayout.performClick();
		idle(500);
		android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup instanceof com.obvivex.tv.common.popup.EpgChannelPopup && popup.isShowing());
	}

	/** Job 36: the comments tab lists the video's comments, or says there are none. */
	@Test
	public void commentsTabListsTheComments() {
		VideoDetailsActivity a = details("201", "T");
		a.selectTab(R.id.video_details_comment_btn);
		idle(1000);
		AdapterView<?> list = (AdapterView<?>) a.findViewById(R.id.video_details_comment_list_listview);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertTrue(list.getAdapter().getCount() >= 1);
		VideoDetailsActivity b = details("202", "T");
		b.selectTab(R.id.video_details_comment_btn);
		idle(1000);
		assertEquals(View.GONE, b.findViewById(R.id.video_details_comment_list_listview).getVisibility()); // 202 has none
	}

	/** What the stand-in keeps for the logged-in user under a behaviour type. */
	static String kept(String type) throws Exception {
		String token = ToolUtils.getSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication(), "token");
		return HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getBehavioralURL(token, "1", "30", type, "all"));
	}

	/** Job 31: collect and recommend (and undo) need a login; the server keeps them for that user. */
	@Test
	public void collectAndRecommendAreKeptForTheUserAndUndone() throws Exception {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		login.usernameEdit.setText("alice@example.org");
		login.passwordEdit.setText("alice123");
		login.findViewById(R.id.user_login_login_btn).performClick();
		for (int i = 0; i < 50 && !(login.isFinishing() && !ToolUtils.getSharedPreferences(login, "token").isEmpty()); i++) idle(200);
		VideoDetailsActivity a = details("201", "T");
		for (int tab : new int[] { 3, 4 }) {
			a.selectTab(a.tabViews[tab].getId());
			idle(300);
			a.tabViews[tab].performClick();
			idle(1500);
		}
		assertTrue(a.isCollected() && a.isRecommented());
		assertEquals(a.getString(R.string.video_details_collect_ok), a.infoViews[10].getText().toString());
		assertTrue(kept("collect").contains("\"201\"") && kept("recommend").contains("\"201\""));
		a.tabViews[4].performClick(); // undo the recommendation
		idle(1500);
		assertTrue(a.isCollected() && !a.isRecommented());
		assertTrue(!kept("recommend").contains("\"201\""));
		assertEquals(a.getString(R.string.video_details_recommend), a.infoViews[11].getText().toString());
		a.selectTab(a.tabViews[3].getId());
		idle(300);
		a.tabViews[3].performClick();
		idle(1500);
		assertTrue(!a.isCollected() && !kept("collect").contains("\"201\""));
	}

	/** Without a login token nothing is sent and the video stays uncollected. */
	@Test
	public void collectWithoutLoginChangesNothing() {
		VideoDetailsActivity a = details("201", "T");
		a.selectTab(a.tabViews[3].getId());
		idle(300);
		a.tabViews[3].performClick();
		idle(1500);
		assertTrue(!a.isCollected());
		assertEquals(a.getString(R.string.video_details_collect), a.infoViews[10].getText().toString());
	}

	/** A video that was never played has no play-history record. */
	@Test
	public void aVideoNeverPlayedHasNoPlayHistoryRecord() {
		assertNull(PlayHistoryDao.getIntance(RuntimeEnvironment.getApplication()).queryPlayHistory("never-played"));
	}
}
