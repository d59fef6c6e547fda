/*
 * get() passes through provideInstance, which takes one PresenterImpl from contextProvider. It
 * then calls proxyProvide, which calls newResourceAdapter on the stored ComponentMapper and turns
 * a null result into a NullPointerException. The static create and provideInstance methods let the
 * same chain run with or without a factory object.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemCheckTask from ComponentMapper.newResourceAdapter, which needs only the
 * PresenterImpl. Each get() yields a new task.
 */
public final class PaymentProviderFactory implements Provider<ItemCheckTask> {
  private final ComponentMapper module;

  private final Provider<PresenterImpl> contextProvider;

  public PaymentProviderFactory(
      ComponentMapper module,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemCheckTask get() {
    return provideInstance(module, contextProvider);
  }

  public static PaymentProviderFactory create(
      ComponentMapper module,
      Provider<PresenterImpl> contextProvider) {
    return new PaymentProviderFactory(module, contextProvider);
  }

  public static ItemCheckTask provideInstance(
      ComponentMapper module,
      Provider<PresenterImpl> contextProvider) {
    // contextProvider is asked for a value on every call, and whether that is the same
    // PresenterImpl each time is up to the provider.
    return proxyProvide(module, contextProvider.get());
  }

  public static ItemCheckTask proxyProvide(
      ComponentMapper instance, PresenterImpl context) {
    ItemCheckTask task = instance.newResourceAdapter(context);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
