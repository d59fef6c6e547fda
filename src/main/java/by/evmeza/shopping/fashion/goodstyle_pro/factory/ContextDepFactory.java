/*
 * Supplies ContentRequester objects by resolving a Context from its provider and passing it to
 * RepositoryModule.createStore. A call to get() goes through proxyProvideContextDep to
 * provideContextDep, and both static steps can be used on their own.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextDepFactory implements Provider<ContentRequester> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public ContextDepFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentRequester get() {
    // Every get() pulls the Context again and makes a fresh module call, so no result is kept in
    // this factory.
    return proxyProvideContextDep(module, contextProvider);
  }

  public static ContextDepFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new ContextDepFactory(module, contextProvider);
  }

  public static ContentRequester proxyProvideContextDep(RepositoryModule instance,
      Provider<Context> contextProvider) {
    return provideContextDep(instance, contextProvider.get());
  }

  public static ContentRequester provideContextDep(RepositoryModule instance, Context context) {
    ContentRequester contentRequester = instance.createStore(context);
    // A null from createStore is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(contentRequester, "Cannot return null from a non-@Nullable @Provides method");
  }
}
