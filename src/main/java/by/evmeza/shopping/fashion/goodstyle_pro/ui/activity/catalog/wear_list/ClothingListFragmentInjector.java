/*
 * Static setters that let the dependency injector write the presenter and the BitmapSaver into a
 * ClothingListFragment's package-private @Inject fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

public final class ClothingListFragmentInjector {

    public static void setPresenter(ClothingListFragment instance, ClothingListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setImageSaver(ClothingListFragment instance, BitmapSaver imageSaver) {
        instance.imageSaver = imageSaver;
    }
}
