/*
 * Runs four reactive streams for the cart dialog and pushes their results into the attached
 * CartDialogView. Each stream is subscribed on the io scheduler and observed on the Android main
 * thread, so the view is called on the UI thread; an error is only printed and ends that stream.
 * Each subscription is kept in its own field and in one CompositeDisposable, so a resubscribe
 * cancels only the old one while detach cancels them all. attach must come before any subscribe
 * call, because every result is delivered through getView().
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.navigation.Router;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Set;

public class CartDialogPresenter
        extends Presenter<CartDialogView> {

    /**
     * Package-private so that CartDialogRouterInjector can assign it.
     */
    Router router;

    private final PagedProductQuery cartRepository;
    private final FlagLoader styleRepository;
    private final CurrentItemLoader updateRepository;
    private final SkuIdQuery selectionRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable cartDisposable;
    private Disposable selectionDisposable;
    private Disposable styleDisposable;
    private Disposable updateDisposable;

    CartDialogPresenter(PagedProductQuery cartRepository,
                        SkuIdQuery selectionRepository,
                        FlagLoader styleRepository,
                        CurrentItemLoader updateRepository) {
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

    private void pushModelMode(Boolean modelMode) {
        getView().setModelMode(modelMode);
    }

    /**
     * The cart query's Boolean result gates the update: only true moves the selection to the
     * requested range.
     */
    private void pushCount(int pageNumber, int pageSize, Boolean value) {
        if (value)
            getView().updateSelection(pageNumber, pageSize);
    }

    void subscribeSelection() {
        // Each stream keeps one subscription in its field. The previous one, if any, is passed to
        // disposables.remove before the field is replaced.
        if (selectionDisposable != null)
            disposables.remove(selectionDisposable);
        // remove also disposes what it removes, so only this newest subscription keeps delivering
        // ID sets.
        selectionDisposable = selectionRepository.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> pushSelection(t), t -> t.printStackTrace());
        disposables.add(selectionDisposable);
    }

    void subscribeUpdates() {
        if (updateDisposable != null)
            disposables.remove(updateDisposable);
        updateDisposable = updateRepository.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> pushUpdate(t), t -> t.printStackTrace());
        disposables.add(updateDisposable);
    }

    void subscribeStyles() {
        if (styleDisposable != null)
            disposables.remove(styleDisposable);
        // Each Boolean becomes setModelMode on the view, which may in turn start the selection
        // stream.
        styleDisposable = styleRepository.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> pushModelMode(t), t -> t.printStackTrace());
        disposables.add(styleDisposable);
    }

    /**
     * Example: addItem(1, 42, 3, item) first calls updateSelection(0, 42), then queries page 1
     * with size 42 and, when the query emits true, calls updateSelection(1, 42).
     */
    void addItem(int pageNumber, int pageSize, int cartId, ProductItem item) {
        getView().updateSelection(0, pageSize);
        PagedProductQuery.PageRange pageRange = new PagedProductQuery.PageRange();
        pageRange.setPageNumber(pageNumber);
        pageRange.setPageSize(pageSize);
        // The parameters are set before execute so that the new stream uses this range.
        cartRepository.setParams(pageRange);
        if (cartDisposable != null)
            disposables.remove(cartDisposable);
        cartDisposable = cartRepository.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> pushCount(pageNumber, pageSize, t),
                        t -> t.printStackTrace());
        disposables.add(cartDisposable);
    }

    @Override
    public void detach() {
        super.detach();
        // clear disposes all four streams but, unlike dispose, leaves the container usable for
        // later subscriptions.
        disposables.clear();
    }
}
