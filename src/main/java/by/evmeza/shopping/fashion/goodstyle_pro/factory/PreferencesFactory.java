/*
 * Supplies a PreferencesStore that AppModule builds from a Context. The Context comes from
 * contextProvider, which can be a ContextFactory over the same AppModule, since that class is a
 * Provider of Context. Each get() resolves the Context again and rejects a null store.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Provider<PreferencesStore> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesStore get() {
        return provideInstance(this.module, this.contextProvider);
    }

    public static PreferencesStore provideInstance(AppModule module, Provider<Context> contextProvider) {
        // The Context is fetched at request time and not stored, so the factory holds no Context
        // between calls.
        return proxyProvide(module, contextProvider.get());
    }

    public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    public static PreferencesStore proxyProvide(AppModule instance, Context context) {
        PreferencesStore store = instance.providePreferencesStore(context);
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
