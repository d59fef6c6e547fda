package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import e.a.m.a_2;
import e.a.m.b_2;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;

/**
 * Loads Labels through LoadSettingsUseCase and passes them to the attached view.
 */
public class MainMenuPresenter extends Presenter<MainMenuView> {

    private final a_2 compositeDisposable = new a_2();

    private b_2 disposable;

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
        compositeDisposable.d();
    }

    void loadVersion() {

        // On repeated calls, the previous disposable is passed to compositeDisposable before it is
        // replaced.
        if (disposable != null) {
            compositeDisposable.b(disposable);
        }

        disposable = repository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(this::deliverVersion);

        // The new subscription is kept in compositeDisposable, which detach acts on.
        compositeDisposable.c(disposable);
    }
}
