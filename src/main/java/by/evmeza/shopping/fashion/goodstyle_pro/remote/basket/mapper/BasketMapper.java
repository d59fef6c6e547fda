/*
 * Copies a Vendor into an Option through its builder: id becomes the code, vendorId the label and
 * vendorName the title. A null Vendor throws NullPointerException at the first field read.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.basket.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Vendor;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;

public class BasketMapper {


    public Option convert(Vendor from) {

        Option.OptionBuilder optionBuilder = new Option.OptionBuilder();
        optionBuilder.setCode(from.id);
        optionBuilder.setLabel(from.vendorId);
        optionBuilder.setTitle(from.vendorName);
        return optionBuilder.build();
    }
}
