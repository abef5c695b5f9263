package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.ChannelActivityTest.run;
import static com.obvivex.tv.activity.ChannelActivityTest.start;
import static com.obvivex.tv.activity.ChannelActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.parse.SpecialImageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 17, 18, 21 and 29: the prerelease area, sports navigation, news subject and channel collection screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ChannelScreensTest {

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

	static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	@Test
	public void prereleaseAreaListsFreshVideosAndItsLastTileOpensTheFilmChannel() throws Exception {
		PrereleaseAreaActivity a = start(PrereleaseAreaActivity.class, intent(PrereleaseAreaActivity.class));
		GridView grid = (GridView) a.findViewById(R.id.prerelease_gridview);
		// Needs at least two tiles, so the last tile is not also the first.
		int last = grid.getCount() - 1;
		assertTrue(last > 0);
		grid.performItemClick(grid.getChildAt(last), last, last); // first press selects
		// The second press on the selected last tile opens the film channel.
		grid.performItemClick(grid.getChildAt(last), last, last);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("film", next.getStringExtra("columnType"));
	}

	@Test
	public void sportsNavigationTopTileOpensTheSportsColumn() throws Exception {
		NewsNavigationActivity a = start(NewsNavigationActivity.class, intent(NewsNavigationActivity.class));
		ViewPager pager = (ViewPager) a.findViewById(R.id.news_navigation_view_pager);
		assertTrue(pager.getAdapter().getCount() > 0);
		// Extra time for the pager's first page to build its tiles before they are clicked.
		run(500);
		// each top tile of the first page opens its navigation's column; a page's empty tile opens nothing
		int[] tiles = { R.id.news_item_scale_top_rel0, R.id.news_item_scale_top_rel1, R.id.news_item_scale_top_rel2 };
		int count = ToolUtils.newsHomeInfo.newsNavigationInfo.size();
		assertTrue(count < tiles.length); // the stand-in's sports tags fill less than a page
		for (int i = 0; i < tiles.length; i++) {
			a.findViewById(tiles[i]).performClick();
			// Each read consumes the intent, so a null later on comes from an empty tile and not
			// from a leftover.
			Intent next = shadowOf(a).getNextStartedActivity();
			if (i < count) {
				// Every sports navigation opens category position 4, with its name as the column
				// tag.
				assertEquals(4, next.getIntExtra("categoryPosition", -1));
				assertEquals(ToolUtils.newsHomeInfo.newsNavigationInfo.get(i).name_zh, next.getStringExtra("columnTag"));
			} else {
				assertEquals(null, next);
			}
		}
	}

	@Test
	public void newsSubjectShowsItsRowsByDay() throws Exception {
		// The special-image info is loaded into the static field before the topic screen starts.
		ToolUtils.mSpecialImageVideoInfo = SpecialImageParser.parseData(
				HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getHomeSpecialVideoInfoURL()));
		Intent intent = intent(NewsTopicActivity.class);
		intent.putExtra("id", "6100");
		intent.putExtra("timeLine", "");
		NewsTopicActivity a = start(NewsTopicActivity.class, intent);
		assertTrue(a.topicGroups != null && a.topicGroups.size() > 0);
		// One child view in the linear layout for each topic group.
		assertEquals(a.topicGroups.size(), ((android.view.ViewGroup) a.findViewById(R.id.news_topic_linear_layout)).getChildCount());
	}

	@Test
	public void channelCollectionWithNoStoredChannelsShowsTheEmptyText() throws Exception {
		Intent intent = intent(ChannelCollectActivity.class);
		// intent.param 1 is the collected-channel list. With nothing stored, the empty text shows.
		intent.putExtra("intent.param", 1);
		ChannelCollectActivity a = start(ChannelCollectActivity.class, intent);
		assertTrue(text(a, R.id.error_show_tv).startsWith("您收藏的频道"));
	}
}
