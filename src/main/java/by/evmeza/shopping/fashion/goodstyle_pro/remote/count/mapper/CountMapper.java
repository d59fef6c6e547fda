/*
 * Reads the lookId of a LookRef as a count, and a null LookRef counts as 0.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.count.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookRef;

public class CountMapper {


    public Integer countOf(LookRef from) {
        if (from == null) return 0;
        return from.lookId;
    }
}
