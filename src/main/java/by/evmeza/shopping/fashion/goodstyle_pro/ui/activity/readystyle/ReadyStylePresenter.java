/*
 * Connects the ready-style screen's view to six use cases, an image loader, a bitmap saver and a
 * preference store. Each load method sets params on its use case and removes the previous
 * subscription of the same kind from disposables. It then subscribes on the io scheduler and
 * observes on the main thread, with private handlers passing results to the view. Image loads go
 * through repository.loadByName with Picasso targets kept in bitmapTargets. setSortType, setPage,
 * getPage and isEmpty share the paging fields. loadPreview, loadReadyStyles and both history-page
 * methods read currentFilter as last set by setFilter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.DefaultImages;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearHistory;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearItem;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearStep;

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

/**
 * Most handlers call getView() without a null check. Only the Picasso targets and saveBitmap's
 * onNext check it, and detach does not cancel the targets.
 */
class ReadyStylePresenter extends Presenter<ReadyStyleView>{

	private static final String TAG = "by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.b0";


	/**
	 * Injected after construction. It holds the saved and favorite flags, keyed by the caller's
	 * string.
	 */
	PreferencesStore preferences;

	/**
	 * Every target made by the create*Target methods is added here, so the presenter holds a
	 * reference to each one it passes to repository. Each target removes itself once its load
	 * succeeds or fails.
	 */
	final Set<Target> bitmapTargets = new HashSet<>();

	/**
	 * Holds the latest subscription started by loadReadyStyles.
	 */
	private Disposable profileDisposable;

	/**
	 * Injected after construction. saveBitmap, saveBitmapAsJpeg, createImageFile, setPhotoUri and
	 * saveImage all set or read its bitmap, format, uri and file, so the last caller's settings
	 * win.
	 */
	BitmapSaver imageBuilder;

	/**
	 * Each use case is a single shared instance. setParams is called on it just before execute, so
	 * a call's params replace those of the previous call.
	 */
	private final HistorySetLoader styleUseCase;
	private final RangeLoader pagedStyleUseCase;
	private final FlagLoader profileUseCase;
	private final ItemIdQuery favoriteUseCase;
	private final ProductInfoQuery sizeUseCase;
	private final GetRecordUseCase readyStyleUseCase;

	/**
	 * Every subscription started by a load method is passed to disposables.add. detach then calls
	 * disposables.clear once for all of them.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();


	/**
	 * Each of these fields holds the latest subscription of one request kind. The next call of the
	 * same kind passes it to disposables.remove before storing the new one.
	 */
	private Disposable stylesDisposable;
	/**
	 * selectedDisposable is used by loadStyleByFilter, tabDisposable by loadTab,
	 * favoritesDisposable by loadFavorites and sizeDisposable by updateSize. stylesDisposable,
	 * above, is used by setSortType.
	 */
	private Disposable selectedDisposable;
	private Disposable tabDisposable;
	private Disposable favoritesDisposable;
	private Disposable sizeDisposable;
	/**
	 * Null until setFilter is called.
	 */
	private Gender currentFilter;
	/**
	 * Injected after construction. Every image load goes through its loadByName with a Target from
	 * bitmapTargets.
	 */
	ContentRequester repository;
	/**
	 * Starts at 0. The first setSortType call with a nonzero value therefore counts as a change
	 * and clears the view, while setSortType(0) does not.
	 */
	private int sortType;
	/**
	 * Set to true when a page comes back null or empty. It is cleared by a sort-type change or by
	 * setPage(0), and read by isEmpty.
	 */
	private boolean noItems = false;
	/**
	 * Changed only by setPage and by a sort-type change in setSortType, never by a loaded page.
	 * setSortType requests page + 1.
	 */
	private int page = 0;


	/**
	 * Takes only the six use cases. imageBuilder, repository and preferences stay null until the
	 * members injector sets them.
	 */
	ReadyStylePresenter(HistorySetLoader styleUseCase,
                        RangeLoader pagedStyleUseCase,
                        FlagLoader profileUseCase,
                        ItemIdQuery favoriteUseCase,
                        ProductInfoQuery sizeUseCase,
                        GetRecordUseCase readyStyleUseCase) {
		this.styleUseCase = styleUseCase;
		this.pagedStyleUseCase = pagedStyleUseCase;
		this.profileUseCase = profileUseCase;
		this.favoriteUseCase = favoriteUseCase;
		this.sizeUseCase = sizeUseCase;

		this.readyStyleUseCase = readyStyleUseCase;
	}

	private void onSelectedIdsLoaded(Set<Integer> ids) {
		getView().showSelectedIds(ids);
	}

	private void onSelectedIdsError(Throwable e) {
		getView().showError(e);
	}

	private void onSelectedIdsComplete(Disposable d) {
		getView().showProgress();
	}

	/**
	 * A false result shows nothing. For a true result, only id 1 shows liked: updateSize(1, n)
	 * giving true calls showLiked, while updateSize(2, n) giving true calls showUnliked.
	 */
	private void onSizeResult(int id, Boolean liked) {
		if (liked){
			if (id == 1){
				getView().showLiked();
			}else {
				getView().showUnliked();
			}
		}
	}

	private void onSizeError(Throwable e) {
		getView().showError(e);
	}

	private void onUsageResult(Set<ProductSummary> set) {
		getView().showStyleSet(set);
	}

	private void onUsageError(Throwable e) {
		getView().showError(e);
	}

	/**
	 * Runs with the new subscription handle passed through .doOnSubscribe. It shows the progress
	 * indicator, and d is not used.
	 */
	private void onPageStarted(Disposable d) {

		getView().showProgress();
	}

	private void onPageFinished() {
		getView().hideProgress();
	}

	/**
	 * A null or empty page only sets noItems and does not call the view, so earlier items stay on
	 * screen.
	 */
	private void onPageLoaded(Set<ListedProduct> set) {
		if (set == null || set.size() == 0){
			noItems = true;
		}else {
			getView().showStyleTypes(set);
		}

	}

	private void onPageError(Throwable e) {
		getView().showError(e);
	}


	/**
	 * Looked up again on every call from the application's preferences, using currentFilter, so a
	 * later setFilter changes which history the page methods walk.
	 */
	private WearHistory getStyleCase() {
		return GoodStyleApplication.getInstance()
				.getPreferences()
				.historyFor(currentFilter, true);
	}

	/**
	 * Each call makes a new target whose bitmap goes to showBitmap. The target removes itself from
	 * bitmapTargets on success or failure.
	 */
	private Target createLoadTarget() {
		Target target = new Target() {

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				bitmapTargets.remove(this);
				Log.v("xxx", "onBitmapFailed");
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				bitmapTargets.remove(this);
				if (getView() != null)  getView().showBitmap(bitmap);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	private Target createPreviewTarget() {
		Target target = new Target() {
			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				bitmapTargets.remove(this);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				bitmapTargets.remove(this);
				if (getView() != null)  getView().showPreview(bitmap);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	/**
	 * The target captures item and both flags and hands them to showStyleImage together with the
	 * loaded bitmap.
	 */
	private Target createStyleTarget(final ProductItem item, final boolean isSaved, final boolean isFavorite) {
		Target target = new Target() {
			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				bitmapTargets.remove(this);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				bitmapTargets.remove(this);
				if (getView() != null)  getView().showStyleImage(item, bitmap, isSaved, isFavorite);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	/**
	 * id is both the page number in the request and the value onSizeResult compares with 1. For
	 * example, updateSize(1, 20) asks for page 1 with size 20.
	 */
	void updateSize(final int id, int pageSize) {
		final ProductInfoQuery.PageRange pageRange = new ProductInfoQuery.PageRange();
		pageRange.setPageNumber(id);
		pageRange.setPageSize(pageSize);
		sizeUseCase.setParams(pageRange);

		Disposable d;
		// CompositeDisposable.remove also disposes the old subscription, so a still-running
		// earlier request cannot deliver its result after the new one.
		if (sizeDisposable != null) disposables.remove(sizeDisposable);
		d = sizeUseCase.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> onSizeResult(id, result),
						e -> onSizeError(e));

		disposables.add(d);
		sizeDisposable = d;
	}

	void loadImage(String material) {
		repository.loadByName(material, createLoadTarget());
	}

	/**
	 * The URL comes from DefaultImages for currentFilter, and the bitmap goes to showPreview.
	 */
	void loadPreview() {
		String url = DefaultImages.getAvatarUrl(currentFilter);
		repository.loadByName(url, createPreviewTarget());
	}



	/**
	 * Uses the entry passed in, not currentFilter. The resulting set goes to showStyleSet, and
	 * errors go to showError.
	 */
	void loadStyleByFilter(Gender entry){

		HistorySetLoader.HistoryParams params = new HistorySetLoader.HistoryParams();

		params.setEntry(entry);

		styleUseCase.setParams(params);

		Disposable d;
		if (selectedDisposable != null) disposables.remove(selectedDisposable);
		d = styleUseCase.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ids -> onUsageResult(ids),
						error -> onUsageError(error));

		disposables.add(d);
		selectedDisposable = d;

	}



	/**
	 * partSize is both the new sort type and the range end. If it differs from the stored value,
	 * paging restarts and the view is emptied. If it is the same, loading continues from the
	 * current page. Example: with sortType 3, setSortType(5) sends start 1 (the server counts pages
	 * from 1), end 5. After setPage(2), a second setSortType(5) sends start 3, end 5.
	 */
	void setSortType(int partSize){

		boolean clear = false;
		if (sortType != partSize){
			sortType = partSize;
			clear = true;
		}

		if (clear){
			page = 0;
			noItems = false;
			getView().showLoading();
		}

		RangeLoader.RangeParams params = new RangeLoader.RangeParams();
		params.setEnd(partSize);
		// page is zero-based here, so page 0 sends start 1.
		params.setStart(page + 1);

		pagedStyleUseCase.setParams(params);

		Disposable d;
		if (stylesDisposable != null) disposables.remove(stylesDisposable);
		// Two handlers drive the indicator. onPageStarted, chained before .observeOn, shows progress.
		// onPageFinished, chained after .observeOn, hides it.
		d = pagedStyleUseCase.execute()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(this::onPageStarted)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnTerminate(this::onPageFinished)
				.subscribe(this::onPageLoaded,
						error -> onPageError(error));

		disposables.add(d);
		stylesDisposable = d;
	}

	/**
	 * The base detach runs first, then every tracked subscription is disposed. bitmapTargets is
	 * left as is, so pending image loads can still call back.
	 */
	@Override
	public void detach() {
		super.detach();
		disposables.clear();
	}

	/**
	 * The item's material is the name to load. The flags are only passed through to the view.
	 */
	public void loadStyle(ProductItem item, boolean isSaved, boolean isFavorite) {
		repository.loadByName(item.getMaterial(), createStyleTarget(item, isSaved, isFavorite));
	}



	/**
	 * imageBuilder is shared with saveBitmapAsJpeg and createImageFile, and each call overwrites
	 * its bitmap and format. This subscription is added to disposables, so detach disposes it.
	 * Errors are only printed.
	 */
	void saveBitmap(Bitmap bitmap, ExportAction action) {
		imageBuilder.setBitmap(bitmap);
		imageBuilder.setFormat(Bitmap.CompressFormat.PNG);
		imageBuilder.applyTarget(action);
		disposables.add(imageBuilder.saveToUri()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new   DisposableObserver<Uri>() {
					@Override
					public void onError(Throwable t) {
						t.printStackTrace();
					}

					@Override
					public void onComplete() {
						dispose();
					}

					@Override
					public void onNext(Uri uri) {
						if (getView() != null) getView().showImageUri(uri, action);
					}

				}));

	}

	void setPhotoUri(Uri pUri) {
		imageBuilder.setUri(pUri);
		imageBuilder.scanFile();

	}

	/**
	 * Steps the history with next(). When it returns null, nothing changes on screen. Otherwise
	 * the view is emptied and each garment of the step is loaded with both flags false. The images
	 * arrive separately through showStyleImage.
	 */
	public void loadPrevPage() {

		WearHistory cs = getStyleCase();
		WearStep ws  = cs.next();
		if (ws == null) return;
		getView().showEmpty();
		for (WearItem wi: ws.getItem().getItems() ){
			ProductItem item = wi.getGarment();
			loadStyle(item, false, false);
		}
	}

	// 0 when the id is among the given ids, 1 otherwise
	int selectedFlag(final int id, Set<Integer> ids) {
		for (Integer i: ids){
			if (i == id) return 0;
		}
		return 1;
	}

	/**
	 * Stored under the caller's key. isStyleSaved reads it back.
	 */
	void setStyleSaved(String key, boolean isSaved) {
		preferences.putBoolean(key, isSaved);
	}



	/**
	 * Sets no params. The boolean result is routed by target through onTabChanged. Errors are only
	 * logged, and the view is not told.
	 */
	void loadTab(final NavigationTarget target) {

		Disposable d;
		if (tabDisposable != null) disposables.remove(tabDisposable);
		d =  profileUseCase
				.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(b -> onTabChanged(target, b),
						error -> {
							error.printStackTrace();
							Log.e(TAG, String.valueOf(error.getMessage()));
						});
		disposables.add(d);
		tabDisposable = d;
	}

	/**
	 * Only PROFILE, FAVORITE and READYSTYLE reach the view. Any other target is ignored.
	 */
	private void onTabChanged(NavigationTarget target, Boolean enable){
		if (target == NavigationTarget.PROFILE) {
			getView().showProfile(enable);
		}else  if (target == NavigationTarget.FAVORITE){
			getView().showFavorite(enable);
		}else  if (target == NavigationTarget.READYSTYLE){
			getView().showReadyStyle(enable);
		}

	}


	void setFavoriteSaved(String key, boolean isFavorite) {
		preferences.putBoolean(key, isFavorite);
	}

	/**
	 * prepareCacheFile is called first, and the file it gives is returned. saveBitmapAsJpeg uses
	 * the same steps.
	 */
	File createImageFile() {
		imageBuilder.prepareCacheFile();
		return imageBuilder.getFile();
	}


	/**
	 * Only 0 clears noItems. Other values keep the current empty state.
	 */
	void setPage(int aPage) {
		page = aPage;
		if (aPage == 0 ){
			noItems = false;
		}
	}

	/**
	 * Overwrites the uri that setPhotoUri also sets on the shared imageBuilder.
	 */
	void saveImage(Uri pImage) {
		imageBuilder.setUri(pImage);
		imageBuilder.deleteOutputFile();
	}

	void setFilter(Gender filter) {
		currentFilter = filter;
	}

	/**
	 * Runs synchronously on the calling thread, with no subscription. The view is read at the
	 * start and is not checked for null before showImageFile.
	 */
	void saveBitmapAsJpeg(final Bitmap bitmap) {
		ReadyStyleView view = getView();
		imageBuilder.prepareCacheFile();
		imageBuilder.setBitmap(bitmap);
		imageBuilder.setFormat(Bitmap.CompressFormat.JPEG);
		imageBuilder.save();
		view.showImageFile(imageBuilder.getFile());
	}

	/**
	 * Steps the history with previous() and shows tab loading, not an empty view. Otherwise it
	 * matches loadPrevPage.
	 */
	public void loadNextPage() {
		WearHistory cs = getStyleCase();
		WearStep ws  = cs.previous();
		if (ws == null) return;
		getView().showTabLoading();
		for (WearItem wi: ws.getItem().getItems() ){
			ProductItem item = wi.getGarment();
			loadStyle(item, false, false);
		}
	}

	/**
	 * A key that was never stored reads as true.
	 */
	boolean isStyleSaved(String key) {
		return preferences.getBoolean(key, true);
	}

	/**
	 * Reads the same store as isStyleSaved with the same default of true, so only the key tells
	 * the two flags apart.
	 */
	boolean isStyleFavorite(String key) {
		return preferences.getBoolean(key, true);
	}

	/**
	 * Returns the value from setPage or the reset in setSortType. Loading a page does not change
	 * it.
	 */
	int getPage() {
		return page;
	}

	/**
	 * Each emitted ItemInfo is shown as added and an error goes to onUsageError. The request
	 * depends on currentFilter.
	 */
	public void loadReadyStyles() {
		// currentFilter goes in through setFile, so setFilter must run first for the intended
		// filter.
		GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
		params.setFile(currentFilter);

		readyStyleUseCase.setParams(params);

		Disposable d;
		if (profileDisposable != null) disposables.remove(profileDisposable);
		d = readyStyleUseCase.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(item -> onStyleAdded(item),
						error -> onUsageError(error));

		disposables.add(d);
		profileDisposable = d;
	}
	private void onStyleAdded(ItemInfo item) {

		getView().showStyleAdded(item);
	}

	/**
	 * Sets no params. Progress is shown when the request starts and hidden in the handler chained
	 * after .observeOn.
	 */
	void loadFavorites() {
		Disposable d;
		if (favoritesDisposable != null) disposables.remove(favoritesDisposable);
		d = this.favoriteUseCase.execute()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(this::onSelectedIdsComplete)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnTerminate(this::onSelectedEmpty)
				.subscribe(this::onSelectedIdsLoaded,
						error -> onSelectedIdsError(error));
		disposables.add(d);
		favoritesDisposable = d;

	}

	/**
	 * Runs through doOnTerminate on both success and error, so progress is hidden either way.
	 */
	private void onSelectedEmpty() {
		getView().hideProgress();
	}

	/**
	 * True only after an empty or null page, until a sort-type change or setPage(0).
	 */
	boolean isEmpty() {
		return noItems;
	}

}
