/*
 * Adapts a Context provider into a javax.inject Provider of ContentRequester, so the wiring code
 * can obtain requesters without handling a Context itself.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api2;

import android.content.Context;

import javax.inject.Provider;

public final class ContentRequesterFactory implements Provider<ContentRequester> {

    private final Provider<Context> contextProvider;

    public ContentRequesterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContentRequester createRequester(Provider<Context> contextProvider) {
        return new ContentRequester(contextProvider.get());
    }

    public static ContentRequesterFactory create(Provider<Context> contextProvider) {
        return new ContentRequesterFactory(contextProvider);
    }

    @Override
    public ContentRequester get() {
        // Builds a new ContentRequester on every call and reads the Context provider each time; no
        // instance is cached.
        return createRequester(contextProvider);
    }
}
