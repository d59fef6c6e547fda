// Stand-in for Yandex AppMetrica (com.yandex.metrica): see YandexMetricaConfig. Events stay on this device, in
// the log; reporting before activate() is refused as the real SDK does.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {

    private static final String TAG = "AppMetrica";

    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        checkActivated();
        Log.i(TAG, "activity auto tracking for " + application.getPackageName());
    }

    public static void reportEvent(String eventName) {
        checkActivated();
        Log.i(TAG, "event " + eventName);
    }

    private static synchronized void checkActivated() {
        if (config == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
    }
}
