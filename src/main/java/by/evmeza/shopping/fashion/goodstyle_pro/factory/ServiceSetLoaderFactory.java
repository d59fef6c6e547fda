/*
 * Supplies a SetLoader through ServiceModule.provideCheckoutPresenter, given a ShoeRepository from
 * an injected Provider. get() leads through provideWith, which fetches the repository, to provide,
 * which calls the module and rejects null. SetLoaderFactory yields the same SetLoader type but
 * gets it from SetModule.createInstance instead.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceSetLoaderFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader> {
  private final ServiceModule module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository> provider;
  
  public ServiceSetLoaderFactory(ServiceModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static ServiceSetLoaderFactory create(ServiceModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository> provider) {
    return new ServiceSetLoaderFactory(module, provider);
  }
  
  public static by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader provideWith(
      ServiceModule module, Provider<by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository> provider) {
    // A repository is requested on every call.
    return provide(module, provider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader provide(ServiceModule module, by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository shoeRepository) {
    by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader loader = module.provideCheckoutPresenter(shoeRepository);
    // A null SetLoader from the module raises NullPointerException here.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader get() {
    return provideWith(module, provider);
  }
}
