/*
 * Keeps a once-a-minute check of stored appointments running. onCreate calls loadAppointments,
 * which reads the list from AppointmentDao, broadcasts each entry whose start time has been
 * reached or is within one minute, and posts message 1 to AppointmentServiceHandler. Handling that
 * message calls loadAppointments again a minute later. The service is sticky and starts itself
 * again from onDestroy.
 */
package com.obvivex.tv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.database.AppointmentDao;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.receivers.AppointmentOnliveReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title:</b> AppointmentOnliveService.java 预约广播Service 用于开启一个本地服务
 * </p>
 * <p>
 * <b>Description:</b>AppointmentOnliveService.java 预约广播Service
 * 用于开启一个本地服务
 * </p>
 */
public class AppointmentOnliveService extends Service {
	/** 启动预约广播接收服务 **/
	public static final String ACTION_APPOINTMENT_SERVICE = "com.obvivex.tv.service.AppointmentOnliveService";

	/** 预约记录实体 **/
	public static final String APPOINTMENT_ENTITY = "appointment_entity";

	/** 本地保存的预约列表 **/
	private List<AppointmentEntity> appointments = null;

	/** 格式化时间工具类 **/
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		loadAppointments();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent();
		intent.setClass(this, AppointmentOnliveService.class);
		startService(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * 加载预约操作记录集合
	 */
	final void loadAppointments() {
		// The list is reread on every pass, so database changes take effect within a minute.
		appointments = AppointmentDao.getInstance(getApplicationContext())
				.getAppointmentList();

		long nowTime = System.currentTimeMillis();

		// 获得当前时间戳
		String currentTssp = Constants.FORMAT_TIME.format(new Date(nowTime));

		Calendar todayC = Calendar.getInstance();
		try {
			todayC.setTime(Constants.FORMAT_TIME.parse(currentTssp));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// 当前时间戳
		long todayTime = todayC.getTimeInMillis();

		if (appointments != null) {
			int size = appointments.size();
			for (int i = 0; i < size; i++) {
				AppointmentEntity appointmentEntity = appointments.get(i);
				try {
					// The "HH:mm" pattern carries no date, so "20:30" parses to 20:30 on 1 January
					// 1970 in the default time zone. The entry is sent when todayTime plus 60000
					// ms reaches that value, and an entry that keeps meeting the test is sent
					// again on each pass.
					long liveTime = timeFormat.parse(
							appointmentEntity.getStartTime()).getTime();
					if (todayTime + (60 * 1000) * 1 >= liveTime)// 观看条件，距离直播还差1分钟
					{
						sendBroadCaseReceiver(appointmentEntity);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		}
		// Removing pending messages first keeps a single one-minute timer even when
		// loadAppointments is entered from both onCreate and the handler.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 1000 * 60);
	}

	/**
	 * 发送预约广播 并传递预约记录的实体对象
	 * 
	 * @param appointmentEntity
	 *            预约操作记录
	 */
	public void sendBroadCaseReceiver(AppointmentEntity appointmentEntity) {
		Intent broadCaseIntent = new Intent(
				AppointmentOnliveReceiver.START_APPOINTMENT_ACTION);
		broadCaseIntent.putExtra(APPOINTMENT_ENTITY, appointmentEntity);
		sendBroadcast(broadCaseIntent);
	}

	/**
	 * The field initializer runs before onCreate, so the handler already exists when
	 * loadAppointments first posts to it.
	 */
	public Handler handler = new AppointmentServiceHandler(this);
}
