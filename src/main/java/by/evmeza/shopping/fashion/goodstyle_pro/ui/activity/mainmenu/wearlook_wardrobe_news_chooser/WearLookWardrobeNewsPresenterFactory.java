/*
 * Provider for the chooser presenter: get and newPresenter build a new presenter on every call.
 * getInstance returns one shared factory, which holds no state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser;

import javax.inject.Provider;

public final class WearLookWardrobeNewsPresenterFactory implements Provider<WearLookWardrobeNewsPresenter>
{
 private static final WearLookWardrobeNewsPresenterFactory INSTANCE = new WearLookWardrobeNewsPresenterFactory();
 public static WearLookWardrobeNewsPresenter newPresenter()
 {
  return new WearLookWardrobeNewsPresenter();
 }
 public static WearLookWardrobeNewsPresenterFactory getInstance()
 {
  return INSTANCE;
 }
 @Override public WearLookWardrobeNewsPresenter get()
 {
  return WearLookWardrobeNewsPresenterFactory
   .newPresenter();
 }
}
