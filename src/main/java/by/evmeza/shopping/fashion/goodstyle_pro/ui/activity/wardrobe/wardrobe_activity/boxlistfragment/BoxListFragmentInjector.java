/*
 * Sets a fragment's presenter field by casting an untyped value to BoxListPresenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

public final class BoxListFragmentInjector {
  public static void injectPresenter(BoxListFragment instance, Object value) {
    instance.presenter = (BoxListPresenter) value;
  }
}
