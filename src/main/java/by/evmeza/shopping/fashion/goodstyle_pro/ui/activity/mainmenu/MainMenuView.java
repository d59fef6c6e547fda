/*
 * Callback that the presenter uses to deliver the loaded version labels on the main thread.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;

public interface MainMenuView extends MvpView {

    void onVersionChecked(Labels versionAppJson);
}
