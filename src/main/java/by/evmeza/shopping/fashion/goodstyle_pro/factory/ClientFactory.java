package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.NameValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a NameValidator through ServiceModule.provideProductPresenter, so renaming either side
 * must keep that pairing.
 */
public final class ClientFactory implements a_2 {
    private final ServiceModule module;
    private final a_2<PresenterImpl> sessionProvider;

    public ClientFactory(ServiceModule module, a_2<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public NameValidator get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    /**
     * The PresenterImpl is fetched again on each call and is never stored here.
     */
    public static NameValidator provideInstance(ServiceModule module, a_2<PresenterImpl> sessionProvider) {
        return proxyProvide(module, sessionProvider.get());
    }

    public static ClientFactory create(ServiceModule module, a_2<PresenterImpl> sessionProvider) {
        return new ClientFactory(module, sessionProvider);
    }

    /**
     * The message passed with the result says a null validator is not allowed.
     */
    public static NameValidator proxyProvide(ServiceModule instance, PresenterImpl session) {
        NameValidator validator = instance.provideProductPresenter(session);
        b_2.b(validator, "Cannot return null from a non-@Nullable @Provides method");
        return validator;
    }
}
