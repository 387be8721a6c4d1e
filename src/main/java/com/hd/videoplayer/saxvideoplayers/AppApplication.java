/*
 * Application subclass that runs once per process before any activity. It starts the ad SDKs, the
 * app-open ad manager and OneSignal, and opens the shared preferences behind PutCheck and
 * GetCheck. Because preferences and prefEditor are static and are set only here, those two methods
 * rely on onCreate having run first.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

public class AppApplication extends MultiDexApplication {

    private static AppApplication singleton;
    public AppApplication getInstance() { return singleton; }
    private static AppOpenManager appOpenManager;

    static SharedPreferences.Editor prefEditor;
    static SharedPreferences preferences;

    Lifecycle lifecycle;


    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
        // A private preferences file, written through one editor that is kept for the life of the
        // process.
        preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
        prefEditor = preferences.edit();

        singleton = this;

        // The callback is empty, so nothing waits for ad initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Logs everything to logcat but shows no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE,OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }

    public static void PutCheck(boolean check) {
        prefEditor.putBoolean("check", check);
        // commit writes synchronously on the calling thread and returns only after the value is
        // stored.
        prefEditor.commit();
    }

    public static boolean GetCheck() {
        // Returns false until PutCheck has stored a value.
        return preferences.getBoolean("check", false);
    }
}
