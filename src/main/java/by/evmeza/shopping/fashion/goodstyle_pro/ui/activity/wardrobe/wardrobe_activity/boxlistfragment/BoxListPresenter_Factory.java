/*
 * Builds BoxListPresenter instances from three providers. The constructor receives the two
 * loaders, and then the preferences store is assigned through BoxListPresenter_MembersInjector.
 * get() and the static provideBoxListPresenter share this path, so each call makes a new presenter
 * from fresh provider values.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import javax.inject.Provider;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public final class BoxListPresenter_Factory implements Provider<BoxListPresenter> {
  /**
   * The providers are queried on every get(), not once at construction.
   */
  private final Provider<AllItemsLoader> boxRepositoryProvider;

  private final Provider<ItemsByIdLoader> wardrobeRepositoryProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  public BoxListPresenter_Factory(
      Provider<AllItemsLoader> boxRepositoryProvider,
      Provider<ItemsByIdLoader> wardrobeRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.wardrobeRepositoryProvider = wardrobeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoxListPresenter get() {
    return provideBoxListPresenter(
        boxRepositoryProvider, wardrobeRepositoryProvider, preferencesProvider);
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static BoxListPresenter_Factory create(
      Provider<AllItemsLoader> boxRepositoryProvider,
      Provider<ItemsByIdLoader> wardrobeRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    return new BoxListPresenter_Factory(
        boxRepositoryProvider, wardrobeRepositoryProvider, preferencesProvider);
  }

  /**
   * The order matters: preferences is assigned only after the constructor returns, so the
   * constructor cannot read it.
   */
  public static BoxListPresenter provideBoxListPresenter(
      Provider<AllItemsLoader> boxRepositoryProvider,
      Provider<ItemsByIdLoader> wardrobeRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    BoxListPresenter instance =
        new BoxListPresenter(boxRepositoryProvider.get(), wardrobeRepositoryProvider.get());
    BoxListPresenter_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    return instance;
  }
}
