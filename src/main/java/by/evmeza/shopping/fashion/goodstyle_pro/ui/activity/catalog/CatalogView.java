/*
 * Screen operations that CatalogPresenter calls on the main thread: showing looks or the catalog
 * with its selected category and path, switching profile or list visibility, showing progress and
 * errors, and clearing the items.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.util.List;
import java.util.Set;

public interface CatalogView extends MvpView {

    void showItems(List<Look> looks, ProductItem item);

    void showCatalog(Set<ProductItem> items, Set<Product> selectedItems, Product category, String path);

    void setProfileVisible(Boolean isProfile);

    void setListVisible(Boolean isProfile);

    void showError();

    void showProgress();

    void hideProgress();

    void clearItems();
}
