/*
 * Mutable stock row whose identity, as in Product, is its id alone; StockMapper fills id from a
 * start time and productId from an end time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock;

public class Stock {

    private long id;
    private int size;
    private long productId;
    private String name;

    public long getProductId() {
        return productId;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Requires an exact class match; rows with an equal id are equal whatever their size, name or
     * productId.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || Stock.class != o.getClass()) {
            return false;
        } else {
            Stock v = (Stock) o;
            return this.getId() == v.getId();
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Keeps the low 32 bits of id and multiplies by 32, wrapping on overflow; id 3 hashes to 96.
     */
    @Override
    public int hashCode() {
        return ((int) id) * 32;
    }

}
