/*
 * Declares a single loadPages call that emits the same FilterHeader list type that AppRepository
 * reads and saves.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;

import io.reactivex.Observable;

import java.util.List;

public interface PageListRepository {

    Observable<List<FilterHeader>> loadPages();
}
