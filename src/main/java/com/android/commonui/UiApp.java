/*
 * Starts Bugly crash reporting, using the Application passed to the static onCreate.
 */
package com.android.commonui;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public class UiApp {
    public static void  onCreate(Application application){
        // The false argument leaves Bugly's debug mode off.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }
}
