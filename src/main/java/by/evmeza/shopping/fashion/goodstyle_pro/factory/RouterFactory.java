/*
 * Each get() gets a PresenterImpl from sessionProvider and hands it to
 * ProviderModule.createFlagLoader, so two calls mean two presenter lookups and two module calls.
 * If the module returns a null FlagLoader, proxyProvide throws a NullPointerException with the
 * message instead of returning it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FlagLoader that ProviderModule builds from a PresenterImpl.
 */
public final class RouterFactory implements Provider<FlagLoader> {
    /**
     * ProductSourceFactory and ViewModelFactory take the same ProviderModule type, so one module
     * object can serve all three.
     */
    private final ProviderModule module;
    private final Provider<PresenterImpl> sessionProvider;

    public RouterFactory(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FlagLoader get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    public static FlagLoader provideInstance(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        // The presenter is looked up on each request, never in the constructor.
        return proxyProvide(module, sessionProvider.get());
    }

    public static RouterFactory create(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        return new RouterFactory(module, sessionProvider);
    }

    public static FlagLoader proxyProvide(ProviderModule instance, PresenterImpl session) {
        FlagLoader loader = instance.createFlagLoader(session);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
