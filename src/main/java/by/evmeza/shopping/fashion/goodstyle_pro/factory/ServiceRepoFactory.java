/*
 * Supplies a NamedSetLoader by way of ServiceModule.provideHomePresenter, passing a remote data
 * source and a presenter taken from their providers on each get call. Because only providers are
 * held, each get call asks them again, and whether the dependencies are shared depends on those
 * providers. A null from the module becomes a NullPointerException, so callers receive either a
 * non-null loader or an exception.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceRepoFactory implements Provider<NamedSetLoader> {
    private final ServiceModule module;

    private final Provider<RemoteDataSource> remoteSourceProvider;

    private final Provider<PresenterImpl> presenterProvider;

    public ServiceRepoFactory(
            ServiceModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public NamedSetLoader get() {
        return provideWithProviders(module, remoteSourceProvider, presenterProvider);
    }

    public static ServiceRepoFactory create(
            ServiceModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        return new ServiceRepoFactory(module, remoteSourceProvider, presenterProvider);
    }

    public static NamedSetLoader provideWithProviders(
            ServiceModule instance,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider) {
        return provideNonNull(instance, remoteSourceProvider.get(), presenterProvider.get());
    }

    public static NamedSetLoader provideNonNull(
            ServiceModule instance, RemoteDataSource remoteSource, PresenterImpl presenter) {
        // DomainModule.createNamedSetLoader also builds a NamedSetLoader, from a search repository
        // and a presenter; this factory goes through ServiceModule with a remote data source
        // instead.
        return Preconditions.checkNotNull(instance.provideHomePresenter(remoteSource, presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
