/*
 * Bundles an outfit with its products, stocks and groups as they are loaded together; the list
 * setters store the caller's reference, so the sorting getters reorder that same list.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;

import java.util.Collections;
import java.util.List;

public class LookWithItems {

    private Outfit outfit;
    private List<Product> products;
    private List<Stock> stocks;
    private List<Group> groups;

    public Outfit getOutfit() {
        return outfit;
    }

    public List<Group> getGroups() {
        return groups;
    }

    // Sorted in place by id, descending
    public List<Stock> getStocks() {
        // Comparing v2 to v1 reverses the order, so ids 3, 7, 5 become 7, 5, 3; a null list throws
        // NullPointerException and an unmodifiable one throws UnsupportedOperationException.
        Collections.sort(stocks, (v1, v2) -> Long.compare(v2.getId(), v1.getId()));
        return stocks;
    }

    // Sorted in place by id, descending
    public List<Product> getProducts() {
        // Uses the same descending rule as the stocks, and every call sorts again.
        Collections.sort(products, (v1, v2) -> Long.compare(v2.getId(), v1.getId()));
        return products;
    }

    public void setOutfit(Outfit outfit) {
        this.outfit = outfit;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
