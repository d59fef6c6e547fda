/*
 * Callbacks through which the presenter hands each load result, or any load's error, to the screen
 * on the main thread.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;

import java.util.List;
import java.util.Set;

public interface BoxView extends MvpView {

    void showLookBundle(LookBundle lookBundle);
    void showError(Throwable throwable);
    void showLooks(List<TimedEntity> looks);
    void showStyleOptions(Set<StyleOption> options);

}
