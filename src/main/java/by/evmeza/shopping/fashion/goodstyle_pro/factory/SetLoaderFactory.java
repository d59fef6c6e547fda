/*
 * Supplies a SetLoader by having SetModule.createInstance wrap a ShoeRepository taken from the
 * stored Provider. get() runs through provideWith and provide, and provide checks the result for
 * null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetLoaderFactory implements Provider<SetLoader> {
  private final SetModule module;
  
  private final Provider<ShoeRepository> provider;
  
  public SetLoaderFactory(SetModule module,
      Provider<ShoeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static SetLoaderFactory create(SetModule module,
      Provider<ShoeRepository> provider) {
    return new SetLoaderFactory(module, provider);
  }
  
  public static SetLoader provideWith(SetModule module, Provider<ShoeRepository> provider) {
    return provide(module, provider.get());

  }

  public static SetLoader provide(SetModule module, ShoeRepository shoeRepository) {
    // SetModule.createInstance calls new each time, so every get() hands back a distinct
    // SetLoader.
    SetLoader loader = module.createInstance(shoeRepository);
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }

  @Override
  public SetLoader get() {
    return provideWith(module, provider);
  }
}
