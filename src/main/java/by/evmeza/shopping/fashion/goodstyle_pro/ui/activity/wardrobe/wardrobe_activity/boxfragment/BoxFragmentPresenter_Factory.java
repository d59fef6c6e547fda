/*
 * Builds BoxFragmentPresenter instances from seven providers. The factory stores the providers,
 * and each get call asks every provider again and builds a new presenter, so the factory adds no
 * caching of its own. Construction happens in two steps in a fixed order. The five loaders go to
 * the constructor, then the bitmap saver and the preference store are set on the new instance
 * through BoxFragmentPresenter_MembersInjector before it is returned.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PageLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so it can stand wherever a provider of the presenter is
 * expected.
 */
public final class BoxFragmentPresenter_Factory implements Provider<BoxFragmentPresenter> {
    /**
     * Kept as providers rather than values, so each presenter gets whatever its provider returns
     * at the moment get runs.
     */
    private final Provider<EntityLoader> entityLoaderProvider;

    private final Provider<ItemLoader> itemLoaderProvider;

    private final Provider<NamedSetLoader> namedSetLoaderProvider;

    private final Provider<PageLoader> pageLoaderProvider;

    private final Provider<ItemByIdLoader> itemByIdLoaderProvider;

    private final Provider<BitmapSaver> bitmapSaverProvider;

    private final Provider<PreferencesStore> preferencesStoreProvider;

    public BoxFragmentPresenter_Factory(
            Provider<EntityLoader> entityLoaderProvider,
            Provider<ItemLoader> itemLoaderProvider,
            Provider<NamedSetLoader> namedSetLoaderProvider,
            Provider<PageLoader> pageLoaderProvider,
            Provider<ItemByIdLoader> itemByIdLoaderProvider,
            Provider<BitmapSaver> bitmapSaverProvider,
            Provider<PreferencesStore> preferencesStoreProvider) {
        this.entityLoaderProvider = entityLoaderProvider;
        this.itemLoaderProvider = itemLoaderProvider;
        this.namedSetLoaderProvider = namedSetLoaderProvider;
        this.pageLoaderProvider = pageLoaderProvider;
        this.itemByIdLoaderProvider = itemByIdLoaderProvider;
        this.bitmapSaverProvider = bitmapSaverProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    /**
     * Wraps the seven providers in a new factory without calling any of them; no presenter exists
     * until get is called.
     */
    public static BoxFragmentPresenter_Factory create(
            Provider<EntityLoader> entityLoaderProvider,
            Provider<ItemLoader> itemLoaderProvider,
            Provider<NamedSetLoader> namedSetLoaderProvider,
            Provider<PageLoader> pageLoaderProvider,
            Provider<ItemByIdLoader> itemByIdLoaderProvider,
            Provider<BitmapSaver> bitmapSaverProvider,
            Provider<PreferencesStore> preferencesStoreProvider) {
        return new BoxFragmentPresenter_Factory(
                entityLoaderProvider,
                itemLoaderProvider,
                namedSetLoaderProvider,
                pageLoaderProvider,
                itemByIdLoaderProvider,
                bitmapSaverProvider,
                preferencesStoreProvider);
    }

    /**
     * Calls each provider's get exactly once per presenter. If a provider throws, construction
     * stops and no instance is returned.
     */
    public static BoxFragmentPresenter newInstance(
            Provider<EntityLoader> entityLoaderProvider,
            Provider<ItemLoader> itemLoaderProvider,
            Provider<NamedSetLoader> namedSetLoaderProvider,
            Provider<PageLoader> pageLoaderProvider,
            Provider<ItemByIdLoader> itemByIdLoaderProvider,
            Provider<BitmapSaver> bitmapSaverProvider,
            Provider<PreferencesStore> preferencesStoreProvider) {
        // The constructor sees only the loaders; bitmapSaver and preferencesStore stay null until
        // the two inject calls below run.
        BoxFragmentPresenter instance = new BoxFragmentPresenter(
                entityLoaderProvider.get(),
                itemLoaderProvider.get(),
                namedSetLoaderProvider.get(),
                pageLoaderProvider.get(),
                itemByIdLoaderProvider.get());
        // Field injection follows construction, so the presenter's constructor must not read these
        // two fields.
        BoxFragmentPresenter_MembersInjector.injectBitmapSaver(
                instance, bitmapSaverProvider.get());
        BoxFragmentPresenter_MembersInjector.injectPreferencesStore(
                instance, preferencesStoreProvider.get());
        return instance;
    }

    @Override
    public BoxFragmentPresenter get() {
        // Delegates to newInstance with the stored providers, so every call yields a separate
        // presenter.
        return newInstance(entityLoaderProvider, itemLoaderProvider, namedSetLoaderProvider, pageLoaderProvider, itemByIdLoaderProvider, bitmapSaverProvider, preferencesStoreProvider);
    }
}
