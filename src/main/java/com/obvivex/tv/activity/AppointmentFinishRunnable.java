/*
 * Runnable that asks the appointment activity's application object to finish the player activity.
 */
package com.obvivex.tv.activity;

class AppointmentFinishRunnable implements Runnable {

    final AppointmentOnliveActivity activity;

    AppointmentFinishRunnable(AppointmentOnliveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.application.finishPlayerActivity();
    }
}
