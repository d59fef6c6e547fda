/*
 * Creates background presenters. get and newPresenter both build a new instance on every call, and
 * the factory keeps no state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background;

import dagger.internal.Factory;

public final class BackgroundListChooserPresenterFactory implements Factory<BackgroundListChooserPresenter> {
  @Override
  public BackgroundListChooserPresenter get() {
    return newPresenter();
  }

  public static BackgroundListChooserPresenter newPresenter() {
    return new BackgroundListChooserPresenter();
  }
}
