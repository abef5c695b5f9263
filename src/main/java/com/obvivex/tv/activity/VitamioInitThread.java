/*
 * Thread that initializes the Vitamio player library with the application context and the id of
 * the raw resource named "libarm" in the app's package.
 */
package com.obvivex.tv.activity;

import io.vov.vitamio.Vitamio;

class VitamioInitThread extends Thread {
    final ObviVexApp app;

    VitamioInitThread(ObviVexApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        Vitamio.initialize(ObviVexApp.instance.getApplicationContext(), this.app.getResources().getIdentifier("libarm", "raw", this.app.getPackageName()));
    }
}
