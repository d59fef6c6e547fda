/*
 * Builds FileBytesLoader objects by resolving a BackgroundRemoverImpl and passing it to
 * RepositoryModule.createFileBytesLoader. A call to get() goes through proxyProvideListener to
 * provideListener, and the static methods can be called without a factory instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.file.FileBytesLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.background.BackgroundRemoverImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListenerFactory implements Provider<FileBytesLoader> {
  private final RepositoryModule module;

  /**
   * Supplies the BackgroundRemoverImpl that createFileBytesLoader receives. It is resolved again
   * on every get().
   */
  private final Provider<BackgroundRemoverImpl> dataProvider;

  public ListenerFactory(RepositoryModule module, Provider<BackgroundRemoverImpl> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FileBytesLoader get() {
    // Nothing is cached, so two get() calls make two module calls.
    return proxyProvideListener(module, dataProvider);
  }

  public static ListenerFactory create(RepositoryModule module,
      Provider<BackgroundRemoverImpl> dataProvider) {
    return new ListenerFactory(module, dataProvider);
  }

  public static FileBytesLoader proxyProvideListener(RepositoryModule instance,
      Provider<BackgroundRemoverImpl> dataProvider) {
    return provideListener(instance, dataProvider.get());
  }

  public static FileBytesLoader provideListener(RepositoryModule instance,
      BackgroundRemoverImpl fileDataSource) {
    FileBytesLoader fileBytesLoader = instance.createFileBytesLoader(fileDataSource);
    // A null from the module throws a NullPointerException with this message, not a null loader.
    return Preconditions.checkNotNull(fileBytesLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
