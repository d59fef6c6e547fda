package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import f.a.a_2;

/**
 * Builds a new catalog on every get() and takes a fresh context from the provider each time.
 */
public final class ShoeCatalogFactory implements a_2 {
    private final a_2<Context> provider;

    public ShoeCatalogFactory(a_2<Context> provider) {
        this.provider = provider;
    }

    @Override
    public ShoeCatalog get() {
        return newInstance(provider);
    }

    public static ShoeCatalogFactory create(a_2<Context> provider) {
        return new ShoeCatalogFactory(provider);
    }

    public static ShoeCatalog newInstance(a_2<Context> provider) {
        ShoeCatalog instance = new ShoeCatalog();
        ShoeCatalogInjector.injectContext(instance, provider.get());
        return instance;
    }
}
