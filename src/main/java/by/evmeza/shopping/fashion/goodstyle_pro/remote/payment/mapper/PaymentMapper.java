/*
 * Copies a Color2 into a Variant: id becomes the code, name the title and the hexRgb string the
 * label.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.payment.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Color2;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Variant;

public class PaymentMapper {


    public Variant convert(Color2 from) {
        Variant.VariantBuilder variantBuilder = new Variant.VariantBuilder();
        variantBuilder.setCode(from.id);
        variantBuilder.setTitle(from.name);
        variantBuilder.setLabel(from.hexRgb);
        return variantBuilder.build();
    }
}
