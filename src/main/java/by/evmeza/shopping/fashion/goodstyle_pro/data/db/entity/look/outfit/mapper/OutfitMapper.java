/*
 * Converts between the domain Look and the stored Outfit in both directions through crossed field
 * pairs: brand goes to name, color to thumbnail, name to slug and id to id.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

public class OutfitMapper {

    public Outfit toEntity(Look look) {
        Outfit outfit = new Outfit();
        outfit.setName(look.getBrand());
        outfit.setThumbnail(look.getColor());
        outfit.setSlug(look.getName());
        outfit.setId(look.getId());
        return outfit;
    }

    /**
     * Reverses toEntity pair for pair, so a Look mapped to an Outfit and back keeps its brand,
     * name, color and id.
     */
    public Look toModel(Outfit outfit) {
        Look.Builder builder = new Look.Builder();
        builder.withBrand(outfit.getName());
        builder.withName(outfit.getSlug());
        builder.withColor(outfit.getThumbnail());
        builder.withId(outfit.getId());
        return builder.build();
    }
}
