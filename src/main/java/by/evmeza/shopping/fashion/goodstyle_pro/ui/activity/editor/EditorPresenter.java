package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.EditState;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.HistoryStack;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.EditController;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

import c.e.a.c0;
import c.e.a.t;

import e.a.m.a_2;
import e.a.m.b_2;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is a Presenter that follows the MVP design pattern.
 */
public class EditorPresenter extends Presenter<EditorView>{
    /**
     * avatarRepository is used only by changeGender. Its record drives both showStyle and the
     * sample image.
     */
    private GetRecordUseCase avatarRepository;
    private RemoveRecordUseCase outfitRepository;
    private EditController editorBuilder;
    private FindRecordUseCase styleRepository;
    ContentRequester imageLoader;
    BitmapSaver imageStore;
    StyleBuilderProvider sizeStore;
    Context context;

    private b_2 styleSubscription;
    private b_2 sizeSubscription;
    private b_2 genderSubscription;
    /**
     * This holds every target made by createBitmapTarget or createSaveTarget until detach() clears
     * the set. Entries are never removed one by one.
     */
    private final Set<c0> targets = new HashSet<>();
    private final a_2 disposables = new a_2();

    /**
     * MALE is used until changeGender or setGender runs. The current value goes into every
     * use-case request and picks the sample drawable.
     */
    private Gender gender = Gender.MALE;

    /**
     * Constructor initializes repositories and editor builder.
     */
    EditorPresenter(GetRecordUseCase avatarRepository,
                    RemoveRecordUseCase outfitRepository,
                    FindRecordUseCase styleRepository) {
        this.avatarRepository = avatarRepository;
        this.outfitRepository = outfitRepository;
        this.styleRepository = styleRepository;
        // Each presenter builds its own EditController here. Undo and redo read the
        // application-wide HistoryStack from getCache(), not this controller.
        this.editorBuilder = new EditController();
    }

    /**
     * When pickColor is true, the loaded bitmap replaces the one held by imageStore. saveImage
     * also sets a bitmap on that same imageStore.
     */
    private c0 createBitmapTarget(final boolean pickColor) {
        c0 target = new c0() {
            @Override public void a(Drawable errorDrawable) { }
            @Override public void b(Drawable placeHolderDrawable) { }
            @Override public void c(Bitmap bitmap, t.e_2 loadedFrom) {
                // A load can finish when no view is attached; the result is then dropped.
                if (getView() != null) {
                    // The view gets 0 as the background colour when none is estimated.
                    int pixel = 0;
                    if (pickColor) {
                        imageStore.setBitmap(bitmap);
                        pixel = imageStore.estimateBackgroundColor();
                    }
                    getView().showImageAt(bitmap, pixel);
                }
            }
        };
        targets.add(target);
        return target;
    }

    private c0 createSaveTarget() {
        c0 target = new c0() {
            @Override public void a(Drawable errorDrawable) { }
            @Override public void b(Drawable placeHolderDrawable) { }
            @Override public void c(Bitmap bitmap, t.e_2 loadedFrom) {
                if (getView() != null) getView().showEditedImage(bitmap);
            }
        };
        targets.add(target);
        return target;
    }

    private void showStyle(ItemInfo style) {
        getView().showStyle(style);
    }

    private void onStyleLoaded(ItemInfo content) {
        if (content != null) {
            // A colour is estimated only when dimensions exist and are enabled and the item is not
            // active. A null record loads nothing.
            boolean isColorRequired = content.getDimensions() != null &&
                    content.getDimensions().isEnabled() && !content.isActive();
            showTestImage(content.getSize(), isColorRequired);
        }
    }

    private void onDataReady(Boolean doExist) {
        // If the result is false, the loading indicator stays shown.
        if (doExist) getView().hideLoading();
    }

    private void onStyleReady(ItemInfo style) {
        // The loaded style is not used here. Its arrival only ends the loading state.
        getView().hideLoading();
    }

    private HistoryStack getCache() {
        return GoodStyleApplication.getInstance().getEditorStore();
    }

    public void attachView(EditorView view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
        // The order here is super.detach(), then disposables.d(), then clearing targets.
        disposables.d();
        targets.clear();
    }

    /** Shows the state returned by the history's undo step, if there is one. */
    void showDefaultSelection() {
        EditState defaultConfiguration = getCache().undo();
        if (defaultConfiguration == null) return;
        getView().showSelection(defaultConfiguration);
    }

    /** Shows the state returned by the history's redo step, if there is one. */
    void refreshSelection() {
        EditState previousConfiguration = getCache().redo();
        if (previousConfiguration == null) return;
        getView().showSelection(previousConfiguration);
    }

    void refreshStyles() {
        // The history is cleared before the request. After a refresh, undo and redo have no
        // earlier states.
        clearCache();
        FindRecordUseCase.FindParams params = new FindRecordUseCase.FindParams();
        params.setFile(gender);
        styleRepository.setParams(params);
        // The earlier subscription goes to disposables.b before the field is overwritten. On the
        // first call there is none.
        if (styleSubscription != null) disposables.b(styleSubscription);
        styleSubscription = styleRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(this::onStyleReady);
        disposables.c(styleSubscription);
    }

    void loadOutfits(ItemInfo style) {
        RemoveRecordUseCase.RemoveParams params = new RemoveRecordUseCase.RemoveParams();
        params.setRecord(style);
        params.setFile(gender);
        outfitRepository.setParams(params);
        // sizeSubscription tracks the outfit request. It follows the same replace pattern as
        // styleSubscription.
        if (sizeSubscription != null) disposables.b(sizeSubscription);
        sizeSubscription = outfitRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(this::onDataReady);
        disposables.c(sizeSubscription);
    }

    /**
     * Applies the action as a new edit and shows the resulting state.
     */
    void applyAccessory(EditAction action) {
        editorBuilder.beginEdit();
        editorBuilder.applyAction(action);
        getView().showSelection(editorBuilder.currentState());
    }

    /** Sets the gender and reloads the matching record. */
    void changeGender(Gender gender) {
        // The gender is stored before the request. onStyleLoaded then calls showTestImage, which
        // reads the new gender.
        this.gender = gender;
        GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
        params.setFile(gender);
        avatarRepository.setParams(params);
        if (genderSubscription != null) disposables.b(genderSubscription);
        // Both showStyle and onStyleLoaded receive the loaded ItemInfo.
        genderSubscription = avatarRepository.execute()
                .C(e.a.l.b.a_2.a())
                .N(e.a.s.a_2.c())
                .n(this::showStyle)
                .I(this::onStyleLoaded);
        disposables.c(genderSubscription);
    }

    /** Sets the gender without reloading anything. */
    void setGender(Gender gender) {
        // Later requests and showTestImage use this value. Nothing already shown is refreshed.
        this.gender = gender;
    }

    /** Loads the sample figure drawable that matches the current gender and the given size. */
    void showTestImage(Size size, boolean isColorRequired) {
        // The builder size is set even when no drawable matches. MALE covers S, M and L; FEMALE
        // also covers XL. BOY and GIRL use one drawable whatever the size. For any other pair
        // nothing loads, and the view keeps its last image.
        sizeStore.builderFor(gender).setSize(size);
        if (gender == Gender.MALE) {
            if (size == Size.S) {
                imageLoader.loadById(R.drawable.test_man_s,
                        createBitmapTarget(isColorRequired));
            } else if (size == Size.M) {
                imageLoader.loadById(R.drawable.test_man_m,
                        createBitmapTarget(isColorRequired));
            } else if (size == Size.L){
                imageLoader.loadById(R.drawable.test_man_l,
                        createBitmapTarget(isColorRequired));
            }
        } else if (gender == Gender.FEMALE) {
            if (size == Size.S) {
                imageLoader.loadById(R.drawable.test_woman_s,
                        createBitmapTarget(isColorRequired));
            } else if (size == Size.M) {
                imageLoader.loadById(R.drawable.test_woman_m,
                        createBitmapTarget(isColorRequired));
            } else if (size == Size.L){
                imageLoader.loadById(R.drawable.test_woman_l,
                        createBitmapTarget(isColorRequired));
            } else if (size == Size.XL) {
                imageLoader.loadById(R.drawable.test_woman_xl,
                        createBitmapTarget(isColorRequired));
            }
        } else if (gender == Gender.BOY) {
            imageLoader.loadById(R.drawable.test_boy_s, createBitmapTarget(isColorRequired));
        } else if (gender == Gender.GIRL) {
            imageLoader.loadById(R.drawable.test_girl_s, createBitmapTarget(isColorRequired));
        }
    }

    void loadImage(String fileName) {
        // A null or empty name loads nothing and makes no target.
        if (fileName != null && !fileName.isEmpty()) imageLoader.loadByName(fileName, createSaveTarget());
    }

    /** Clears the cached editor state. */
    void clearCache() {
        getCache().clear();
    }

    /**
     * Adds the stroke as a new edit and shows the resulting state.
     */
    void applyPathEdit(Path path, EditState action, int width, Paint drawArgs) {
        editorBuilder.beginEdit();
        editorBuilder.addStroke(path, action, width, drawArgs);
        getView().showSelection(editorBuilder.currentState());
    }


    void saveImage(Bitmap bitmapToSave, String uri) {
        // imageStore is shared with colour-picking loads, which also call setBitmap on it.
        imageStore.setFormat(Bitmap.CompressFormat.PNG);
        imageStore.setBitmap(bitmapToSave);
        imageStore.prepareInternalFile();
        imageStore.saveToUri().N(e.a.s.a_2.c())
                .C(e.a.s.a_2.b())
                .b(new e.a.q.a_2<Uri>() {
                    @Override public void d() { k(); }
                    @Override public void e(final Uri fileUri) {
                        // This passes the uri argument of saveImage, not the saved fileUri. The
                        // view gets fileUri as a string.
                        storeImageUri(uri);
                        getView().showSavedUri(fileUri.toString());
                    }
                    @Override public void c(Throwable e) { }
                });
    }

    /**
     * Does nothing for a null or empty uri.
     */
    void storeImageUri(String uri) {
        if (uri != null && !uri.isEmpty()) {
            // The uri is set before deleteOutputFile runs, so the delete happens with this uri in
            // place.
            imageStore.setUri(Uri.parse(uri));
            imageStore.deleteOutputFile();
        }
    }

    /**
     * Applies the model and action as a new edit.
     * Result image will be output to a view.
     */
    void applyModel(PriceRange pack, EditAction accessory) {
        EditorView view = getView();
        // Every apply method opens a new edit with beginEdit before changing anything. The view
        // then gets currentState.
        editorBuilder.beginEdit();
        editorBuilder.applyColor(pack, accessory);
        view.showSelection(editorBuilder.currentState());
    }

    /**
     * Applies the size as a new edit.
     * Result image will be output to a view.
     */
    void applySize(Size size) {
        EditorView view = getView();
        // The size change is recorded as its own edit, in the same way as the other apply methods.
        editorBuilder.beginEdit();
        editorBuilder.setMode(size);
        view.showSelection(editorBuilder.currentState());
    }
}
