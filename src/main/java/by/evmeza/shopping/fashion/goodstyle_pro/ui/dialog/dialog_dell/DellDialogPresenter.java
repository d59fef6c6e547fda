package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.data.model.wear.LocalWear;
import by.evmeza.shopping.fashion.goodstyle_pro.data.model.wear.PresetWear;
import by.evmeza.shopping.fashion.goodstyle_pro.data.model.wear.WearResult;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.data.model.wear.remote.RemoteWear;
import by.evmeza.shopping.fashion.goodstyle_pro.data.usecase.wardrobe.box.DeleteBoxUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.usecase.wardrobe.wear.SaveWearUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.Messenger;

import e.a.m.a_2;
import e.a.m.b_2;

import java.util.List;

public class DellDialogPresenter extends Presenter<DellDialogView> {

    private final a_2 disposables = new a_2();
    private DeleteBoxUseCase boxUseCase;
    private SaveWearUseCase wearUseCase;

    private b_2 boxDisposable;
    private b_2 wearDisposable;
    Messenger messenger;



    DellDialogPresenter(DeleteBoxUseCase boxUseCase, SaveWearUseCase wearUseCase) {

        this.boxUseCase = boxUseCase;
        this.wearUseCase = wearUseCase;
    }



    /**
     * messenger is set by member injection after construction, and detach relies on it being
     * present.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.d();
        messenger.release();
    }

    void deleteBox(long id) {
        DeleteBoxUseCase.Params params = new DeleteBoxUseCase.Params();
        params.setBoxId(id);
        boxUseCase.setParams(params);
        // Only the latest box request is held in boxDisposable. Any earlier one is passed to
        // disposables before it is replaced.
        if (boxDisposable != null) disposables.b(boxDisposable);
        boxDisposable = boxUseCase.execute().N(e.a.s.a_2.c()).C(e.a.l.b.a_2.a()).I(this::onBoxDeleted);
        disposables.c(boxDisposable);
    }

     /**
      * PresetWear sends no message but is still saved. Any type other than the three listed is
      * ignored entirely and not saved.
      */
     void deleteItem(TimedEntity item) {
        if (item instanceof PresetWear){
            // nothing is sent for this kind of item
        }
        else if (item instanceof RemoteWear) {
            // The message goes out before the save starts, so it is sent whatever the save later
            // reports.
            messenger.send(((RemoteWear) item).getMessageText());
        }
        else if (item instanceof LocalWear) {
             messenger.send(((LocalWear) item).getMessageText());
        }
        else return;
        saveWear(item);
    }

    private void saveWear(TimedEntity wearItem) {
         SaveWearUseCase.Params params = new SaveWearUseCase.Params();
         params.setWear(wearItem);
         wearUseCase.setParams(params);
         // As with boxes, only the most recent save request is held in wearDisposable.
         if (wearDisposable != null) disposables.b(wearDisposable);
         wearDisposable = wearUseCase.execute().N(e.a.s.a_2.c()).C(e.a.l.b.a_2.a())
                 .I(this::onWearResult);
         disposables.c(wearDisposable);
     }

    private void onWearResult(WearResult result) {
            getView().onDeleteFailure();
    }

     private void onBoxDeleted(List boxes) {
         getView().onDeleteSuccess();
     }
}
