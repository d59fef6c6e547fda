/*
 * Supplies ItemListLoader objects by resolving a PresenterImpl from its provider and passing it to
 * ComponentMapper.newSessionAdapter. That method builds a new ItemListLoader per call, so repeated
 * get() calls return distinct instances. The static create and provideInstance methods mirror the
 * constructor and get(), taking the same module and provider as explicit arguments.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedProcessorFactory implements Provider<ItemListLoader> {
  private final ComponentMapper module;

  private final Provider<PresenterImpl> provider;

  public ProvidedProcessorFactory(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedProcessorFactory create(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    return new ProvidedProcessorFactory(module, provider);
  }

  public static ItemListLoader provideInstance(ComponentMapper module,
      Provider<PresenterImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static ItemListLoader proxyProvide(ComponentMapper instance,
      PresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.newSessionAdapter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemListLoader get() {
    return provideInstance(module, provider);
  }
}
