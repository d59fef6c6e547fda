/*
 * Looks up SharedFilterValues for a Gender key by passing the key held in a UserRequest to
 * AppRepository.findBook and returning that stream as is.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

public class UserProfileQuery extends UseCase<SharedFilterValues, UserProfileQuery.UserRequest> {


    private final AppRepository repository;

    public UserProfileQuery(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<SharedFilterValues> buildObservable(NonNullBox<UserRequest> adminRequest) {
        // The key is read once, when buildObservable runs; a UserRequest whose setKey was never
        // called passes null.
        return repository.findBook(adminRequest.get().getKey());
    }

    /**
     * Returns true since the UserRequest is read from the box.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Holds the Gender key; unlike ShopItemRequest, setKey returns void, so the calls cannot be
     * chained.
     */
    public static class UserRequest {
        private Gender key;

        public Gender getKey() {
            return key;
        }

        public void setKey(Gender key) {
            this.key = key;
        }
    }
}
