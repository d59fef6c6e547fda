/*
 * Builds LoadSettingsUseCase objects on demand by taking a LastVersionSource from the injected
 * provider and handing it to AdapterModule. Each get() runs get, then provideInstance, then
 * proxyProvide, then the module, and nothing is cached here. So every call asks the provider for
 * the source again and asks the module again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterFactory implements Provider<LoadSettingsUseCase> {
    private final AdapterModule module;
    private final Provider<LastVersionSource> dataProvider;

    public AdapterFactory(AdapterModule module, Provider<LastVersionSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public LoadSettingsUseCase get() {
        return provideInstance(this.module, this.dataProvider);
    }

    public static LoadSettingsUseCase provideInstance(AdapterModule module, Provider<LastVersionSource> dataProvider) {
        // The provider is queried here, at each request, and not when the factory is built.
        return proxyProvide(module, dataProvider.get());
    }

    public static AdapterFactory create(AdapterModule module, Provider<LastVersionSource> dataProvider) {
        return new AdapterFactory(module, dataProvider);
    }

    public static LoadSettingsUseCase proxyProvide(AdapterModule instance, LastVersionSource apiService) {
        LoadSettingsUseCase useCase = instance.provideLoadSettingsUseCase(apiService);
        // If the module returns null, this throws a NullPointerException with the message instead
        // of returning null.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
