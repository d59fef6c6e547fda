package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import f.a.a_2;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

/**
 * Builds BoxListPresenter from three providers. Every get() creates a new presenter, and nothing
 * is cached here.
 */
public final class BoxListPresenter_Factory implements a_2 {
  private final a_2<AllItemsLoader> boxRepositoryProvider;

  private final a_2<ItemsByIdLoader> wardrobeRepositoryProvider;

  private final a_2<PreferencesStore> preferencesProvider;

  public BoxListPresenter_Factory(
      a_2<AllItemsLoader> boxRepositoryProvider,
      a_2<ItemsByIdLoader> wardrobeRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.wardrobeRepositoryProvider = wardrobeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoxListPresenter get() {
    return provideBoxListPresenter(
        boxRepositoryProvider, wardrobeRepositoryProvider, preferencesProvider);
  }

  public static BoxListPresenter_Factory create(
      a_2<AllItemsLoader> boxRepositoryProvider,
      a_2<ItemsByIdLoader> wardrobeRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    return new BoxListPresenter_Factory(
        boxRepositoryProvider, wardrobeRepositoryProvider, preferencesProvider);
  }

  public static BoxListPresenter provideBoxListPresenter(
      a_2<AllItemsLoader> boxRepositoryProvider,
      a_2<ItemsByIdLoader> wardrobeRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    BoxListPresenter instance =
        new BoxListPresenter(boxRepositoryProvider.get(), wardrobeRepositoryProvider.get());
    BoxListPresenter_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    return instance;
  }
}
