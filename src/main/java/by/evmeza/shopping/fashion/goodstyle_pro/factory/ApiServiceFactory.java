package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a SessionQuery that SessionModule builds from a PresenterImpl.
 */
public final class ApiServiceFactory implements a_2 {
    private final SessionModule module;
    private final a_2<PresenterImpl> sessionProvider;

    public ApiServiceFactory(SessionModule module, a_2<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SessionQuery get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    /**
     * Reads sessionProvider on every call instead of keeping the value in this factory.
     */
    public static SessionQuery provideInstance(SessionModule module, a_2<PresenterImpl> sessionProvider) {
        return proxyProvide(module, sessionProvider.get());
    }

    public static ApiServiceFactory create(SessionModule module, a_2<PresenterImpl> sessionProvider) {
        return new ApiServiceFactory(module, sessionProvider);
    }

    /**
     * Can be called directly with a PresenterImpl. The message passed with the result says the
     * module must not return null.
     */
    public static SessionQuery proxyProvide(SessionModule instance, PresenterImpl session) {
        SessionQuery query = instance.createSessionQuery(session);
        b_2.b(query, "Cannot return null from a non-@Nullable @Provides method");
        return query;
    }
}
