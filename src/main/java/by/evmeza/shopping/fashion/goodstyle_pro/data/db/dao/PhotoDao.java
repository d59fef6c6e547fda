/*
 * Declares lookup by id or by box and category, delete by id and insert for Stock rows.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;

public interface PhotoDao {

    List<Stock> getByBoxAndCategory(long activeBoxId, int catId);

    Stock getById(long idItem);

    void deleteById(long id);

    long insert(Stock stock);

}
