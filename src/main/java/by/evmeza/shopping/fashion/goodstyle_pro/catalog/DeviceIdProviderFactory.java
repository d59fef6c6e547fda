package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import f.a.a_2;

/**
 * Each get() makes a new DeviceIdProvider and injects a context fetched from the provider at that
 * moment.
 */
public final class DeviceIdProviderFactory implements a_2 {
    private final a_2<Context> provider;

    public DeviceIdProviderFactory(a_2<Context> provider) {
        this.provider = provider;
    }

    @Override
    public DeviceIdProvider get() {
        return newInstance(provider);
    }

    public static DeviceIdProviderFactory create(a_2<Context> provider) {
        return new DeviceIdProviderFactory(provider);
    }

    public static DeviceIdProvider newInstance(a_2<Context> provider) {
        DeviceIdProvider instance = new DeviceIdProvider();
        DeviceIdInjector.injectContext(instance, provider.get());
        return instance;
    }
}
