package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a CurrentItemLoader that DatabaseModule2 builds from a PresenterImpl.
 */
public final class ProductSourceFactory implements a_2 {
    private final DatabaseModule2 module;
    private final a_2<PresenterImpl> sessionProvider;

    public ProductSourceFactory(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CurrentItemLoader get() {
        return provideInstance(this.module, this.sessionProvider);
    }

    /**
     * The PresenterImpl is fetched from sessionProvider on each call, so the loader receives
     * whatever that source returns at call time.
     */
    public static CurrentItemLoader provideInstance(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        return proxyProvide(module, sessionProvider.get());
    }

    public static ProductSourceFactory create(DatabaseModule2 module, a_2<PresenterImpl> sessionProvider) {
        return new ProductSourceFactory(module, sessionProvider);
    }

    /**
     * Static entry point for callers that already hold a PresenterImpl and have no factory
     * instance.
     */
    public static CurrentItemLoader proxyProvide(DatabaseModule2 instance, PresenterImpl session) {
        CurrentItemLoader loader = instance.createCurrentItemLoader(session);
        b_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
