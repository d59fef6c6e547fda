package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.reader.ContentReader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.local.CacheDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.settings.SettingsSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ContentReader through ProviderModule on each get(); no result is cached.
 */
public final class ReaderBinderFactory implements Provider<ContentReader> {
  private final ProviderModule module;

  private final Provider<RemoteDataSource> dataProvider;

  private final Provider<CacheDataSource> cacheProvider;

  private final Provider<SettingsSource> settingsProvider;

  /**
   * Nothing is resolved here; the three sources are only requested when get() runs.
   */
  public ReaderBinderFactory(
      ProviderModule module,
      Provider<RemoteDataSource> dataProvider,
      Provider<CacheDataSource> cacheProvider,
      Provider<SettingsSource> settingsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ContentReader get() {
    return proxyProvideReader(module, dataProvider, cacheProvider, settingsProvider);
  }

  public static ReaderBinderFactory create(
      ProviderModule module,
      Provider<RemoteDataSource> dataProvider,
      Provider<CacheDataSource> cacheProvider,
      Provider<SettingsSource> settingsProvider) {
    return new ReaderBinderFactory(module, dataProvider, cacheProvider, settingsProvider);
  }

  public static ContentReader proxyProvideReader(
      ProviderModule instance,
      Provider<RemoteDataSource> dataProvider,
      Provider<CacheDataSource> cacheProvider,
      Provider<SettingsSource> settingsProvider) {
    // Sources resolve left to right: remote, cache, then settings. If one provider throws, the
    // later ones are never asked.
    return provideReader(instance, dataProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static ContentReader provideReader(
      ProviderModule instance,
      RemoteDataSource dataProvider,
      CacheDataSource cacheProvider,
      SettingsSource settingsProvider) {
    // Argument order must match createContentReader: remote, cache, then settings.
    ContentReader loader = instance.createContentReader(dataProvider, cacheProvider, settingsProvider);
    // A null reader throws NullPointerException with this message, so injected code never sees
    // null.
    return Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
