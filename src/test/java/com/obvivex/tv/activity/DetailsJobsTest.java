package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

	@Test
	public void starShowsTheProfile() {
		StarDetailsActivity a = Robolectric.buildActivity(StarDetailsActivity.class,
				new Intent().putExtra("star_name", "张伟").putExtra("columntype", "film")).setup().get();
		idle(2000);
		assertEquals("张伟", ((TextView) a.findViewById(R.id.top_title_tv)).getText().toString());
		assertEquals("张伟", ((TextView) a.findViewById(R.id.star_details_info_name)).getText().toString());
		AdapterView<?> videos = (AdapterView<?>) a.findViewById(R.id.star_details_videos_gridview);
		assertTrue(videos.getAdapter().getCount() >= 2); // the catalogue's films with 张伟, 101 and 103 among them
	}
}
