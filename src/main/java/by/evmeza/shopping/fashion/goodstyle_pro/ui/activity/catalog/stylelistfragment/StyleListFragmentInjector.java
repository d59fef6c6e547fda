/*
 * Assigns a presenter straight into a StyleListFragment's package-private field during dependency
 * injection.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

public final class StyleListFragmentInjector {

    public static void injectPresenter(StyleListFragment fragment, StyleListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
