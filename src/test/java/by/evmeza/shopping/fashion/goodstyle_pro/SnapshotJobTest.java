/*
 * Tests the own-photo path that feeds the avatar. SelectStyle's photo button opens
 * SnapshotActivity, and a gallery pick or a camera tap supplies a picture. The backend removes the
 * background, face detection measures the face, and the result is saved as the female body-photo
 * config through PreferencesRepository. photo() paints portraits with a known face box, so widths,
 * centres and tone can be checked against numbers. The last two tests call FacePhotoProcessor
 * directly, without screens, to check turning, upscaling and crop bounds. Waiting goes through
 * runUntil, which moves the paused looper's clock while background work finishes.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessor;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessorFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.ShopBackend;
import stubs.device.CameraStandIn;
import stubs.start.StartApp;

/** Own photo for the avatar: gallery, background removal by the server, face detection, saved config. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapshotJobTest {

    /**
     * The green ground, whose pixels should turn transparent after background removal.
     */
    static final int BACKGROUND = Color.rgb(40, 200, 60);
    /**
     * The face's fill, compared channel by channel, within 25, with the measured tone and with
     * crop pixels.
     */
    static final int SKIN = Color.rgb(224, 172, 140);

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

    /** A w x h photo on a plain green ground with a face (skin oval, two dark eyes side by side) of the given box. */
    static Bitmap photo(int w, int h, int left, int top, int faceW, int faceH) {
        // Each eye has a radius of faceW / 15 + 1; for a face 120 wide that is 9 px. The eyes sit
        // at 30% and 70% across the face and 35% down, so the face's centre stays skin-coloured.
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BACKGROUND);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(SKIN);
        canvas.drawOval(left, top, left + faceW, top + faceH, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawCircle(left + faceW * 0.3f, top + faceH * 0.35f, faceW / 15f + 1, paint);
        canvas.drawCircle(left + faceW * 0.7f, top + faceH * 0.35f, faceW / 15f + 1, paint);
        return photo;
    }

    /** Lets the main looper run with the clock moving (image loading batches its results), until done. */
    static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // Same stepping as SelectStyleJobTest.waitFor, but the caller sets the wall-time budget.
        // For example, 15000 gives the backend round trip up to 15 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The app's start, SelectStyle, its photo button: the photo screen as SelectStyle starts it (request 1). */
    static SnapshotActivity openSnapshot(SelectStyleActivity select) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartApp.tap(select.findViewById(R.id.btnPhoto));
        // The started intent and its for-result record come from separate Robolectric queues, so
        // both calls see the same start.
        Intent capture = shadowOf(select).getNextStartedActivity();
        assertEquals(SnapshotActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(1, shadowOf(select).getNextStartedActivityForResult().requestCode);
        // Built by hand from the recorded intent, because Robolectric only records the start.
        return Robolectric.buildActivity(SnapshotActivity.class, capture).setup().get();
    }

    /** Gallery: the first tap shows its hint, the next opens the picker (request 15), which returns the photo. */
    static void pickFromGallery(SnapshotActivity snapshot, Bitmap photo) {
        StartApp.tap(snapshot.findViewById(R.id.ivGalery));
        // A null next start shows the first tap only showed the hint.
        assertTrue(shadowOf(snapshot).getNextStartedActivity() == null);
        StartApp.tap(snapshot.findViewById(R.id.ivGalery));
        Intent pick = shadowOf(snapshot).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The bytes are JPEG at quality 95, which is lossy, which is why colour and size checks
        // later allow a tolerance.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes at the picked content URI, so opening that URI through the content
        // resolver returns this photo.
        shadowOf(snapshot.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers RESULT_OK with the URI as data, as a picker's answer to the pick intent would.
        shadowOf(snapshot).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static Bitmap read(Context context, String uri) throws Exception {
        // The stream is closed by try-with-resources. decodeStream gives null when the bytes are
        // not an image.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void galleryPhotoLosesItsBackgroundAndIsSavedWithItsFaceForTheGenderThenTheEditorOpens() throws Exception {
        SelectStyleActivity select = TipsJobTest.openSelectStyle();
        SnapshotActivity snapshot = openSnapshot(select);
        // The latest dialog is the photo tooltip, and it must be dismissed with its next button
        // before the gallery is used.
        Dialog tip = ShadowDialog.getLatestDialog(); // first run: the photo tooltip
        assertTrue(tip.isShowing());
        StartApp.tap(tip.findViewById(R.id.bt_next));
        assertFalse(tip.isShowing());

        pickFromGallery(snapshot, photo(240, 320, 60, 60, 120, 160));
        // The video start is recorded before processing ends, so it is read before the wait.
        Intent video = shadowOf(snapshot).getNextStartedActivity(); // the editor video, while the photo is processed
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Finishing marks the end of processing, with up to 15 s allowed for the backend round
        // trip and face detection.
        assertTrue(runUntil(snapshot::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(snapshot).getResultCode());

        ItemInfo config = new PreferencesRepository(snapshot).getBodyPhotoConfig(Gender.FEMALE).blockingFirst();
        // The saved config is not active.
        assertFalse(config.isActive());
        Dimensions face = config.getDimensions();
        assertTrue(face.isInStock());
        assertEquals(121f, face.getWidth(), 4f); // the face box; with the ground gone the photo is trimmed to it
        assertEquals(161f, face.getWeight(), 4f);
        // The centre is half the box on each axis because the saved picture is trimmed to the
        // face. For example, a box 121 wide puts the centre x near 60.5.
        assertEquals(face.getWidth() / 2, face.getDepth(), 2f);
        assertEquals(face.getWeight() / 2, face.getHeight(), 2f);
        int tone = face.getCount(); // the mean of the middle of the face: skin, a little darkened by the eyes
        assertEquals(Color.red(SKIN), Color.red(tone), 25);
        assertEquals(Color.green(SKIN), Color.green(tone), 25);
        assertEquals(Color.blue(SKIN), Color.blue(tone), 25);
        // The config's label holds the URI of the saved picture, which this test reads back
        // through the content resolver.
        Bitmap saved = read(snapshot, config.getLabel());
        // The file lies in the app's files directory under the URI's last path segment.
        assertTrue(new File(snapshot.getFilesDir(), Uri.parse(config.getLabel()).getLastPathSegment()).exists());
        assertEquals(face.getWidth(), saved.getWidth(), 2f);
        assertEquals(0, Color.alpha(saved.getPixel(2, 2))); // the server removed the green ground
        // The middle of the face is still fully opaque after the background is removed.
        assertEquals(255, Color.alpha(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
        // Only the female config was written; the male one still has no label.
        assertEquals(null, new PreferencesRepository(snapshot).getBodyPhotoConfig(Gender.MALE).blockingFirst().getLabel());

        // Simulates SnapshotActivity returning OK to SelectStyle, which should then start the
        // editor with request code 6.
        shadowOf(select).receiveResult(new Intent(select, SnapshotActivity.class), Activity.RESULT_OK, new Intent());
        Intent editor = shadowOf(select).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(6, shadowOf(select).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cameraPictureIsMirroredProcessedAndSavedWithItsFaceThenTheEditorOpens() throws Exception {
        SnapshotActivity snapshot = openSnapshot(TipsJobTest.openSelectStyle());
        StartApp.tap(snapshot.findViewById(R.id.ivPhotoCamera)); // the camera's picture: CameraStandIn's figure
        assertTrue(runUntil(snapshot::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(snapshot).getResultCode());
        // In this test the video start is read after the wait, and then its for-result record with
        // request code 16.
        assertEquals(VideoActivity.class.getName(), shadowOf(snapshot).getNextStartedActivity().getComponent().getClassName());
        assertEquals(16, shadowOf(snapshot).getNextStartedActivityForResult().requestCode);

        ItemInfo config = new PreferencesRepository(snapshot).getBodyPhotoConfig(Gender.FEMALE).blockingFirst();
        Dimensions face = config.getDimensions();
        assertTrue(face.isInStock());
        // The measured box is one pixel larger than the drawn face, as with 121 for 120 in the
        // gallery test.
        assertEquals(CameraStandIn.FACE_WIDTH + 1, face.getWidth(), 4f);
        assertEquals(CameraStandIn.FACE_HEIGHT + 1, face.getWeight(), 4f);
        Bitmap saved = read(snapshot, config.getLabel());
        // Transparency at (2, 2) shows the ground was removed.
        assertEquals(0, Color.alpha(saved.getPixel(2, 2))); // the server removed the grey ground
    }

    @Test
    public void aCameraTapAfterAGalleryPictureThatCantBeReadOpensTheEditorOnce() throws Exception {
        SnapshotActivity snapshot = openSnapshot(TipsJobTest.openSelectStyle());
        StartApp.tap(snapshot.findViewById(R.id.ivPhotoCamera));
        // The first camera tap starts the editor video at once.
        assertEquals(VideoActivity.class.getName(), shadowOf(snapshot).getNextStartedActivity().getComponent().getClassName());

        // the gallery hands back a picture that is gone: the screen is ready again
        StartApp.tap(snapshot.findViewById(R.id.ivGalery));
        StartApp.tap(snapshot.findViewById(R.id.ivGalery));
        Intent pick = shadowOf(snapshot).getNextStartedActivity();
        // A URI to a file that is never created, so reading the picked picture fails.
        Uri gone = Uri.fromFile(new File(snapshot.getCacheDir(), "gone.jpg"));
        shadowOf(snapshot).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));

        StartApp.tap(snapshot.findViewById(R.id.ivPhotoCamera));
        int editors = 0;
        // Drains every recorded start and counts only VideoActivity, so two camera taps must still
        // give exactly one editor.
        for (Intent next; (next = shadowOf(snapshot).getNextStartedActivity()) != null; ) {
            if (VideoActivity.class.getName().equals(next.getComponent().getClassName())) {
                editors++;
            }
        }
        assertEquals(1, editors);
    }

    @Test
    public void whenTheRemovalServerIsDownTheErrorScreenShowsAndNothingIsSaved() throws Exception {
        SnapshotActivity snapshot = openSnapshot(TipsJobTest.openSelectStyle());
        // Stopped before the pick, so the background-removal request cannot reach the server.
        backend.stop();

        pickFromGallery(snapshot, photo(240, 320, 60, 60, 120, 160));
        assertEquals(VideoActivity.class.getName(), shadowOf(snapshot).getNextStartedActivity().getComponent().getClassName());
        // Waits for any new start without taking it from the queue, and then checks that it is the
        // error screen.
        assertTrue(runUntil(() -> shadowOf(snapshot).peekNextStartedActivity() != null, 15000));
        assertEquals(ErrorActivity.class.getName(), shadowOf(snapshot).getNextStartedActivity().getComponent().getClassName());
        assertTrue(snapshot.isFinishing());
        assertEquals(null, new PreferencesRepository(snapshot).getBodyPhotoConfig(Gender.FEMALE).blockingFirst().getLabel());
        // An empty files directory shows that no picture was written.
        assertEquals(0, snapshot.getFilesDir().listFiles().length);
        // A fresh backend, so @After stops a running one. Its port differs, but @After clears the
        // property anyway.
        backend = ShopBackend.start(0);
    }

    private static ItemInfo process(Bitmap photo) {
        Context context = RuntimeEnvironment.getApplication();
        // The provider returns the same application context on every call.
        Provider<Context> contextProvider = () -> context;
        // Builds the processor through its factories, as the app's wiring would, with a
        // BitmapSaver for the same context.
        FacePhotoProcessor processor = FacePhotoProcessorFactory.create(contextProvider, BitmapSaverFactory.create(contextProvider)).get();
        ItemInfo item = new ItemInfo();
        // Chained setup on an empty ItemInfo, then processing; blockingFirst waits for the first
        // emitted result.
        return processor.setBitmap(photo).setCategory(item).processPhoto().blockingFirst();
    }

    @Test
    public void faceProcessingRetriesTurnedAndUpscaledAndCropsToTwiceTheFace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // upright: found at once; the crop is twice the face, the face at its centre
        ItemInfo upright = process(photo(300, 400, 100, 100, 80, 100));
        // The face is 80 x 100 at (100, 100) and is measured as about 81 x 101. The crop is twice
        // that, 162 x 202, and the face's centre sits at half the crop, (81, 101).
        Bitmap crop = read(context, upright.getLabel());
        assertEquals(162, crop.getWidth(), 2);
        assertEquals(202, crop.getHeight(), 2);
        assertEquals(81f, upright.getDimensions().getDepth(), 2f);
        assertEquals(101f, upright.getDimensions().getHeight(), 2f);
        assertTrue(upright.getDimensions().isInStock());

        // lying on its side: found after the quarter turns, saved turned upright
        Bitmap side = photo(300, 400, 100, 100, 80, 100);
        // A 270-degree turn with createBitmap gives a 400 x 300 picture lying on its side. The
        // face must be found after turning it, at its upright size.
        android.graphics.Matrix turn = new android.graphics.Matrix();
        turn.postRotate(270);
        ItemInfo turned = process(Bitmap.createBitmap(side, 0, 0, 300, 400, turn, true));
        assertTrue(turned.getDimensions().isInStock());
        assertEquals(81f, turned.getDimensions().getWidth(), 2f);
        assertEquals(101f, turned.getDimensions().getWeight(), 2f);

        // too small to find: found on the copy of twice the size, in its coordinates
        ItemInfo small = process(photo(60, 80, 20, 20, 16, 20));
        // A 16 x 20 face in a 60 x 80 photo is found on the copy of twice the size, so it is
        // reported as about 32 x 40.
        assertTrue(small.getDimensions().isInStock());
        assertEquals(32f, small.getDimensions().getWidth(), 3f);
        assertEquals(40f, small.getDimensions().getWeight(), 3f);

        // no face: the whole (upscaled) photo is kept, the fallback box is its middle third, no tone
        Bitmap plain = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        // A plain ground with no face, 90 x 120, saved upscaled to 180 x 240.
        plain.eraseColor(BACKGROUND);
        ItemInfo none = process(plain);
        // Nothing is in stock and the tone is 0. The width of 60 is a third of 180, and the centre
        // height of 120 is half of 240.
        assertFalse(none.getDimensions().isInStock());
        assertEquals(0, none.getDimensions().getCount());
        assertEquals(60f, none.getDimensions().getWidth(), 0.01f);
        assertEquals(120f, none.getDimensions().getHeight(), 0.01f);
        Bitmap whole = read(context, none.getLabel());
        assertEquals(180, whole.getWidth());
        assertEquals(240, whole.getHeight());
        assertNotNull(none.getLabel());
    }

    @Test
    public void aFaceNearTheRightAndBottomEdgesIsSavedWhereItIs() throws Exception {
        // twice the face would overrun the photo on both axes: the whole photo is kept
        ItemInfo edge = process(photo(300, 400, 200, 280, 80, 100));
        // The face is 80 x 100 at (200, 280), centred near (240, 330). Twice the face, about 162 x
        // 202 around that centre, would span x from 159 to 321 and y from 229 to 431. That
        // overruns the 300 x 400 photo on both axes, so the whole photo is kept.
        Bitmap crop = read(RuntimeEnvironment.getApplication(), edge.getLabel());
        assertEquals(300, crop.getWidth());
        assertEquals(400, crop.getHeight());
        assertTrue(edge.getDimensions().isInStock());
        assertEquals(240f, edge.getDimensions().getDepth(), 3f);
        assertEquals(330f, edge.getDimensions().getHeight(), 3f);
        // The centre, read in the kept photo's own coordinates, must land on skin, so its red
        // channel matches SKIN within 25.
        assertEquals(Color.red(SKIN), Color.red(crop.getPixel((int) edge.getDimensions().getDepth(),
                (int) edge.getDimensions().getHeight())), 25);
    }
}
