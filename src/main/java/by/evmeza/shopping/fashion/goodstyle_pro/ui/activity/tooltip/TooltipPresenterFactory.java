/*
 * Creates a TooltipPresenter from its set loader; the presenter's other fields are left for
 * TooltipPresenterInjector.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;

public final class TooltipPresenterFactory {
  public static TooltipPresenter newInstance(SetLoader styleRepository) {
    return new TooltipPresenter(styleRepository);
  }
}
