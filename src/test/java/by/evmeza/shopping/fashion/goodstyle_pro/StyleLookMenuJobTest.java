package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The style/look menu (J2), its rate prompt (J3) and the news browser (J16), from the splash's Next. */
@RunWith(RobolectricTestRunner.class)
public class StyleLookMenuJobTest {

    static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";
    static final String EXTRA_MAIN_CONFIG = "by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG";

    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The app's start, then Next on the splash screen: the menu it opens. */
    static StyleLookMenuActivity openMenu() throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        StartApp.tap(splash.findViewById(R.id.btNext));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(StyleLookMenuActivity.class, next).setup().get();
    }

    /** Taps view until the menu has its shop data and starts a screen; returns that intent. */
    static Intent tapUntilStarted(Activity menu, int viewId) throws Exception {
        assertTrue(StartApp.runUntil(() -> {
            StartApp.tap(menu.findViewById(viewId));
            return shadowOf(menu).peekNextStartedActivity() != null;
        }, 5000));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void previewsOpenSelectStyleAndReadyLooksWithTheChosenGender() throws Exception {
        StyleLookMenuActivity menu = openMenu();

        Intent select = tapUntilStarted(menu, R.id.ivSelectStylePreview);
        assertEquals(SelectStyleActivity.class.getName(), select.getComponent().getClassName());
        StyleSelection config = (StyleSelection) select.getSerializableExtra(EXTRA_MAIN_CONFIG);
        assertEquals(Gender.FEMALE, config.getStyle());
        assertEquals(StyleType.SELECT_STYLE_TYPE, config.getType());

        Intent ready = tapUntilStarted(menu, R.id.ivReadyStylePreview);
        assertEquals(ReadyStyleActivity.class.getName(), ready.getComponent().getClassName());
        config = (StyleSelection) ready.getSerializableExtra(EXTRA_MAIN_CONFIG);
        assertEquals(Gender.FEMALE, config.getStyle());
        assertEquals(StyleType.READY_LOOKS_TYPE, config.getType());
    }
}
