/*
 * Runs the editing screen, where a body figure and an optional photo layer are recolored, erased
 * and transformed inside a BuilderView, with loading and saving handed to the presenter through
 * the EditorView callbacks. onCreate injects and attaches the presenter, reads the style selection
 * and the full-mode flag from the intent, and then wires the bottom bar, seek bar module, size
 * button and toolbar. Bottom-bar taps switch editorMode, which decides which slider group is shown
 * and whose tone is committed before the next switch. Slider moves become tone or eraser values on
 * the view. Toolbar actions other than undo and redo wait for a confirmation dialog, and the
 * camera path goes through a permission request and a snapshot activity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditGroup;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditOption;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.EditState;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.EditGroupFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.BuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorSeekBarModule;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorToolBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorToolBarButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorTransformButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.SizeButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission.DialogHelpPermission;

import java.util.List;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

public class EditorActivity extends BaseActivity implements EditorView, BuilderView.BuilderListener {

    /**
     * Presenter
     */
    EditorPresenter presenter;
    /**
     * Builds the slider groups for each edit action. It is seeded with the current tone before a
     * color group is created, so the sliders start from the view's present values.
     */
    EditGroupFactory toneSettings;

    @BindView(R.id.editorToolBar)
    EditorToolBar editorToolBar;
    @BindView(R.id.editorView)
    BuilderView mbuilder;
    @BindView(R.id.editor_bottom)
    EditorBottomBar editor_bottom;
    @BindView(R.id.etb_group_first)
    EditorTransformButton etb_group_first;
    @BindView(R.id.etb_group_second)
    EditorTransformButton etb_group_second;
    @BindView(R.id.drawViewLayout)
    FrameLayout drawViewLayout;
    @BindView(R.id.seek_module)
    EditorSeekBarModule mSeekBarModule;
    @BindView(R.id.size_button)
    SizeButton size_button;

    /**
     * The active bottom-bar mode. Choosing the same action again sets it back to NONE, and
     * saveCurrentTone reads it to decide which tone to commit.
     */
    private EditAction editorMode = EditAction.NONE;
    /**
     * Stays true unless the intent carries the full-mode extra. When it is false, the size button
     * is hidden, the camera opens on its own when there is no photo, and cancelling the snapshot
     * closes the editor.
     */
    private boolean fullMode = true;
    /**
     * Stays true until showImageAt hands a known photoPath to presenter.loadImage, so the photo is
     * loaded once per snapshot or photo click.
     */
    private boolean pendingPhoto = true;
    private Size currentFigure;
    /**
     * Label of the current photo. It is set from a non-empty item label in showStyle, cleared by
     * onRemoveClick, and passed to saveImage.
     */
    private String photoPath;
    private StyleSelection mainConfig;

    private void bindSeekBarListener(){
        mSeekBarModule.setSeekBarModuleListener(
                item ->{
                    onSeekBarChanged(item);
                });}

    /**
     * Must run after readIntentExtras, because it depends on both fullMode and mainConfig. In
     * reduced mode no size listener is attached at all.
     */
    private void setupSizeButton() {
        if(fullMode) {
            if( mainConfig!= null){
                size_button.applyGender(mainConfig.getStyle());
            }

            size_button.setListener(size -> {
                onFigureSelected(size);
            });
        } else {
            size_button.setVisibility(View.GONE);
        }
    }

    private void setupToolBarListener() {
        editorToolBar.setOnClickListenerToolbar(type -> {
            onToolBarClick(type);
        });
    }
    /**
     * Runs before bindButterKnife in onCreate, because that override calls presenter.attachView.
     */
    private void initPresenter() {
        getAppComponent().initEditorInjector();
        getAppComponent().getEditorInjector().inject(this);
    }

    /**
     * Runs only after the confirmation dialog reports its action. UNDO and REDO never reach it
     * because they skip the dialog.
     */
    private void handleToolBarAction(EditorToolBarButton.ToolBarButtonType type) {
        switch (type) {
            case BACK: {
                onBackClick();
                break;
            }
            case SAVE: {
                onSaveClick();
                break;
            }
            case REMOVE: {
                onRemoveClick();
                break;
            }
            case PHOTO: {
                onPhotoClick();
                break;
            }
        }
    }

    /**
     * Only eraser, face color and body color groups change the view; groups for any other action
     * are ignored.
     */
    private void onSeekBarChanged(EditGroup group){
        switch(group.getAction()) {
            case FACE_ERASER:{
                applyEraserSize(group);
                break;
            }
            case FACE_COLOR:{
                applyPhotoTone(group);
                break;
            }
            case BODY_COLOR:{
                applyBodyTone(group);
                break;
            }
        }
    }

    /**
     * Commits the tone being edited before the presenter switches size, so slider changes are not
     * lost with the old figure.
     */
    private void onFigureSelected(Size figure) {
        saveCurrentTone();
        presenter.applySize(figure);
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_figure_button");
    }
    /**
     * REDO and UNDO call the presenter directly. BACK, SAVE, REMOVE and PHOTO open showBackDialog,
     * and their real work happens in handleToolBarAction.
     */
    private void onToolBarClick(EditorToolBarButton.ToolBarButtonType type) {
        switch (type) {
            case BACK: {
                showBackDialog(type);
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_back_button");
             break;
            }
            case REDO: {
               presenter.refreshSelection();
                break;
            }
            case UNDO: {
               presenter.showDefaultSelection();
                break;
            }
            case SAVE: {
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_save_button");
                showBackDialog(type);
            break;
            }
            case REMOVE: {
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_trash_button");
                showBackDialog(type);
                break;
            }
            case PHOTO: {
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_camera_button");
                showBackDialog(type);
            }
        }
    }

    private void onEraserTransform(EditAction action) {
        presenter.applyAccessory(action);
    }

    /**
     * Both transform buttons forward to the same presenter call; the action value alone tells the
     * presenter which transform to apply.
     */
    private void onTransformTransform(EditAction action) {
        presenter.applyAccessory(action);
    }

    /**
     * Request code 1 is the value onActivityResult checks to handle the snapshot result.
     */
    private void openSnapshot() {
        pendingPhoto = true;
        Intent intent = new Intent(this, SnapshotActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivityForResult(intent, 1);
    }

    private void onPhotoClick() {
       pendingPhoto = true;
        if (hasCameraPermission()) {
            openSnapshot();
        } else {
             requestCameraPermission();
        }
    }

    /**
     * Passes the old path to the presenter before it is cleared, then drops the photo layer and
     * asks for the styles again.
     */
    private void onRemoveClick(){
        if(photoPath!=null && !photoPath.isEmpty()){
            presenter.storeImageUri(photoPath);
        }
        mbuilder.removePhotoLayer();
        photoPath = null;
        presenter.refreshStyles();
     }

     /**
      * The "package:" URI makes the settings screen open on this app's own details page, where
      * camera access can be granted by hand.
      */
     private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * fullMode is overwritten only when the extra exists, so the false default passed to
     * getBooleanExtra never applies. Without a style selection, the gender setup is skipped and
     * mainConfig stays null.
     */
    private void readIntentExtras() {
        if (getIntent()!=null){
            if(getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG")!=null){
                mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
                if(mainConfig!=null){
                    presenter.setGender(mainConfig.getStyle());
                    presenter.changeGender(mainConfig.getStyle());
                }
            }

            if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE")!=null){
                fullMode = getIntent().getBooleanExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE",false);
            }
        }}


    /**
     * Request code 2 is the value onRequestPermissionsResult matches.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, 2);
    }

    /**
     * Saves the tone under the old editorMode first, then clears the sliders, hides the eraser and
     * hides both transform buttons; changeEditorMode relies on this running before editorMode
     * changes.
     */
    private void resetTones(){
        saveCurrentTone();
        mSeekBarModule.setSettings(toneSettings.createGroup(EditAction.NONE));
        mbuilder.setShowEraser(false);
        etb_group_second.setVisibility(View.GONE);
        etb_group_first.setVisibility(View.GONE);
    }

    /**
     * Maps option ids to fields with fixed offsets: id 1 minus 80 gives min, id 3 minus 20 gives
     * max, id 2 minus 40 gives step, and id 4 minus 50 gives offset. For example, values 100, 40,
     * 20 and 50 for ids 1 to 4 give min 20, step 0, max 0 and offset 0.
     */
    private void applyBodyTone(EditGroup group ){
        PriceRange.PriceRangeBuilder builder = new PriceRange.PriceRangeBuilder();
        builder.setMin(findToneValue(group.getOptions(),1) -80);
        builder.setMax(findToneValue(group.getOptions(),3) -20);
        builder.setStep(findToneValue(group.getOptions(),2) -40);
        builder.setOffset(findToneValue(group.getOptions(),4) -50);
        mbuilder.setBodyTone(builder.build());
        mbuilder.invalidate();
    }

    /**
     * Uses the same id and offset mapping as applyBodyTone, but writes to the photo layer's tone.
     */
    private void applyPhotoTone(EditGroup group){
        PriceRange.PriceRangeBuilder builder = new PriceRange.PriceRangeBuilder();
        builder.setMin(findToneValue(group.getOptions(),1) -80);
        builder.setMax(findToneValue(group.getOptions(),3) -20);
        builder.setStep(findToneValue(group.getOptions(),2) -40);
        builder.setOffset(findToneValue(group.getOptions(),4) -50);
        mbuilder.setPhotoTone(builder.build());
        mbuilder.invalidate();
    }

    /**
     * Used when there is no photo: the bottom bar is told there is no photo and the view switches
     * to body coloring.
     */
    private void showBodyMode() {
        editor_bottom.setPhotoExist(false);
        editor_bottom.refreshButtons();
        mbuilder.setTypeBuilder(EditAction.BODY_COLOR);
        mbuilder.invalidate();
    }

    /**
     * Used after an edited image arrives: the bottom bar shows the eraser as pressed so the view
     * and the buttons agree.
     */
    private void showEraserMode(){
        editor_bottom.setPhotoExist(true);
        editor_bottom.setPressed(EditAction.FACE_ERASER);
        mbuilder.setTypeBuilder(EditAction.FACE_ERASER);
        mbuilder.invalidate();
    }

    /**
     * Option id 1 sets the eraser size and id 2 sets the cursor offset; a missing id gives 0.
     */
    private void applyEraserSize(EditGroup group){
        mbuilder.setEraserSize(findToneValue(group.getOptions(),1));
        mbuilder.setCursorOffset(findToneValue(group.getOptions(),2));
    }

    /**
     * Shown when camera access is refused. Its settings action opens this app's system settings
     * page.
     */
    private void showPermissionDialog() {
        DialogHelpPermission permissionDialog = new DialogHelpPermission();
        permissionDialog.create(this);
        permissionDialog.setPermissionReason(EditorAction.CLICKCAMERA);
        permissionDialog.setOpenSettingsListener(this::openAppSettings);
        permissionDialog.displayMessage();
    }


    private void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Seeds the factory with the view's current body tone before building the group, so the
     * sliders reflect the present color.
     */
    private void showBodyColorSettings(){
        EditorSeekBarModule seekModule = mSeekBarModule;
        EditGroupFactory factory = toneSettings;
        factory.setColor(mbuilder.getBodyTone());
         seekModule.setSettings(factory.createGroup(EditAction.BODY_COLOR));
    }
    private void showPhotoColorSettings(){
        EditorSeekBarModule seekModule = mSeekBarModule;
        EditGroupFactory factory = toneSettings;
        factory.setColor(mbuilder.getPhotoTone());
        seekModule.setSettings(factory.createGroup(EditAction.FACE_COLOR));
    }
    /**
     * Turns the eraser preview on. resetTones turns it off again on the next mode change.
     */
    private void showEraserSettings(){
        mbuilder.setShowEraser(true);
        mSeekBarModule.setSettings(toneSettings.createGroup(EditAction.FACE_ERASER));
    }
    /**
     * Makes both transform buttons visible, one for scale and rotate and one for transform.
     * resetTones hides them again.
     */
    private void showTransformButtons(){
        etb_group_first.setVisibility(View.VISIBLE);
        etb_group_first.setTypeTransform(EditorTransformButton.TransformMode.SCALE_ROTATE);
        etb_group_first.setListener(type -> {
            onEraserTransform(type);
        });
        etb_group_second.setVisibility(View.VISIBLE);
        etb_group_second.setTypeTransform(EditorTransformButton.TransformMode.TRANSFORM);
        etb_group_second.setListener((type) -> {
            onTransformTransform(type);
        });
    }

    /**
     * Calls the superclass directly, because this class's onBackPressed would only open the
     * confirmation dialog again.
     */
    private void onBackClick() {
        super.onBackPressed();
    }

    /**
     * When the view gives no bitmap, nothing is saved and showSavedUri runs with an empty label,
     * so the item is still passed on, with no image path.
     */
    private void onSaveClick() {
        Bitmap image = mbuilder.getResultBitmap();
        if (image != null) {
            presenter.saveImage(image, photoPath);
        } else {
            showSavedUri("");
        }
    }

    private boolean hasCameraPermission() {
        String requiredPermission = Manifest.permission.CAMERA;
        int resultCheck = ContextCompat.checkSelfPermission(this, requiredPermission);
        if (resultCheck == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }
    /**
     * Only the two color modes commit a tone, each taken from its own layer; eraser, transform and
     * NONE commit nothing.
     */
    private void saveCurrentTone(){
        EditorPresenter presenter;
        switch (editorMode){
            case FACE_COLOR:{
                presenter = this.presenter;
                presenter.applyModel(mbuilder.getPhotoTone(), editorMode);
                break;
            }
            case BODY_COLOR:{
                presenter = this.presenter;
                presenter.applyModel(mbuilder.getBodyTone(), editorMode);
                break;
            }
        }
    }

    /**
     * Choosing the same mode twice toggles it off. For example, BODY_COLOR then BODY_COLOR shows
     * the body sliders and then clears them, leaving editorMode as NONE. The view's builder type
     * is left unchanged when toggling off.
     */
    private void changeEditorMode(EditAction action) {
        resetTones();
        if( editorMode != action ){
            editorMode = action;
            mbuilder.setTypeBuilder(action);
            switch (action) {
                case FACE_COLOR: {
                    showPhotoColorSettings();
                    GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_face_button");
                    break;
                }
                case BODY_COLOR: {
                    showBodyColorSettings();
                   GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_body_button");
                    break;
                }
                case FACE_ERASER: {
                    showEraserSettings();
                    GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_eraser_button");
                    break;
                }
                case FACE_TRANSFORM: {
                    showTransformButtons();
                    GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Editor_transform_button");
                    break;
                }
            }
        } else {
            editorMode = EditAction.NONE;
        }
    }

    /**
     * The dialog returns the confirmed action type, which handleToolBarAction then runs.
     */
    private void showBackDialog(EditorToolBarButton.ToolBarButtonType action) {
        EditorDialog editorDialog = new EditorDialog();
        editorDialog.create(this);
        editorDialog.setAction(action);
        editorDialog.setListener((actionDialog) -> {
            handleToolBarAction(actionDialog);
        });
        editorDialog.show();
    }

    /**
     * Scans every option, so if an id appears twice the last one wins. When no option has the id,
     * the result is 0; for example, ids {1:30, 1:70} with key 1 return 70.
     */
    private int findToneValue(List<EditOption> list, int key){
        int result = 0;
        for(EditOption option: list){
            if(option.getId()== key){
                result = option.getValue();
            }
        }
        return result;
    }

    private void setupBottomBarListener() {
        editor_bottom.setListenerClick(action -> {
            changeEditorMode(action);
        });
    }

    /**
     * The checkerboard shows through transparent parts of the drawing. Must follow
     * readIntentExtras, because it passes fullMode to the bottom bar.
     */
    private void setupDrawView(){
        drawViewLayout.setBackground(CheckerboardDrawable.create());
        mbuilder.setDrawingCacheEnabled(true);
        mbuilder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        editor_bottom.setFullMode(fullMode);
    }

    @Override
    public void showEditedImage(Bitmap image) {
        mbuilder.setBodyBitmap(image);
        showEraserMode();
    }

    /**
     * A null state is ignored. A new test image is requested only when the state's figure differs
     * from currentFigure, so repeated undo or redo within one figure does not reload it.
     */
    @Override
    public void showSelection(EditState state) {
        if (state == null) {
            return;
        }
        mbuilder.setActiveHistory(state);
        if (state.getMode() != currentFigure) {
            currentFigure = state.getMode();
            presenter.showTestImage(currentFigure, false);
        }
    }

    /**
     * In reduced mode with no photo, this opens the camera automatically. pendingPhoto then stays
     * true, so the photo returned later is loaded on the next call.
     */
    @Override
    public void showImageAt(Bitmap image, int type) {
        mbuilder.setPhotoBitmap(image, type);
        if (pendingPhoto) {
            if (photoPath!= null) {
                presenter.loadImage(photoPath);
                pendingPhoto = false;
            } else if(!fullMode){
                onPhotoClick();
            }
        }
    }

    /**
     * Falls back to size S when no figure was chosen. It then bundles both tones, the photo
     * layer's parameters and the saved URI as the label into an active item for the presenter.
     */
    @Override
    public void showSavedUri(String uri) {
        if (currentFigure == null) {
            currentFigure = Size.S;
        }
        ItemInfo item = new ItemInfo();
        item.setSecondaryImage(mbuilder.getBodyTone());
        item.setPrimaryImage(mbuilder.getPhotoTone());
        item.setSize(currentFigure);
        item.setMeasurements(mbuilder.getPhotoLayerParams());
        item.setLabel(uri);
        item.setActive(true);
        presenter.loadOutfits(item);
    }

    /**
     * At the end of each eraser stroke, passes the stroke path, parameters, eraser size and paint
     * to the presenter.
     */
    @Override
    public void onStrokeEnd() {
        presenter.applyPathEdit(mbuilder.getLivePath(), mbuilder.getParams(), mbuilder.getSizeEraser(), mbuilder.getPaint());
    }

    /**
     * The presenter is attached only after the superclass has bound the views, so view callbacks
     * can reach the bound widgets.
     */
    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attachView(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    /**
     * Finishes the editor with RESULT_OK and an empty intent.
     */
    @Override
    public void hideLoading() {
        setResult(RESULT_OK,  new Intent());
        finish();
    }

    /**
     * A non-empty label replaces photoPath, while an empty label keeps the previous one. Body mode
     * is shown only when no photo path remains.
     */
    @Override
    public void showStyle(ItemInfo item) {
        if (item == null) {
            return;
        }
        if(item.getLabel()!=null && !item.getLabel().isEmpty()){
            photoPath = item.getLabel();
        }
        if(item.getSize()!=null){
            currentFigure=item.getSize();
            size_button.selectSize(currentFigure);
        }
        mbuilder.setBodyFaceConfig(item);
        if (photoPath ==null || photoPath.isEmpty()) {
            showBodyMode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the snapshot request is handled. A cancel closes the editor in reduced mode,
        // because there the editor exists only to edit a photo.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Needs mainConfig to have come from the intent; without it nothing changes.
                if (mainConfig != null) {
                    presenter.changeGender(mainConfig.getStyle());
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (!fullMode) {
                    finishWithCancel();
                }
            }
        }
    }

    /**
     * The system back button always goes through the confirmation dialog; confirming BACK reaches
     * super.onBackPressed through onBackClick.
     */
    @Override
    public void onBackPressed() {
        showBackDialog(EditorToolBarButton.ToolBarButtonType.BACK );
    }

    /**
     * The order matters: the presenter must exist before binding, the intent extras must be read
     * before setupDrawView and setupSizeButton, and the view listener is set last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_editor);
        initPresenter();
        bindButterKnife();
        readIntentExtras();
        setupDrawView();
        setupBottomBarListener();
        bindSeekBarListener();
        setupSizeButton();
        setupToolBarListener();
        mbuilder.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, asking the presenter to drop its cached data.
        presenter.clearCache();
    }

    /**
     * Permission results are checked for each requested permission. An empty array, as after an
     * interrupted request, does nothing; a grant opens the snapshot screen and a refusal opens the
     * help dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                for ( int index = 0 ; index < permissions.length ; index++ ) {
                    final String permission = permissions[index];
                    final int result = grantResults[index];
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            openSnapshot();
                        } else {
                            showPermissionDialog();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing is drawn until a figure is known. Reduced mode always asks for size S, whatever
     * figure is stored.
     */
    @Override
    public void onViewResized() {
        if(currentFigure!= null){
            if(fullMode){
                presenter.showTestImage(currentFigure, false);
            } else{
                presenter.showTestImage(Size.S, false);
            }
        }
    }
}
