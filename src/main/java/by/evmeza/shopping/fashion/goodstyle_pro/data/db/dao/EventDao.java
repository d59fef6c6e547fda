/*
 * Declares read, delete and insert operations on Product rows, looked up by id or by box id
 * filtered by category, status or flag.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;

public interface EventDao {

    List<Product> getByBox(long box_id);

    List<Product> getByBoxAndCategory(long box_id, int cat);

    Product getById(long idItem);

    List<Product> getByBoxAndStatus(long box_id, int status);

    List<Product> getByBoxAndFlag(long box_id, boolean flag);

    void deleteById(long id);

    long insert(Product product);
}
