/*
 * Coordinates the photo editor screen. It loads records and outfits through the use cases on the
 * io scheduler and delivers the results on the main thread. It also loads sample figure images
 * through Picasso targets, keeps edits in a controller and a shared history, and saves the edited
 * bitmap. Each loader keeps its latest subscription in a field, so a repeated call can remove the
 * old one from the composite. The current gender is shared state that picks the request params and
 * the sample image. The factory must inject the four package-private collaborators before any
 * image or save method runs.
 */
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is a Presenter that follows the MVP design pattern.
 */
public class EditorPresenter extends Presenter<EditorView>{
    /**
     * The three use cases and the edit controller come from the constructor. The four
     * package-private fields below it are filled by EditorPresenter_MembersInjector right after
     * construction, so they stay null until then.
     */
    private GetRecordUseCase avatarRepository;
    private RemoveRecordUseCase outfitRepository;
    private EditController editorBuilder;
    private FindRecordUseCase styleRepository;
    ContentRequester imageLoader;
    BitmapSaver imageStore;
    StyleBuilderProvider sizeStore;
    Context context;

    /**
     * Each of these three holds the latest subscription of one loader, so the next call can remove
     * it from disposables before replacing it.
     */
    private Disposable styleSubscription;
    private Disposable sizeSubscription;
    private Disposable genderSubscription;
    /**
     * Picasso keeps only a weak reference to a Target, so this set holds each target strongly
     * until detach clears it.
     */
    private final Set<Target> targets = new HashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts as MALE until changeGender or setGender runs. refreshStyles, loadOutfits and
     * showTestImage all read it.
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
        this.editorBuilder = new EditController();
    }

    /**
     * When pickColor is true, the loaded bitmap is handed to imageStore and its estimated
     * background color is passed on. Otherwise the color sent to the view stays 0. Load failures
     * and placeholders are ignored.
     */
    private Target createBitmapTarget(final boolean pickColor) {
        Target target = new Target() {
            @Override public void onBitmapFailed(Drawable errorDrawable) { }
            @Override public void onPrepareLoad(Drawable placeHolderDrawable) { }
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // The load finishes asynchronously and may arrive after the view has detached, so
                // a null view drops the result.
                if (getView() != null) {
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

    /**
     * Its bitmap goes to showEditedImage with no color estimate. It is used only by loadImage.
     */
    private Target createSaveTarget() {
        Target target = new Target() {
            @Override public void onBitmapFailed(Drawable errorDrawable) { }
            @Override public void onPrepareLoad(Drawable placeHolderDrawable) { }
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                if (getView() != null) getView().showEditedImage(bitmap);
            }
        };
        targets.add(target);
        return target;
    }

    private void showStyle(ItemInfo style) {
        getView().showStyle(style);
    }

    /**
     * A null record does nothing. For example, dimensions that are present and in stock on a
     * record that is not active give isColorRequired = true, so the sample image gets a background
     * color estimate. Missing dimensions give false.
     */
    private void onStyleLoaded(ItemInfo content) {
        if (content != null) {
            boolean isColorRequired = content.getDimensions() != null &&
                    content.getDimensions().isInStock() && !content.isActive();
            showTestImage(content.getSize(), isColorRequired);
        }
    }

    private void onDataReady(Boolean doExist) {
        // The loading indicator is hidden only when the result is true. A false result leaves it
        // shown.
        if (doExist) getView().hideLoading();
    }

    private void onStyleReady(ItemInfo style) {
        getView().hideLoading();
    }

    /**
     * The history lives on the application singleton, not on this presenter, so undo and redo
     * state outlives a detach.
     */
    private HistoryStack getCache() {
        return GoodStyleApplication.getInstance().getEditorStore();
    }

    public void attachView(EditorView view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
        // The order here is super.detach(), then disposables.clear(), then clearing targets.
        disposables.clear();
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

    /**
     * Clears the history before a new request. The params must be set on the use case before
     * execute, because execute reads them. Errors are ignored and leave the view as it is.
     */
    void refreshStyles() {
        clearCache();
        FindRecordUseCase.FindParams params = new FindRecordUseCase.FindParams();
        params.setFile(gender);
        styleRepository.setParams(params);
        // The earlier subscription goes to disposables.remove before the field is overwritten. On the
        // first call there is none.
        if (styleSubscription != null) disposables.remove(styleSubscription);
        styleSubscription = styleRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStyleReady, throwable -> { });
        disposables.add(styleSubscription);
    }

    /**
     * Sends the given record together with the current gender. Only the latest call keeps its
     * subscription in the sizeSubscription field.
     */
    void loadOutfits(ItemInfo style) {
        RemoveRecordUseCase.RemoveParams params = new RemoveRecordUseCase.RemoveParams();
        params.setRecord(style);
        params.setFile(gender);
        outfitRepository.setParams(params);
        if (sizeSubscription != null) disposables.remove(sizeSubscription);
        sizeSubscription = outfitRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataReady, throwable -> { });
        disposables.add(sizeSubscription);
    }

    /**
     * Applies the action as a new edit and shows the resulting state.
     */
    void applyAccessory(EditAction action) {
        // Every apply method here calls beginEdit before changing the controller and then shows
        // the controller's current state.
        editorBuilder.beginEdit();
        editorBuilder.applyAction(action);
        getView().showSelection(editorBuilder.currentState());
    }

    /** Sets the gender and reloads the matching record. */
    void changeGender(Gender gender) {
        // The gender is stored first so that showTestImage, reached through onStyleLoaded, picks
        // the new gender's drawables.
        this.gender = gender;
        GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
        params.setFile(gender);
        avatarRepository.setParams(params);
        if (genderSubscription != null) disposables.remove(genderSubscription);
        // observeOn comes before doOnNext, so showStyle and then onStyleLoaded run on the main
        // thread for each record. subscribeOn still moves the request to io, wherever it appears
        // in the chain.
        genderSubscription = avatarRepository.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(this::showStyle)
                .subscribe(this::onStyleLoaded, throwable -> { });
        disposables.add(genderSubscription);
    }

    /** Sets the gender without reloading anything. */
    void setGender(Gender gender) {
        // Unlike changeGender, this starts no request. The new value is used only by later calls.
        this.gender = gender;
    }

    /** Loads the sample figure drawable that matches the current gender and the given size. */
    void showTestImage(Size size, boolean isColorRequired) {
        // The size is recorded on the gender's builder even when no drawable matches below. For
        // example, MALE with XL records the size but loads nothing, while FEMALE with XL loads the
        // XL drawable. BOY and GIRL always load their single drawable, whatever the size.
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
        // A null or empty name starts no load.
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


    /**
     * The format, bitmap and internal file are set on the shared imageStore in this order before
     * saveToUri is subscribed, since the save uses that state.
     */
    void saveImage(Bitmap bitmapToSave, String uri) {
        imageStore.setFormat(Bitmap.CompressFormat.PNG);
        imageStore.setBitmap(bitmapToSave);
        imageStore.prepareInternalFile();
        disposables.add(imageStore.saveToUri().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Uri>() {
                    // The observer disposes itself on completion. It is also in disposables, so
                    // detach can cancel a save still in progress.
                    @Override public void onComplete() { dispose(); }
                    @Override public void onNext(final Uri fileUri) {
                        // Passes the uri argument of saveImage to storeImageUri, not the fileUri
                        // the save emitted. The emitted fileUri is what the view is shown.
                        storeImageUri(uri);
                        getView().showSavedUri(fileUri.toString());
                    }
                    @Override public void onError(Throwable e) { }
                }));
    }

    /**
     * Does nothing for a null or empty uri.
     */
    void storeImageUri(String uri) {
        if (uri != null && !uri.isEmpty()) {
            // Changes the uri that the shared imageStore holds, and the deletion that follows
            // works on that store's output file.
            imageStore.setUri(Uri.parse(uri));
            imageStore.deleteOutputFile();
        }
    }

    /**
     * Applies the model and action as a new edit.
     * Result image will be output to a view.
     */
    void applyModel(PriceRange pack, EditAction accessory) {
        // The view is read before the edit. A detached view here fails at showSelection, after the
        // edit is already recorded.
        EditorView view = getView();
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
        editorBuilder.beginEdit();
        editorBuilder.setMode(size);
        view.showSelection(editorBuilder.currentState());
    }
}
