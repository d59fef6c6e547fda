/*
 * Implements the library repository on top of the catalog API. Each method packs credentials and
 * request values into a string map, calls one catalog endpoint and converts the reply with the
 * injected mapper. For SortChoice and SortItem the credentials come from the label and key. For
 * ProductDetails they come from the extra and image URL fields. Fields are filled by
 * UserRepositoryInjector, so a repository built any other way has null dependencies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge.BadgeLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Set;

public class UserRepository implements LibraryRepository {

    CatalogRepository userApi;

    DeviceIdProvider deviceInfo;

    ModelMapper dataMapper;

    /**
     * Package-private, so instances are expected to come from UserRepositoryFactory, which injects
     * all fields.
     */
    UserRepository() {
    }

    @Override
    public Observable<Boolean> checkLibrary(SortChoice user) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", user.getLabel());
        data.put("password", user.getKey());

        Observable<Boolean> newSingle;
        // A count of exactly 1 sends the order as look_id to loadColors. Any other count, such as
        // 0 or 2, sends it as id to loadItems. Both replies are reduced to a Boolean by isEnabled.
        if (user.getCount() == 1) {
            data.put("look_id", String.valueOf(user.getOrder()));
            newSingle = userApi.loadColors(data).map(dataMapper::isEnabled);
        } else {
            data.put("id", String.valueOf(user.getOrder()));
            newSingle = userApi.loadItems(data).map(dataMapper::isEnabled);
        }
        return newSingle;
    }

    @Override
    public Observable<Boolean> hasVolume(SortItem product, String choice) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", product.getLabel());
        data.put("password", product.getKey());
        data.put("wear_id", String.valueOf(product.getOrder()));

        Observable newSingle;
        if (product.getCount() == 1) {
            // The second argument is a fixed prefix followed by choice, so choice "2" gives
            // "favorite2" here and "delete_favorites2" in the other branch. Count 1 takes this
            // branch.
            newSingle = userApi.searchShopItems(data, "favorite" + choice)
                    .map(dataMapper::parseFlag);
        } else {
            newSingle = userApi.loadLookCategory(data, "delete_favorites" + choice)
                    .map(dataMapper::parseFlag);
        }

        return newSingle;
    }

    @Override
    public Observable<Set<ProductItem>> getTags(SortItem user, String choice) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", user.getLabel());
        data.put("password", user.getKey());

        // choice is appended to the prefix the same way as in hasVolume, and the reply becomes a
        // set of ProductItem.
        return userApi.loadShopItems(data, "get_favorite_wears" + choice)
                .map(dataMapper::toProductItems);
    }

    @Override
    public Observable<Set<Integer>> getTagIds(SortItem user, String choice) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", user.getLabel());
        data.put("password", user.getKey());

        return userApi.loadGenderItems(data, "get_favorites" + choice)
                .map(dataMapper::toWearIds);
    }

    @Override
    public Observable<ProductDetails> refreshBookmark(ProductDetails user) {
        HashMap<String, String> data = new HashMap<>();
        // Unlike the other methods, this request also carries the device id. The summary value is
        // sent three times, under name, first_name and last_name.
        data.put("device_id", deviceInfo.getDeviceId());
        data.put("password", user.getImageUrl());
        data.put("email", user.getExtra());
        data.put("name", user.getSummary());
        data.put("first_name", user.getSummary());
        data.put("last_name", user.getSummary());

        return userApi.loadSearchLooks(data)
                .flatMap(link -> {
                    // A null reply is replaced by an empty BadgeLink so convertBadge always gets
                    // an object.
                    if (link == null) {
                        return Observable.just(new BadgeLink());
                    }
                    return Observable.just(link);
                })
                .map(dataMapper::convertBadge);
    }

    @Override
    public Observable<ProductDetails> updateBookmark(ProductDetails user) {
        HashMap<String, String> data = new HashMap<>();
        data.put("password", user.getImageUrl());
        data.put("email", user.getExtra());

        return userApi.loadLooks(data)
                .flatMap(link -> {
                    if (link == null) {
                        return Observable.just(new BadgeLink());
                    }
                    return Observable.just(link);
                })
                .map(dataMapper::convertBadge);
    }

    @Override
    public Observable<Set<ListedProduct>> getGenres(SortChoice user) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", user.getLabel());
        data.put("password", user.getKey());

        return userApi.loadVendors(data)
                .map(dataMapper::toListedProducts);
    }

    @Override
    public Observable<Set<Integer>> getGenreIds(SortChoice user) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", user.getLabel());
        data.put("password", user.getKey());
        // look_id is always sent as the fixed value 1, whatever the argument holds.
        data.put("look_id", "1");

        return userApi.loadCategories(data)
                .map(dataMapper::toGroupCounts);
    }
}
