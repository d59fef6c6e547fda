package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepository;

import f.a.a_2;

/**
 * userServiceProvider supplies the repository's userApi, and shopCatalogProvider supplies its
 * dataMapper.
 */
public final class UserRepositoryFactory implements a_2<UserRepository> {
    private final a_2<CatalogRepository> userServiceProvider;

    private final a_2<DeviceIdProvider> deviceInfoProvider;

    private final a_2<ModelMapper> shopCatalogProvider;

    public UserRepositoryFactory(
            a_2<CatalogRepository> userServiceProvider,
            a_2<DeviceIdProvider> deviceInfoProvider,
            a_2<ModelMapper> shopCatalogProvider) {
        this.userServiceProvider = userServiceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.shopCatalogProvider = shopCatalogProvider;
    }

    public static UserRepositoryFactory create(
            a_2<CatalogRepository> userServiceProvider,
            a_2<DeviceIdProvider> deviceInfoProvider,
            a_2<ModelMapper> shopCatalogProvider) {
        return new UserRepositoryFactory(
                userServiceProvider, deviceInfoProvider, shopCatalogProvider);
    }

    /**
     * Builds a new repository on each call and takes a fresh get() from each of the three
     * providers. All three fields are set before it is returned, since every repository method
     * reads them.
     */
    public static UserRepository provideUserRepository(
            a_2<CatalogRepository> userServiceProvider,
            a_2<DeviceIdProvider> deviceInfoProvider,
            a_2<ModelMapper> shopCatalogProvider) {
        final UserRepository instance = new UserRepository();
        UserRepositoryInjector.injectUserApi(instance, userServiceProvider.get());
        UserRepositoryInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        UserRepositoryInjector.injectDataMapper(instance, shopCatalogProvider.get());
        return instance;
    }

    @Override
    public UserRepository get() {
        // Each get() gives a separate repository, not a cached one.
        return provideUserRepository(userServiceProvider, deviceInfoProvider, shopCatalogProvider);
    }
}
