package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a FilteredItemLoader that DomainModule builds from a ProductRepositoryImpl and a
 * ShoeRepository.
 */
public final class CartRepositoryFactory implements a_2 {
    private final DomainModule module;
    private final a_2<ProductRepositoryImpl> dbProvider;
    private final a_2<ShoeRepository> settingsProvider;

    public CartRepositoryFactory(DomainModule module, a_2<ProductRepositoryImpl> dbProvider, a_2<ShoeRepository> settingsProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FilteredItemLoader get() {
        return provideInstance(this.module, this.dbProvider, this.settingsProvider);
    }

    /**
     * Both sources are read on every call, not when the factory is built. Java evaluates arguments
     * left to right, so dbProvider is always read before settingsProvider.
     */
    public static FilteredItemLoader provideInstance(DomainModule module, a_2<ProductRepositoryImpl> dbProvider, a_2<ShoeRepository> settingsProvider) {
        return proxyProvide(module, dbProvider.get(), settingsProvider.get());
    }

    public static CartRepositoryFactory create(DomainModule module, a_2<ProductRepositoryImpl> dbProvider, a_2<ShoeRepository> settingsProvider) {
        return new CartRepositoryFactory(module, dbProvider, settingsProvider);
    }

    /**
     * The message passed with the result says this method must never yield null.
     */
    public static FilteredItemLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db, ShoeRepository settings) {
        FilteredItemLoader loader = instance.createFilteredItemLoader(db, settings);
        b_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
