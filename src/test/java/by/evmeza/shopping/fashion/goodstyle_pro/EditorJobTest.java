/*
 * Drives the photo editor under Robolectric with native rendering, so checks read real pixels,
 * against a stub shop backend started fresh for each test. The backend's address goes into the
 * ServerSetting system property before each test and is cleared after it. Static helpers reach the
 * editor through SelectStyle's menu, seed a saved body photo, sample the canvas centre, and answer
 * the editor's OK dialogs; other job tests reuse them. Tests read the editor's edits from the
 * history store held by the application instance. seedPhoto must run before openEditor for the
 * editor to open on a photo.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.HistoryStack;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.BuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.io.File;
import java.io.FileOutputStream;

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
import stubs.start.StartApp;

/** The photo editor, opened from SelectStyle's menu or after a new photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobTest {

    /**
     * Created in startBackend and stopped in stopBackend, so each test talks to its own backend.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        // The URL is built from backend.port() after start(0), so it carries the port the backend
        // actually listens on rather than 0.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // System properties are JVM-wide, so the address is cleared before the stop; a later test
        // in the same run then cannot pick up this backend.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** SelectStyle's menu EDITOR: the editor video the first time (request 16), then the editor (request 6). */
    static EditorActivity openEditor(SelectStyleActivity select) throws Exception {
        // The menu starts either the editor video or the editor itself. The first start is awaited
        // for up to 5000 ms without consuming it; a video start is answered RESULT_OK so
        // SelectStyle goes on to the editor.
        TipsJobTest.tapMenu(select, ToolbarAction.EDITOR);
        assertTrue(StartApp.runUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(select).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(VideoActivity.class.getName())) {
            // Hands SelectStyle the video's OK result as if the video had finished. The next line
            // reads the editor start at once, so that start must be queued by the time
            // receiveResult returns.
            shadowOf(select).receiveResult(next, Activity.RESULT_OK, new Intent());
            next = shadowOf(select).getNextStartedActivity();
        }
        return startEditor(select, next);
    }

    static EditorActivity startEditor(SelectStyleActivity select, Intent next) throws Exception {
        // Fails if anything other than the editor was started next.
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, shadowOf(select).getNextStartedActivityForResult().requestCode);
        // Building from the captured intent keeps every extra SelectStyle put on it; setup() takes
        // the activity through create, start and resume.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        // The condition is never true, so this just runs the loopers for about 600 ms while the
        // editor finishes loading; the result is ignored.
        SnapshotJobTest.runUntil(() -> false, 600);
        return editor;
    }

    /** The colour of the canvas's middle, as drawn. */
    static int middle(EditorActivity editor) {
        // The editor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        View canvas = editor.findViewById(R.id.editorView);
        Bitmap drawn = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view into an offscreen ARGB_8888 bitmap of its own size, so the sample is
        // what the view draws and not what some window shows.
        canvas.draw(new Canvas(drawn));
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    static int colourOf(int drawable) {
        // Decodes the drawable and samples its centre, so it can be compared with middle(); this
        // assumes the figure's centre falls on the canvas centre.
        Bitmap figure = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return figure.getPixel(figure.getWidth() / 2, figure.getHeight() / 2);
    }

    /** A toolbar or dialog choice: the tap, then the editor's question answered OK. */
    static void confirm(EditorActivity editor, int button) {
        // The tap must open a dialog; otherwise getLatestDialog returns an older dialog or null,
        // and the assertion or the tap on OK fails.
        StartApp.tap(editor.findViewById(button));
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        StartApp.tap(question.findViewById(R.id.bt_editorOk));
    }

    /** A woman's photo (skin oval on a transparent ground) saved as her body-photo config, as the photo screen leaves it. */
    static ItemInfo seedPhoto() throws Exception {
        // The activity is only built and never set up; it serves as a Context for the files
        // directory, the FileProvider and the preferences.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        // A newly created bitmap starts fully transparent, so the oval filling the 120x160 bounds
        // leaves its four corners clear.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawOval(0, 0, 120, 160, new android.graphics.Paint() {{ setColor(SnapshotJobTest.SKIN); }});
        File file = new File(app.getFilesDir(), "seed.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the saved pixels.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ItemInfo config = new ItemInfo();
        config.setSize(Size.S);
        // The label stores the file's content URI as a string; tests later rebuild the file from
        // its last path segment inside the files directory.
        config.setLabel(FileProvider.getUriForFile(app, "by.evmeza.shopping.fashion.goodstyle_pro.provider", file).toString());
        // blockingFirst waits for the save to finish, so the config is stored before any editor
        // opens.
        new PreferencesRepository(app).saveBodyPhotoConfig(config, Gender.FEMALE).blockingFirst();
        return config;
    }

    static HistoryStack history() {
        // The store hangs off the application instance, so it outlives each EditorActivity and can
        // still be read after the editor finishes.
        return GoodStyleApplication.getInstance().getEditorStore();
    }

    @Test
    public void sizeButtonsSwitchTheFigure() throws Exception {
        EditorActivity editor = openEditor(TipsJobTest.openSelectStyle());
        // With no seeded photo the editor opens on the S figure.
        assertEquals(colourOf(R.drawable.test_woman_s), middle(editor));

        StartApp.tap(editor.findViewById(R.id.iv_size_M));
        // The redraw may not be immediate, so the centre is re-sampled for up to 5000 ms until it
        // matches the M drawable.
        assertTrue(SnapshotJobTest.runUntil(() -> middle(editor) == colourOf(R.drawable.test_woman_m), 5000));
        StartApp.tap(editor.findViewById(R.id.iv_size_XL));
        assertTrue(SnapshotJobTest.runUntil(() -> middle(editor) == colourOf(R.drawable.test_woman_xl), 5000));
        // The last size picked is recorded as the current history entry's mode.
        assertEquals(Size.XL, history().current().getMode());
    }

    @Test
    public void bodyColourSeekBarsTintTheFigureAndEachChangeIsAnEdit() throws Exception {
        EditorActivity editor = openEditor(TipsJobTest.openSelectStyle());
        // Sampled before any tint, as the reference for both later comparisons.
        int plain = middle(editor);
        StartApp.tap(editor.findViewById(R.id.nd_cbFourth)); // body colour: the only tool without a photo
        assertEquals(View.VISIBLE, editor.findViewById(R.id.seek_module).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.firstSeekBarModule).getVisibility());
        assertNotEquals("", ((TextView) editor.findViewById(R.id.firstTextView)).getText().toString());

        SeekBar brightness = editor.findViewById(R.id.firstSeekBar);
        // Pushes the first seek bar to its maximum, the furthest point from the untinted figure.
        brightness.setProgress(brightness.getMax());
        // Runs the loopers for 200 ms so the tint reaches the canvas before the next sample.
        SnapshotJobTest.runUntil(() -> false, 200);
        assertNotEquals(plain, middle(editor));

        StartApp.tap(editor.findViewById(R.id.nd_cbFourth)); // closing the tool keeps its colour as an edit
        assertNotNull(history().current().getBodyColor());
        assertNotEquals(plain, middle(editor));
    }

    @Test
    public void eraserStrokesUndoAndRedoAndTheFaceColour() throws Exception {
        seedPhoto();
        EditorActivity editor = openEditor(TipsJobTest.openSelectStyle());
        BuilderView canvas = editor.findViewById(R.id.editorView);
        assertNotNull(canvas.getPhotoLayer()); // with a photo the editor opens on the eraser
        // If no history entry exists yet, the count starts at 0, so the same expected counts hold
        // with or without a prior entry.
        int before = history().current() == null ? 0 : history().current().getStrokes().size();

        // One horizontal 40 px stroke through the canvas centre: DOWN at x-20, MOVE to x+20, UP
        // there. Each full DOWN-MOVE-UP gesture adds one stroke, so the count goes to before + 1.
        long t = SystemClock.uptimeMillis();
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 20, y, 0));
        assertEquals(before + 1, history().current().getStrokes().size());

        View undo = editor.findViewById(R.id.firstRightButton);
        // The looper is idled between DOWN and UP, so anything the press posts runs before the
        // release arrives.
        undo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        undo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // Undo drops the stroke just drawn, bringing the count back to before.
        assertEquals(before, history().current().getStrokes().size());

        View redo = editor.findViewById(R.id.secondRightButton);
        redo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        redo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // Redo puts the same stroke back, at before + 1.
        assertEquals(before + 1, history().current().getStrokes().size());

        StartApp.tap(editor.findViewById(R.id.nd_cbThird)); // face colour
        SeekBar tone = editor.findViewById(R.id.fourthSeekBar);
        // Pushing the fourth seek bar to its maximum sets a tone on the photo layer at once,
        // before the tool is closed.
        tone.setProgress(tone.getMax());
        assertNotNull(canvas.getPhotoTone());
        StartApp.tap(editor.findViewById(R.id.nd_cbThird));
        // Closing the face colour tool stores the canvas tone as the entry's face colour, and the
        // stroke count stays at before + 1, so the tone edit keeps the earlier stroke.
        assertEquals(canvas.getPhotoTone(), history().current().getFaceColor());
        assertEquals(before + 1, history().current().getStrokes().size());
    }

    @Test
    public void newPhotoIsEditedAndSavedAsPngAndTheAvatarShowsIt() throws Exception {
        SelectStyleActivity select = TipsJobTest.openSelectStyle();
        SnapshotActivity snapshot = SnapshotJobTest.openSnapshot(select);
        // The photo goes through the snapshot screen's gallery path, as a new photo would.
        SnapshotJobTest.pickFromGallery(snapshot, SnapshotJobTest.photo(240, 320, 60, 60, 120, 160));
        // Processing the pick can take a while, so the wait allows up to 15000 ms for the snapshot
        // screen to finish.
        assertTrue(SnapshotJobTest.runUntil(snapshot::isFinishing, 15000));
        // Forwards the snapshot screen's own result code to SelectStyle, which then starts the
        // editor; startEditor checks that start.
        shadowOf(select).receiveResult(new Intent(select, SnapshotActivity.class), shadowOf(snapshot).getResultCode(), new Intent());
        EditorActivity editor = startEditor(select, shadowOf(select).getNextStartedActivity());
        BuilderView canvas = editor.findViewById(R.id.editorView);
        // The photo layer loads after the editor is set up, so it is awaited.
        assertTrue(SnapshotJobTest.runUntil(() -> canvas.getPhotoLayer() != null, 5000));

        StartApp.tap(editor.findViewById(R.id.nd_cbSecond)); // face transform: the pads move and turn the photo
        assertEquals(View.VISIBLE, editor.findViewById(R.id.etb_group_second).getVisibility());
        // Reads the y offset before the press, with 0 when there is no entry, so that the expected
        // value is that offset minus 1.
        float y = history().current() == null ? 0 : history().current().getY();
        View up = editor.findViewById(R.id.etb_group_second).findViewById(R.id.up_transform);
        long t = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // One press of the up pad moves the photo by exactly one unit; for example, y = 0 becomes
        // -1, within a tolerance of 0.001.
        assertEquals(y - 1, history().current().getY(), 0.001f);

        // The file count taken before saving; it is compared after the save.
        File[] before = editor.getFilesDir().listFiles();
        confirm(editor, R.id.thirdRightButton); // save
        assertTrue(SnapshotJobTest.runUntil(editor::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The config is read back through the same repository the app uses; the size stays S, as
        // the snapshot left it.
        ItemInfo config = new PreferencesRepository(editor).getBodyPhotoConfig(Gender.FEMALE).blockingFirst();
        assertTrue(config.isActive());
        assertEquals(Size.S, config.getSize());
        File saved = new File(editor.getFilesDir(), Uri.parse(config.getLabel()).getLastPathSegment());
        // An equal count means the edited photo replaced the old file rather than being added
        // beside it.
        assertEquals(before.length, editor.getFilesDir().listFiles().length); // the old photo gives way to the edit
        assertTrue(saved.exists());
        byte[] head = java.nio.file.Files.readAllBytes(saved.toPath());
        // A PNG file starts with one non-ASCII byte followed by the letters PNG, so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(head, 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
        Bitmap png = SnapshotJobTest.read(editor, config.getLabel()); // the photo without its ground
        // The pixel at (1,1) lies outside the figure, so an alpha of 0 there and an alpha of 255
        // at the centre show the background was cut away.
        assertEquals(0, Color.alpha(png.getPixel(1, 1)));
        assertEquals(255, Color.alpha(png.getPixel(png.getWidth() / 2, png.getHeight() / 2)));

        // Returns the editor's OK to SelectStyle, which rebuilds its avatar from the saved photo.
        shadowOf(select).receiveResult(new Intent(select, EditorActivity.class), Activity.RESULT_OK, new Intent());
        CustomStyleBuilderView avatar = select.findViewById(R.id.vStyleBuilder);
        // The avatar is checked only once a layer of type -2 has appeared.
        assertTrue(SnapshotJobTest.runUntil(() -> avatar.findLayerByType(-2) != null, 5000));
        assertTrue(SelectStyleJobTest.shows(avatar, SnapshotJobTest.SKIN)); // the photo's face, on the figure
    }

    @Test
    public void removeClearsThePhotoBackToSizeS() throws Exception {
        ItemInfo seeded = seedPhoto();
        EditorActivity editor = openEditor(TipsJobTest.openSelectStyle());
        // Picks L first, so the later check of S shows that remove resets the size instead of
        // keeping the last pick.
        StartApp.tap(editor.findViewById(R.id.iv_size_L));
        confirm(editor, R.id.thirdLeftButton); // remove
        assertTrue(SnapshotJobTest.runUntil(editor::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ItemInfo config = new PreferencesRepository(editor).getBodyPhotoConfig(Gender.FEMALE).blockingFirst();
        assertEquals(Size.S, config.getSize());
        assertNull(config.getLabel());
        // The seeded file is found the same way the app's label points to it, by the URI's last
        // path segment in the files directory.
        assertFalse(new File(editor.getFilesDir(), Uri.parse(seeded.getLabel()).getLastPathSegment()).exists());
        // Removing also empties the shared history store, so no current entry remains.
        assertNull(history().current());
    }

    @Test
    public void photoOpensThePhotoScreenAndBackAsksBeforeLosingTheChanges() throws Exception {
        EditorActivity editor = openEditor(TipsJobTest.openSelectStyle());
        // The camera permission is granted before the tap, so the confirmed photo action starts
        // the snapshot screen with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        confirm(editor, R.id.secondLeftButton); // photo
        Intent capture = shadowOf(editor).getNextStartedActivity();
        assertEquals(SnapshotActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(1, shadowOf(editor).getNextStartedActivityForResult().requestCode);

        // A size change leaves an unsaved edit, which is what makes back ask before leaving.
        StartApp.tap(editor.findViewById(R.id.iv_size_M));
        editor.onBackPressed();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.editor_dialog_lost_changes),
                ((TextView) question.findViewById(R.id.tv_dialogEditorText)).getText().toString());
        // Cancel only closes the question; the editor stays open.
        StartApp.tap(question.findViewById(R.id.bt_editorCancel));
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_editorOk));
        assertTrue(editor.isFinishing());
        // Leaving through the question's OK discards the edits, and the editor ends with
        // RESULT_CANCELED rather than OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
