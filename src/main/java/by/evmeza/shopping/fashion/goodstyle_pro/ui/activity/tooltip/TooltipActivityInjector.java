/*
 * Static setters that write the activity's package-private presenter and avatarRepository fields
 * from outside the instance. Each call only assigns the value, with no null check.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

public final class TooltipActivityInjector {
  public static void injectPresenter(TooltipActivity activity, TooltipPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectAvatarRepository(TooltipActivity activity,
      StyleBuilderProvider avatarRepository) {
    activity.avatarRepository = avatarRepository;
  }
}
