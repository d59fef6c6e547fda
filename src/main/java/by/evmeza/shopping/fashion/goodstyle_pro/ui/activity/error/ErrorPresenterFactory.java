package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;

/**
 * Each get() builds a new presenter and calls provider.get() once per instance. No instance is
 * cached.
 */
public final class ErrorPresenterFactory implements f.a.a_2<ErrorPresenter> {
  private final f.a.a_2<ConfigLoader> provider;
  public ErrorPresenterFactory(f.a.a_2<ConfigLoader> provider) {
    this.provider = provider;
  }

  @Override
  public ErrorPresenter get() {
    return newInstance(provider);
  }

  public static ErrorPresenterFactory create(f.a.a_2<ConfigLoader> provider) {
    return new ErrorPresenterFactory(provider);
  }

  public static ErrorPresenter newInstance(f.a.a_2<ConfigLoader> provider) {
    return new ErrorPresenter(provider.get());
  }
}
