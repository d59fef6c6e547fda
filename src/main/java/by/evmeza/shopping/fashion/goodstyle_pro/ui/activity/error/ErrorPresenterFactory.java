/*
 * Dependency-injection Provider that builds a new ErrorPresenter on each get(). It pulls a
 * ConfigLoader from the wrapped provider at that moment, so nothing is cached between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;

public final class ErrorPresenterFactory implements javax.inject.Provider<ErrorPresenter> {
  private final javax.inject.Provider<ConfigLoader> provider;
  public ErrorPresenterFactory(javax.inject.Provider<ConfigLoader> provider) {
    this.provider = provider;
  }

  @Override
  public ErrorPresenter get() {
    return newInstance(provider);
  }

  public static ErrorPresenterFactory create(javax.inject.Provider<ConfigLoader> provider) {
    return new ErrorPresenterFactory(provider);
  }

  public static ErrorPresenter newInstance(javax.inject.Provider<ConfigLoader> provider) {
    // Resolves the ConfigLoader only when a presenter is requested, not when the factory is
    // created.
    return new ErrorPresenter(provider.get());
  }
}
