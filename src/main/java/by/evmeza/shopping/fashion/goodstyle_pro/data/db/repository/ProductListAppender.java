package by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product.ProductMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;

import io.reactivex.functions.Function;

import java.util.List;

public final class ProductListAppender implements Function<List<Product>, List<DetailedLook>> {
	public final ProductMapper mapper;
	public final List<DetailedLook> items;

	public ProductListAppender(List<DetailedLook> list, ProductMapper mapper) {
		this.items = list;
		this.mapper = mapper;
	}

	@Override
	public final List<DetailedLook> apply(List<Product> productList) {
		// The same list object is returned, so later calls on one instance add to what earlier
		// calls left. loadProducts builds a new appender and list on each call.
		List<DetailedLook> accList = this.items;
		for (Product item : productList) {
			DetailedLook eventModel = mapper.toDomain(item);
			accList.add(eventModel);
		}
		return accList;
	}
}
