/*
 * Each get call pulls a remote data source and a presenter from their providers and passes both to
 * QueryModule.provideShopItemQuery, rejecting a null result. The factory keeps only the module and
 * the two providers, so no query or dependency is cached between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.ShopItemQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ShopItemQuery that QueryModule builds from a remote data source and a presenter.
 */
public final class RepoServiceFactory implements Provider<ShopItemQuery> {
    private final QueryModule module;

    private final Provider<RemoteDataSource> remoteSourceProvider;

    private final Provider<PresenterImpl> presenterProvider;

    public RepoServiceFactory(
            QueryModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ShopItemQuery get() {
        return provideWithProviders(module, remoteSourceProvider, presenterProvider);
    }

    public static RepoServiceFactory create(
            QueryModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        return new RepoServiceFactory(module, remoteSourceProvider, presenterProvider);
    }

    public static ShopItemQuery provideWithProviders(
            QueryModule instance,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        // Java evaluates arguments left to right, so the remote source is obtained before the
        // presenter; if the first provider throws, the presenter provider is not called.
        return provideNonNull(instance, remoteSourceProvider.get(), presenterProvider.get());
    }

    public static ShopItemQuery provideNonNull(
            QueryModule instance, RemoteDataSource remoteSource, PresenterImpl presenter) {
        // provideShopItemQuery takes the remote source first and the presenter second; a null
        // return throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideShopItemQuery(remoteSource, presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
