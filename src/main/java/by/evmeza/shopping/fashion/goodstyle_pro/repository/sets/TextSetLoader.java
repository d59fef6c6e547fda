/*
 * Searches for ProductItem sets by free text within a Gender filter. buildObservable first gets a
 * title from AppRepository.getTitle. For each emitted title it calls SearchRepository.searchTags
 * with the filter, the text and that title, and flattens the results into one Observable.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.sets;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class TextSetLoader extends UseCase<Set<ProductItem>, TextSetLoader.TextParams> {
    private final SearchRepository repository;
    private final AppRepository mapper;

    public TextSetLoader(SearchRepository repository, AppRepository mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    public Observable<Set<ProductItem>> buildObservable(NonNullBox<TextParams> parameterBox) {
        return mapper.getTitle().flatMap(title -> queryByText(parameterBox, title));
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    private ObservableSource queryByText(NonNullBox<TextParams> parameterBox, String title) {
        // Filter and text are both read when a title arrives, and either one is null if its setter
        // was not called.
        return repository.searchTags(parameterBox.get().getFilter(), parameterBox.get().getText(), title);
    }

    public static class TextParams {

        private Gender filter;

        private String text;

        public Gender getFilter() {
            return filter;
        }

        public String getText() {
            return text;
        }

        public void setFilter(Gender filter) {
            this.filter = filter;
        }

        /**
         * Returns this so the call can be chained, while setFilter returns void and needs its own
         * statement, for example p.setFilter(g); p.setText("coat").
         */
        public TextParams setText(String text) {
            this.text = text;
            return this;
        }
    }
}
