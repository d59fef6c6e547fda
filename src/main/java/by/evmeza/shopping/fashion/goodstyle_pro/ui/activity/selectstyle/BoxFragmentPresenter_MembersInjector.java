/*
 * Static setters that write the five field dependencies of SelectStylePresenter after its
 * constructor has run; the factory calls them one after another on each new presenter. Each method
 * does one plain assignment with no null check and replaces any earlier value. Because another
 * class in the same package writes these fields directly, they cannot be private.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class BoxFragmentPresenter_MembersInjector {
  public static void injectStyleBuilderFactory(SelectStylePresenter instance,
      StyleBuilderProvider styleBuilderFactory) {
    instance.styleBuilderFactory = styleBuilderFactory;
  }

  public static void injectImageLoader(SelectStylePresenter instance, ContentRequester imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSelectionStore(SelectStylePresenter instance,
      PreferencesStore selectionStore) {
    instance.selectionStore = selectionStore;
  }

  public static void injectPhotoHelper(SelectStylePresenter instance, BitmapSaver photoHelper) {
    instance.photoHelper = photoHelper;
  }

  public static void injectWearDtoMapper(SelectStylePresenter instance,
      RequestFactory wearDtoMapper) {
    instance.wearDtoMapper = wearDtoMapper;
  }
}
