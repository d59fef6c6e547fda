package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DellDialogPresenter extends Presenter<DellDialogView> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ItemsByIdLoader boxUseCase;
    private ItemLoader wearUseCase;

    private Disposable boxDisposable;
    private Disposable wearDisposable;
    BitmapSaver bitmapSaver;



    DellDialogPresenter(ItemsByIdLoader boxUseCase, ItemLoader wearUseCase) {

        this.boxUseCase = boxUseCase;
        this.wearUseCase = wearUseCase;
    }



    /**
     * bitmapSaver is set by member injection after construction, and detach relies on it being
     * present.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
        bitmapSaver.recycle();
    }

    void deleteBox(long id) {
        ItemsByIdLoader.ItemsByIdParams params = new ItemsByIdLoader.ItemsByIdParams();
        params.setId(id);
        boxUseCase.setParams(params);
        // Only the latest box request is held in boxDisposable. Any earlier one is passed to
        // disposables before it is replaced.
        if (boxDisposable != null) disposables.remove(boxDisposable);
        boxDisposable = boxUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBoxDeleted, throwable -> getView().onDeleteFailure());
        disposables.add(boxDisposable);
    }

     /**
      * A DetailedLook has no file of its own but is still deleted. Any type other than the three
      * listed is ignored entirely and not deleted.
      */
     void deleteItem(TimedEntity item) {
        if (item instanceof DetailedLook){
            // no file belongs to this kind of item
        }
        else if (item instanceof ListedEntity) {
            // The file goes before the delete starts, so it is removed whatever the delete later
            // reports.
            bitmapSaver.deleteUriFile(((ListedEntity) item).getLabel());
        }
        else if (item instanceof ScheduledLook) {
             bitmapSaver.deleteUriFile(((ScheduledLook) item).getNote());
        }
        else return;
        deleteWear(item);
    }

    private void deleteWear(TimedEntity wearItem) {
         ItemLoader.ItemParams params = new ItemLoader.ItemParams();
         params.setEntity(wearItem);
         wearUseCase.setParams(params);
         // As with boxes, only the most recent delete request is held in wearDisposable.
         if (wearDisposable != null) disposables.remove(wearDisposable);
         wearDisposable = wearUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .subscribe(this::onWearResult, throwable -> getView().onDeleteFailure());
         disposables.add(wearDisposable);
     }

    private void onWearResult(LookBundle result) {
            getView().onDeleteSuccess();
    }

     private void onBoxDeleted(List boxes) {
         getView().onDeleteSuccess();
     }
}
