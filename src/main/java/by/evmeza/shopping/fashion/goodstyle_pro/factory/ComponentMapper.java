/*
 * Builds the item-related loaders, each by a fresh constructor call around the presenter it is
 * given, and for ReadyCheckLoader a shop repository as well. The methods are package-private, so
 * the provider classes in this package, such as ProvidedMapperFactory and
 * ProvidedProcessorFactory, reach them through an instance of this class.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;

public class ComponentMapper {

    /**
     * Returns a new CurrentItemLoader per call, so ProvidedMapperFactory gets a distinct loader on
     * every get().
     */
    CurrentItemLoader newContextAdapter(PresenterImpl presenter) {
        return new CurrentItemLoader(presenter);
    }

    ItemListLoader newSessionAdapter(PresenterImpl presenter) {
        return new ItemListLoader(presenter);
    }

    ItemCheckTask newResourceAdapter(PresenterImpl presenter) {
        return new ItemCheckTask(presenter);
    }

    ReadyCheckLoader newBindingAdapter(ShopRepository shopRepository, PresenterImpl presenter) {
        return new ReadyCheckLoader(shopRepository, presenter);
    }
}
