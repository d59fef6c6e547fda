/*
 * Creates LastVersionSource instances for javax.inject. get hands the stored providers to
 * newInstance, which builds the object with its empty constructor and then sets its client and
 * mapper through LastVersionSourceInjector. Each get call asks both providers again, so whether
 * clients or mappers are shared depends on how those providers are scoped.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.api.client.LastVersionClient;

import javax.inject.Provider;

public final class LastVersionSourceFactory implements Provider {
    /**
     * Providers are kept rather than resolved here, so values are only fetched when an instance is
     * actually built.
     */
    private final Provider<LastVersionClient> lastVersionClientProvider;
    private final Provider<ModelMapper> modelMapperProvider;

    public LastVersionSourceFactory(Provider<LastVersionClient> lastVersionClientProvider, Provider<ModelMapper> modelMapperProvider) {

        this.lastVersionClientProvider = lastVersionClientProvider;
        this.modelMapperProvider = modelMapperProvider;
    }

    public static LastVersionSourceFactory create(
                                                  Provider<LastVersionClient> lastVersionClientProvider, Provider<ModelMapper> modelMapperProvider) {
        return new LastVersionSourceFactory(lastVersionClientProvider, modelMapperProvider);
    }

    /**
     * Both injections must finish before the source is returned, because loadSettings dereferences
     * both fields without checks.
     */
    public static LastVersionSource newInstance(
                                                Provider<LastVersionClient> lastVersionClientProvider, Provider<ModelMapper> modelMapperProvider) {
        LastVersionSource instance = new LastVersionSource();
        LastVersionSourceInjector.injectClient(instance, lastVersionClientProvider.get());
        LastVersionSourceInjector.injectApi(instance, modelMapperProvider.get());
        return instance;
    }

    @Override
    public LastVersionSource get() {
        return newInstance(lastVersionClientProvider, modelMapperProvider);
    }
}
