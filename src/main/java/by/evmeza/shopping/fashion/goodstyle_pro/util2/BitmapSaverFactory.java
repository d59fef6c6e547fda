package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import f.a.Provider;

/**
 * Each get() builds a new presenter and injects a context fresh from the provider, so no presenter
 * state is shared between callers.
 */
public final class BitmapSaverFactory implements Provider<WardrobePresenter> {
    private final Provider<Context> contextProvider;

    public BitmapSaverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BitmapSaverFactory create(Provider<Context> contextProvider) {
        return new BitmapSaverFactory(contextProvider);
    }

    public static WardrobePresenter newSaver() {
        return new WardrobePresenter();
    }

    public static WardrobePresenter createWithContext(Provider<Context> contextProvider) {
        WardrobePresenter instance = newSaver();
        ContextInjector.setContext(instance, contextProvider.get());
        return instance;
    }

    @Override
    public WardrobePresenter get() {
        return createWithContext(contextProvider);
    }
}
