/*
 * Builds BackgroundRemoverImpl objects for a javax.inject graph. Each get() call creates a fresh
 * object through the package-private constructor, then sets its uploader client and context
 * through BackgroundRemoverInjector. The providers are asked again on every build, so their own
 * scoping decides whether instances share dependencies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.background;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploader;

import javax.inject.Provider;

public final class BackgroundRemoverFactory implements Provider<BackgroundRemoverImpl> {
  private final Provider<AvatarUploader> clientProvider;

  private final Provider<Context> contextProvider;

  public BackgroundRemoverFactory(
      Provider<AvatarUploader> clientProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRemoverImpl get() {
    return provideInstance(clientProvider, contextProvider);
  }

  public static BackgroundRemoverFactory create(
      Provider<AvatarUploader> clientProvider, Provider<Context> contextProvider) {
    return new BackgroundRemoverFactory(clientProvider, contextProvider);
  }

  public static BackgroundRemoverImpl provideInstance(
      Provider<AvatarUploader> clientProvider, Provider<Context> contextProvider) {
    // The constructor takes no arguments, so the object is usable only after both injector calls
    // below have run.
    BackgroundRemoverImpl instance = new BackgroundRemoverImpl();
    BackgroundRemoverInjector.injectClient(instance, clientProvider.get());
    BackgroundRemoverInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
