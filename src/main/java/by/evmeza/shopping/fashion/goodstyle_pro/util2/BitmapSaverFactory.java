/*
 * Supplies BitmapSaver instances through the javax.inject Provider interface: get() builds a fresh
 * saver with newSaver, then hands it the Context from the stored provider via ContextInjector.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import javax.inject.Provider;

public final class BitmapSaverFactory implements Provider<BitmapSaver> {
    private final Provider<Context> contextProvider;

    public BitmapSaverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BitmapSaverFactory create(Provider<Context> contextProvider) {
        return new BitmapSaverFactory(contextProvider);
    }

    public static BitmapSaver newSaver() {
        return new BitmapSaver();
    }

    public static BitmapSaver createWithContext(Provider<Context> contextProvider) {
        BitmapSaver instance = newSaver();
        // The provider is queried on every call, so each saver receives whatever Context it
        // returns at that moment.
        ContextInjector.setContext(instance, contextProvider.get());
        return instance;
    }

    @Override
    public BitmapSaver get() {
        return createWithContext(contextProvider);
    }
}
