/*
 * Android application class that stores itself in a static field so other code can reach app-wide
 * state through getInstance. At startup it installs the server setting and activates the Facebook,
 * AppMetrica and AppsFlyer SDKs, then builds the dependency container and the analytics tracker.
 * The editor history stack and the wear-history registry are created with the object, before
 * onCreate runs. The container and the tracker are only created at the end of onCreate, so their
 * getters return null before that. The three flags are plain fields that callers read and write
 * through getters and setters.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearHistoryRegistry;
import by.evmeza.shopping.fashion.goodstyle_pro.di.AppComponent;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.HistoryStack;
import by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase.AnalyticsTracker;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Map;

/**
 * Класс приложения.
 * Хранит ссылку на свой единственный экземпляр (singleton).
 */
public class GoodStyleApplication extends MultiDexApplication {

    /** Экземпляр "основного" класса приложения. */
    private static GoodStyleApplication instance;

    /**
     * Created when the object is constructed, so getPreferences returns it even before onCreate.
     */
    private final WearHistoryRegistry preferences = new WearHistoryRegistry();

    private final HistoryStack editorStore = new HistoryStack();

    /**
     * All three flags start false and change only through their setters; nothing in this class
     * reads them itself.
     */
    private boolean adsEnabled = false;

    private boolean sessionActive = false;

    private boolean dataLoaded = false;

    /**
     * Assigned as the last step of onCreate; until then getFirebaseManager returns null.
     */
    private AnalyticsTracker firebaseManager;

    /** Зависимости приложения. */
    private AppComponent appDependencies;

    /**
     * The platform calls this before onCreate, so at this point getInstance still returns null.
     */
    public GoodStyleApplication() {
        // Экземпляр создаётся только ради работы его конструктора.
        new StyleBuilderProvider();
    }

    /** Получение единственного экземпляра. */
    public static GoodStyleApplication getInstance() {
        // Returns null until onCreate has run, because instance is only assigned there.
        return instance;
    }

    private void initYandexMetrica() {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config); // Инициализация AppMetrica SDK.
        // Activation comes first; auto tracking is then enabled on the Application itself, which
        // passes activity lifecycle events to the SDK.
        YandexMetrica.enableActivityAutoTracking(this);
        // Отслеживание активности пользователей.
    }

    private void initAppsFlyer() {
        // The listener makes no decisions: it logs every attribution key and value, and every
        // failure message, at error level under the tag LOG_TAG.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Each value is looked up again by its key; a key mapped to null prints as "null"
                // through string concatenation.
                for (String a: conversionData.keySet())
                    Log.e("LOG_TAG", "attribute: "+a+" = "+conversionData.get(a));
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String a: conversionData.keySet())
                    Log.e("LOG_TAG", "attribute: "+a+" = "+conversionData.get(a));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.e("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.e("LOG_TAG", "onConversionDataFail: "+errorMessage);
            }
        };
        // init registers the conversion listener before start begins tracking, so callbacks from
        // the first session reach it.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * Получение зависимостей приложения.
     *
     * @return  Зависимости.
     */
    public AppComponent getAppDependencies() {
        return appDependencies;
    }

    /**
     * Получение хранилища редактора.
     *
     * @return  Хранилище.
     */
    public HistoryStack getEditorStore() {
        return editorStore;
    }

    public AnalyticsTracker getFirebaseManager() {
        return firebaseManager;
    }

    public WearHistoryRegistry getPreferences() {
        return preferences;
    }

    /**
     * Получение значения флага загрузки данных.
     *
     * @return  Флаг загрузки.
     */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Получение значения флага сессии.
     *
     * @return  Флаг сессии.
     */
    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * Установка нового значения флага загрузки данных.
     *
     * @param dataLoaded  Новое значение флага загрузки данных.
     */
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * Установка нового значения флага сессии.
     *
     * @param sessionActive  Новое значение флага сессии.
     */
    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    @Override
    public void onCreate() {
        // The platform requires the superclass call before the subclass does its own setup.
        super.onCreate();
        // Assigned before any SDK or server setup, so anything called below that uses getInstance
        // receives this object rather than null.
        instance = this;
        ServerSetting.install();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        initYandexMetrica();
        initAppsFlyer();
        // Both objects receive this fully set-up application; they are built after the SDKs so
        // that they can rely on them already being active.
        appDependencies = new AppComponent(this);
        firebaseManager = new AnalyticsTracker(this);
    }
}
