package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies a PreferencesStore that AppModule builds from a Context.
 */
public final class PreferencesFactory implements a_2 {
    private final AppModule module;
    private final a_2<Context> contextProvider;

    public PreferencesFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesStore get() {
        return provideInstance(this.module, this.contextProvider);
    }

    /**
     * The Context is read from contextProvider on each call, not when the factory is constructed.
     */
    public static PreferencesStore provideInstance(AppModule module, a_2<Context> contextProvider) {
        return proxyProvide(module, contextProvider.get());
    }

    public static PreferencesFactory create(AppModule module, a_2<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * The message passed with the result says a null store is not allowed.
     */
    public static PreferencesStore proxyProvide(AppModule instance, Context context) {
        PreferencesStore store = instance.providePreferences(context);
        b_2.b(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
