package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.MVMainActivityTest.login;
import static com.obvivex.tv.activity.MVMainActivityTest.playedUri;
import static com.obvivex.tv.activity.MVMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.task.MvCollectAddTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

/** Jobs 47-53: the MV screens opened from the MV home's bottom buttons; each pages its results and plays one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MVScreensTest {

	private MVMainActivity home;

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	@Before
	public void openHome() throws Exception {
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		// Every test starts from a logged-in MV home with its page, filter tags and "mv" tags
		// loaded, because the screens read those caches and per-user favourites.
		home = Robolectric.buildActivity(MVMainActivity.class).setup().get();
		login(home);
		waitFor(() -> home.pageInfo != null && MVMainActivity.mvFilterTagsListCache != null && MVMainActivity.mvTagsCacheMap.get("mv") != null);
	}

	/** Clicks a bottom button of the MV home and starts the screen it asks for. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(int button, Class<T> screen) {
		home.findViewById(button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static List<String> titles(AdapterView<?> grid) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) out.add(((MusicInfo) grid.getItemAtPosition(i)).title);
		return out;
	}

	/** Clicks item i of the grid as the user's OK key does and returns the URI the MV player resolves. */
	private static String play(Activity a, AdapterView<?> grid, int i) throws InterruptedException {
		// getChildAt indexes laid-out children, so item i must be on screen; position and id are
		// both passed as i.
		grid.performItemClick(grid.getChildAt(i), i, i);
		return playedUri(shadowOf(a).getNextStartedActivity());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void collect(String id) throws InterruptedException {
		final boolean[] done = { false };
		// Uses the application context, since no screen needs to be open to add a favourite.
		new MvCollectAddTask(org.robolectric.RuntimeEnvironment.getApplication(), id, o -> done[0] = true).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		waitFor(() -> done[0]);
	}

	@Test
	public void searchKeyboardBuildsTheQueryAndAResultPlays() throws Exception {
		MVSearchActivity s = open(R.id.music_bottom_btn1, MVSearchActivity.class);
		AdapterView<?> grid = (AdapterView<?>) s.findViewById(R.id.search_result_gv);
		waitFor(() -> s.pageInfo != null); // the default search
		s.findViewById(R.id.key_board_tab_t9).performClick();
		s.findViewById(R.id.key_t9_pinyin_9).performClick(); // w x y z in xrwf, hgzy, xk, crlx
		// The wait compares the full list, so the default results still shown before the answer do
		// not satisfy it.
		waitFor(() -> titles(grid).equals(List.of("夏日微风", "海港之夜", "星空", "春日来信"))); // the answer for "9", not the default list
		// Per these tests, filterType is 0 after T9 input and 1 after full-keyboard input.
		assertEquals(0, s.filterType);
		s.findViewById(R.id.key_t9_pinyin_5).performClick(); // 95 = xk
		waitFor(() -> titles(grid).equals(List.of("星空")));
		s.findViewById(R.id.key_board_tab_all_keys).performClick();
		// The keyword is emptied first, so typing starts again at "C".
		s.findViewById(R.id.key_all_keys_clean).performClick();
		s.findViewById(R.id.key_all_keys_c).performClick();
		SearchActivityTest.settle(); // the answer for "C" is in before "CL" is asked
		s.findViewById(R.id.key_all_keys_l).performClick();
		waitFor(() -> "CL".equals(s.keyword) && titles(grid).equals(List.of("City Lights")));
		assertEquals(1, s.filterType);
		assertEquals("1/1", text(s, R.id.search_page_no_tv));
		assertEquals("http://api2.tvportal.example/media/mv_7002.wav", play(s, grid, 0));
		s.findViewById(R.id.key_all_keys_q).performClick(); // "CLQ" finds nothing
		waitFor(() -> s.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
		assertEquals(s.getString(R.string.search_no_data), text(s, R.id.error_show_tv));
	}

	@Test
	public void collectionEditModeDeletesOneThenAll() throws Exception {
		// ISEDIT is static and survives tests. It is reset so the screen opens in browse mode,
		// where a click plays.
		MVCollectActivity.ISEDIT = false;
		// 7002 then 7005 are collected; the grid lists them in that order.
		collect("7002");
		collect("7005");
		MVCollectActivity c = open(R.id.music_bottom_btn2, MVCollectActivity.class);
		waitFor(() -> c.findViewById(R.id.collect_gv) != null && ((AdapterView<?>) c.findViewById(R.id.collect_gv)).getCount() == 2);
		AdapterView<?> grid = (AdapterView<?>) c.findViewById(R.id.collect_gv);
		assertEquals(List.of("City Lights", "Blue Road"), titles(grid));
		assertEquals("http://api2.tvportal.example/media/mv_7005.wav", play(c, grid, 1));
		// MENU turns on edit mode, where an item click deletes instead of playing.
		c.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)); // edit mode
		assertTrue(MVCollectActivity.ISEDIT);
		grid.performItemClick(grid.getChildAt(0), 0, 0); // deletes City Lights
		waitFor(() -> c.findViewById(R.id.collect_gv) != null && titles((AdapterView<?>) c.findViewById(R.id.collect_gv)).equals(List.of("Blue Road")));
		c.findViewById(R.id.collect_del_all_btn).performClick();
		// Delete-all asks for confirmation; the latest dialog is that prompt.
		ShadowDialog.getLatestDialog().findViewById(R.id.behavior_delete_confirm_btn).performClick();
		waitFor(() -> c.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
		// Deleting everything also leaves edit mode.
		assertTrue(!MVCollectActivity.ISEDIT);
		// the stand-in kept the deletes: a new visit finds no favourites
		MVCollectActivity again = open(R.id.music_bottom_btn2, MVCollectActivity.class);
		waitFor(() -> again.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
	}
	@Test
	public void premieresByRegionTabPlay() throws Exception {
		MVPremiereActivity p = open(R.id.music_bottom_btn3, MVPremiereActivity.class);
		waitFor(() -> p.findViewById(R.id.premiere_gv) != null && ((AdapterView<?>) p.findViewById(R.id.premiere_gv)).getCount() == 4);
		assertEquals("1/1页", text(p, R.id.top_right_tv));
		p.findViewById(R.id.mv_top_title_item_inland).performClick();
		waitFor(() -> "内地".equals(p.columnType) && p.findViewById(R.id.premiere_gv) != null
				&& titles((AdapterView<?>) p.findViewById(R.id.premiere_gv)).equals(List.of("夏日微风")));
		AdapterView<?> grid = (AdapterView<?>) p.findViewById(R.id.premiere_gv);
		// UP from a page made for the new tab returns to that tab
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false); // as on a TV
		grid.setFocusable(true);
		grid.requestFocus();
		p.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_UP));
		assertTrue(p.tabViews[p.tabIndex].isFocused());
		assertEquals("http://api2.tvportal.example/media/mv_7001.wav", play(p, grid, 0));
		p.findViewById(R.id.mv_top_title_item_korea).performClick(); // no premiere from Korea
		waitFor(() -> p.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void radioStationsPlayAsAPlaylistWithSingleLoop() throws Exception {
		MVRadioActivity r = open(R.id.music_bottom_btn4, MVRadioActivity.class);
		AdapterView<?> stations = (AdapterView<?>) r.findViewById(R.id.mv_radio_activity_gv);
		assertEquals(3, stations.getCount());
		waitFor(() -> r.playerFragment != null && r.playerFragment.playHolder.m_uri != null);
		assertEquals("海港之夜", text(r, R.id.top_right_tv)); // the hot list, best first
		assertEquals("http://api2.tvportal.example/media/mv_7003.wav", r.playerFragment.playHolder.m_uri.toString());
		// Cleared so the next wait sees the new station's URI, not the one already playing.
		r.playerFragment.playHolder.m_uri = null;
		stations.getChildAt(2).findViewById(R.id.mv_radio_item_btn).performClick(); // 电子
		waitFor(() -> r.playList.size() == 2 && r.playerFragment.playHolder.m_uri != null);
		assertEquals("City Lights", r.playList.get(0).title);
		assertEquals("http://api2.tvportal.example/media/mv_7002.wav", r.playerFragment.playHolder.m_uri.toString());
		r.findViewById(R.id.mv_radio_random).performClick();
		assertTrue(r.singleLoop);
		r.findViewById(R.id.mv_radio_random).performClick();
		assertTrue(!r.singleLoop);
	}

	@Test
	public void radioOpensWithoutTheMvTagsCached() throws Exception {
		// With the static tag cache empty, the station grid has no entries, but the hot list
		// should still play.
		MVMainActivity.mvTagsCacheMap.clear();
		MVRadioActivity r = open(R.id.music_bottom_btn4, MVRadioActivity.class);
		assertEquals(0, ((AdapterView<?>) r.findViewById(R.id.mv_radio_activity_gv)).getCount());
		waitFor(() -> r.playerFragment != null && r.playerFragment.playHolder.m_uri != null);
		assertEquals("海港之夜", text(r, R.id.top_right_tv)); // the hot list still plays
	}

	@Test
	public void radioCollectTogglesTheStationSongAndForwardPlaysTheNext() throws Exception {
		// MVCollectDao keeps a static instance; clearing it opens this test's database.
		ReflectionHelpers.setStaticField(MVCollectDao.class, "instance", null); // the DAO outlives a test's database
		MVRadioActivity r = open(R.id.music_bottom_btn4, MVRadioActivity.class);
		waitFor(() -> r.playerFragment != null && r.playerFragment.playHolder.m_uri != null);
		String first = r.currentMusic.id;
		r.findViewById(R.id.mv_radio_collect).performClick();
		// The button's drawable resource is the only visible state of the toggle, so the wait
		// tracks it.
		waitFor(() -> shadowOf(r.collectButton.getDrawable()).getCreatedFromResId() == R.drawable.mv_radio_collect_selected);
		assertTrue(r.collectManager.isCollect(first));
		r.findViewById(R.id.mv_radio_collect).performClick();
		waitFor(() -> shadowOf(r.collectButton.getDrawable()).getCreatedFromResId() == R.drawable.mv_radio_collect_unselected);
		assertTrue(!r.collectManager.isCollect(first));
		// Cleared so the wait sees the URI of the song forward starts.
		r.playerFragment.playHolder.m_uri = null;
		r.findViewById(R.id.mv_radio_forward).performClick();
		waitFor(() -> r.playerFragment.playHolder.m_uri != null);
		// Forward plays index 1 of playList, and its URI follows the pattern mv_<id>.wav.
		MusicInfo next = r.playList.get(1);
		assertEquals(next.title, text(r, R.id.top_right_tv));
		assertEquals("http://api2.tvportal.example/media/mv_" + next.id + ".wav", r.playerFragment.playHolder.m_uri.toString());
	}

	@Test
	public void concertsPlay() throws Exception {
		MVConcertActivity c = open(R.id.music_bottom_btn5, MVConcertActivity.class);
		waitFor(() -> c.findViewById(R.id.concert_gv) != null && ((AdapterView<?>) c.findViewById(R.id.concert_gv)).getCount() == 2);
		AdapterView<?> grid = (AdapterView<?>) c.findViewById(R.id.concert_gv);
		assertEquals(List.of("海港之夜", "山谷回声"), titles(grid));
		assertEquals("http://api2.tvportal.example/media/mv_7007.wav", play(c, grid, 1));
	}

	@Test
	public void rankingBySourcePlays() throws Exception {
		MVRankingListActivity r = open(R.id.music_bottom_btn6, MVRankingListActivity.class);
		r.findViewById(R.id.mv_top_title_item_rthk).performClick();
		waitFor(() -> r.findViewById(R.id.ranking_list_gv) != null
				&& titles((AdapterView<?>) r.findViewById(R.id.ranking_list_gv)).equals(List.of("海港之夜", "春日来信")));
		AdapterView<?> grid = (AdapterView<?>) r.findViewById(R.id.ranking_list_gv);
		assertEquals("http://api2.tvportal.example/media/mv_7006.wav", play(r, grid, 1));
		r.findViewById(R.id.mv_top_title_item_japan).performClick(); // nothing ranked under 日本
		waitFor(() -> r.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void filterByAreaArtistSortAndTagPlays() throws Exception {
		MVFilterActivity f = open(R.id.music_bottom_btn7, MVFilterActivity.class);
		waitFor(() -> f.gridView.getCount() == 8);
		// a type is sent as videoSort (演唱会: the concerts), a tag as videoTag
		f.sortAdapter.getView(f.sortNames.indexOf("演唱会"), null, f.sortListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> titles(f.gridView).equals(List.of("海港之夜", "山谷回声")));
		f.sortAdapter.getView(0, null, f.sortListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		f.tagAdapter.getView(f.tagNames.indexOf("清新"), null, f.tagListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> titles(f.gridView).equals(List.of("夏日微风", "星空", "Night Drive")));
		f.tagAdapter.getView(0, null, f.tagListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> f.gridView.getCount() == 8);
		// Filters combine: area alone leaves 3, adding the artist leaves 2, and adding the sort
		// leaves 1.
		f.areaAdapter.getView(f.areaNames.indexOf("内地"), null, f.areaListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> titles(f.gridView).equals(List.of("夏日微风", "山谷回声", "星空")));
		f.artistAdapter.getView(f.artistNames.indexOf("林夏"), null, f.artistListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> titles(f.gridView).equals(List.of("夏日微风", "星空")));
		f.sortAdapter.getView(f.sortNames.indexOf("民谣"), null, f.sortListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> titles(f.gridView).equals(List.of("星空")));
		assertEquals("http://api2.tvportal.example/media/mv_7004.wav", play(f, f.gridView, 0));
		f.tagAdapter.getView(f.tagNames.indexOf("摇滚"), null, f.tagListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick();
		waitFor(() -> f.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
		assertEquals(f.getString(R.string.no_data), text(f, R.id.error_show_tv));
		f.tagAdapter.getView(0, null, f.tagListView).findViewById(R.id.mv_filter_listviewitem_btn).performClick(); // cached
		// The grid comes back from cache with the earlier single result, and the error layout is
		// hidden again.
		waitFor(() -> f.findViewById(R.id.mv_filter_activity_gvlayout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, f.findViewById(R.id.error_show_layout).getVisibility());
		assertEquals(List.of("星空"), titles(f.gridView));
	}
}
