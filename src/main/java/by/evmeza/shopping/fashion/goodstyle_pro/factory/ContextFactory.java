/*
 * Hands out the Context that AppModule.getContext returns and takes no dependencies of its own.
 * Each get() asks the module again and throws a NullPointerException if it returns null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }

    /**
     * There are no providers to resolve, so this passes straight to proxyProvide and both static
     * paths give the same result.
     */
    public static Context provideInstance(AppModule module) {
        return proxyProvide(module);
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvide(AppModule instance) {
        Context context = instance.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
