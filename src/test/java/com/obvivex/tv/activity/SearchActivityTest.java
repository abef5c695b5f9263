package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.MVMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;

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

/** Job 54: the video search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SearchActivityTest {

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
		// Robolectric gives each test a fresh application, so the init JSON is fetched and parsed
		// into shared preferences again before every test.
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	@Test
	public void hotWordSearchesAndAResultOpensDetails() throws Exception {
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		waitFor(() -> s.hotWordList.getCount() > 0 && s.hotWordList.getVisibility() == View.VISIBLE);
		s.hotWordList.performItemClick(s.hotWordList.getChildAt(0), 0, 0);
		waitFor(() -> s.resultGrid.getVisibility() == View.VISIBLE && s.resultGrid.getCount() > 0);
		s.resultGrid.performItemClick(s.resultGrid.getChildAt(0), 0, 0);
		Intent details = shadowOf(s).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertNotNull(details.getSerializableExtra("video_base_info"));
		// Two presses of the same key build a query that the search answers with nothing. The
		// expected result is the no-data text, not an empty grid.
		s.findViewById(R.id.key_board_tab_all_keys).performClick();
		s.findViewById(R.id.key_all_keys_q).performClick();
		s.findViewById(R.id.key_all_keys_q).performClick();
		waitFor(() -> s.findViewById(R.id.error_show_layout).getVisibility() == View.VISIBLE);
		assertEquals(s.getString(R.string.search_no_data), ((TextView) s.findViewById(R.id.error_show_tv)).getText().toString());
	}

	/**
	 * Takes about one real second every time: 20 rounds of running the main looper for 50 ms and
	 * then sleeping 50 ms, so answers from worker threads get posted. It has no condition to stop
	 * early, unlike waitFor.
	 */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	static String firstTitle(SearchActivity s) {
		return ((VideoBasePageInfo.VideoBaseInfo) s.resultGrid.getAdapter().getItem(0)).title;
	}

	@Test
	public void pinyinHintAndT9KeysSearchAndTheCategoriesFilter() throws Exception {
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		waitFor(() -> s.hotWordList.getCount() > 0);
		s.findViewById(R.id.search_nav_film_tv).performClick();
		// The film/TV filter narrows the hot words to exactly 4.
		waitFor(() -> s.hotWordList.getCount() == 4 && s.hotWordList.getVisibility() == View.VISIBLE);
		s.findViewById(R.id.key_board_tab_pinyin).performClick();
		s.findViewById(R.id.key_t9_pinyin_9).performClick();
		PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("W", ((TextView) hint.getContentView().findViewById(R.id.popup_button_center)).getText().toString());
		// Choosing a letter from the hint closes the popup and searches with it. 6 hits are
		// expected before the filter and 2 after it.
		hint.getContentView().findViewById(R.id.popup_button_up).performClick();
		assertTrue(!hint.isShowing());
		waitFor(() -> s.resultGrid.getVisibility() == View.VISIBLE && s.resultGrid.getCount() == 6);
		s.findViewById(R.id.search_nav_film_tv).performClick();
		waitFor(() -> s.resultGrid.getVisibility() == View.VISIBLE && s.resultGrid.getCount() == 2);
		s.findViewById(R.id.key_board_tab_t9).performClick();
		// one search a key: each answer is let in before the next key, so a late one can't come last
		s.findViewById(R.id.key_t9_pinyin_9).performClick();
		settle();
		s.findViewById(R.id.key_t9_pinyin_4).performClick();
		settle();
		s.findViewById(R.id.key_t9_pinyin_5).performClick();
		// Only the answer for the third key is awaited. The settle() calls above make sure it
		// arrives last.
		waitFor(() -> s.resultGrid.getVisibility() == View.VISIBLE && s.resultGrid.getCount() == 1);
		assertEquals("星海机甲", firstTitle(s));
	}

	@Test
	public void aStarSearchListsTheStarsVideos() throws Exception {
		// With columnType "star" the search text is treated as a person, and every hit must list
		// that name among its actors.
		Intent star = new Intent().putExtra("search", "刘洋").putExtra("columnType", "star");
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class, star).setup().get();
		waitFor(() -> s.resultGrid.getVisibility() == View.VISIBLE && s.resultGrid.getCount() == 5);
		s.resultGrid.performItemClick(s.resultGrid.getChildAt(0), 0, 0);
		Intent details = shadowOf(s).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertTrue(((VideoBasePageInfo.VideoBaseInfo) details.getSerializableExtra("video_base_info")).actor.contains("刘洋"));
	}
}
