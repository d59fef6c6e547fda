/*
 * Callbacks from the presenter into the screen: one after a product has been stored, and one
 * carrying the looks to choose from for a product.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

import java.util.List;

public interface FavoriteView extends MvpView {

    void showAddedToWardrobe();

    void onBoxesLoaded(List<Look> looks, ProductItem pOriginal);
}
