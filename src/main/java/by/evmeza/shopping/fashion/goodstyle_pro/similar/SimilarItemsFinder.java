/*
 * Finds catalog items that resemble a photo: scanFiles uploads it with a gender string, and when a
 * result list arrives, zips the flattened remote items with the stored category tree for that
 * gender and header caption. buildCategories keeps the items whose detail title matches a category
 * and rebuilds each one pointing at that category. Matching tests lowercase substrings of each
 * title, of its English translation, and of a name taken from a fixed keyword table.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar;

import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.Translator;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductListRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FileScanRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.upload.ImageUploader;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SimilarItemsFinder implements FileScanRepository {

    ImageUploader uploader;

    /**
     * Category tree source, read with the key "categories" plus the header caption.
     */
    DataRepository categoryStore;

    /**
     * flattenSets merges the remote lists; toProducts turns the stored data into the category set.
     */
    ModelMapper itemRepository;


    SimilarItemsFinder() {

    }

    // Matches by title, by its English translation, or by the normalized category name
    private Product matchCategory(Set<Product> tree, String category) {
        // The first match in iteration order wins; e.g. category "summer tops" matches a product
        // titled "Tops" because the lowercase name contains "tops".
        for (Product product : tree) {
            if (category.toLowerCase().contains(product.getTitle().toLowerCase())) {
                return product;
            } else if (category.toLowerCase().contains(Translator.translate("en", product.getTitle()).toLowerCase())) {
                return product;
            } else if (!normalizeCategory(category).equals(category) && normalizeCategory(category).equals(product.getTitle().toLowerCase())) {
                return product;
            }

        }
        // Null means no match, and buildCategories then drops the item.
        return null;
    }

    // Maps remote category names onto the local category titles
    private String normalizeCategory(String category) {
        // Rules run top to bottom and the first keyword found wins: "outerwear tops" hits the
        // first rule through "top", not the outerwear rule.
        if (category.toLowerCase().contains("\u0444\u0443\u0442\u0431\u043e\u043b\u043a\u0438") || category.toLowerCase().contains("\u0442\u043e\u043f\u044b") || category.toLowerCase().contains("top")) {
            return "\u043c\u0430\u0439\u043a\u0438";
        } else if (category.toLowerCase().contains("\u0441\u0432\u0438\u0442\u0448\u043e\u0442\u044b") || category.toLowerCase().contains("\u0445\u0443\u0434\u0438")) {
            return "\u0434\u0436\u0435\u043c\u043f\u0435\u0440\u044b";
        } else if (category.toLowerCase().contains("\u043a\u0443\u0440\u0442\u043a") || category.toLowerCase().contains("\u043f\u0443\u0445\u043e\u0432\u0438\u043a") || category.toLowerCase().contains("outerwear")) {
            return "\u0432\u0435\u0440\u0445\u043d\u044f\u044f \u043e\u0434\u0435\u0436\u0434\u0430";
        } else if (category.toLowerCase().contains("leggings")) {
            return "\u0448\u043e\u0440\u0442\u044b";
        } else if (category.toLowerCase().contains("blouses")) {
            return "\u0440\u0443\u0431\u0430\u0448\u043a\u0438";
        }

        // An unchanged name tells matchCategory that no rule applied.
        return category;
    }

    private Set<ProductItem> buildCategories(List<ProductItem> items, Set<Product> universalTree) {
        Set<ProductItem> similarItems = new HashSet<>();
        for (int i = 0; i < items.size(); i++) {
            Log.e("findCategories: ", items.get(i).getDetails().getTitle());
            if (matchCategory(universalTree, items.get(i).getDetails().getTitle()) != null) {
                Log.e("findCategories: found_", matchCategory(universalTree, items.get(i).getDetails().getTitle()).getTitle());
                ProductItem.ProductItemBuilder builder = new ProductItem.ProductItemBuilder();
                // Codes are the list index plus 100, so index 2 gets 102; they are distinct within
                // one call but restart on every call.
                builder.withCode(i + 100);
                builder.withTitle(items.get(i).getTitle());
                // Rebuilt items are marked unavailable and get SizeType.NONE, whatever the source
                // item held.
                builder.withAvailable(false);
                builder.withBrand(items.get(i).getBrand());
                builder.withDescription(items.get(i).getDescription());
                builder.withWeight(items.get(i).getWeight());

                builder.withCurrency(items.get(i).getCurrency());
                builder.withMaterial(items.get(i).getMaterial());
                builder.withModel(items.get(i).getModel());
                builder.withSizeGroup(items.get(i).getSizeGroup());

                builder.withSizeType(SizeType.NONE);
                builder.withDetails(matchCategory(universalTree, items.get(i).getDetails().getTitle()));
                // This is a HashSet, so items that ProductItem's equals treats as equal collapse
                // into one.
                similarItems.add(builder.build());
            }
        }
        return similarItems;
    }

    private io.reactivex.Observable<Set<ProductItem>> findSimilar(List<ProductListRemote> remote, FilterHeader header, Gender gender) {
        // A null result completes with no emission rather than an empty set.
        if (remote != null) {
            // The just side emits once, so zip yields at most one set, paired with the store's
            // first emission.
            return io.reactivex.Observable.zip(io.reactivex.Observable.just(itemRepository.flattenSets(remote)), categoryStore.loadFavorites(gender, "categories" + header.getCaption()).map(itemRepository::toProducts), this::buildCategories);
        } else return io.reactivex.Observable.empty();
    }

    private io.reactivex.Observable<Set<ProductItem>> findMaleSimilar(FilterHeader header, Gender gender, List<ProductListRemote> remote) {
        return findSimilar(remote, header, gender);
    }

    private io.reactivex.Observable<Set<ProductItem>> findFemaleSimilar(FilterHeader header, Gender gender, List<ProductListRemote> remote) {
        return findSimilar(remote, header, gender);
    }

    @Override
    public io.reactivex.Observable<Set<ProductItem>> scanFiles(File photo, Gender gender, FilterHeader header) {
        // Any gender other than FEMALE, null included, is sent as "male".
        if (gender == Gender.FEMALE) {
            // Only the upload is subscribed on the IO scheduler; findSimilar runs on whichever
            // thread the upload emits on.
            return uploader.upload(header, photo, "female").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(remote -> findFemaleSimilar(header, gender, remote));
        } else {
            return uploader.upload(header, photo, "male").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(remote -> findMaleSimilar(header, gender, remote));
        }
    }
}
