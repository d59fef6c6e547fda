/*
 * Gets a PresenterImpl from sessionProvider on every get() and passes it to
 * ProviderModule.createCurrentItemLoader. It throws a NullPointerException if the module returns
 * null. The instance methods only pass through to the static ones, so provideInstance and
 * proxyProvide give the same result without building a factory object.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a CurrentItemLoader that ProviderModule builds from a PresenterImpl.
 */
public final class ProductSourceFactory implements Provider<CurrentItemLoader> {
    private final ProviderModule module;
    /**
     * Held as a provider rather than a PresenterImpl, so the presenter is looked up on each
     * request.
     */
    private final Provider<PresenterImpl> sessionProvider;

    public ProductSourceFactory(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CurrentItemLoader get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    public static CurrentItemLoader provideInstance(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        return proxyProvide(module, sessionProvider.get());
    }

    /**
     * Static counterpart of the constructor; it only calls the constructor.
     */
    public static ProductSourceFactory create(ProviderModule module, Provider<PresenterImpl> sessionProvider) {
        return new ProductSourceFactory(module, sessionProvider);
    }

    public static CurrentItemLoader proxyProvide(ProviderModule instance, PresenterImpl session) {
        CurrentItemLoader loader = instance.createCurrentItemLoader(session);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
