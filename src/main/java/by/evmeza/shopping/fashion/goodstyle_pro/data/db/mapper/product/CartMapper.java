package by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

import java.util.HashSet;
import java.util.Set;

public class CartMapper {
	/**
	 * An empty input gives an empty set. Results equal under DetailedLook's equals are kept once,
	 * so the set can be smaller than items.
	 */
	public Set<DetailedLook> toDomainSet(Set<ProductItem> items, long parentId) {
		Set<DetailedLook> set = new HashSet<>();
		for (ProductItem productItem: items) {
			DetailedLook detailedLook = toDomain(productItem, parentId);
			set.add(detailedLook);
		}
		return set;
	}

	public DetailedLook toDomain(ProductItem value, long parentId) {
		DetailedLook.Builder builder = new DetailedLook.Builder();
		builder.withSequence(value.getCode());
		builder.withTag(value.getDetails().getTitle());
		builder.withPriority(GarmentClassifier.getSizeCode(value.getDetails().getDisplayTitle(), value.getDetails().getFilterCriteria()));
		builder.withTagIndex(value.getDetails().getPriceFrom());
		builder.withDescription(value.getMaterial());
		builder.withWeight(value.getSizeType().getValue());
		builder.withLined(true);
		builder.withCategory(value.getPriceRange());
		builder.withWearCount(value.getQuantity());
		builder.withFavorite(value.getDetails().isAvailable());
		builder.withArchived(value.getDetails().isFavorite());
		TimedEntity.Builder baseBuilder = new TimedEntity.Builder();
		baseBuilder.withEndTime(parentId);
		builder.withBase(baseBuilder.build());
		return builder.build();
	}
}
