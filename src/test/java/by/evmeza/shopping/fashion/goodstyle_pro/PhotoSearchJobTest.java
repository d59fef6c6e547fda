/*
 * Exercises search by photo from the catalogue and from the style selection screen, with a stub
 * backend serving both the shop and the similar items and the camera permission granted before
 * each test. Tests reach the catalogue through FilterJobTest's helpers, hand back a camera photo
 * that is a bitmap of one colour, then poll the category chips and the wear list with
 * StartApp.runUntil. The chips expected depend on the colour and on the locale, since the
 * backend's items are matched against the shop's own category titles. Native graphics mode lets
 * the bitmaps be filled, compressed and read back with real pixel data.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static by.evmeza.shopping.fashion.goodstyle_pro.FilterJobTest.labels;
import static by.evmeza.shopping.fashion.goodstyle_pro.FilterJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Similar items from a photo, from the app's start, against the replacement similar-items service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSearchJobTest {

    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
        // Granted up front, so the chooser's camera entry leads straight to a capture intent in
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The catalogue's SEARCHPHOTO, the chooser's camera, and a photo of one colour back from the camera. */
    private static void photograph(CatalogActivity catalog, int colour) {
        // nd_cbSecond opens the chooser dialog; the latest dialog is that chooser, and its camera
        // entry records a capture intent for result with request code 1.
        StartApp.tap(catalog.findViewById(R.id.nd_cbSecond));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCameraPhotoChoose));
        ShadowActivity.IntentForResult camera = shadowOf(catalog).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        // The size is arbitrary; eraseColor fills every pixel, so the search gets an image of a
        // single colour.
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        // Returned as the "data" bitmap extra of the result, the thumbnail form of a capture
        // result, with no file written.
        shadowOf(catalog).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    @Test
    public void aPhotoListsTheNearestWearsOfTheShopsCategoriesWithChipsThatNarrowTheList() throws Exception {
        CatalogActivity catalog = FilterJobTest.catalog(FilterJobTest.selectStyle(0));
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        // Waits for the catalogue's own two wears first, so the later checks see only what the
        // photo search changes.
        assertTrue(StartApp.runUntil(() -> wears.getAdapter().getItemCount() == 2, 5000));

        photograph(catalog, Color.rgb(0xD3, 0x2F, 0x2F)); // red
        // The returned bitmap is saved in the cache directory as a PNG before the search runs.
        assertTrue(new File(catalog.getCacheDir(), "oyper_tmp.png").isFile());
        RecyclerView chips = catalog.findViewById(R.id.rCats);
        assertTrue(StartApp.runUntil(() -> chips.getAdapter().getItemCount() == 2, 5000));
        // nearest to red: two dresses and a pink top; the nearest trousers are no category of this shop
        assertEquals(Arrays.asList("T-shirts", "Dresses"), labels(chips, R.id.tvName));
        // Tapping the first chip leaves only T-shirts in the list; tapping the second then leaves
        // the two dresses alone, so each chip replaces the previous filter instead of adding to
        // it.
        StartApp.tap(rows(chips).get(0));
        assertTrue(StartApp.runUntil(() -> labels(wears, R.id.ndtvCategory).equals(Arrays.asList("T-shirts")), 5000));
        StartApp.tap(rows(chips).get(1));
        assertTrue(StartApp.runUntil(() -> labels(wears, R.id.ndtvCategory).equals(Arrays.asList("Dresses", "Dresses")), 5000));
        // With a chip chosen, the category divider and the collapsing panel are both shown.
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.vDivCat).getVisibility());
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.ll_collapsing).getVisibility());
    }

    /** SelectStyle's photo search: its chooser's camera writes the photo; the catalogue opens with it and searches. */
    static CatalogActivity fromSelectStylesCamera(int colour) throws Exception {
        // Unlike photograph, this path writes the PNG to the Uri in EXTRA_OUTPUT and returns
        // RESULT_OK with no data, since the screen reads the photo from that Uri.
        SelectStyleActivity select = FilterJobTest.selectStyle(0);
        StartApp.tap(select.findViewById(R.id.nd_cbThird)); // SEARCHPHOTO
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCameraPhotoChoose));
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (OutputStream out = select.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The catalogue intent must carry the photo as a File under BOX_NAVIGATION; built from
        // that intent, the catalogue starts the search by itself.
        Intent catalogue = FilterJobTest.started(select, CatalogActivity.class);
        assertTrue(catalogue.getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION") instanceof File);
        return Robolectric.buildActivity(CatalogActivity.class, catalogue).setup().get();
    }

    @Test
    public void fromSelectStyleTheCatalogueSearchesThePhotoItOpensWith() throws Exception {
        CatalogActivity catalog = fromSelectStylesCamera(Color.rgb(0xD8, 0xC3, 0xA5)); // beige
        RecyclerView chips = catalog.findViewById(R.id.rCats);
        // Waits for any chip and then compares the whole list, so a missing or extra chip fails
        // the equality below.
        assertTrue(StartApp.runUntil(() -> chips.getAdapter().getItemCount() > 0, 5000));
        // the service names the trench "Outerwear": no title of the shop's categories in English (Coats)
        assertEquals(Arrays.asList("T-shirts", "Skirts"), labels(chips, R.id.tvName));
    }

    /** In Russian the shop's category titles stay Russian: matched by translation and by keyword normalisation. */
    @Test
    @Config(qualifiers = "ru")
    public void inRussianTheServicesNamesMatchByTranslationAndByNormalisedKeywords() throws Exception {
        // The same beige photo as in English gives a third chip here, Верхняя одежда, which the
        // English titles do not match.
        CatalogActivity catalog = fromSelectStylesCamera(Color.rgb(0xD8, 0xC3, 0xA5)); // beige
        RecyclerView chips = catalog.findViewById(R.id.rCats);
        assertTrue(StartApp.runUntil(() -> chips.getAdapter().getItemCount() > 0, 5000));
        assertEquals(Arrays.asList("Майки и футболки", "Юбки", "Верхняя одежда"), labels(chips, R.id.tvName));
    }

    @Test
    public void whenTheServiceFailsAToastSaysSo() throws Exception {
        CatalogActivity catalog = FilterJobTest.catalog(FilterJobTest.selectStyle(0));
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        assertTrue(StartApp.runUntil(() -> wears.getAdapter().getItemCount() == 2, 5000));
        // Stopped once the wears have loaded, so the shop data is on screen but the search request
        // fails.
        backend.stop();

        photograph(catalog, Color.RED);
        // Waits up to 8 s for a toast whose text is the error string.
        assertTrue(StartApp.runUntil(() -> catalog.getString(R.string.oyper_error).equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The failed search leaves the two wears in place.
        assertEquals(2, wears.getAdapter().getItemCount());
    }
}
