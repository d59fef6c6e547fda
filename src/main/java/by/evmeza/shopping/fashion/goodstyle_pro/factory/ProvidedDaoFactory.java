/*
 * Supplies EntityLoader objects by pulling a ProductRepositoryImpl from its provider and passing
 * it to ObjectMapper.newDao. Since newDao constructs a new EntityLoader each time, every get()
 * returns a distinct instance wrapping the repository the provider returned for that call.
 * proxyProvide can be called directly when a repository is already at hand, which skips the
 * provider.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedDaoFactory implements Provider<EntityLoader> {
  private final ObjectMapper module;

  private final Provider<ProductRepositoryImpl> provider;

  public ProvidedDaoFactory(ObjectMapper module,
      Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedDaoFactory create(ObjectMapper module,
      Provider<ProductRepositoryImpl> provider) {
    return new ProvidedDaoFactory(module, provider);
  }

  public static EntityLoader provideInstance(ObjectMapper module,
      Provider<ProductRepositoryImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static EntityLoader proxyProvide(ObjectMapper instance,
      ProductRepositoryImpl productRepository) {
    return Preconditions.checkNotNull(instance.newDao(productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EntityLoader get() {
    return provideInstance(module, provider);
  }
}
