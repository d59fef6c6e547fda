/*
 * Holds one Android Context and hands out new instances of the style builder provider, preferences
 * store, preferences repository and product repository, one per call, with nothing cached. The
 * three methods that take a Context use their argument, not the stored field; getContext is how a
 * caller gets the stored one to pass in.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    StyleBuilderProvider provideStyleBuilder() {
        return new StyleBuilderProvider();
    }

    PreferencesStore providePreferencesStore(Context context) {
        return new PreferencesStore(context);
    }

    PreferencesRepository providePreferencesRepository(Context context) {
        return new PreferencesRepository(context);
    }

    ProductRepositoryImpl provideProductRepository(Context context) {
        return new ProductRepositoryImpl(context);
    }
}
