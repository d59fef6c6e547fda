/*
 * Loads a set of products for a gender through HistorySetLoader on an IO thread and hands the
 * result or error to the attached view on the Android main thread. loadStyles must set the
 * loader's params before executing it. Each call replaces the one tracked subscription. detach
 * clears all of them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class StyleListPresenter
        extends Presenter<StyleListView> {

    private final HistorySetLoader repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable disposable;

    public StyleListPresenter(HistorySetLoader repository) {
        this.repository = repository;
    }

    void loadStyles(Gender gender) {
        // prepare entry params
        HistorySetLoader.HistoryParams historyParams;
        historyParams = new HistorySetLoader.HistoryParams();
        historyParams.setEntry(gender);

        repository.setParams(historyParams);

        // fetch data
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the earlier request, so a late answer from
            // it never reaches the view.
            disposables.remove(disposable);
        }

        // subscribeOn moves the loader's work to the IO scheduler. observeOn delivers both
        // callbacks on the main thread, where views may be touched.
        disposable = repository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchStyles,
                        this::dispatchError);

        disposables.add(disposable);
    }

    private void dispatchStyles(Set products) {
        getView().showStyles(products);
    }

    private void dispatchError(Throwable t) {
        getView().showError(t);
    }

    @Override
    public void detach() {
        super.detach();
        // clear disposes every subscription yet leaves the container usable for a later loadStyles
        // after a new attach.
        disposables.clear();
    }
}
