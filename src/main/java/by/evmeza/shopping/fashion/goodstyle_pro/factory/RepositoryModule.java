/*
 * Builds four kinds of objects, each with new on every call. Two record use cases are built from a
 * PresenterImpl, a FileBytesLoader from a BackgroundRemoverImpl, and a ContentRequester from a
 * Context. Every method is package-private, so only code in this package can call them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.background.BackgroundRemoverImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.file.FileBytesLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;

public class RepositoryModule {
    GetRecordUseCase createGetRecordUseCase(PresenterImpl session){
        return new GetRecordUseCase(session);
    }

    RemoveRecordUseCase createRemoveRecordUseCase(PresenterImpl session){
        return new RemoveRecordUseCase(session);
    }

    FileBytesLoader createFileBytesLoader(BackgroundRemoverImpl backgroundStore){
        return new FileBytesLoader(backgroundStore);
    }
    /**
     * The Context goes straight to the ContentRequester constructor; this module keeps no
     * reference to it.
     */
    ContentRequester createStore(Context cache){
        return new ContentRequester(cache);
    }
}
