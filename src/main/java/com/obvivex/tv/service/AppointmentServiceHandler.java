/*
 * Runs AppointmentOnliveService.loadAppointments for each message whose what is 1, closing the
 * one-minute loop that loadAppointments schedules; other values are ignored.
 */
package com.obvivex.tv.service;

import android.os.Handler;
import android.os.Message;

class AppointmentServiceHandler extends Handler  {

	AppointmentServiceHandler(AppointmentOnliveService service){
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.service.loadAppointments();
			break;
		}
	}


	final AppointmentOnliveService service;

}
