/*
 * RxJava map function that converts each Stock row to a ScheduledLook with the given StockMapper.
 * It appends each result to a list handed in at construction and returns that same list.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.mapper.StockMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;

import io.reactivex.functions.Function;

import java.util.List;

public final class ItemListAppender implements Function<List<Stock>, List<ScheduledLook>> {
	public final StockMapper mapper;
	public final List<ScheduledLook> items;

	public ItemListAppender(List<ScheduledLook> list, StockMapper mapper) {
		this.items = list;
		this.mapper = mapper;
	}

	@Override
	public final List<ScheduledLook> apply(List<Stock> stockList) {
		// Results go into the shared list, not a new one, so applying one instance twice keeps the
		// first call's items too.
		List<ScheduledLook> accList = this.items;
		for (Stock item : stockList) {
			ScheduledLook photoModel = mapper.toModel(item);
			accList.add(photoModel);
		}
		return accList;
	}
}
