/*
 * Declares one scan call that takes a File, a Gender and a FilterHeader and emits a Set of
 * ProductItem, so items equal under ProductItem's equality appear only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.Observable;

import java.io.File;
import java.util.Set;

public interface FileScanRepository {

    Observable<Set<ProductItem>> scanFiles(File file, Gender platform, FilterHeader contract);
}
