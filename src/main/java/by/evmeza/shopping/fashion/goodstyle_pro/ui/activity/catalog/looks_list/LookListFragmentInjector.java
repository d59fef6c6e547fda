/*
 * Assigns a presenter to the fragment's package-private field, which initViews needs before
 * attach.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

public final class LookListFragmentInjector {
  public static void injectPresenter(LookListFragment instance, LookListPresenter presenter) {
    instance.presenter = presenter;
  }
}
