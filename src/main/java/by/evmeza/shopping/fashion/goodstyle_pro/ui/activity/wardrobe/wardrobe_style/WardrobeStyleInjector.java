/*
 * Sets four dependency fields on WardrobeStyleActivity, one static method per field. Each method
 * only assigns the given object to the activity's field. It does not check for null, and it does
 * not depend on the order of calls. The activity can use a field only after its matching method
 * has run.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class WardrobeStyleInjector {

    @SuppressWarnings({"JavaDoc", "unused"})
    public static void injectAvatarFactory(WardrobeStyleActivity target, StyleBuilderProvider avatarFactory) {
        target.avatarFactory = avatarFactory;
    }

    @SuppressWarnings({"JavaDoc", "unused"})
    public static void injectWearFactory(WardrobeStyleActivity target, RequestFactory wearFactory) {
        target.wearFactory = wearFactory;
    }

    @SuppressWarnings({"JavaDoc", "unused"})
    public static void injectStyleRenderer(WardrobeStyleActivity target, ReadyStyleController styleRenderer) {
        target.styleRenderer = styleRenderer;
    }

    @SuppressWarnings({"JavaDoc", "unused"})
    public static void injectPresenter(WardrobeStyleActivity target, WardrobePresenter presenter) {
        // The presenter field takes a WardrobePresenter.
        target.presenter = presenter;
    }
}
