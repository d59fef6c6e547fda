/*
 * Loads every box from AllItemsLoader on an IO thread and passes the list to the attached view on
 * the main thread. It also reads and writes the fragment's boolean preferences. Only the latest
 * load is kept running, and detach disposes whatever load is still pending.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import java.util.List;

class BoxListPresenter extends Presenter<BoxListView> {

    /**
     * clear() disposes every pending subscription but leaves the composite usable, so loads still
     * work after a later attach.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    private AllItemsLoader repository;
    /**
     * The latest load, kept so that the next loadBoxes can cancel it.
     */
    private Disposable disposable;

    BoxListPresenter(final AllItemsLoader repository, ItemsByIdLoader wardrobeRepository) {
        this.repository = repository;
    }

    void loadBoxes() {
        // CompositeDisposable.remove also disposes the removed item, so a load still running is
        // cancelled before a new one starts.
        if (disposable != null) {
            disposables.remove(disposable);
        }

        disposable = repository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchBoxes, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void dispatchBoxes(List<Look> boxes) {
        getView().showBoxes(boxes);
    }

    /**
     * Assigned after construction by BoxListPresenter_MembersInjector, and null until then.
     */
    PreferencesStore preferences;

    boolean getBooleanPref(String key) {
        return preferences.getBoolean(key, true);
    }

    void setBooleanPref(String key, boolean value) {
        preferences.putBoolean(key, value);
    }
}
