/*
 * Application subclass that keeps static handles so code without a Context can reach the app;
 * theApplication is set when onCreate runs, while context stays null until setContext is called.
 */
package com.obvivex.dlna.dmr;

import android.app.Application;
import android.content.Context;

public class KKTVDLNAApp extends Application {

    public static Context context;

    public static KKTVDLNAApp theApplication;

   /* 获取Applicaiton */
   public static KKTVDLNAApp getApplication() {
        return theApplication;
    }
    
    public static Context getContext() {
        return context;
    }
    
    private static void initialize() {
        theApplication = new KKTVDLNAApp();
        theApplication.onCreate();
    }
    
    public static void setContext(Context context) {
        KKTVDLNAApp.context = context;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        theApplication = this;
    }
}
