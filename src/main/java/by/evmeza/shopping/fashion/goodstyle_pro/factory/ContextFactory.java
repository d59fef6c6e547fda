package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies the Context held by AppModule and takes no other inputs.
 */
public final class ContextFactory implements a_2 {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }

    public static Context provideInstance(AppModule module) {
        return proxyProvide(module);
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    /**
     * The message passed with the result says a null Context is not allowed here.
     */
    public static Context proxyProvide(AppModule instance) {
        Context context = instance.getContext();
        b_2.b(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
