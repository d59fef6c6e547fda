/*
 * Supplies NameValidator objects by getting a PresenterImpl and passing it to
 * ServiceModule.provideProductPresenter, with a null check on the result. The static create builds
 * the factory, get() calls provideInstance, and no result is cached between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.NameValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Provider<NameValidator> {
    private final ServiceModule module;
    private final Provider<PresenterImpl> sessionProvider;

    public ClientFactory(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public NameValidator get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    public static NameValidator provideInstance(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        // The presenter is looked up on each request, so each get() uses whatever the provider
        // returns at that moment.
        return proxyProvide(module, sessionProvider.get());
    }

    public static ClientFactory create(ServiceModule module, Provider<PresenterImpl> sessionProvider) {
        return new ClientFactory(module, sessionProvider);
    }

    public static NameValidator proxyProvide(ServiceModule instance, PresenterImpl session) {
        NameValidator validator = instance.provideProductPresenter(session);
        // A null validator from the module throws a NullPointerException with this message and
        // never reaches the caller.
        Preconditions.checkNotNull(validator, "Cannot return null from a non-@Nullable @Provides method");
        return validator;
    }
}
