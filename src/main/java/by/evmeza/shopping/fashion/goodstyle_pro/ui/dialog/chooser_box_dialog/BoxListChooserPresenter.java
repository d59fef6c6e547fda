package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import e.a.m.a_2;

public class BoxListChooserPresenter extends Presenter<Object> {

    private final a_2 disposables = new a_2();

    BoxListChooserPresenter() {
    }

    @Override
    public void detach() {
        super.detach();
        // Runs after the base detach, on every detach.
        disposables.d();
    }
}
