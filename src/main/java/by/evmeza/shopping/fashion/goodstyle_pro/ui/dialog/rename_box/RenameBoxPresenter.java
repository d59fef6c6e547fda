/*
 * Saves an edited Look through ItemLoader on the io scheduler and reports success to the attached
 * RenameBoxListener on the main thread. Each save subscription is held in a CompositeDisposable
 * that detach clears, so results stop arriving once the view is gone.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RenameBoxPresenter
        extends Presenter<RenameBoxListener> {

    private ItemLoader repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Most recent save subscription, kept so the next saveBox can take it out of the container
     * before adding the new one.
     */
    private Disposable disposable;

    RenameBoxPresenter(ItemLoader repository) {
        this.repository = repository;
    }

    private void notifySuccess(Look userInfo) {
        getView().onSuccess();
    }

    @Override
    public void detach() {
        super.detach();
        compositeDisposable.clear();
    }

    public void saveBox(Look boxInfo) {

        ItemLoader.ItemParams params = new ItemLoader.ItemParams();
        params.setItem(boxInfo);
        repository.setParams(params);

        // take the previous save subscription out of the container
        if (disposable != null) {
            compositeDisposable.remove(disposable);
        }

        disposable = repository
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifySuccess, Throwable::printStackTrace);

        compositeDisposable.add(disposable);

    }
}
