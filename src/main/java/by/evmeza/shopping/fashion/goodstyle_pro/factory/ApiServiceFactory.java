/*
 * Gets a PresenterImpl from its provider on each get() and passes it to
 * QueryModule.createSessionQuery, rejecting a null result. Nothing is cached, so two get() calls
 * look up the presenter twice and call the module twice.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SessionQuery that QueryModule builds from a PresenterImpl.
 */
public final class ApiServiceFactory implements Provider<SessionQuery> {
    private final QueryModule module;
    private final Provider<PresenterImpl> sessionProvider;

    public ApiServiceFactory(QueryModule module, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SessionQuery get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    public static SessionQuery provideInstance(QueryModule module, Provider<PresenterImpl> sessionProvider) {
        // sessionProvider.get() runs before the module is called, so a failure inside the provider
        // surfaces here and the module is never reached.
        return proxyProvide(module, sessionProvider.get());
    }

    public static ApiServiceFactory create(QueryModule module, Provider<PresenterImpl> sessionProvider) {
        return new ApiServiceFactory(module, sessionProvider);
    }

    /**
     * Takes an already resolved PresenterImpl, so a caller that holds one can skip the provider
     * step.
     */
    public static SessionQuery proxyProvide(QueryModule instance, PresenterImpl session) {
        SessionQuery query = instance.createSessionQuery(session);
        Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
        return query;
    }
}
