// Stand-in for the Facebook SDK (com.facebook): the app only starts it and its app-events logging. The real
// SDK needs a Facebook app id and the old support libraries, neither of which can be had here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
