package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;

import f.a.a_2;

/**
 * Builds the presenter with its style repository. imageLoader and avatarRepository are injected
 * afterwards.
 */
public final class TooltipPresenterFactory implements a_2 {
  public static TooltipPresenter newInstance(SetLoader styleRepository) {
    return new TooltipPresenter(styleRepository);
  }
}
