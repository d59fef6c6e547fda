/*
 * Holds a QueryModule and three providers. Each get call fetches a remote data source, a presenter
 * and a shoe repository in that order, passes them to provideFilteredSetLoader, and throws
 * NullPointerException if the module returns null. No dependency or result is cached in the
 * factory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FilteredSetLoader through QueryModule's provideFilteredSetLoader.
 * ThreeDepServiceFactory supplies the same type through ServiceModule, so the instance a caller
 * gets depends on which factory it is wired to.
 */
public final class ThreeDepFactory implements Provider<FilteredSetLoader> {
    private final QueryModule module;

    private final Provider<RemoteDataSource> remoteSourceProvider;

    private final Provider<PresenterImpl> presenterProvider;

    /**
     * Read last in each build, after the remote source and presenter providers have been called.
     */
    private final Provider<ShoeRepository> shoeRepositoryProvider;

    public ThreeDepFactory(
            QueryModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider,
            Provider<ShoeRepository> shoeRepositoryProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.presenterProvider = presenterProvider;
        this.shoeRepositoryProvider = shoeRepositoryProvider;
    }

    @Override
    public FilteredSetLoader get() {
        // Delegates to the static path, so instance and static callers share one implementation of
        // fetching, building and the null check.
        return provideWithProviders(module, remoteSourceProvider, presenterProvider, shoeRepositoryProvider);
    }

    public static ThreeDepFactory create(
            QueryModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider,
            Provider<ShoeRepository> shoeRepositoryProvider) {
        return new ThreeDepFactory(module, remoteSourceProvider, presenterProvider, shoeRepositoryProvider);
    }

    public static FilteredSetLoader provideWithProviders(
            QueryModule instance,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider,
            Provider<ShoeRepository> shoeRepositoryProvider) {
        // Arguments are evaluated left to right, so if the presenter provider throws, the remote
        // source has already been fetched but the shoe repository provider is not called.
        return provideNonNull(instance, remoteSourceProvider.get(),
                presenterProvider.get(), shoeRepositoryProvider.get());
    }

    public static FilteredSetLoader provideNonNull(
            QueryModule instance,
            RemoteDataSource remoteSource, PresenterImpl presenter, ShoeRepository shoeRepository) {
        // The module receives the three dependencies in the order remote source, presenter, shoe
        // repository.
        return Preconditions.checkNotNull(
                instance.provideFilteredSetLoader(remoteSource, presenter, shoeRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
