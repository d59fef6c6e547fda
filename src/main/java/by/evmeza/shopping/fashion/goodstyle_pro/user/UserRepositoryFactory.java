/*
 * Builds UserRepository instances for dependency injection. A new repository is created with its
 * package-private constructor, and then its catalog API, device id source and mapper are set
 * through UserRepositoryInjector. The factory stores three providers and resolves each one again
 * on every get(), so those providers decide whether the dependencies are shared.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepository;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider<UserRepository> {
    private final Provider<CatalogRepository> userServiceProvider;

    private final Provider<DeviceIdProvider> deviceInfoProvider;

    private final Provider<ModelMapper> shopCatalogProvider;

    public UserRepositoryFactory(
            Provider<CatalogRepository> userServiceProvider,
            Provider<DeviceIdProvider> deviceInfoProvider,
            Provider<ModelMapper> shopCatalogProvider) {
        this.userServiceProvider = userServiceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.shopCatalogProvider = shopCatalogProvider;
    }

    public static UserRepositoryFactory create(
            Provider<CatalogRepository> userServiceProvider,
            Provider<DeviceIdProvider> deviceInfoProvider,
            Provider<ModelMapper> shopCatalogProvider) {
        return new UserRepositoryFactory(
                userServiceProvider, deviceInfoProvider, shopCatalogProvider);
    }

    public static UserRepository provideUserRepository(
            Provider<CatalogRepository> userServiceProvider,
            Provider<DeviceIdProvider> deviceInfoProvider,
            Provider<ModelMapper> shopCatalogProvider) {
        // Each injection sets an independent field, so their order does not matter. All three must
        // run before the instance is returned, because every repository method reads userApi and
        // dataMapper.
        final UserRepository instance = new UserRepository();
        UserRepositoryInjector.injectUserApi(instance, userServiceProvider.get());
        UserRepositoryInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        UserRepositoryInjector.injectDataMapper(instance, shopCatalogProvider.get());
        return instance;
    }

    @Override
    public UserRepository get() {
        return provideUserRepository(userServiceProvider, deviceInfoProvider, shopCatalogProvider);
    }
}
