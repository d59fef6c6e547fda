// Stand-in for the AppsFlyer SDK (com.appsflyer): see AppsFlyerConversionListener. Events stay on this device,
// in the log, and no attribution data can be had, which start() reports to the listener as a failure.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (devKey == null) {
            throw new IllegalStateException("AppsFlyer is not initialized");
        }
        if (listener != null) {
            listener.onConversionDataFail("attribution data can't be had on this device");
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }
}
