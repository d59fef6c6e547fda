package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemCheckTask from CheckModule.newResourceAdapter, which needs only the
 * PresenterImpl. Each get() yields a new task.
 */
public final class PaymentProviderFactory implements Provider<ItemCheckTask> {
  private final CheckModule module;

  private final Provider<PresenterImpl> contextProvider;

  public PaymentProviderFactory(
      CheckModule module,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemCheckTask get() {
    return provideInstance(module, contextProvider);
  }

  public static PaymentProviderFactory create(
      CheckModule module,
      Provider<PresenterImpl> contextProvider) {
    return new PaymentProviderFactory(module, contextProvider);
  }

  public static ItemCheckTask provideInstance(
      CheckModule module,
      Provider<PresenterImpl> contextProvider) {
    // The PresenterImpl is requested on every call and never stored by this class.
    return proxyProvide(module, contextProvider.get());
  }

  public static ItemCheckTask proxyProvide(
      CheckModule instance, PresenterImpl context) {
    ItemCheckTask task = instance.newResourceAdapter(context);
    // A null task stops here with a NullPointerException.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
