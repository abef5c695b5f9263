/*
 * Runnable that starts AppointmentOnliveService from the home activity. If the service is already
 * running, Android delivers another start command to it instead of creating a second instance.
 */
package com.obvivex.tv.activity;

import android.content.Intent;

import com.obvivex.tv.service.AppointmentOnliveService;

class StartAppointmentServiceRunnable implements Runnable {
    final HomeFragmentActivity activity;

    StartAppointmentServiceRunnable(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startService(new Intent(this.activity, AppointmentOnliveService.class));
    }
}
