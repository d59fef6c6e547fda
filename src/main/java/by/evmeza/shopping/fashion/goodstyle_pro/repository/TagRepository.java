/*
 * Declares two lookups for a Gender value, findTags and findRecentTags, each emitting a Set of
 * ProductItem through an RxJava Observable.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.Observable;

import java.util.Set;

public interface TagRepository {

    Observable<Set<ProductItem>> findTags(Gender note);

    Observable<Set<ProductItem>> findRecentTags(Gender source);
}
