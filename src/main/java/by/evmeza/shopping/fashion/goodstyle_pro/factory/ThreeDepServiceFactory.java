/*
 * Supplies a FilteredSetLoader through ServiceModule.provideOrderPresenter, the counterpart of
 * ThreeDepFactory, which builds the same type through QueryModule. Each get call fetches a remote
 * data source, a presenter and a shoe repository from their providers, in that order, hands them
 * to the module, and turns a null result into a NullPointerException. The factory stores only the
 * module and the providers, so each call repeats the fetch and the build.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreeDepServiceFactory implements Provider<FilteredSetLoader> {
    private final ServiceModule module;

    private final Provider<RemoteDataSource> remoteSourceProvider;

    private final Provider<PresenterImpl> presenterProvider;

    /**
     * Held as a Provider like the others, so the shoe repository is looked up for each build, not
     * when the factory is created.
     */
    private final Provider<ShoeRepository> shoeRepositoryProvider;

    public ThreeDepServiceFactory(
            ServiceModule module,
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
        return provideWithProviders(module, remoteSourceProvider, presenterProvider, shoeRepositoryProvider);
    }

    public static ThreeDepServiceFactory create(
            ServiceModule module,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider,
            Provider<ShoeRepository> shoeRepositoryProvider) {
        return new ThreeDepServiceFactory(module, remoteSourceProvider, presenterProvider, shoeRepositoryProvider);
    }

    public static FilteredSetLoader provideWithProviders(
            ServiceModule instance,
            Provider<RemoteDataSource> remoteSourceProvider,
            Provider<PresenterImpl> presenterProvider,
            Provider<ShoeRepository> shoeRepositoryProvider) {
        // Left-to-right evaluation means a failing remote source provider stops the build before
        // the presenter or shoe repository providers are asked.
        return provideNonNull(instance, remoteSourceProvider.get(),
                presenterProvider.get(), shoeRepositoryProvider.get());
    }

    public static FilteredSetLoader provideNonNull(
            ServiceModule instance,
            RemoteDataSource remoteSource, PresenterImpl presenter, ShoeRepository shoeRepository) {
        return Preconditions.checkNotNull(
                instance.provideOrderPresenter(remoteSource, presenter, shoeRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
