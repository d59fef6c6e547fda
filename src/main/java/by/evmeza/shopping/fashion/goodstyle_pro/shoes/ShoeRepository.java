/*
 * Supplies shoe items as Observables of ProductItem sets. findTags builds them locally through
 * OutfitBuilder. findRecentTags composes image and preview URL prefixes for the given Gender and
 * asks ShoeCatalog for the matching set. Both sources are package-private fields set by
 * ShoeRepositoryInjector. imageUrl and previewUrl are instance fields rewritten on every
 * findRecentTags call, so concurrent calls on one instance write the same two fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shoes;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilder;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalog;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.TagRepository;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public class ShoeRepository implements TagRepository {

    ShoeCatalog remoteSource;

    OutfitBuilder localSource;

    private String imageUrl = "";
    private String previewUrl = "";

    ShoeRepository() {
    }

    @Override
    public Observable<Set<ProductItem>> findTags(Gender filter) {
        // Observable.just takes a finished value, so buildItems runs when findTags is called, not on
        // subscription.
        return Observable.just(localSource.buildItems(filter));
    }

    @Override
    public Observable<Set<ProductItem>> findRecentTags(Gender filter) {
        // Both prefixes are reset to the root first, so repeated calls do not keep appending
        // folders to the previous call's result.
        imageUrl = "https://shop-host.example/";
        previewUrl = "https://shop-host.example/";

        // The result stays an empty set if filter matches no case. A null filter throws
        // NullPointerException at the switch.
        Set<ProductItem> result = new HashSet<>();

        switch (filter) {
            case MALE:
                imageUrl = imageUrl + "images/shoes/man/shoes/";
                previewUrl = previewUrl + "images/shoes/man/shoes__preview/";
                result = remoteSource.getMaleShoes(OutfitBuilder.CODE_MAN_SHOES, imageUrl, previewUrl);
                break;

            case FEMALE:
                imageUrl = imageUrl + "images/shoes/woman/shoes/";
                previewUrl = previewUrl + "images/shoes/woman/shoes__preview/";
                result = remoteSource.getFemaleShoes(OutfitBuilder.CODE_WOMAN_SHOES, imageUrl, previewUrl);
                break;

            case GIRL:
                imageUrl = "" + imageUrl;
                previewUrl = "" + previewUrl;
                result = remoteSource.getGirlShoes(9, imageUrl, previewUrl);
                break;

            case BOY:
                imageUrl = "" + imageUrl;
                result = remoteSource.getBoyShoes(45, imageUrl, previewUrl);
                break;

        }
        // As in findTags, the set is computed before the Observable is created, so the catalog
        // work happens at call time rather than on subscription.
        return Observable.just(result);
    }
}
