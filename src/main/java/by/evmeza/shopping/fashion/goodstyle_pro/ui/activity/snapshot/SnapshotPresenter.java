/*
 * Turns a captured or picked photo into a style result through a chain of asynchronous steps and
 * reports the outcome to SnapshotView. processFile loads the file's bytes; a usable byte array is
 * decoded and saved as PNG, otherwise the file's own Uri is used, and either Uri is loaded by the
 * repository into a Picasso target. The loaded bitmap is cropped and handed to faceProcessor with
 * selectedStyle; a labelled result replaces selectedStyle and goes through saveConfigUseCase,
 * whose Boolean decides success or failure. When the byte load ends, requestCutout also fetches a
 * record for gender, which writes selectedStyle too.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.file.FileBytesLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessor;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SnapshotPresenter extends Presenter<SnapshotView> {

    /**
     * These four fields without a modifier are set after construction by
     * SnapshotPresenter_MembersInjector, so they are still null inside the constructor.
     */
    BitmapSaver imageManager;
    FacePhotoProcessor faceProcessor;
    ContentRequester repository;
    PreferencesStore preferences;

    /**
     * Each of these three handles is removed, and so disposed, from disposables before being
     * replaced, so at most one request of each kind stays tracked.
     */
    private Disposable saveSubscription;
    private Disposable detectSubscription;
    private Disposable prepareSubscription;
    private RemoveRecordUseCase saveConfigUseCase;
    private GetRecordUseCase recordUseCase;

    private FileBytesLoader fileBytesLoader;
    /**
     * Stays MALE until applyStyleSelection receives a non-null config, and is used as a parameter
     * of both record use cases.
     */
    private Gender gender = Gender.MALE;
    /**
     * Written by onStyleLoaded and by a non-empty faceProcessor result, and read by processBitmap
     * and requestStyles; whichever write lands last wins.
     */
    private ItemInfo selectedStyle;
    /**
     * An entry leaves the set when its load succeeds or fails, and detach drops the rest.
     */
    private final Set<Target> pendingTargets = new HashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    SnapshotPresenter(FileBytesLoader fileBytesLoader, RemoveRecordUseCase saveConfigUseCase, GetRecordUseCase recordUseCase) {
        this.fileBytesLoader = fileBytesLoader;
        this.saveConfigUseCase = saveConfigUseCase;
        this.recordUseCase = recordUseCase;
    }

    void setPreference(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    void applyStyleSelection(StyleSelection config) {
        if (config != null)
            gender = config.getStyle();
    }

    @Override
    public void detach() {
        super.detach();
        // clear disposes every tracked subscription without sealing the container, so the
        // presenter can track new work after a later attach.
        disposables.clear();
        pendingTargets.clear();
        imageManager.recycle();
    }

    /**
     * The cache file is prepared after the bitmap and format are set and before save; the file
     * returned is the one just written.
     */
    File saveAsJpeg(Bitmap image) {
        imageManager.setBitmap(image);
        imageManager.setFormat(Bitmap.CompressFormat.JPEG);
        imageManager.prepareCacheFile();
        imageManager.save();
        return imageManager.getFile();
    }

    /**
     * Only reserves the cache file and returns it unwritten, for an external app to fill.
     */
    File createTempFile() {
        imageManager.prepareCacheFile();
        return imageManager.getFile();
    }

    // Rotates landscape frames taken in portrait orientation and mirrors front camera shots
    Bitmap decodeAndTransform(byte[] sourcePicture, int orientation, boolean useFrontCamera) {
        // Example: in portrait orientation a 4000x3000 frame is rotated 270 degrees to 3000x4000,
        // while a 3000x4000 frame is left as it is, and so is any frame taken while the device is
        // in landscape.
        Bitmap image = BitmapFactory.decodeByteArray(sourcePicture, 0, sourcePicture.length);
        if (orientation == Configuration.ORIENTATION_PORTRAIT
                && (image.getWidth() > image.getHeight())) {
            if (image.getWidth() > image.getHeight()) {
                Log.v("xxx", "Rotate");
                Matrix matrix = new Matrix();
                matrix.postRotate(270);
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            }
        }

        if (useFrontCamera) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 mirrors the image left to right; createBitmap applies this to the
            // whole image, so width and height stay the same.
            matrix.preScale(-1.0f, 1.0f, 0f, 0f);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }

        return image;
    }

    boolean isFirstClick(String key) {
        // A key that was never written reads as true, so a flag counts as first until
        // setPreference stores false.
        return preferences.getBoolean(key, true);
    }

    public void requestCutout() {
        // The params carry only gender, and each call overwrites the use case's params before
        // executing.
        final GetRecordUseCase.FileParams param = new GetRecordUseCase.FileParams();
        param.setFile(gender);
        recordUseCase.setParams(param);

        if (prepareSubscription != null) {
            disposables.remove(prepareSubscription);
        }

        // The query runs on the io scheduler and delivers to the main thread; errors go through
        // onError to the view's onError.
        prepareSubscription = recordUseCase
                .execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStyleLoaded, this::onError);

        disposables.add(prepareSubscription);
    }

    private void onStyleLoaded(ItemInfo style) {
        selectedStyle = style;
        // A null record leaves selectedStyle null and loads nothing; loadPhoto also ignores a null
        // or empty label.
        if (selectedStyle != null)
            loadPhoto(selectedStyle.getLabel());
    }

    public void requestStyles() {
        final RemoveRecordUseCase.RemoveParams removeParam = new RemoveRecordUseCase.RemoveParams();
        // Sends the current selectedStyle, which is normally the faceProcessor result set just
        // before this call, together with gender.
        removeParam.setRecord(selectedStyle);
        removeParam.setFile(gender);
        saveConfigUseCase.setParams(removeParam);

        if (detectSubscription != null) {
            disposables.remove(detectSubscription);
        }

        detectSubscription = saveConfigUseCase
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult, throwable -> getView().onProcessingFailed());

        disposables.add(detectSubscription);
    }

    private void loadPhoto(String fileName) {
        if (fileName != null && !fileName.isEmpty()) {
            final Uri photoUri = Uri.parse(fileName);
            imageManager.setUri(photoUri);
            imageManager.loadBitmap(photoUri);
        }
    }

    Uri getUriForFile(File file) {
        return imageManager.getUriForFile(file);
    }

    void processFile(final File file) {
        // A null file, for example from a failed save, is reported at once as a processing
        // failure.
        if (file != null) {
            final FileBytesLoader.FileParams fileParam = new FileBytesLoader.FileParams();
            fileParam.setFile(file);
            fileBytesLoader.setParams(fileParam);

            if (saveSubscription != null) {
                disposables.remove(saveSubscription);
            }

            saveSubscription = fileBytesLoader
                    .execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(this::requestCutout)
                    .subscribe(fileBytes -> onImageReady(file, fileBytes), this::onError);

            disposables.add(saveSubscription);
        } else {
            getView().onProcessingFailed();
        }
    }

    private void onError(Throwable throwable) {
        getView().onError(throwable);
    }

    // Uses the loaded bytes when present, otherwise the original file
    private void onImageReady(final File file, byte[] fileBytes) {
        // Example: a null array, an empty one or a single byte falls back to the file's Uri, while
        // two bytes or more are decoded.
        if (fileBytes != null && fileBytes.length > 1) {
            uploadBitmap(fileBytes);
        } else {
            loadIntoTarget(imageManager.getUriForFile(file).toString());
        }
    }

    private void uploadBitmap(byte[] fileBytes) {
        // The bytes are decoded and saved as PNG into a fresh cache file, and the Uri that
        // saveToUri emits is then loaded just like a file Uri; a save error ends the flow as a
        // processing failure.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);

        imageManager.prepareCacheFile();
        imageManager.setBitmap(bitmap);
        imageManager.setFormat(Bitmap.CompressFormat.PNG);

        imageManager.saveToUri()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Uri>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().onProcessingFailed();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onNext(Uri uri) {
                        loadIntoTarget(uri.toString());
                    }
                });
    }

    private void loadIntoTarget(String filename) {
        // The target returned by createPicassoTarget is already registered in pendingTargets when
        // loadByName receives it.
        repository.loadByName(filename, createPicassoTarget());
    }

    private void processBitmap(final Bitmap bitmap) {
        imageManager.setBitmap(bitmap);
        imageManager.cropBlankBorders();
        // Processing uses the bitmap returned after cropBlankBorders, not the argument.
        final Bitmap square = imageManager.getBitmap();

        faceProcessor.setBitmap(square);
        // The category is whatever selectedStyle holds at this moment, from onStyleLoaded or from
        // an earlier result.
        faceProcessor.setCategory(selectedStyle);
        faceProcessor.processPhoto()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ItemInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().onProcessingFailed();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onNext(ItemInfo label) {
                        // Only a result with a non-empty label moves on to requestStyles; null, a
                        // null label or an empty label all count as failure.
                        if (label != null && label.getLabel() != null && !label.getLabel().isEmpty()) {
                            selectedStyle = label;
                            requestStyles();
                        } else {
                            getView().onProcessingFailed();
                        }
                    }
                });
    }

    // Targets are kept so that they are not collected while the image loads
    private Target createPicassoTarget() {
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing the target before processing lets it be collected once it has been
                // handled.
                pendingTargets.remove(this);
                processBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(final Drawable errorDrawable) {
                pendingTargets.remove(this);
                getView().onProcessingFailed();
            }

            @Override
            public void onPrepareLoad(final Drawable placeHolderDrawable) {
            }
        };
        pendingTargets.add(target);
        return target;
    }

    private void onSaveResult(Boolean success) {
        // true maps to onProcessingSuccess and false to onProcessingFailed.
        if (success)
            getView().onProcessingSuccess();
        else
            getView().onProcessingFailed();
    }
}
