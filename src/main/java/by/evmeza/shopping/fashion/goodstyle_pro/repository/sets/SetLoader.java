/*
 * Fetches a set of ProductItem for a Gender filter by passing the filter from SetParams straight
 * to TagRepository.findTags. It needs no title from AppRepository and does no paging.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.sets;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.TagRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.Set;

public class SetLoader extends UseCase<Set<ProductItem>, SetLoader.SetParams> {

    private final TagRepository repository;

    public SetLoader(TagRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Set<ProductItem>> buildObservable(NonNullBox<SetParams> parameterBox) {
        // The filter is passed as stored, so a SetParams whose setFilter was never called sends
        // null.
        return repository.findTags(parameterBox.get().getFilter());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class SetParams {

        private Gender filter;

        public void setFilter(Gender filter) {
            this.filter = filter;
        }

        public Gender getFilter() {
            return filter;
        }
    }

}
