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

import c.e.a.t;

import e.a.m.a_2;
import e.a.m.b_2;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Presenter for the ready-style screen. The repository, preferences and imageBuilder fields are
 * not set by the constructor. ReadyStylePresenter_MembersInjector assigns them after construction,
 * so they are still null inside the constructor.
 */
class ReadyStylePresenter extends Presenter<ReadyStyleView>{

	private static final String TAG = "by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.b0";


	PreferencesStore preferences;

	/**
	 * Every target made by the create*Target methods is added here, so the presenter holds a
	 * reference to each one it passes to repository. Nothing in this class removes them.
	 */
	final Set<c.e.a.c0> bitmapTargets = new HashSet<>();

	private b_2 profileDisposable;

	BitmapSaver imageBuilder;

	private final HistorySetLoader styleUseCase;
	private final RangeLoader pagedStyleUseCase;
	private final FlagLoader profileUseCase;
	private final ItemIdQuery favoriteUseCase;
	private final ProductInfoQuery sizeUseCase;
	private final GetRecordUseCase readyStyleUseCase;

	/**
	 * Every subscription started by a load method is passed to disposables.c. detach then calls
	 * disposables.d once for all of them.
	 */
	private final a_2 disposables = new a_2();


	/**
	 * Each of these fields holds the latest subscription of one request kind. The next call of the
	 * same kind passes it to disposables.b before storing the new one.
	 */
	private b_2 stylesDisposable;
	private b_2 selectedDisposable;
	private b_2 tabDisposable;
	private b_2 favoritesDisposable;
	private b_2 sizeDisposable;
	private Gender currentFilter;
	ContentRequester repository;
	private int sortType;
	/**
	 * Paging state. page returns to 0 on a new sort type or on setPage(0). noItems is set when a
	 * page comes back null or empty, and cleared only by those same resets.
	 */
	private boolean noItems = false;
	private int page = 0;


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

	private void onSelectedIdsComplete(b_2 d) {
		getView().hideLoading();
	}

	/**
	 * The view is updated only when liked is true: id 1 shows liked, any other id shows unliked. A
	 * false result changes nothing. liked is unboxed, so it must not be null.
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
	 * Runs with the new subscription handle passed through .o. It hides the loading indicator, and
	 * d is not used.
	 */
	private void onPageStarted(b_2 d) {

		getView().hideLoading();
	}

	private void onPageFinished() {
		getView().hideProgress();
	}

	/**
	 * A null or empty page leaves the view as it was and only raises noItems, which isEmpty
	 * reports.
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
	 * Reads the history for whatever currentFilter holds at call time, so setFilter must come
	 * first.
	 */
	private WearHistory getStyleCase() {
		return GoodStyleApplication.getInstance()
				.getPreferences()
				.getWearHistory(currentFilter, true);
	}

	/**
	 * A failed load is only logged. A bitmap reaches the view only while one is attached.
	 */
	private c.e.a.c0 createLoadTarget() {
		c.e.a.c0 target = new c.e.a.c0() {

			@Override
			public void a(Drawable errorDrawable) {
				Log.v("xxx", "onBitmapFailed");
			}

			@Override
			public void b(Drawable placeHolderDrawable) {

			}

			@Override
			public void c(Bitmap bitmap, t.e_2 from) {
				if (getView() != null)  getView().showBitmap(bitmap);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	private c.e.a.c0 createPreviewTarget() {
		c.e.a.c0 target = new c.e.a.c0() {
			@Override
			public void a(Drawable errorDrawable) {

			}

			@Override
			public void b(Drawable placeHolderDrawable) {

			}

			@Override
			public void c(Bitmap bitmap, t.e_2 from) {
				if (getView() != null)  getView().showPreview(bitmap);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	/**
	 * item, isSaved and isFavorite are captured and handed back unchanged with the bitmap.
	 */
	private c.e.a.c0 createStyleTarget(final ProductItem item, final boolean isSaved, final boolean isFavorite) {
		c.e.a.c0 target = new c.e.a.c0() {
			@Override
			public void a(Drawable errorDrawable) {

			}

			@Override
			public void b(Drawable placeHolderDrawable) {

			}

			@Override
			public void c(Bitmap bitmap, t.e_2 from) {
				if (getView() != null)  getView().showStyleImage(item, bitmap, isSaved, isFavorite);
			}
		};
		bitmapTargets.add(target);
		return target;
	}

	/**
	 * id is used twice: as the requested page number and as the value onSizeResult tests. For
	 * example, updateSize(1, 20) asks for page 1 of size 20, and a true result shows liked.
	 */
	void updateSize(final int id, int pageSize) {
		final ProductInfoQuery.PageRange pageRange = new ProductInfoQuery.PageRange();
		pageRange.setPageNumber(id);
		pageRange.setPageSize(pageSize);
		sizeUseCase.setParams(pageRange);

		b_2 d;
		if (sizeDisposable != null) disposables.b(sizeDisposable);
		d = sizeUseCase.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.J(result -> onSizeResult(id, result),
						e -> onSizeError(e));

		disposables.c(d);
		sizeDisposable = d;
	}

	void loadImage(String material) {
		repository.loadByName(material, createLoadTarget());
	}

	void loadPreview() {
		String url = DefaultImages.getAvatarUrl(currentFilter);
		repository.loadByName(url, createPreviewTarget());
	}



	void loadStyleByFilter(Gender entry){

		HistorySetLoader.HistoryParams params = new HistorySetLoader.HistoryParams();

		params.setEntry(entry);

		styleUseCase.setParams(params);

		b_2 d;
		if (selectedDisposable != null) disposables.b(selectedDisposable);
		d = styleUseCase.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.J(ids -> onUsageResult(ids),
						Error -> onUsageError(Error));

		disposables.c(d);
		selectedDisposable = d;

	}



	/**
	 * partSize is both the new sort type and the range end. If it differs from the stored value,
	 * paging restarts and the view is emptied. If it is the same, loading continues from the
	 * current page. Example: with sortType 3, setSortType(5) sends start 0, end 5. After
	 * setPage(2), a second setSortType(5) sends start 2, end 5.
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
			getView().showEmpty();
		}

		RangeLoader.RangeParams params = new RangeLoader.RangeParams();
		params.setEnd(partSize);
		params.setStart(page);

		pagedStyleUseCase.setParams(params);

		b_2 d;
		if (stylesDisposable != null) disposables.b(stylesDisposable);
		// Two handlers hide indicators. onPageStarted, chained before .C, hides loading.
		// onPageFinished, chained after .C, hides progress.
		d = pagedStyleUseCase.execute()
				.N(e.a.s.a_2.c())
				.o(this::onPageStarted)
				.C(e.a.l.b.a_2.a())
				.p(this::onPageFinished)
				.J(this::onPageLoaded,
						Error -> onPageError(Error));

		disposables.c(d);
		stylesDisposable = d;
	}

	@Override
	public void detach() {
		// All request kinds are dropped together, after the base detach.
		super.detach();
		disposables.d();
	}

	public void loadStyle(ProductItem item, boolean isSaved, boolean isFavorite) {
		repository.loadByName(item.getMaterial(), createStyleTarget(item, isSaved, isFavorite));
	}



	/**
	 * imageBuilder is shared with saveBitmapAsJpeg and createImageFile, and each call overwrites
	 * its bitmap and format. This subscription is not added to disposables, so detach does not
	 * reach it. Errors are only printed.
	 */
	void saveBitmap(Bitmap bitmap, ExportAction action) {
		imageBuilder.setBitmap(bitmap);
		imageBuilder.setFormat(Bitmap.CompressFormat.PNG);
		imageBuilder.applyTarget(action);
		imageBuilder.saveToUri()
				.N(e.a.s.a_2.c())
				.C(e.a.s.a_2.b())
				.b(new   e.a.q.a_2<Uri>() {
					@Override
					public void c(Throwable t) {
						t.printStackTrace();
					}

					@Override
					public void d() {
						k();
					}

					@Override
					public void e(Uri uri) {
						getView().showImageUri(uri, action);
					}

				});

	}

	void setPhotoUri(Uri pUri) {
		imageBuilder.setUri(pUri);
		imageBuilder.scanFile();

	}

	/**
	 * Moves the history with next(). A null step returns before any loading indicator is shown.
	 * Each garment is loaded as not saved and not favorite.
	 */
	public void loadPrevPage() {

		WearHistory cs = getStyleCase();
		WearStep ws  = cs.next();
		if (ws == null) return;
		getView().showLoading();
		for (WearItem wi: ws.getItem().getItems() ){
			ProductItem item = wi.getGarment();
			loadStyle(item, false, false);
		}
	}

	// 0 when the id is among the given ids, 1 otherwise
	int selectedFlag(final int id, Set<Integer> ids) {
		// An empty set gives 1. Each i is unboxed, so the comparison is by value.
		for (Integer i: ids){
			if (i == id) return 0;
		}
		return 1;
	}

	void setStyleSaved(String key, boolean isSaved) {
		preferences.putBoolean(key, isSaved);
	}



	/**
	 * The result is routed by target. Errors are only logged, and the view is not told.
	 */
	void loadTab(final NavigationTarget target) {

		b_2 d;
		if (tabDisposable != null) disposables.b(tabDisposable);
		d =  profileUseCase
				.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.J(b -> onTabChanged(target, b),
						Error -> {
							Error.printStackTrace();
							Log.e(TAG, String.valueOf(Error.getMessage()));
						});
		disposables.c(d);
		tabDisposable = d;
	}

	/**
	 * Targets other than these three are ignored.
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

	File createImageFile() {
		imageBuilder.prepareCacheFile();
		return imageBuilder.getFile();
	}


	/**
	 * Only page 0 clears noItems. Moving to any other page keeps its current value.
	 */
	void setPage(int aPage) {
		page = aPage;
		if (aPage == 0 ){
			noItems = false;
		}
	}

	void saveImage(Uri pImage) {
		imageBuilder.setUri(pImage);
		imageBuilder.deleteOutputFile();
	}

	void setFilter(Gender filter) {
		currentFilter = filter;
	}

	/**
	 * Runs on the calling thread. prepareCacheFile comes first so that getFile returns the file
	 * just written as JPEG.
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
	 * Moves the history with previous(). The loading indicator used here is the tab one, not the
	 * general one.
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
	 * A key that was never written reads as true. The same applies to isStyleFavorite.
	 */
	boolean isStyleSaved(String key) {
		return preferences.getBoolean(key, true);
	}

	boolean isStyleFavorite(String key) {
		return preferences.getBoolean(key, true);
	}

	int getPage() {
		return page;
	}

	/**
	 * Only an item callback is passed to .I. Each emitted ItemInfo is shown as added, and the
	 * request depends on currentFilter.
	 */
	public void loadReadyStyles() {
		GetRecordUseCase.FileParams params = new GetRecordUseCase.FileParams();
		params.setFile(currentFilter);

		readyStyleUseCase.setParams(params);

		b_2 d;
		if (profileDisposable != null) disposables.b(profileDisposable);
		d = readyStyleUseCase.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.I(item -> onStyleAdded(item));

		disposables.c(d);
		profileDisposable = d;
	}
	private void onStyleAdded(ItemInfo item) {

		getView().showStyleAdded(item);
	}

	/**
	 * Sets no params. The loading indicator is hidden when the request starts, and progress is
	 * hidden in the handler chained after .C.
	 */
	void loadFavorites() {
		b_2 d;
		if (favoritesDisposable != null) disposables.b(favoritesDisposable);
		d = this.favoriteUseCase.execute()
				.N(e.a.s.a_2.c())
				.o(this::onSelectedIdsComplete)
				.C(e.a.l.b.a_2.a())
				.p(this::onSelectedEmpty)
				.J(this::onSelectedIdsLoaded,
						Error -> onSelectedIdsError(Error));
		disposables.c(d);
		favoritesDisposable = d;

	}

	private void onSelectedEmpty() {
		getView().hideProgress();
	}

	boolean isEmpty() {
		return noItems;
	}

}
