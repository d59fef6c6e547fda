/*
 * Loads the version labels through LoadSettingsUseCase on an I/O thread and hands the result to
 * the attached MainMenuView on the main thread. Every subscription sits in one
 * CompositeDisposable, which detach clears.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;

public class MainMenuPresenter extends Presenter<MainMenuView> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Disposable disposable;

    private LoadSettingsUseCase repository;

    MainMenuPresenter(LoadSettingsUseCase repository) {
        this.repository = repository;
    }

    private void deliverVersion(Labels versionAppJson) {
        getView().onVersionChecked(versionAppJson);
    }

    @Override
    public void detach() {
        super.detach();
        // Clearing disposes a load still in flight, so deliverVersion is not reached after detach.
        compositeDisposable.clear();
    }

    void loadVersion() {

        // remove also disposes the earlier subscription, so a repeated call cancels the previous
        // load and only the newest one can deliver. Errors are only printed.
        if (disposable != null) {
            compositeDisposable.remove(disposable);
        }

        disposable = repository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverVersion, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }
}
