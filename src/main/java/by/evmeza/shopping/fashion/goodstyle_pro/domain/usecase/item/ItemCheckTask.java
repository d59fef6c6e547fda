package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class deletes an item through the repository
 */

public class ItemCheckTask extends UseCase<Boolean, ItemCheckTask.ItemParams> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the repository
     */

    public ItemCheckTask(AppRepository service) {
        this.service = service;
    }

    /**
     * Passes the header from params to deletePage and returns whatever Boolean it emits; the
     * private item field is read directly, which the nesting allows.
     */
    @Override
    public Observable<Boolean> buildObservable(NonNullBox<ItemParams> params) {

        // get data
        return service.deletePage(params.get().item);
    }

    @Override
    public boolean isParamRequired() {
        // True, since deletePage needs the item, and an unset item reaches it as null.
        return true;
    }

    /**
     * Class for item parameters
     */
    public static class ItemParams {

        // the item
        private FilterHeader item;

        /**
         * Sets the item
         * @param item the item
         */

        public void setItem(FilterHeader item) {
            this.item = item;
        }

    }

}
