/*
 * Supplies CurrentItemLoader objects by taking a PresenterImpl from the held provider and calling
 * ComponentMapper.newContextAdapter with it. That module method constructs a new CurrentItemLoader
 * each time, so each get() yields a separate loader. Whether the presenter is shared between
 * loaders depends on how the provider is bound. proxyProvide adds the Dagger null check and can be
 * used directly when a presenter is already at hand.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedMapperFactory implements Provider<CurrentItemLoader> {
  private final ComponentMapper module;

  private final Provider<PresenterImpl> provider;

  public ProvidedMapperFactory(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedMapperFactory create(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    return new ProvidedMapperFactory(module, provider);
  }

  public static CurrentItemLoader provideInstance(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static CurrentItemLoader proxyProvide(ComponentMapper instance,
      PresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.newContextAdapter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CurrentItemLoader get() {
    return provideInstance(module, provider);
  }
}
