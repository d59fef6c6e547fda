/*
 * Builds the three record use cases (get, find and remove), each from the PresenterImpl alone and
 * new on every call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;

public class PresenterModule {
    /**
     * ProvideAFactory calls this method, and ProvideBFactory calls newSecond below.
     */
    GetRecordUseCase newFirst(PresenterImpl v) {
        return new GetRecordUseCase(v);
    }

    FindRecordUseCase newSecond(PresenterImpl v) {
        return new FindRecordUseCase(v);
    }

    RemoveRecordUseCase newRemoveRecordUseCase(PresenterImpl v) {
        return new RemoveRecordUseCase(v);
    }
}
