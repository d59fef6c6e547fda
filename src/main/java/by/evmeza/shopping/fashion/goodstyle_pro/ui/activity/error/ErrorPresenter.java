package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

class ErrorPresenter extends Presenter<Object> {

    private final e.a.m.a_2 disposables = new e.a.m.a_2();

    ErrorPresenter(
                   ConfigLoader configLoader) {



    }



    /**
     * Calls the superclass detach first, then disposables.d().
     */
    @Override
    public void detach() {
        super.detach();
        disposables.d();
    }
}
