/*
 * Builds ShoeCatalog instances for a javax.inject Provider graph. get and newInstance each
 * construct a new catalog and set its context through ShoeCatalogInjector before returning, so its
 * list methods can be called right away. Each catalog made this way has its own nextId counter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import javax.inject.Provider;

public final class ShoeCatalogFactory implements Provider<ShoeCatalog> {
    private final Provider<Context> provider;

    public ShoeCatalogFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public ShoeCatalog get() {
        return newInstance(provider);
    }

    public static ShoeCatalogFactory create(Provider<Context> provider) {
        return new ShoeCatalogFactory(provider);
    }

    public static ShoeCatalog newInstance(Provider<Context> provider) {
        ShoeCatalog instance = new ShoeCatalog();
        ShoeCatalogInjector.injectContext(instance, provider.get());
        return instance;
    }
}
