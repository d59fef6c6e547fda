package by.evmeza.shopping.fashion.goodstyle_pro.background;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploader;

import f.a.a_2;

/**
 * Each get() asks both providers once and returns a new BackgroundRemoverImpl, so the instance
 * shares whatever scope those providers give.
 */
public final class BackgroundRemoverFactory implements a_2<BackgroundRemoverImpl> {
  private final a_2<AvatarUploader> clientProvider;

  private final a_2<Context> contextProvider;

  public BackgroundRemoverFactory(
      a_2<AvatarUploader> clientProvider, a_2<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRemoverImpl get() {
    return provideInstance(clientProvider, contextProvider);
  }

  public static BackgroundRemoverFactory create(
      a_2<AvatarUploader> clientProvider, a_2<Context> contextProvider) {
    return new BackgroundRemoverFactory(clientProvider, contextProvider);
  }

  public static BackgroundRemoverImpl provideInstance(
      a_2<AvatarUploader> clientProvider, a_2<Context> contextProvider) {
    // The constructor is package-private, so only code in this package can build the instance this
    // way.
    BackgroundRemoverImpl instance = new BackgroundRemoverImpl();
    BackgroundRemoverInjector.injectClient(instance, clientProvider.get());
    BackgroundRemoverInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
