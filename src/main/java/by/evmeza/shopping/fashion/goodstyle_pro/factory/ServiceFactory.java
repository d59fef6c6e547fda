/*
 * Supplies a ProductSetQuery by calling ServiceModule.provideLoginPresenter with a user repository
 * and a presenter, both fetched from providers at each get call. The result is checked for null
 * before it is returned, and nothing is stored between calls, so repeated get calls repeat the
 * whole path. create and the static methods expose the same steps for callers that hold the module
 * and providers, or the dependency values themselves.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<ProductSetQuery> {
    private final ServiceModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PresenterImpl> presenterProvider;

    public ServiceFactory(
            ServiceModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PresenterImpl> presenterProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProductSetQuery get() {
        return provideWithProviders(module, userRepositoryProvider, presenterProvider);
    }

    public static ServiceFactory create(
            ServiceModule module,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PresenterImpl> presenterProvider) {
        return new ServiceFactory(module, userRepositoryProvider, presenterProvider);
    }

    public static ProductSetQuery provideWithProviders(
            ServiceModule instance,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PresenterImpl> presenterProvider) {
        // The user repository is fetched before the presenter because arguments are evaluated left
        // to right; an exception from the first provider skips the second.
        return provideNonNull(instance, userRepositoryProvider.get(), presenterProvider.get());
    }

    public static ProductSetQuery provideNonNull(
            ServiceModule instance, UserRepository userRepository, PresenterImpl presenter) {
        return Preconditions.checkNotNull(instance.provideLoginPresenter(userRepository, presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
