/*
 * Builds WardrobePhotoPresenter instances from four javax.inject Providers. get and newInstance
 * create a new presenter on every call, pulling one FilteredItemLoader and one EntityLoader for
 * the constructor, then setting the BitmapSaver and PreferencesStore through
 * WardrobePhotoPresenterInjector. create is a static shorthand for the constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

/**
 * A factory for creating WardrobePhotoPresenter objects.
 */
public final class WardrobePhotoPresenterFactory implements Provider<WardrobePhotoPresenter> {
    /**
     * Supplies the FilteredItemLoader that the presenter uses to save outfits.
     */
    private final Provider<FilteredItemLoader> repositoryProvider;
    private final Provider<BitmapSaver> imageManagerProvider;
    /**
     * Supplies the EntityLoader the presenter uses to save wear entities.
     */
    private final Provider<EntityLoader> useCaseProvider;
    private final Provider<PreferencesStore> preferenceStoreProvider;

    public WardrobePhotoPresenterFactory(Provider<FilteredItemLoader> repositoryProvider,
                                         Provider<EntityLoader> useCaseProvider,
                                         Provider<BitmapSaver> imageManagerProvider,
                                         Provider<PreferencesStore> preferenceStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public WardrobePhotoPresenter get() {
        return newInstance(repositoryProvider, useCaseProvider, imageManagerProvider, preferenceStoreProvider);
    }

    public static WardrobePhotoPresenterFactory create(Provider<FilteredItemLoader> repositoryProvider,
                                                       Provider<EntityLoader> useCaseProvider,
                                                       Provider<BitmapSaver> imageManagerProvider,
                                                       Provider<PreferencesStore> preferenceStoreProvider) {
        return new WardrobePhotoPresenterFactory(repositoryProvider, useCaseProvider, imageManagerProvider, preferenceStoreProvider);
    }

    public static WardrobePhotoPresenter newInstance(Provider<FilteredItemLoader> repositoryProvider, Provider<EntityLoader> useCaseProvider,
                                                     Provider<BitmapSaver> imageManagerProvider,
                                                     Provider<PreferencesStore> preferenceStoreProvider) {
        // Only the two loaders go through the constructor; the other two fields are injected
        // afterwards, so the presenter is complete only once both inject calls have run.
        WardrobePhotoPresenter wardrobePhotoPresenter = new WardrobePhotoPresenter(repositoryProvider.get(), useCaseProvider.get());
        WardrobePhotoPresenterInjector.injectImageManager(wardrobePhotoPresenter, imageManagerProvider.get());
        WardrobePhotoPresenterInjector.injectPreferenceStore(wardrobePhotoPresenter, preferenceStoreProvider.get());
        return wardrobePhotoPresenter;
    }
}
