/*
 * Sends app analytics events to Firebase Analytics, AppsFlyer and Yandex Metrica through SDK
 * handles obtained once in the constructor and kept with the context. trackEvent sends one event
 * name to all three services. trackCategoryClick turns a category button label, in Russian or
 * English, into a fixed event name and sends it only to AppsFlyer and Yandex. trackCheckout sends
 * a begin_checkout event with product details only to Firebase.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    private final FirebaseAnalytics firebaseAnalytics;
    private final Context context;
    private final AppsFlyerLib appsFlyer;

    public AnalyticsTracker(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        AppEventsLogger.newLogger(context);
        appsFlyer = AppsFlyerLib.getInstance();
    }

    /**
     * Every AppsFlyer event gets the same fixed value map {"Event": "Click"}; only the event name
     * passed in changes between calls.
     */
    private void logAppsFlyerEvent(String eventValue) {
        Map<String, Object> eventValues = new HashMap<>();
        String EVENT_KEY = "Event";
        String CLICK = "Click";
        eventValues.put(EVENT_KEY, CLICK);
        appsFlyer.logEvent(context, eventValue, eventValues);
        Log.e("onEvent Flyer: ", eventValue);
    }

    private void logYandexEvent(String eventValue) {
        YandexMetrica.reportEvent(eventValue);
        Log.e("onEvent Metric: ", eventValue);
    }

    // The first matching group after T-shirts wins; T-shirts applies only when no other group matches.
    private String findGroupButton (String button) {
        // Stays empty when no label matches, and trackCategoryClick reads the empty result as "log
        // nothing".
        String value = "";
        // Matching is case-sensitive String.contains, so a label such as "T-shirts" fails the
        // capitalised "Shirts" test below and keeps the T-shirt value, while "Men's Shirts" ends
        // as 1_Shirts_group_button.
        if (button.contains("Майки") || button.contains("T-shirts")) {
            value = "1_T-Shirts_group_button";
        } if (button.contains("Рубашки") || button.contains("Shirts")) {
            value = "1_Shirts_group_button";
        } else if (button.contains("Шорты") || button.contains("Shorts")) {
            value = "1_Shorts_group_button";
        } else if (button.contains("Юбки") || button.contains("Skirts")) {
            value = "1_Skirts_group_button";
        } else if (button.contains("Джинсы") || button.contains("Jeans")) {
            value = "1_Jeans_group_button";
        } else if (button.contains("Брюки") || button.contains("Pants")) {
            value = "1_Pants_group_button";
        } else if (button.contains("Платья") || button.contains("Dresses")) {
            value = "1_Dress_group_button";
        } else if (button.contains("Толстовки") || button.contains("Sweatshirts")) {
            value = "1_Hoodies_group_button";
        } else if (button.contains("Верхняя") || button.contains("Coats")) {
            value = "1_Outwear_group_button";
        } else if (button.contains("Обувь") || button.contains("Shoes")) {
            value = "1_Shoes_group_button";
        } else if (button.contains("Деловая одежда") || button.contains("Office Look")) {
            value = "2_Office_group_button";
        } else if (button.contains("Повседневная одежда") || button.contains("Casual Style")) {
            value = "2_Casual_group_buton";
        } else if (button.contains("Спортивная одежда") || button.contains("Sportswear")) {
            value = "2_Sports_group_button";
        } else if (button.contains("Тематическая одежда") || button.contains("Occasional clothing")) {
            value = "2_Occasional_group_button";
        }
        return value;
    }

    public void trackCategoryClick(final String category) {
        String button = findGroupButton(category);
        // Unknown labels are dropped here, so no empty event name reaches either SDK.
        if (!button.isEmpty()) {
            logAppsFlyerEvent(button);
            logYandexEvent(button);
        }
    }

    public void trackEvent(final String event) {
        // The parameter bundle is left empty, so Firebase records only the event name.
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(event, params);
        logYandexEvent(event);
        logAppsFlyerEvent(event);
    }

    public void trackCheckout(final ProductItem product, final String value) {
        Bundle bundle = new Bundle();
        // Values go under Firebase's standard item keys as mapped here: color under item_name,
        // size group title under item_brand, details title under item_category, and the caller's
        // value under item_variant.
        bundle.putString("item_variant", value);
        bundle.putString("item_name", product.getColor());
        // The product code is turned into a string because the bundle entry is written with
        // putString.
        bundle.putString("item_id", String.valueOf(product.getCode()));
        bundle.putString("item_brand", product.getSizeGroup().getTitle());
        bundle.putString("item_category", product.getDetails().getTitle());
        firebaseAnalytics.logEvent("begin_checkout", bundle);
    }
}
