/*
 * Runs the save flow behind the favorites screen with RxJava. Work runs on the io scheduler and
 * results come back on the Android main thread. loadBoxes fetches looks for a gender and passes
 * them to the view. addFavorite saves a new look and then calls addToBox with its id. addToBox
 * builds an order item through router and stores it, and its success shows the added-to-wardrobe
 * message. Each operation keeps one subscription in a shared CompositeDisposable that detach
 * clears, and errors are only logged, never reported to the view.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class FavoritePresenter extends Presenter<FavoriteView> {
    /**
     * Holds the current subscription of each operation. clear in detach disposes them but leaves
     * the container usable after a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set after construction by RouterInjector; addToBox reads it to build the order item.
     */
    RequestFactory router;
    private FilteredItemLoader addUseCase;
    private EntityLoader wearUseCase;
    private ItemsByFilterLoader listUseCase;
    private Disposable addSubscription;
    private Disposable wearSubscription;
    private Disposable listSubscription;


    FavoritePresenter(FilteredItemLoader pUseCase,
                      EntityLoader pEntityUseCase,
                      ItemsByFilterLoader pListUseCase) {
        addUseCase = pUseCase;
        wearUseCase = pEntityUseCase;
        listUseCase = pListUseCase;
    }



    void addFavorite(final Look pLook, final ProductItem pOriginal) {
        FilteredItemLoader.FilteredItemParams params = new FilteredItemLoader.FilteredItemParams();
        params.setItem(pLook);
        addUseCase.setParams(params);
        // CompositeDisposable.remove also disposes what it removes. So a new call cancels an
        // unfinished earlier call of the same kind, and the earlier result is no longer delivered.
        if (addSubscription != null) {
            disposables.remove(addSubscription);
        }
        // On success, the saved look's id is used to add pOriginal to that look, which chains into
        // addToBox.
        addSubscription = addUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(look -> onLookSelected(pOriginal, look),
                        pError -> Log.e("FavoritePresenter", "Saving look failed", pError));
        disposables.add(addSubscription);
    }

    void addToBox(final ProductItem pOriginal, long pBoxId) {
        final EntityLoader.EntityParams params = new EntityLoader.EntityParams();
        params.setEntity(router.buildOrderItemFromResult(pOriginal, 0, pBoxId));
        wearUseCase.setParams(params);
        if (wearSubscription != null) {
            disposables.remove(wearSubscription);
        }
        // Success only triggers the toast; the stored entity itself is not passed on.
        wearSubscription = wearUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onItemAdded(entity),
                        pError -> Log.e("FavoritePresenter", "Adding item failed", pError));
        disposables.add(wearSubscription);
    }

    /**
     * pGender comes from the product's filter criteria, and the list is handed to the view's
     * onBoxesLoaded unchanged.
     */
    void loadBoxes(Gender pGender,final ProductItem pOriginal) {
        ItemsByFilterLoader.ItemsByFilterParams params = new ItemsByFilterLoader.ItemsByFilterParams();
        params.setRequest(pGender);
        listUseCase.setParams(params);
        if (listSubscription != null) {
            disposables.remove(listSubscription);
        }
        listSubscription = listUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(looks -> onBoxesLoaded(pOriginal, looks),
                        pError -> Log.e("FavoritePresenter", "Loading boxes failed", pError));
        disposables.add(listSubscription);
    }

    /**
     * The raw List from the use case reaches the view's List<Look> parameter without any check.
     */
    private void onBoxesLoaded(ProductItem pOriginal, List looks) {
        getView().onBoxesLoaded(looks, pOriginal);
    }

    private void onItemAdded(TimedEntity pEntity) {
        getView().showAddedToWardrobe();
    }

    /**
     * Chains creating the look into adding the product, so one confirmed dialog leads to two
     * requests in sequence.
     */
    private void onLookSelected(ProductItem pOriginal, Look pLook) {
        addToBox(pOriginal, pLook.getId());
    }

    @Override
    public void detach() {
        // super.detach runs first, then every pending request is disposed.
        super.detach();
        disposables.clear();
    }
}
