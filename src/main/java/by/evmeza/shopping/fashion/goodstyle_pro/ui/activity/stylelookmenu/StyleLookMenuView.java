package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;

/**
 * The presenter calls each method with the loaded value as it arrives.
 */
public interface StyleLookMenuView extends MvpView {
    /**
     * Showing the loaded look
     */
    void showLook(Flags look);

    /**
     * Showing subscription status (subscribed or not)
     */
    void showSubscriptionStatus(Boolean status);

    /**
     * Showing the saved gender choice
     */
    void showGender(int type);

    /**
     * Receives the header produced by the styles loader, unchanged.
     */
    void showStyles(FilterHeader header);
}
