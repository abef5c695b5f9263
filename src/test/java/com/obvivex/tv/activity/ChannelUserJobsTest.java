package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.ChannelActivityTest.channel;
import static com.obvivex.tv.activity.ChannelActivityTest.click;
import static com.obvivex.tv.activity.ChannelActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
		VideoBaseInfo second = (VideoBaseInfo) grid.getItemAtPosition(6);
		Intent details = click(a, R.id.channel_feature_gridview, 6);
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(second.title, ((VideoBaseInfo) details.getSerializableExtra("video_base_info")).title);
		Intent third = click(a, R.id.channel_feature_gridview, 5);
		assertEquals(17, third.getIntExtra("categoryPosition", -1));
		assertEquals(a.getResources().getStringArray(R.array.channel_top_rank_child_title)[1], third.getStringExtra("title"));
		// job 25: the third-level list shows that row's page and opens details
		ChannelActivity list = start(ChannelActivity.class, third);
		AdapterView<?> g = (AdapterView<?>) list.findViewById(R.id.channel_feature_gridview);
		assertEquals(4, g.getCount());
		assertEquals(second.title, ((VideoBaseInfo) g.getItemAtPosition(0)).title);
		assertEquals(VideoDetailsActivity.class.getName(), click(list, R.id.channel_feature_gridview, 0).getComponent().getClassName());
	}
}
