/*
 * Returns the StyleBuilderProvider that AppModule.provideStyleBuilder gives and needs no input
 * besides the module. Each get() calls the module again and throws a NullPointerException if it
 * returns null. Whether the object is new each time is up to AppModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Provider<StyleBuilderProvider> {
    private final AppModule module;

    public SettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public StyleBuilderProvider get() {
        return provideInstance(this.module);
    }

    /**
     * There is nothing to resolve, so this passes straight to proxyProvide.
     */
    public static StyleBuilderProvider provideInstance(AppModule module) {
        return proxyProvide(module);
    }

    public static SettingsFactory create(AppModule module) {
        return new SettingsFactory(module);
    }

    public static StyleBuilderProvider proxyProvide(AppModule instance) {
        StyleBuilderProvider provider = instance.provideStyleBuilder();
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
