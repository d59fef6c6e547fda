/*
 * The contract the presenter uses to push a loaded list of boxes to the screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

import java.util.List;

public interface BoxListView extends MvpView {
    void showBoxes(List<Look> boxes);
}
