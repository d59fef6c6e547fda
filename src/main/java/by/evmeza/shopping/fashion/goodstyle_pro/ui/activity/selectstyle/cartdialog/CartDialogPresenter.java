package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.cart.CartRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.cart.CartSelectionRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.style.StyleRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.update.UpdateRepository;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.navigation.Router;

import e.a.m.a_2;
import e.a.m.b_2;

import java.util.Set;

/**
 * Feeds cart, selection, style and update streams to a CartDialogView. Every push goes through
 * getView(), so a view must be attached first.
 */
public class CartDialogPresenter
        extends Presenter<CartDialogView> {

    Router router;

    private final CartRepository cartRepository;
    private final StyleRepository styleRepository;
    private final UpdateRepository updateRepository;
    private final CartSelectionRepository selectionRepository;
    private final a_2 disposables = new a_2();
    private b_2 selectionDisposable;
    private b_2 modelDisposable;
    private b_2 styleDisposable;
    private b_2 updateDisposable;

    CartDialogPresenter(CartRepository cartRepository,
                        CartSelectionRepository selectionRepository,
                        StyleRepository styleRepository,
                        UpdateRepository updateRepository) {
        this.cartRepository = cartRepository;
        this.selectionRepository = selectionRepository;
        this.styleRepository = styleRepository;
        this.updateRepository = updateRepository;
    }

    private void pushSelection(Set cartIds) {
        getView().setSelectedIds(cartIds);
    }

    private void pushUpdate(FilterHeader t) {
        getView().addCartItem(t);
    }

    /**
     * modelMode is unboxed, so a null emission throws NullPointerException.
     */
    private void pushModelMode(Boolean modelMode) {
        getView().setModelMode(modelMode);
    }

    /**
     * The view changes only on a true emission; false leaves the selection that addItem reset to
     * page 0.
     */
    private void pushCount(int pageNumber, int pageSize, Boolean value) {
        if (value)
            getView().updateSelection(pageNumber, pageSize);
    }

    void subscribeSelection() {
        // Each stream keeps one subscription in its field. The previous one, if any, is passed to
        // disposables.b before the field is replaced.
        if (modelDisposable != null)
            disposables.b(modelDisposable);
        modelDisposable = selectionRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(t -> pushSelection(t));
        disposables.c(modelDisposable);
    }

    void subscribeUpdates() {
        if (updateDisposable != null)
            disposables.b(updateDisposable);
        updateDisposable = updateRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(t -> pushUpdate(t));
        disposables.c(updateDisposable);
    }

    void subscribeStyles() {
        if (styleDisposable != null)
            disposables.b(styleDisposable);
        styleDisposable = styleRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(t -> pushModelMode(t));
        disposables.c(styleDisposable);
    }

    /**
     * Example: addItem(1, 42, 3, item) first calls updateSelection(0, 42), then updateSelection(1,
     * 42) once the cart emits true.
     */
    void addItem(int pageNumber, int pageSize, int cartId, ProductItem item) {
        getView().updateSelection(0, pageSize);
        CartRepository.PageRange pageRange = new CartRepository.PageRange();
        pageRange.setPageNumber(pageNumber);
        pageRange.setPageSize(pageSize);
        // The range is stored before execute() so the new query sees it.
        cartRepository.setPageRange(pageRange);
        if (selectionDisposable != null)
            disposables.b(selectionDisposable);
        selectionDisposable = cartRepository.execute()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .J(t -> pushCount(pageNumber, pageSize, t),
                        t -> t.printStackTrace());
        disposables.c(selectionDisposable);
    }
}
