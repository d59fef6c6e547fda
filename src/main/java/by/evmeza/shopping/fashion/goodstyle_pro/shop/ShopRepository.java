/*
 * Produces the shop list as filter headers. The loader fetches the shops, ShopListMapper makes
 * their URLs absolute, and the mapper's fromRecords converts them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.loader.ShopLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.PageListRepository;

import io.reactivex.Observable;

import java.util.List;

public class ShopRepository implements PageListRepository {

    /**
     * Set by ShopRepositoryInjector after construction. loadPages fails with a
     * NullPointerException until both fields are set.
     */
    ModelMapper shopService;

    ShopLoader shopLoader;

    @Override
    public Observable<List<FilterHeader>> loadPages() {
        return shopLoader.loadShops()
                .map(ShopListMapper.INSTANCE)
                .map(shopService::fromRecords);
    }
}
