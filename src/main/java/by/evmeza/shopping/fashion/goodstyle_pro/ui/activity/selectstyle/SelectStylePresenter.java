/*
 * Coordinates a style-selection screen: it runs use-case requests on the RxJava io scheduler and
 * hands each result to SelectStyleView on the Android main thread, and it loads product and
 * placeholder images through ContentRequester into Picasso targets. Most requests depend on the
 * current gender, so setGender must run before any load, and it also picks the SizeStrategy that
 * decides which image address each product uses. Category paging is tracked in page, categoryId
 * and endReached. Saved outfit steps are read from a per-gender WearHistory in the application
 * preferences. Every subscription lives in one CompositeDisposable, which detach clears.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.AccountLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.NameValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.KeyListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearHistory;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearItem;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearStep;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOptionMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.DefaultImages;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Each loadX method follows the same pattern: set the use case params, dispose the previous
 * subscription of that kind, subscribe again and register the new disposable. Calling a load twice
 * therefore cancels the earlier in-flight request rather than letting both results reach the view.
 */
public class SelectStylePresenter extends Presenter<SelectStyleView> {

    /**
     * Not assigned by the constructor; it must be set before any image load, or the load calls
     * fail with a NullPointerException.
     */
    ContentRequester imageLoader;
    /**
     * Also assigned outside the constructor, and used by the photo methods and by detach, which
     * recycles it.
     */
    BitmapSaver photoHelper;

    private final NamedSetLoader getWearsUseCase;
    private final FlagLoader favoriteUseCase;
    private final ProductSetQuery wearRepository;
    private final ItemsByFilterLoader getStylesUseCase;
    private final FilteredItemLoader saveStyleUseCase;
    private final KeyListLoader getWearsByIdsUseCase;
    private final EntityLoader addWearUseCase;
    private final FilteredSetLoader getWearsByCategoryUseCase;
    private final SetLoader getRecommendedUseCase;
    private final GetRecordUseCase getCategoriesUseCase;
    private final AccountLoader loadProfileUseCase;
    private final NameValidator updateNameUseCase;

    /**
     * Null until setGender runs; the recommended, wears, categories and paging requests all use it
     * as their filter.
     */
    private Gender gender;
    StyleBuilderProvider styleBuilderFactory;
    /**
     * Replaced on every setGender call. It holds the current Size, which loadPlaceholderImage
     * writes and resolveWearUrl reads.
     */
    private SizeStrategy styleBuilder;

    /**
     * One handle per request kind, so a repeat call can remove (and thereby dispose) exactly its
     * own predecessor from the composite.
     */
    private Disposable recommendedSubscription;
    private Disposable genderWearsSubscription;
    private Disposable toggleSubscription;
    private Disposable saveStyleSubscription;
    private Disposable addWearSubscription;
    private Disposable wearsByIdsSubscription;
    private Disposable filteredWearsSubscription;
    private Disposable categoryWearsSubscription;
    private Disposable wearsSubscription;
    private Disposable categoriesSubscription;
    private Disposable profileSubscription;
    private Disposable nameSubscription;

    RequestFactory wearDtoMapper;
    PreferencesStore selectionStore;

    /**
     * Last category requested by loadWearsByCategory; it starts at 0, so a first call with id 0 is
     * not treated as a category change.
     */
    private int categoryId;
    /**
     * Set when a category request returns nothing, when the category id contains a size code, or
     * after loading by ids. Only a category change or setPage(0) clears it.
     */
    private boolean endReached = false;

    private int page = 0;

    /**
     * Stores the twelve use cases. imageLoader, photoHelper, styleBuilderFactory, wearDtoMapper
     * and selectionStore are left for other code to assign.
     */
    SelectStylePresenter(NamedSetLoader getWearsUseCase, FlagLoader favoriteUseCase,
                         ProductSetQuery wearRepository, ItemsByFilterLoader getStylesUseCase,
                         FilteredItemLoader saveStyleUseCase, EntityLoader addWearUseCase,
                         KeyListLoader getWearsByIdsUseCase,
                         FilteredSetLoader getWearsByCategoryUseCase,
                         GetRecordUseCase getCategoriesUseCase,
                         SetLoader getRecommendedUseCase,
                         AccountLoader loadProfileUseCase,
                         NameValidator updateNameUseCase) {
        this.getWearsUseCase = getWearsUseCase;
        this.favoriteUseCase = favoriteUseCase;
        this.wearRepository = wearRepository;
        this.getStylesUseCase = getStylesUseCase;
        this.saveStyleUseCase = saveStyleUseCase;
        this.addWearUseCase = addWearUseCase;
        this.getWearsByIdsUseCase = getWearsByIdsUseCase;
        this.getWearsByCategoryUseCase = getWearsByCategoryUseCase;
        this.getRecommendedUseCase = getRecommendedUseCase;
        this.getCategoriesUseCase = getCategoriesUseCase;
        this.loadProfileUseCase = loadProfileUseCase;
        this.updateNameUseCase = updateNameUseCase;
    }

    /**
     * Starts one image request per recommended item with refresh true; the view receives the items
     * in the order their bitmaps finish loading, not the order of the set.
     */
    private void onRecommendedLoaded(Set<ProductItem> wears) {
        for (ProductItem wear : wears) {
            loadWearImage(wear, true);
        }
    }

    private void onStyleSaved(Look style) {
        getView().showSelectedId(style.getId());
    }

    private void onProfileLoaded(Flags profile) {
        getView().onEditorRequested(profile);
    }

    /**
     * Routes a Boolean from the favorites use case to the view callback for the requested target;
     * any other NavigationTarget value is ignored.
     */
    private void applyToggle(NavigationTarget target, Boolean status) {
        if (target == NavigationTarget.PROFILE) {
            getView().onProfileRequested(status);
        } else if (target == NavigationTarget.FAVORITE) {
            getView().onFavoritesRequested(status);
        } else if (target == NavigationTarget.SELECTSTYLE) {
            getView().onAuthChecked(status);
        }
    }

    private void showWears(boolean refreshSelection, List<Look> wears) {
        getView().showLooks(wears, refreshSelection);
    }

    private void onCategoriesLoaded(boolean refreshSelection, ItemInfo category) {
        getView().showItemInfo(category, refreshSelection);
    }

    /**
     * Called after onCategoriesLoaded for the same item, because doOnNext runs before the
     * subscriber, so the view shows the category info before the placeholder starts loading.
     */
    private void onCategoriesResult(ItemInfo category) {
        if (category != null) {
            // The category's size picks the placeholder drawable.
            loadPlaceholderImage(category.getSize());
        }
    }

    /**
     * The four target factories differ only in which view method gets the bitmap. Each target
     * removes itself from targets on success or failure, and on success checks that a view is
     * still attached before delivering.
     */
    private Target createPrimaryTarget() {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) {
                    getView().onPhotoLoaded(bitmap);
                }
            }
        };
        // The set keeps a reference to every target created here until its load succeeds or
        // fails.
        targets.add(target);
        return target;
    }

    // Prefers the image for the current size, else the S image or the default address.
    private String resolveWearUrl(ProductItem wear) {
        // For example, with a size of M and a price range holding a value for M, that value wins.
        // With size S and no such value, getMaterial is used. With any other size, or no builder
        // yet, the fixed fallback address is used.
        String url = styleBuilder != null && styleBuilder.getSize() == Size.S
                ? wear.getMaterial()
                : "https://fashion-shop.example/";
        // The styleBuilder null check comes before getSize, so this method does not throw before
        // setGender has run.
        if (wear.getPriceRange() != null && styleBuilder != null
                && wear.getPriceRange().getValue(styleBuilder.getSize()) != null) {
            url = wear.getPriceRange().getValue(styleBuilder.getSize());
        }
        return url;
    }

    /**
     * wear and refresh are captured so the bitmap can be matched to its product when it arrives
     * asynchronously.
     */
    private Target createWearTarget(final ProductItem wear, final boolean refresh) {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) {
                    getView().showWearItem(wear, bitmap, refresh);
                }
            }
        };
        targets.add(target);
        return target;
    }

    private Target createHeaderTarget() {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) {
                    getView().onPhotoReady(bitmap);
                }
            }
        };
        targets.add(target);
        return target;
    }

    private Target createThumbnailTarget() {
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable placeHolderDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable errorDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                if (getView() != null) {
                    getView().showThumbnail(bitmap);
                }
            }
        };
        targets.add(target);
        return target;
    }

    /**
     * Maps each DetailedLook to a ProductItem with the current gender, keeping the input order,
     * then marks the end as reached so paging callers stop requesting more.
     */
    private void onWearsByIdsLoaded(List<DetailedLook> looks) {
        List<ProductItem> wears = new ArrayList<>();
        for (DetailedLook look : looks) {
            wears.add(wearDtoMapper.buildRequest(look, gender));
        }
        endReached = true;
        if (getView() != null) {
            getView().onWardrobeWears(wears);
        }
    }

    /**
     * Clearing the composite disposes every pending request, so no callback reaches getView after
     * the view is gone. Image targets still in targets are not cancelled here and rely on their
     * own null check of the view.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
        photoHelper.recycle();
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Params must be set before execute, because the use case reads them when the stream is built.
     * On success, the id of the saved look is passed to the view.
     */
    void saveStyle(Look style) {
        FilteredItemLoader.FilteredItemParams params = new FilteredItemLoader.FilteredItemParams();
        params.setItem(style);
        saveStyleUseCase.setParams(params);
        if (saveStyleSubscription != null) {
            disposables.remove(saveStyleSubscription);
        }
        saveStyleSubscription = saveStyleUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStyleSaved, e -> getView().showError(e));
        disposables.add(saveStyleSubscription);
    }

    /**
     * Sets the uri first because scanFile works on the helper's current uri.
     */
    void processPhotoUri(Uri uri) {
        photoHelper.setUri(uri);
        photoHelper.scanFile();
    }

    /**
     * The mapper builds the stored entity from the product, its position index and the owning
     * style id. A successful result is ignored and only errors reach the view.
     */
    void addWearToStyle(ProductItem wear, int index, long styleId) {
        EntityLoader.EntityParams params = new EntityLoader.EntityParams();
        params.setEntity(wearDtoMapper.buildOrderItemFromResult(wear, index, styleId));
        addWearUseCase.setParams(params);
        if (addWearSubscription != null) {
            disposables.remove(addWearSubscription);
        }
        addWearSubscription = addWearUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> { }, e -> getView().showError(e));
        disposables.add(addWearSubscription);
    }

    /**
     * Errors are only printed to the stack trace, so the view gets no error callback for a failed
     * profile load.
     */
    void loadProfile() {
        if (profileSubscription != null) {
            disposables.remove(profileSubscription);
        }
        profileSubscription = loadProfileUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, Throwable::printStackTrace);
        disposables.add(profileSubscription);
    }

    /**
     * The same favorites stream serves three navigation targets; the target is captured per call
     * and decides which view method the status goes to.
     */
    void observeToggle(NavigationTarget target) {
        if (toggleSubscription != null) {
            disposables.remove(toggleSubscription);
        }
        toggleSubscription = favoriteUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(status -> applyToggle(target, status), Throwable::printStackTrace);
        disposables.add(toggleSubscription);
    }

    /**
     * prepareCacheFile must run before getFile so the returned file belongs to the prepared cache
     * entry.
     */
    File getPhotoFile() {
        photoHelper.prepareCacheFile();
        return photoHelper.getFile();
    }

    /**
     * Requires setGender to have run, since styleBuilder is dereferenced first. The size is stored
     * even when no image matches: for MALE only S, M and L load an image, for FEMALE S to XL do,
     * BOY and GIRL ignore the size, and a null gender loads nothing.
     */
    public void loadPlaceholderImage(Size size) {
        styleBuilder.setSize(size);
        if (gender == Gender.MALE) {
            if (size == Size.S) {
                imageLoader.loadById(R.drawable.test_man_s, createPrimaryTarget());

            } else if (size == Size.M) {
                imageLoader.loadById(R.drawable.test_man_m, createPrimaryTarget());

            } else if (size == Size.L) {
                imageLoader.loadById(R.drawable.test_man_l, createPrimaryTarget());
            }
        } else if (gender == Gender.FEMALE) {
            if (size == Size.S) {
                imageLoader.loadById(R.drawable.test_woman_s, createPrimaryTarget());

            } else if (size == Size.M) {
                imageLoader.loadById(R.drawable.test_woman_m, createPrimaryTarget());

            } else if (size == Size.L) {
                imageLoader.loadById(R.drawable.test_woman_l, createPrimaryTarget());
            } else if (size == Size.XL) {
                imageLoader.loadById(R.drawable.test_woman_xl, createPrimaryTarget());
            }
        } else if (gender == Gender.BOY) {
            imageLoader.loadById(R.drawable.test_boy_s, createPrimaryTarget());

        } else if (gender == Gender.GIRL) {
            imageLoader.loadById(R.drawable.test_girl_s, createPrimaryTarget());
        }
    }

    /**
     * Sets the uri, then asks the helper to delete its output file.
     */
    void submitPhoto(Uri uri) {
        photoHelper.setUri(uri);
        photoHelper.deleteOutputFile();
    }

    /**
     * The history is read for the current gender, so switching gender switches which saved steps
     * decide this branch.
     */
    void loadRecommendedWears() {
        WearHistory wearHistory = getSelectionCache();
        // Recommendations are requested only when no step has been saved for this gender.
        // Otherwise the view redraws the last saved step.
        if (wearHistory.getItems().size() == 0) {
            SetLoader.SetParams getWearsParams = new SetLoader.SetParams();
            getWearsParams.setFilter(gender);
            getRecommendedUseCase.setParams(getWearsParams);
            if (recommendedSubscription != null) {
                disposables.remove(recommendedSubscription);
            }
            recommendedSubscription = getRecommendedUseCase.execute()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onRecommendedLoaded, e -> onRecommendedError(e));
            disposables.add(recommendedSubscription);
        } else {
            getView().showSaved();
        }
    }

    /**
     * Uses the gender argument, not the gender field, so it can load looks for a gender other than
     * the current one. refreshSelection is passed through to showLooks.
     */
    void loadWearsByGender(Gender gender, boolean refreshSelection) {
        ItemsByFilterLoader.ItemsByFilterParams wearsParams = new ItemsByFilterLoader.ItemsByFilterParams();
        wearsParams.setRequest(gender);
        getStylesUseCase.setParams(wearsParams);
        if (genderWearsSubscription != null) {
            disposables.remove(genderWearsSubscription);
        }
        genderWearsSubscription = getStylesUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(wears -> showWears(refreshSelection, wears), e -> getView().showError(e));
        disposables.add(genderWearsSubscription);
    }

    /**
     * A null or empty url creates no target, so nothing is added to targets and the view gets no
     * callback.
     */
    void loadImageFromUrl(String url) {
        if (url != null && !url.isEmpty()) {
            imageLoader.loadByName(url, createHeaderTarget());
        }
    }

    /**
     * Uses the current gender to pick the avatar address; the bitmap goes to showThumbnail.
     */
    void loadDefaultImage() {
        imageLoader.loadByName(DefaultImages.getAvatarUrl(gender), createThumbnailTarget());
    }

    /**
     * The single id is passed as the key for the list request; results go through
     * onWearsByIdsLoaded, which also stops paging.
     */
    void loadWearsByIds(long id) {
        KeyListLoader.KeyParams params = new KeyListLoader.KeyParams();
        params.setId(id);
        getWearsByIdsUseCase.setParams(params);
        if (wearsByIdsSubscription != null) {
            disposables.remove(wearsByIdsSubscription);
        }
        wearsByIdsSubscription = getWearsByIdsUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onWearsByIdsLoaded, e -> getView().showError(e));
        disposables.add(wearsByIdsSubscription);
    }

    void loadWearImage(ProductItem wear, boolean refreshSelection) {
        imageLoader.loadByName(resolveWearUrl(wear), createWearTarget(wear, refreshSelection));
    }


    /**
     * The view is fetched before saving and used afterwards without a null check, so this must be
     * called while a view is attached. The steps run synchronously on the calling thread and save
     * the bitmap as JPEG.
     */
    void savePhotoBitmap(Bitmap bitmap) {
        SelectStyleView view = getView();
        photoHelper.prepareCacheFile();
        photoHelper.setBitmap(bitmap);
        photoHelper.setFormat(Bitmap.CompressFormat.JPEG);
        photoHelper.save();
        view.showPhotoFile(photoHelper.getFile());
    }

    /**
     * Progress is shown at subscription and hidden when the stream completes or errors. The map to
     * style options runs after observeOn, so that conversion happens on the main thread.
     */
    void loadWears() {
        NamedSetLoader.NamedSetParams params = new NamedSetLoader.NamedSetParams();
        params.setFilter(gender);
        getWearsUseCase.setParams(params);
        if (wearsSubscription != null) {
            disposables.remove(wearsSubscription);
        }
        wearsSubscription = getWearsUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onLoadStarted)
                .doOnTerminate(this::onLoadFinished)
                .map(StyleOptionMapper::toOptions)
                .subscribe(this::onWearsLoaded, e -> onWearsError(e));
        disposables.add(wearsSubscription);
    }

    private void onLoadStarted(Disposable disposable) {
        getView().showProgress();
    }

    private void onLoadFinished() {
        getView().hideProgress();
    }

    private void onWearsLoaded(final Set wears) {
        getView().showStyleOptions(wears);
    }

    private void onWearsError(Throwable e) {
        getView().showError(e);
    }


    private void onRecommendedError(Throwable e) {
        getView().showError(e);
    }

    /**
     * An unset key reads as true, so a key counts as stored until saveSelection or
     * saveSelectionState writes false for it.
     */
    boolean isSelectionStored(String rootKey) {
        return selectionStore.getBoolean(rootKey, true);
    }

    /**
     * The repository emits collections that are flattened and filtered item by item on the main
     * thread. Only products whose filter criteria is the query's style and whose size type is
     * SINGLE_SIZE are kept. toList emits once the source completes, so the view gets one list,
     * possibly empty.
     */
    void loadFilteredWears(StyleSelection query) {
        if (filteredWearsSubscription != null) {
            disposables.remove(filteredWearsSubscription);
        }
        filteredWearsSubscription = wearRepository.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(io.reactivex.Observable::fromIterable)
                .filter(w -> w.getDetails().getFilterCriteria() == query.getStyle()
                        && w.getSizeType() == SizeType.SINGLE_SIZE)
                .toList()
                .subscribe(wears -> onFilteredWearsLoaded(wears), e -> onFilteredWearsError(e));
        disposables.add(filteredWearsSubscription);
    }

    private void onFilteredWearsLoaded(final List<ProductItem> wears) {
        getView().showWears(wears);
    }

    private void onFilteredWearsError(final Throwable e) {
        getView().showError(e);
    }

    /**
     * Reads the same store and default as isSelectionStored, so the two checks return the same
     * value for the same key.
     */
    boolean isFavoriteStored(String rootKey) {
        return selectionStore.getBoolean(rootKey, true);
    }

    /**
     * Example: with categoryId 5 and page 3, a call with id 7 sets categoryId to 7, page to 0,
     * clears endReached and clears the view's list before the request. A repeat call with id 7
     * keeps the page and the shown items.
     */
    void loadWearsByCategory(int id, boolean refreshSelection) {
        Log.e("loadWearsByCategory: ", " id = " + id);
        boolean categoryChanged = id != categoryId;
        if (categoryChanged) {
            categoryId = id;
        }
        // A new category starts paging over.
        if (categoryChanged) {
            page = 0;
            endReached = false;
            getView().clearWears();
        }
        // Checked after the reset above, so a size-coded category is marked as ended even on its
        // first request.
        if (GarmentClassifier.containsSizeCode(id)) {
            endReached = true;
        }

        // Built from the current gender, the category id, the page counter and refreshSelection.
        FilteredSetLoader.FilterParams params = new FilteredSetLoader.FilterParams();
        params.setFilter(gender);
        params.setPage(2);
        params.setPosition(id);
        params.setSize(page);
        params.setExact(refreshSelection);

        if (categoryWearsSubscription != null) {
            disposables.remove(categoryWearsSubscription);
        }
        getWearsByCategoryUseCase.setParams(params);
        categoryWearsSubscription = getWearsByCategoryUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCategoryWearsLoaded, e -> onCategoryWearsError(e));
        disposables.add(categoryWearsSubscription);
    }

    /**
     * A null or empty result ends paging, but the set is still passed to the view unchanged.
     */
    private void onCategoryWearsLoaded(final Set wears) {
        if (wears == null || wears.size() == 0) {
            endReached = true;
        }
        getView().showCategoryWears(wears);
    }

    private void onCategoryWearsError(final Throwable e) {
        getView().showError(e);
    }

    /**
     * Reads the history for the current gender from the application-wide preferences on every
     * call; nothing is cached in this presenter.
     */
    public WearHistory getSelectionCache() {
        return GoodStyleApplication.getInstance().getPreferences().historyFor(gender, false);
    }

    /**
     * Only the most recent step is redrawn. Each garment's image is requested with refresh false,
     * and an empty history does nothing.
     */
    void showSavedWears() {
        LinkedList<WearStep> items = getSelectionCache().getItems();
        if (items.size() != 0) {
            WearStep step = items.get(items.size() - 1);
            for (WearItem wearItem : step.getItem().getItems()) {
                ProductItem wear = wearItem.getGarment();
                imageLoader.loadByName(resolveWearUrl(wear), createWearTarget(wear, false));
            }
        }
    }

    public int getPage() {
        return page;
    }


    /**
     * The category request is keyed by the current gender. Each emitted item first goes to the
     * view, then drives the placeholder image for its size.
     */
    public void loadCategories(boolean refreshSelection) {
        GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
        params.setFile(gender);
        getCategoriesUseCase.setParams(params);
        if (categoriesSubscription != null) {
            disposables.remove(categoriesSubscription);
        }
        categoriesSubscription = getCategoriesUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(category -> onCategoriesLoaded(refreshSelection, category))
                .subscribe(category -> onCategoriesResult(category), e -> getView().showError(e));
        disposables.add(categoriesSubscription);

    }

    /**
     * When the history returns no step the view is left as it is; otherwise it is cleared first so
     * the step's garments replace the current outfit instead of adding to it.
     */
    public void reloadSelectedWears() {
        WearStep step = getSelectionCache().next();
        if (step == null) {
            return;
        }
        getView().onCleared();
        for (WearItem wearItem : step.getItem().getItems()) {
            ProductItem wear = wearItem.getGarment();
            loadWearImage(wear, false);
        }
    }

    void saveSelection(String key, boolean selected) {
        selectionStore.putBoolean(key, selected);
    }

    /**
     * A previous name update still in progress is disposed before the new one starts; success is
     * ignored.
     */
    void updateName(String name) {
        if (nameSubscription != null) {
            disposables.remove(nameSubscription);
        }
        NameValidator.NameParams params = new NameValidator.NameParams();
        params.setName(name);
        updateNameUseCase.setParams(params);
        nameSubscription = updateNameUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> { }, e -> getView().showError(e));
        disposables.add(nameSubscription);
    }

    void saveSelectionState(String key, boolean selected) {
        selectionStore.putBoolean(key, selected);
    }

    /**
     * Setting page 0 also reopens paging; any other value leaves endReached as it is.
     */
    public void setPage(int page) {
        this.page = page;
        if (page == 0) {
            endReached = false;
        }
    }

    /**
     * styleBuilderFactory must already be assigned. Callers that change gender get a new
     * SizeStrategy, so the size chosen for the previous gender is not carried over.
     */
    void setGender(Gender gender) {
        this.gender = gender;
        this.styleBuilder = styleBuilderFactory.builderFor(gender);
    }

    public boolean isEndReached() {
        return endReached;
    }

    /**
     * Same as reloadSelectedWears but takes the step from previous(); a null step leaves the view
     * untouched.
     */
    public void reloadFavoriteWears() {
        WearStep step = getSelectionCache().previous();
        if (step == null) {
            return;
        }
        getView().onCleared();
        for (WearItem wearItem : step.getItem().getItems()) {
            ProductItem wear = wearItem.getGarment();
            loadWearImage(wear, false);
        }
    }

    // False only when the third step already holds three wears.
    boolean isCategoryNotFull() {
        // Example: with three steps whose third holds two wears this returns true, with three
        // wears false; with two or four steps it returns true without counting.
        int categorySize = getSelectionCache().getItems().size();
        if (categorySize == 3) {
            int wearSize = 0;
            for (WearItem wearItem : getSelectionCache().getItems().get(2).getItem().getItems()) {
                wearSize++;
            }
            return wearSize != 3;
        } else {
            return true;
        }
    }

    /**
     * Picasso holds Target instances only weakly, so without this set an anonymous target could be
     * garbage collected before its callback runs and the image would silently never arrive.
     */
    private final Set<Target> targets = new HashSet<>();

    /**
     * Saves the bitmap as PNG for the given export action, and each emitted uri goes to the view
     * together with that action. On completion the observer disposes itself, and it stays in the
     * composite until detach clears it.
     */
    void uploadPhoto(Bitmap bitmap, ExportAction action) {
        photoHelper.setBitmap(bitmap);
        photoHelper.setFormat(Bitmap.CompressFormat.PNG);
        photoHelper.applyTarget(action);
        disposables.add(photoHelper.saveToUri()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Uri>() {

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onNext(Uri uri) {
                        getView().showPhotoUri(uri, action);
                    }
                }));
    }

}
