package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader;

import f.a.a_2;

/**
 * Each get() builds a new presenter, with a fresh get() from every provider.
 */
public final class AuthPresenterFactory implements a_2<AuthPresenter> {
    private final a_2<ProductSaveLoader> registerUseCaseProvider;

    private final a_2<ProductLoader> loginUseCaseProvider;

    private final a_2<Context> contextProvider;

    public AuthPresenterFactory(
            a_2<ProductSaveLoader> registerUseCaseProvider,
            a_2<ProductLoader> loginUseCaseProvider,
            a_2<Context> contextProvider) {
        this.registerUseCaseProvider = registerUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthPresenter get() {
        return createInstance(registerUseCaseProvider, loginUseCaseProvider, contextProvider);
    }

    public static AuthPresenterFactory create(
            a_2<ProductSaveLoader> registerUseCaseProvider,
            a_2<ProductLoader> loginUseCaseProvider,
            a_2<Context> contextProvider) {
        return new AuthPresenterFactory(
                registerUseCaseProvider, loginUseCaseProvider, contextProvider);
    }

    public static AuthPresenter createInstance(
            a_2<ProductSaveLoader> registerUseCaseProvider,
            a_2<ProductLoader> loginUseCaseProvider,
            a_2<Context> contextProvider) {
        AuthPresenter instance =
                new AuthPresenter(registerUseCaseProvider.get(), loginUseCaseProvider.get());
        // The context is set only after the constructor returns, so the constructor must not use
        // it.
        AuthPresenterInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
