/*
 * Runnable that calls playOrAppoint on the activity passed to its constructor whenever it is run.
 */
package com.obvivex.tv.activity;

/**
 * 延时执行AppointmentOnliveActivity的播放或预约
 *
 */
class AppointmentOnliveRunnable implements Runnable {

	final AppointmentOnliveActivity activity;
	AppointmentOnliveRunnable(AppointmentOnliveActivity ta) {
		this.activity = ta;
	}
	
	@Override
	public void run() {
		activity.playOrAppoint();
	}

}
