/*
 * Callbacks the presenter uses to hand loaded products, or a failure, back to the style list
 * screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;

import java.util.Set;

interface StyleListView extends MvpView {

    void showStyles(Set<ProductSummary> products);

    void showError(Throwable e);

}
