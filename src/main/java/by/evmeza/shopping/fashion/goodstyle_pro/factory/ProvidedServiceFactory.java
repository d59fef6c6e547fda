/*
 * Supplies ConfigLoader objects by taking a SearchRepository from the held provider and passing it
 * to HistoryModule.provideConfigLoader. A request runs from get() through provideInstance, which
 * resolves the repository, to proxyProvide, which calls the module and turns a null result into a
 * NullPointerException carrying the fixed message. Nothing is cached here, so each request goes
 * back to both the provider and the module.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Provider<ConfigLoader> {
  private final HistoryModule module;

  private final Provider<SearchRepository> provider;

  public ProvidedServiceFactory(HistoryModule module,
      Provider<SearchRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedServiceFactory create(HistoryModule module,
      Provider<SearchRepository> provider) {
    return new ProvidedServiceFactory(module, provider);
  }

  public static ConfigLoader provideInstance(HistoryModule module,
      Provider<SearchRepository> provider) {
    return proxyProvide(module, provider.get());
  }

  public static ConfigLoader proxyProvide(HistoryModule instance,
      SearchRepository searchRepository) {
    return Preconditions.checkNotNull(instance.provideConfigLoader(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigLoader get() {
    return provideInstance(module, provider);
  }
}
