/*
 * Runs three loads for the box screen and stores two boolean flags. The loads are one look bundle
 * by id, one page of looks, and a gender-filtered set that is turned into style options. Each load
 * writes new params into its loader, cancels the previous subscription of the same kind, runs the
 * loader on the io scheduler, and hands the result or error to the attached BoxView on the main
 * thread. All subscriptions share one CompositeDisposable, which detach empties. The preference
 * store is set on the instance after construction, so the flag methods need it injected first.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PageLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOptionMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

class BoxFragmentPresenter extends Presenter<BoxView> {

    BitmapSaver bitmapSaver;
    PreferencesStore preferencesStore;
    /**
     * Holds every live load. In RxJava 2, removing an entry also disposes it, which is how a newer
     * load cancels an older one of the same kind.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private NamedSetLoader namedSetLoader;
    private PageLoader pageLoader;
    private ItemByIdLoader itemByIdLoader;
    /**
     * There is one slot per kind of load, so a new set request cancels only the earlier set load
     * and leaves a running page or item load alone.
     */
    private Disposable setDisposable;
    private Disposable listDisposable;
    private Disposable itemDisposable;

    BoxFragmentPresenter(EntityLoader entityLoader, ItemLoader itemLoader, NamedSetLoader namedSetLoader,
                         PageLoader pageLoader, ItemByIdLoader itemByIdLoader) {
        this.namedSetLoader = namedSetLoader;
        this.pageLoader = pageLoader;
        this.itemByIdLoader = itemByIdLoader;
    }

    private void onLookBundle(LookBundle lookBundle) {
        // Runs on the main thread, because every load calls observeOn with
        // AndroidSchedulers.mainThread before subscribing.
        getView().showLookBundle(lookBundle);
    }

    private void onLooks(List<TimedEntity> looks) {
        getView().showLooks(looks);
    }

    private void onStyleOptions(Set<StyleOption> styleOptions) {
        getView().showStyleOptions(styleOptions);
    }

    private void onError(Throwable throwable) {
        // All three loads share this handler, so the view gets no sign of which request failed.
        getView().showError(throwable);
    }

    void loadItemById(long id) {
        ItemByIdLoader.ItemByIdParams params = new ItemByIdLoader.ItemByIdParams();
        params.setId(id);
        itemByIdLoader.setParams(params);

        // Drop the previous subscription before starting a new one
        if (itemDisposable != null) {
            disposables.remove(itemDisposable);
        }

        itemDisposable = itemByIdLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLookBundle, this::onError);

        // Adding only after the remove keeps at most one item lookup in the composite at a time.
        disposables.add(itemDisposable);
    }

    /**
     * limit and lastId go to the page loader as given, with no range check here. A newer call
     * cancels an unfinished older one through listDisposable.
     */
    void loadBox(int limit, long lastId) {
        PageLoader.PageParams params = new PageLoader.PageParams();
        params.setLastId(lastId);
        params.setLimit(limit);
        pageLoader.setParams(params);

        if (listDisposable != null) {
            disposables.remove(listDisposable);
        }

        listDisposable = pageLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLooks, this::onError);

        disposables.add(listDisposable);
    }

    /**
     * The map step comes after observeOn, so the conversion by StyleOptionMapper runs on the main
     * thread, not on the io scheduler.
     */
    void loadNamedSet(Gender gender) {
        NamedSetLoader.NamedSetParams params = new NamedSetLoader.NamedSetParams();
        params.setFilter(gender);
        namedSetLoader.setParams(params);

        if (setDisposable != null) {
            disposables.remove(setDisposable);
        }

        // The result set goes through StyleOptionMapper before it reaches the view. Errors go to
        // onError, as in the other loads.
        setDisposable = namedSetLoader.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(set -> StyleOptionMapper.toOptions(set))
                .subscribe(this::onStyleOptions, this::onError);

        disposables.add(setDisposable);
    }

    /**
     * The per-kind fields keep their old references after this. A later load call still passes
     * them to disposables.remove before starting again.
     */
    @Override
    public void detach() {
        super.detach();
        // clear, unlike dispose, leaves the composite usable, so loads started after detach are
        // still added and tracked.
        disposables.clear();
    }

    // Flags are enabled unless stored otherwise
    boolean isFlagEnabled(String key) {
        // preferencesStore is set by field injection after the constructor has run, so this method
        // and storeFlag need a fully injected instance.
        return preferencesStore.getBoolean(key, true);
    }

    void storeFlag(String key, boolean value) {
        preferencesStore.putBoolean(key, value);
    }
}
