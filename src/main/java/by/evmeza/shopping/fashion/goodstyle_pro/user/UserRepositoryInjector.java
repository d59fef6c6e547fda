/*
 * Sets the three package-private dependency fields of UserRepository from outside its constructor.
 * UserRepositoryFactory calls all three on each new repository before returning it. Of the
 * repository's methods, only refreshBookmark reads the device id field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepository;

public final class UserRepositoryInjector {
    public static void injectUserApi(UserRepository instance, CatalogRepository userApi) {
        instance.userApi = userApi;
    }

    public static void injectDeviceInfo(UserRepository instance, DeviceIdProvider deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectDataMapper(UserRepository instance, ModelMapper dataMapper) {
        instance.dataMapper = dataMapper;
    }
}
