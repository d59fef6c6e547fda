/*
 * Creates DeviceIdProvider instances for a javax.inject Provider graph. Each get or newInstance
 * call builds a new provider and injects the context returned by the Context Provider at that
 * moment.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceIdProviderFactory implements Provider<DeviceIdProvider> {
    private final Provider<Context> provider;

    public DeviceIdProviderFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public DeviceIdProvider get() {
        return newInstance(provider);
    }

    /**
     * create only wraps the constructor; no provider is built until get is called.
     */
    public static DeviceIdProviderFactory create(Provider<Context> provider) {
        return new DeviceIdProviderFactory(provider);
    }

    public static DeviceIdProvider newInstance(Provider<Context> provider) {
        DeviceIdProvider instance = new DeviceIdProvider();
        DeviceIdInjector.injectContext(instance, provider.get());
        return instance;
    }
}
