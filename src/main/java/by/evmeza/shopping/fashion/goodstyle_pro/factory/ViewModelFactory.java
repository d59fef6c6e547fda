/*
 * Gets a UserRepository and a PresenterImpl from their providers on each get(), then asks
 * ProviderModule.createSkuIdQuery to combine them and rejects a null query. The instance get()
 * only calls the static provideInstance, which calls proxyProvide, so the statics work without a
 * factory object. No query is cached.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SkuIdQuery that ProviderModule builds from a UserRepository and a PresenterImpl.
 */
public final class ViewModelFactory implements Provider<SkuIdQuery> {
    private final ProviderModule module;
    private final Provider<UserRepository> paramsProvider;
    private final Provider<PresenterImpl> sessionProvider;

    public ViewModelFactory(ProviderModule module, Provider<UserRepository> paramsProvider, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SkuIdQuery get() {
        return provideInstance(this.module, this.paramsProvider, this.sessionProvider);
    }

    public static SkuIdQuery provideInstance(ProviderModule module, Provider<UserRepository> paramsProvider, Provider<PresenterImpl> sessionProvider) {
        // Arguments are evaluated left to right, so paramsProvider is asked first. If it throws,
        // sessionProvider is never called.
        return proxyProvide(module, paramsProvider.get(), sessionProvider.get());
    }

    public static ViewModelFactory create(ProviderModule module, Provider<UserRepository> paramsProvider, Provider<PresenterImpl> sessionProvider) {
        return new ViewModelFactory(module, paramsProvider, sessionProvider);
    }

    /**
     * The order is repository, then presenter, as createSkuIdQuery takes them. Passing the two
     * providers in the wrong order to create would not compile, because their types differ.
     */
    public static SkuIdQuery proxyProvide(ProviderModule instance, UserRepository params, PresenterImpl session) {
        SkuIdQuery query = instance.createSkuIdQuery(params, session);
        Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
        return query;
    }
}
