package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a FlagLoader that DatabaseModule2 builds from a PresenterImpl.
 */
public final class RouterFactory implements a_2 {
    private final DatabaseModule2 module;
    private final a_2<PresenterImpl> sessionProvider;

    public RouterFactory(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FlagLoader get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    /**
     * The PresenterImpl is read from sessionProvider on each call, not held by the factory.
     */
    public static FlagLoader provideInstance(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        return proxyProvide(module, sessionProvider.get());
    }

    public static RouterFactory create(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        return new RouterFactory(module, sessionProvider);
    }

    /**
     * Static entry point for callers that already hold a PresenterImpl. The message passed with
     * the result rules out a null loader.
     */
    public static FlagLoader proxyProvide(DatabaseModule2 instance, PresenterImpl session) {
        FlagLoader loader = instance.createFlagLoader(session);
        b_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
