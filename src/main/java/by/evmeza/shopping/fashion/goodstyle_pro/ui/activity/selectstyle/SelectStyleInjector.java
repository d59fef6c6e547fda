/*
 * Static setters that give a SelectStyleActivity its dependencies by writing its fields directly,
 * one field per method. None checks its argument, so a null is stored as is.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

public final class SelectStyleInjector {
  /**
   * Writes the activity's styleBuilderProvider field; such direct writes compile only if the field
   * is not private.
   */
  public static void injectSelectStyleStore(SelectStyleActivity activity,
      StyleBuilderProvider styleBuilderProvider) {
    activity.styleBuilderProvider = styleBuilderProvider;
  }

  public static void injectStyleFilterState(SelectStyleActivity activity,
      SelectStylePresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectStyleRepository(SelectStyleActivity activity,
      ReadyStyleController styleRepository) {
    activity.readyStyleController = styleRepository;
  }

  public static void injectStyleActionListener(SelectStyleActivity activity,
      RequestFactory actionListener) {
    activity.requestFactory = actionListener;
  }
}
