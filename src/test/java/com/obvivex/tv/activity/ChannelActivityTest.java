package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The channel screens (jobs 15-23), started as home starts them, against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ChannelActivityTest {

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
		// as on a TV, and as LaunchApp runs the app: no touch mode, so the left menu's selection loads the first page
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		// Runs before every test, because Robolectric gives each test a fresh application with
		// empty shared preferences.
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	static void run(int millis) throws InterruptedException {
		// Steps are counted in looper time: 2500 ms gives 50 steps of 50 ms, with at least 1 s of
		// real sleep. Under 50 ms gives no steps at all.
		for (int i = 0; i < millis / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Gives each screen's network loads 2.5 s of looper time to land before its views are
		// checked.
		run(2500);
		return activity;
	}

	/**
	 * The same extras home passes. Each test pairs a categoryPosition with its columnType.
	 */
	static ChannelActivity channel(int position, String columnType) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
		intent.putExtra("categoryPosition", position);
		intent.putExtra("columnType", columnType);
		return start(ChannelActivity.class, intent);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks tile n of the grid and returns the screen it starts. */
	static Intent click(Activity a, int gridId, int n) {
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
		// getChildAt counts visible children, so it matches adapter position n only while the grid
		// is at its top. Beyond the visible children it is null.
		View tile = grid.getChildAt(n);
		grid.performItemClick(tile, n, grid.getItemIdAtPosition(n));
		// Null when the click started nothing. Reading it also consumes it.
		return shadowOf(a).getNextStartedActivity();
	}

	/** The channel's grid lists something and its first tile starts that screen; returns what it started. */
	static Intent firstTileOpens(ChannelActivity a, Class<?> screen) {
		// A non-empty grid guarantees tile 0 exists before it is clicked.
		assertTrue(((AdapterView<?>) a.findViewById(R.id.channel_feature_gridview)).getCount() > 0);
		Intent next = click(a, R.id.channel_feature_gridview, 0);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void categoryGridLoadsTheFirstMenuTagAndOpensDetails() throws Exception {
		ChannelActivity a = channel(0, "film");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.channel_feature_gridview);
		assertEquals("电影", text(a, R.id.top_title_tv));
		assertTrue(grid.getCount() > 0);
		// The right-hand counter shows the selected tile over the total, for example 1/12 for
		// twelve videos.
		assertEquals("1/" + grid.getCount(), text(a, R.id.top_right_tv));
		VideoBaseInfo first = (VideoBaseInfo) grid.getItemAtPosition(0);
		Intent next = click(a, R.id.channel_feature_gridview, 0);
		assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(first.title, ((VideoBaseInfo) next.getSerializableExtra("video_base_info")).title);
	}

	@Test
	public void categoryWithNoVideosShowsTheNoDataState() throws Exception {
		// The data from StandIns holds no videos for this category, so the grid is hidden and the
		// no-data text shows.
		ChannelActivity a = channel(5, "childTech");
		assertEquals(a.getString(R.string.no_data), text(a, R.id.error_show_tv));
		assertEquals(View.GONE, a.findViewById(R.id.channel_feature_gridview).getVisibility());
	}

	@Test
	public void topicsOpenTopicDetails() throws Exception {
		ChannelActivity a = channel(3, "topic");
		Intent next = click(a, R.id.channel_feature_gridview, 0);
		assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getSerializableExtra(ChannelActivity.INTENT_TO_TOPDETAILS_BASEINFO));
	}

	@Test
	public void joyListsTheJoyNews() throws Exception {
		ChannelActivity a = channel(9, "joy");
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.info_and_joy_gv);
		assertEquals("娱乐", text(a, R.id.top_title_tv));
		// Exactly one joy item, as StandIns serves it.
		assertEquals(1, grid.getCount());
	}

	@Test
	public void customChannelListsTheFilteredColumnAndOpensDetails() throws Exception {
		firstTileOpens(channel(11, "custom"), VideoDetailsActivity.class);
	}

	@Test
	public void starColumnListsItsMenuAndStarsAndOpensAStar() throws Exception {
		ChannelActivity a = channel(12, "star");
		Intent next = firstTileOpens(a, StarDetailsActivity.class);
		VideoBaseInfo first = (VideoBaseInfo) ((AdapterView<?>) a.findViewById(R.id.channel_feature_gridview)).getItemAtPosition(0);
		assertEquals(first.title, next.getStringExtra("star_name"));
	}

	@Test
	public void hotProgramsOpenDetails() throws Exception {
		ChannelActivity a = channel(15, "hot");
		assertEquals("热播", text(a, R.id.top_title_tv));
		firstTileOpens(a, VideoDetailsActivity.class);
	}
}
