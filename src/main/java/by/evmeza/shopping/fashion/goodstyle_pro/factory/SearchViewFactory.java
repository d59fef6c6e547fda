/*
 * Supplies a ReadyCheckLoader that FlowModule.newReadyCheckLoader builds from a ShopRepository and
 * a PresenterImpl. Each get or provideInstance call resolves provider and then provider2 at that
 * moment. It passes both, in that order, to provideReadyCheckLoader, which refuses a null result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchViewFactory implements Provider<ReadyCheckLoader> {
  private final FlowModule module;

  private final Provider<ShopRepository> provider;

  private final Provider<PresenterImpl> provider2;

  public SearchViewFactory(FlowModule module, Provider<ShopRepository> provider,
      Provider<PresenterImpl> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  @Override
  public ReadyCheckLoader get() {
    // Left-to-right evaluation means the shop repository is fetched before the presenter. An
    // exception from provider means provider2 is never asked.
    return provideReadyCheckLoader(module, provider.get(), provider2.get());
  }

  /**
   * Nothing is resolved here. Both providers are only stored until get runs.
   */
  public static SearchViewFactory create(FlowModule module, Provider<ShopRepository> provider,
      Provider<PresenterImpl> provider2) {
    return new SearchViewFactory(module, provider, provider2);
  }

  public static ReadyCheckLoader provideInstance(FlowModule instance,
      Provider<ShopRepository> provider, Provider<PresenterImpl> provider2) {
    return provideReadyCheckLoader(instance, provider.get(), provider2.get());
  }

  public static ReadyCheckLoader provideReadyCheckLoader(FlowModule instance,
      ShopRepository shopRemoteDataSource, PresenterImpl shopView) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.newReadyCheckLoader(shopRemoteDataSource, shopView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
