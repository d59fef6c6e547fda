/*
 * Writes a supplied presenter into the fragment's package-private presenter field, which initViews
 * then attaches to.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser;

public final class WearLookWardrobeNewsFragmentInjector
{
 public static void injectPresenter(WearLookWardrobeNewsFragment instance, WearLookWardrobeNewsPresenter presenter)
 {
  instance.presenter = presenter;
 }
}
