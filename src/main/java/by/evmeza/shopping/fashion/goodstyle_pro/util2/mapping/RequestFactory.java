/*
 * Converts between DetailedLook records and the request models. buildRequest turns a DetailedLook
 * into a ProductItem, while buildOrderItem and buildOrderItemFromResult build a DetailedLook with
 * a base entity carrying an end time. buildOrderItemFromResult reads back most of the fields
 * buildRequest writes, so the two mappings must change together. buildStyleSelection wraps a
 * gender in a style-selection request.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;

public class RequestFactory {

    /**
     * Copies the other fields from lookItem, replaces temperature with status, and attaches a new
     * base entity whose end time is dueDate.
     */
    public TimedEntity buildOrderItem(DetailedLook lookItem, int status, long dueDate) {
        DetailedLook.Builder builder = new DetailedLook.Builder();
        builder.withSequence(lookItem.getSequence());
        builder.withTemperature(status);
        builder.withPriority(lookItem.getPriority());
        builder.withTagIndex(lookItem.getTagIndex());
        builder.withTag(lookItem.getTag());
        builder.withDescription(lookItem.getDescription());
        builder.withCategory(lookItem.getCategory());
        builder.withWeight(lookItem.getWeight());
        builder.withArchived(lookItem.isArchived());
        builder.withWearCount(lookItem.getWearCount());
        builder.withFavorite(lookItem.isFavorite());

        TimedEntity.Builder timedBuilder = new TimedEntity.Builder();
        timedBuilder.withEndTime(dueDate);

        builder.withBase(timedBuilder.build());
        return builder.build();
    }

    public StyleSelection buildStyleSelection(Gender selection) {
        StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
        builder.setType(StyleType.SELECT_STYLE_TYPE);
        builder.setStyle(selection);
        return builder.build();
    }


    /**
     * The description fills both model and material; buildOrderItemFromResult reads it back from
     * material.
     */
    public ProductItem buildRequest(DetailedLook entity, Gender style) {
        ProductItem.ProductItemBuilder builder = new ProductItem.ProductItemBuilder();
        builder.withCode(entity.getCode());
        builder.withModel(entity.getDescription());
        builder.withPriceRange(entity.getCategory());
        builder.withMaterial(entity.getDescription());
        builder.withBrand("https://store.example/");
        // Temperature maps to rating here but is not read back; the reverse mapping takes
        // temperature from its status argument.
        builder.withRating(entity.getTemperature());

        Option.OptionBuilder optionBuilder = new Option.OptionBuilder();
        optionBuilder.setTitle("GoodStyle");
        builder.withSizeGroup(optionBuilder.build());

        builder.withSizeType(SizeType.fromValue(entity.getWeight()));
        builder.withQuantity(entity.getWearCount());

        Product.ProductBuilder metaBuilder = new Product.ProductBuilder();
        metaBuilder.setFilterCriteria(style);
        metaBuilder.setTitle(entity.getTag());
        metaBuilder.setPriceFrom(entity.getTagIndex());
        // Flags cross over: archived becomes favorite and favorite becomes available.
        // buildOrderItemFromResult swaps them back, so a round trip keeps both flags.
        metaBuilder.setFavorite(entity.isArchived());
        metaBuilder.setAvailable(entity.isFavorite());

        builder.withDetails(metaBuilder.build());
        return builder.build();
    }

    public TimedEntity buildOrderItemFromResult(ProductItem item, int status, long orderTime) {
        DetailedLook.Builder builder = new DetailedLook.Builder();
        // Sequence comes from the keyword lookup on display title and filter-criteria value,
        // falling back to the details id. Example: a title containing "Jeans" with value "female"
        // gives 19.
        int tagIndex = StyleCategoryResolver.resolveCategory(item.getDetails().getDisplayTitle(), item.getDetails().getFilterCriteria().getValue(), item.getDetails().getId());
        builder.withSequence(tagIndex);
        builder.withTagIndex(item.getDetails().getPriceFrom());
        builder.withPriority(GarmentClassifier.getSizeCode(item.getDetails().getDisplayTitle(), item.getDetails().getFilterCriteria()));
        builder.withTag(item.getDetails().getTitle());
        builder.withDescription(item.getMaterial());
        builder.withCategory(item.getPriceRange());
        builder.withTemperature(status);
        builder.withWeight(item.getSizeType().getValue());
        builder.withWearCount(item.getQuantity());
        builder.withFavorite(item.getDetails().isAvailable());
        builder.withArchived(item.getDetails().isFavorite());

        TimedEntity.Builder timedBuilder = new TimedEntity.Builder();
        timedBuilder.withEndTime(orderTime);

        builder.withBase(timedBuilder.build());
        return builder.build();
    }
}
