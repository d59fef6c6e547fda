/*
 * Singleton Provider whose get() still builds a new CatalogRepository on every call, so the shared
 * INSTANCE holds no repository and callers never share one through it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog;

import javax.inject.Provider;

public final class CatalogRepositoryProvider implements Provider<CatalogRepository>{
    private final static CatalogRepositoryProvider INSTANCE = new CatalogRepositoryProvider();

    public static CatalogRepositoryProvider getInstance() {
        return INSTANCE;
    }

    public static CatalogRepository create() {
        return new CatalogRepository();
    }

    @Override
    public CatalogRepository get() {
        return create();
    }
}
