/*
 * Singleton javax.inject Provider whose get builds a new RequestFactory on every call instead of
 * caching one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping;

public final class RequestFactoryProvider implements javax.inject.Provider<RequestFactory> {
    private static final RequestFactoryProvider INSTANCE = new RequestFactoryProvider();

    public static RequestFactoryProvider getInstance() {
        return INSTANCE;
    }

    public static RequestFactory create() {
        return new RequestFactory();
    }

    @Override
    public RequestFactory get() {
        return create();
    }
}
