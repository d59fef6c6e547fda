/*
 * Builds AuthPresenter instances from three providers in the shape of a dependency-injection
 * factory. Each get call asks every provider for a value and constructs a new presenter, so
 * nothing is cached here. The context is applied through AuthPresenterInjector after construction
 * because the presenter's constructor takes only the two use cases.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Provider<AuthPresenter> {
    private final Provider<ProductSaveLoader> registerUseCaseProvider;

    private final Provider<ProductLoader> loginUseCaseProvider;

    private final Provider<Context> contextProvider;

    public AuthPresenterFactory(
            Provider<ProductSaveLoader> registerUseCaseProvider,
            Provider<ProductLoader> loginUseCaseProvider,
            Provider<Context> contextProvider) {
        this.registerUseCaseProvider = registerUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthPresenter get() {
        return createInstance(registerUseCaseProvider, loginUseCaseProvider, contextProvider);
    }

    /**
     * Only wraps the providers; none of them is called until get is.
     */
    public static AuthPresenterFactory create(
            Provider<ProductSaveLoader> registerUseCaseProvider,
            Provider<ProductLoader> loginUseCaseProvider,
            Provider<Context> contextProvider) {
        return new AuthPresenterFactory(
                registerUseCaseProvider, loginUseCaseProvider, contextProvider);
    }

    /**
     * The presenter must exist before injectContext can set its field, and it is returned only
     * after that, so callers never see it with a null context from this path.
     */
    public static AuthPresenter createInstance(
            Provider<ProductSaveLoader> registerUseCaseProvider,
            Provider<ProductLoader> loginUseCaseProvider,
            Provider<Context> contextProvider) {
        AuthPresenter instance =
                new AuthPresenter(registerUseCaseProvider.get(), loginUseCaseProvider.get());
        AuthPresenterInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
