/*
 * Supplies a CurrentItemLoader by handing the PresenterImpl from the injected provider to
 * FlowModule.newCurrentItemLoader. get and the static provideInstance share that path. The factory
 * keeps only the module and provider passed in, so one instance serves any number of get calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileStoreFactory implements Provider<CurrentItemLoader> {
  private final FlowModule module;

  private final Provider<PresenterImpl> provider;

  public ProfileStoreFactory(FlowModule module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CurrentItemLoader get() {
    return provideCurrentItemLoader(module, provider.get());
  }

  public static ProfileStoreFactory create(FlowModule module,
      Provider<PresenterImpl> provider) {
    return new ProfileStoreFactory(module, provider);
  }

  public static CurrentItemLoader provideInstance(FlowModule instance,
      Provider<PresenterImpl> provider) {
    return provideCurrentItemLoader(instance, provider.get());
  }

  public static CurrentItemLoader provideCurrentItemLoader(FlowModule instance,
      PresenterImpl productRemoteDataSource) {
    // checkNotNull returns the loader unchanged when it is non-null and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newCurrentItemLoader(productRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
