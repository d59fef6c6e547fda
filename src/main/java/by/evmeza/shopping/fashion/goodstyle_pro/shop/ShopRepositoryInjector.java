/*
 * Writes the package-private dependency fields of ShopRepository from outside its constructor.
 * ShopRepositoryFactory calls both methods on each new repository before returning it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.loader.ShopLoader;

public final class ShopRepositoryInjector {
    public static void injectShopService(ShopRepository instance, ModelMapper shopService) {
        instance.shopService = shopService;
    }

    public static void injectShopLoader(ShopRepository instance, ShopLoader shopLoader) {
        instance.shopLoader = shopLoader;
    }
}
