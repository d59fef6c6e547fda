package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;

import e.a.e_2;

import java.util.List;

/**
 * Loads the FilterHeader pages as a List, so order is kept.
 */
public interface PageListRepository {

    e_2<List<FilterHeader>> loadPages();
}
