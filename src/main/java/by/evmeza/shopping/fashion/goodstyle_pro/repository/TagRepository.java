package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import e.a.e_2;

import java.util.Set;

/**
 * Both lookups are keyed by a Gender and return Sets of ProductItem.
 */
public interface TagRepository {

    e_2<Set<ProductItem>> findTags(Gender note);

    e_2<Set<ProductItem>> findRecentTags(Gender source);
}
