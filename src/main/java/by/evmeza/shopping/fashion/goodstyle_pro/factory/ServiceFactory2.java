/*
 * Supplies AccountLoader objects by getting a PresenterImpl and passing it to
 * ServiceModule.provideProfilePresenter, then rejecting a null result. It follows the same path as
 * ClientFactory, which takes the same ServiceModule type: get, then provideInstance, then
 * proxyProvide. It caches nothing between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.AccountLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory2 implements Provider<AccountLoader> {
    private final ServiceModule module;
    private final Provider<PresenterImpl> sessionProvider;

    public ServiceFactory2(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AccountLoader get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    public static AccountLoader provideInstance(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        // A failure inside sessionProvider is thrown from here, before the module is reached.
        return proxyProvide(module, sessionProvider.get());
    }

    public static ServiceFactory2 create(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        return new ServiceFactory2(module, sessionProvider);
    }

    public static AccountLoader proxyProvide(ServiceModule instance, PresenterImpl session) {
        AccountLoader loader = instance.provideProfilePresenter(session);
        // A null loader becomes a NullPointerException with this message.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
