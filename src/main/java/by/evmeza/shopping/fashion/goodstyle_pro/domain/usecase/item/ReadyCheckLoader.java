package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.PageListRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class loads the pages and saves them
 */

public class ReadyCheckLoader extends UseCase<Boolean, Void> {

    // the source
    private final PageListRepository source;

    // the repository
    private final AppRepository service;

    /**
     * Result creator
     * @param source the page source
     * @param service the repository
     */

    public ReadyCheckLoader(PageListRepository source, AppRepository service) {
        this.source = source;
        this.service = service;
    }

    /**
     * Reading uses source and saving uses service; savePages receives, through u, what loadPages
     * yields.
     */
    @Override
    public Observable<Boolean> buildObservable(NonNullBox<Void> params) {

        // get data
        return source.loadPages().flatMap(service::savePages);
    }

    @Override
    public boolean isParamRequired() {
        // False, because the pages come from source, not from params.
        return false;
    }

}
