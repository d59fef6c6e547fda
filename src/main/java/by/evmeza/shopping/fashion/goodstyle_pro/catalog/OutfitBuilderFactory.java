/*
 * Supplies OutfitBuilder instances for dependency injection. Each get() builds a new OutfitBuilder
 * and sets its context from the held Provider<Context>, fetched at that moment.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import javax.inject.Provider;

public final class OutfitBuilderFactory implements Provider {
    private final Provider<Context> contextProvider;

    public OutfitBuilderFactory(Provider<Context> contextProvider)
    {this.contextProvider = contextProvider;}

    public static OutfitBuilderFactory create(Provider<Context> contextProvider)
    {return new OutfitBuilderFactory(contextProvider);}

    public static OutfitBuilder provideOutfitBuilder(Provider<Context> contextProvider)
    {
        OutfitBuilder result = new OutfitBuilder();
        // Context is set right after construction, before any title lookup can need it.
        ContextInjector.injectContext(result, contextProvider.get());
        return result;
    }

    @Override
    public OutfitBuilder get() { return provideOutfitBuilder(contextProvider); }
}
