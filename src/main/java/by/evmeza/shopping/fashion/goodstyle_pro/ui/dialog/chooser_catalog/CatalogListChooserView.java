/*
 * The presenter calls these on the main thread: one delivers a set of items, the other reports
 * that the chosen item's entity has loaded.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;

import java.util.Set;

public interface CatalogListChooserView extends MvpView {

    void showItems(Set<ProductItem> items);

  void onEntityLoaded();
}
