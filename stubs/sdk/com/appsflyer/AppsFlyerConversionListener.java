// Stand-in for the AppsFlyer SDK (com.appsflyer): install attribution needs AppsFlyer's servers, a real dev key
// and the stores' referrer services, none of which can be had here. Only the members the app uses.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
