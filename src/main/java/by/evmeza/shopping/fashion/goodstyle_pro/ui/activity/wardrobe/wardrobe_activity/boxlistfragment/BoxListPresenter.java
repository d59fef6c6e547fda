package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import e.a.m.a_2;
import e.a.m.b_2;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import java.util.List;

/**
 * Keeps only the latest load in disposable and tracks it in disposables. It also reads and writes
 * the first-run flag.
 */
class BoxListPresenter extends Presenter<BoxListView> {

    @Override
    public void detach() {
        super.detach();
        disposables.d();
    }

    private final a_2 disposables = new a_2();

    private AllItemsLoader repository;
    private b_2 disposable;

    BoxListPresenter(final AllItemsLoader repository, ItemsByIdLoader wardrobeRepository) {
        this.repository = repository;
    }

    void loadBoxes() {
        // The previous load goes to disposables before the field is replaced, so the field never
        // drops a live reference silently.
        if (disposable != null) {
            disposables.b(disposable);
        }

        disposable = repository.load()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(this::dispatchBoxes);
        disposables.c(disposable);
    }

    private void dispatchBoxes(List<Look> boxes) {
        getView().showBoxes(boxes);
    }

    PreferencesStore preferences;

    boolean getBooleanPref(String key) {
        // A missing key defaults to true, so first-run checks stay on until false is written.
        return preferences.getBoolean(key, true);
    }

    void setBooleanPref(String key, boolean value) {
        preferences.putBoolean(key, value);
    }
}
