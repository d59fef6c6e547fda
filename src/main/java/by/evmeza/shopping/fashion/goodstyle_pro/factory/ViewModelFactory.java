package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a SkuIdQuery that DatabaseModule2 builds from a UserRepository and a PresenterImpl.
 */
public final class ViewModelFactory implements a_2 {
    private final DatabaseModule2 module;
    private final a_2<UserRepository> paramsProvider;
    private final a_2<PresenterImpl> sessionProvider;

    public ViewModelFactory(DatabaseModule2 module, a_2<UserRepository> paramsProvider, a_2<PresenterImpl> sessionProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SkuIdQuery get() {
        return provideInstance(this.module, this.paramsProvider, this.sessionProvider);
    }

    /**
     * Both sources are read on every call. Java evaluates arguments left to right, so
     * paramsProvider is read before sessionProvider, and the module receives them in that same
     * order.
     */
    public static SkuIdQuery provideInstance(DatabaseModule2 module, a_2<UserRepository> paramsProvider, a_2<PresenterImpl> sessionProvider) {
        return proxyProvide(module, paramsProvider.get(), sessionProvider.get());
    }

    public static ViewModelFactory create(DatabaseModule2 module, a_2<UserRepository> paramsProvider, a_2<PresenterImpl> sessionProvider) {
        return new ViewModelFactory(module, paramsProvider, sessionProvider);
    }

    /**
     * The message passed with the result says the query must never be null.
     */
    public static SkuIdQuery proxyProvide(DatabaseModule2 instance, UserRepository params, PresenterImpl session) {
        SkuIdQuery query = instance.createSkuIdQuery(params, session);
        b_2.b(query, "Cannot return null from a non-@Nullable @Provides method");
        return query;
    }
}
