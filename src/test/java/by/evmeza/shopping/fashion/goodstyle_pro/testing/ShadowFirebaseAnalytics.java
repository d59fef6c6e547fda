package by.evmeza.shopping.fashion.goodstyle_pro.testing;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records what the app hands to Firebase Analytics' logEvent (the service itself can't be reached from a test). */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    public static final List<String> EVENTS = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        EVENTS.add(name + " " + params);
    }
}
