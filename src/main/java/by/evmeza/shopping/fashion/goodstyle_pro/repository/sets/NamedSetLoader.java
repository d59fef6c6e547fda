/*
 * Looks up a set of Product for a Gender filter in two steps. AppRepository.getTitle supplies a
 * title string, and each emitted title is then passed with the filter to
 * SearchRepository.getNotes. Those results are flattened into this use case's Observable.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.sets;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class NamedSetLoader extends UseCase<Set<Product>, NamedSetLoader.NamedSetParams> {

    private final SearchRepository repository;
    private final AppRepository mapper;

    public NamedSetLoader(SearchRepository repository, AppRepository mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    public Observable<Set<Product>> buildObservable(NonNullBox<NamedSetParams> parameterBox) {
        // The filter is read inside the flatMap, only once a title has been emitted.
        return mapper.getTitle().flatMap(title -> queryByName(parameterBox, title));
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    private ObservableSource queryByName(NonNullBox<NamedSetParams> parameterBox, String title) {
        return repository.getNotes(parameterBox.get().getFilter(), title);
    }

    public static class NamedSetParams {

        /**
         * This field is package-private with no default, so null reaches getNotes if setFilter is
         * never called.
         */
        Gender filter;

        public void setFilter(Gender filter) {
            this.filter = filter;
        }

        public Gender getFilter() {
            return filter;
        }
    }
}
