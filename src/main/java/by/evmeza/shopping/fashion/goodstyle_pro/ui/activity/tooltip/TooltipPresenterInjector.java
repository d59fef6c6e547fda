/*
 * Static setters that write the presenter's package-private imageLoader and avatarRepository
 * fields. imageLoader must be set before any load, since every load method calls it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

public final class TooltipPresenterInjector {
  public static void injectImageLoader(TooltipPresenter presenter, ContentRequester imageLoader) {
    presenter.imageLoader = imageLoader;
  }

  public static void injectAvatarRepository(TooltipPresenter presenter,
      StyleBuilderProvider avatarRepository) {
    presenter.avatarRepository = avatarRepository;
  }
}
