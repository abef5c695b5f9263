package com.obvivex.tv.activity;

import static com.obvivex.tv.activity.DetailsJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.popup.EpgChannelPopup;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.ChannelClassifyCallback;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.AppointmentDao;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.service.AppointmentOnliveService;
import com.obvivex.tv.task.ChannelClassifyTask;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Job 44: a live programme is booked and cancelled, the service's reminder opens the dialog, which plays the channel or opens the details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class AppointmentJobsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		standin.StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		standin.StandIns.stop();
	}

	/**
	 * Collects both success callbacks. It is static and never cleared, so counts add up across
	 * every booking and cancel made in this class.
	 */
	static final List<AppointmentEntity> events = new ArrayList<AppointmentEntity>();

	/** The dialog for a programme of the first channel of a live type, as the details screen's "on air now" popup opens it. */
	static Intent bookIntent(AppointmentEntity booked) throws Exception {
		// Drops the cached DAO so the next getInstance opens against this test's application and
		// database.
		ReflectionHelpers.setStaticField(AppointmentDao.class, "appointManager", null);
		// Loads the init JSON from StandIns into the shared preferences, as the app does at its
		// start, before any URL built from it is used.
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		VideoDetailsActivity d = DetailsJobsTest.details("201", "T");
		new ChannelClassifyTask(d, new ChannelClassifyCallback(null, d)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR); // as the home screen loads the live types
		// Lets the live-type task finish and post its result to the main looper before the popup
		// reads the types.
		idle(1000);
		new EpgChannelPopup(d, LayoutInflater.from(d).inflate(R.layout.video_details_zhibo_popupwindow, null), 960, 385); // loads each type's channels
		idle(1500);
		AppointmentOnliveActivity.setOnAppointmentSucListener(events::add); // in place of the popup's, which refresh its list
		AppointmentOnliveActivity.setOnCancelAppointmentSucListener(events::add);
		// Index 1 takes the second live type. It needs at least two types, and the popup must
		// already have loaded that type's channels into the map.
		ChildChannel ch = ToolUtils.childChannelListMap.get(ToolUtils.channelClassifyList.get(1).type).get(0);
		ShowInfo show = new ShowInfo();
		show.title = "长安十二时";
		// an earlier test's home clock (NetworkTimeTask) sets GMT+8 as the JVM's default zone, and FORMAT_TIME keeps
		// the zone its thread first saw: the service's own format and FORMAT_TIME start from one zone here
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
		// Drops this thread's cached formatter, so the next format builds one in the UTC default
		// just set.
		Constants.FORMAT_TIME.remove();
		// starts now on the app's clock (Robolectric's), so the reminder is due
		show.startTime = Constants.FORMAT_TIME.format(new Date(org.robolectric.shadows.ShadowSystem.currentTimeMillis()));
		show.classId = "T";
		VideoBaseInfo video = DetailsJobsTest.video("201", "T");
		video.videoId = "201";
		Intent i = new Intent(d, AppointmentOnliveActivity.class).putExtra("flag", "appointment_details").putExtra("video_base_info", video)
				.putExtra("epg_showinfo", show).putExtra("epg_childchannel", ch).putExtra("epg_channeltype", "1");
		// With appointment_flag the dialog opens as a cancel dialog, and its button reads as
		// cancel.
		return booked == null ? i : i.putExtra("appointment_flag", booked);
	}

	static AppointmentOnliveActivity pressBook(Intent i) {
		AppointmentOnliveActivity a = Robolectric.buildActivity(AppointmentOnliveActivity.class, i).setup().get();
		a.findViewById(R.id.appointment_yuyue_btn).performClick();
		idle(500);
		// A booking or cancel closes the dialog itself. Still being open means the press did
		// nothing.
		assertTrue(a.isFinishing());
		return a;
	}

	@Test
	public void bookCancelRemindAndWatchOrOpenDetails() throws Exception {
		AppointmentDao dao;
		// book, then cancel from the dialog that the booked programme opens
		AppointmentOnliveActivity a = pressBook(bookIntent(null));
		dao = AppointmentDao.getInstance(a);
		// Exactly one row: the DAO was reset, and this is the first booking in this test.
		assertEquals(1, dao.getAppointmentList().size());
		AppointmentEntity booked = dao.getAppointmentList().get(0);
		assertEquals("长安十二时", booked.getTitle());
		Intent cancel = bookIntent(booked);
		a = Robolectric.buildActivity(AppointmentOnliveActivity.class, cancel).setup().get();
		assertEquals("取消预约", ((TextView) a.findViewById(R.id.appointment_yuyue_btn)).getText().toString());
		a.findViewById(R.id.appointment_yuyue_btn).performClick();
		idle(500);
		assertEquals(0, AppointmentDao.getInstance(a).getAppointmentList().size());
		// One event for the booking and one for the cancel.
		assertEquals(2, events.size());

		// book again: the service finds it due and its broadcast reaches the receiver, which opens the reminder
		pressBook(bookIntent(null));
		// Only onCreate runs here. The show starts now on Robolectric's clock, so the service
		// finds the booking due at once.
		Robolectric.buildService(AppointmentOnliveService.class).create();
		idle(500);
		// The receiver starts the reminder from the application, so it is read from the
		// application's shadow, not from an activity's.
		Intent reminder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AppointmentOnliveActivity.class.getName(), reminder.getComponent().getClassName());
		assertEquals("AppointmentOnliveReceiver", reminder.getStringExtra("flag"));
		AppointmentOnliveActivity r = Robolectric.buildActivity(AppointmentOnliveActivity.class, reminder).setup().get();
		assertEquals("《长安十二时》", ((TextView) r.findViewById(R.id.appointment_top_text2)).getText().toString());
		assertEquals(0, AppointmentDao.getInstance(r).getAppointmentList().size()); // each reminder fires once
		r.findViewById(R.id.appointment_yuyue_btn).performClick(); // watch now
		idle(500);
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("startVideoPlay", play.getAction());
		assertTrue(play.getBooleanExtra("isOnLive", false));
		// The live player gets the channel of the booking the reminder carried.
		assertEquals(((AppointmentEntity) reminder.getSerializableExtra("appointment_entity")).getChannelId(),
				((ChildChannel) play.getSerializableExtra("channel")).channelId);

		// A fresh reminder screen, because the first one already acted on its watch click.
		r = Robolectric.buildActivity(AppointmentOnliveActivity.class, reminder).setup().get();
		r.findViewById(R.id.appointment_drama_btn).performClick(); // the programme's details
		// The details screen is started by the activity itself, so it is read from that activity's
		// shadow.
		Intent details = shadowOf(r).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("201", ((VideoBaseInfo) details.getSerializableExtra("video_base_info")).id);
	}
}
