package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter.ReadyByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Ready looks (J11) from the app's start: splash, Next, the menu's ready-looks preview. */
@RunWith(RobolectricTestRunner.class)
public class ReadyStyleJobTest {

    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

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

    /** Splash → Next, then the intent the menu's ready-looks preview sends for this gender. */
    static ReadyStyleActivity openReadyLooks(Gender gender) throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        StartApp.tap(splash.findViewById(R.id.btNext));
        Intent menu = shadowOf(splash).getNextStartedActivity();
        Intent intent = new Intent(splash, ReadyStyleActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG",
                new StyleSelection.StyleSelectionBuilder().setStyle(gender).setType(StyleType.READY_LOOKS_TYPE).build());
        ListedProduct.ListedProductBuilder look = new ListedProduct.ListedProductBuilder();
        look.setCode(0);
        ProductSummary.ProductSummaryBuilder category = new ProductSummary.ProductSummaryBuilder();
        category.setCode(0);
        look.setProduct(category.build());
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK", look.build());
        return Robolectric.buildActivity(ReadyStyleActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheLookCategoriesAndTheLooksOfTheFirstOnTheAvatar() throws Exception {
        ReadyStyleActivity screen = openReadyLooks(Gender.FEMALE);
        RecyclerView categories = screen.findViewById(R.id.nd_rvLeft);
        CustomStyleBuilderView avatar = screen.findViewById(R.id.nd_vReadyLookStyleBuilder);
        assertTrue(StartApp.runUntil(() -> avatar.getLayerReadyLooks() != null, 5000));

        // female look categories sorted by (translated) name: Casual Style (2) first
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals(Arrays.asList(4, 5, 6, 23, 24, 25, 26, 27, 28, 29), looks(screen));
        assertEquals(4, ((ListedProduct) avatar.getSelectedWear()).getCode());
        assertTrue(avatar.getLayerReadyLooks().getDrawable() != null);
    }

    @Test
    public void scrollingPagesThroughTheCategoryAndAnotherCategoryReplacesTheList() throws Exception {
        ReadyStyleActivity screen = openReadyLooks(Gender.FEMALE);
        RecyclerView list = screen.findViewById(R.id.nd_rvRight);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));

        list.scrollToPosition(9);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() > 10, 5000));
        assertEquals(Arrays.asList(4, 5, 6, 23, 24, 25, 26, 27, 28, 29, 30, 31), looks(screen));

        RecyclerView categories = screen.findViewById(R.id.nd_rvLeft);
        categories.scrollToPosition(2);
        StartApp.runUntil(() -> categories.getLayoutManager().findViewByPosition(2) != null, 1000);
        StartApp.tap(categories.getLayoutManager().findViewByPosition(2)); // Office Look
        assertTrue(StartApp.runUntil(() -> looks(screen).equals(Arrays.asList(1, 2, 3)), 5000));
    }

    @Test
    public void likingALookAsksASignedOutUserToSignInThenLikesIt() throws Exception {
        ReadyStyleActivity screen = openReadyLooks(Gender.FEMALE);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));

        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        assertTrue(StartApp.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult auth = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(10, auth.requestCode);

        signIn(backend, "ann@example.org", "secret1");
        shadowOf(screen).receiveResult(auth.intent, Activity.RESULT_OK, null);
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[4]"), 5000));
    }

    @Test
    public void aSignedInUserUnlikesALikedLookAndLikesItAgain() throws Exception {
        signIn(backend, "ann@example.org", "secret1");
        post(backend, "api/look_favorite", "{\"email\":\"ann@example.org\",\"password\":\"secret1\",\"look_id\":\"4\"}");
        ReadyStyleActivity screen = openReadyLooks(Gender.FEMALE);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));
        StartApp.runUntil(() -> false, 300); // the liked ids arrive

        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[]"), 5000));
        StartApp.runUntil(() -> false, 300);
        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[4]"), 5000));
    }

    /** Registers the user on the backend and saves it as the app's repository does after signing in. */
    static void signIn(ShopBackend backend, String email, String password) throws Exception {
        post(backend, "api/register", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"name\":\"Ann\"}");
        ProductDetails user = new ProductDetails.ProductDetailsBuilder().setTitle("1").setExtra(email)
                .setSummary("Ann").setSubtitle("Ann").build();
        new PreferencesRepository(RuntimeEnvironment.getApplication()).saveUser(user, password);
    }

    /** The look ids the backend holds as the user's favourites. */
    static String likedLooks(ShopBackend backend, String email, String password) {
        try {
            String answer = post(backend, "api/get_look_favorites",
                    "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("original").getAsJsonArray("data")) {
                ids.add(e.getAsJsonObject().get("look_id").getAsInt());
            }
            return ids.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String post(ShopBackend backend, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<Integer> looks(ReadyStyleActivity screen) {
        RecyclerView list = screen.findViewById(R.id.nd_rvRight);
        List<Integer> codes = codes(((ReadyByCategoryAdapter) list.getAdapter()).getCategories());
        Collections.sort(codes);
        return codes;
    }

    static List<Integer> codes(List<ListedProduct> looks) {
        List<Integer> codes = new ArrayList<>();
        for (ListedProduct look : looks) codes.add(look.getCode());
        return codes;
    }
}
