/*
 * A list entry identified by an integer code, pairing a name and brand with a ProductSummary and a
 * mutable selection flag. Equality and hashing both use only the code, so two entries with the
 * same code are interchangeable in hash sets and maps. The builder copies code, name, brand and
 * product but has no setter for selected, so every new entry starts unselected until setSelected
 * is called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import java.io.Serializable;

public class ListedProduct extends ProductItem implements Serializable,Coded {
    private final int code;
    private final String name;
    private final String brand;
    private  boolean selected ;

    @Override
    public int getCode() {
        return code;
    }

    private final ProductSummary product;
    @Override
    public boolean equals(Object obj) {
        // Requires the exact runtime class ListedProduct, so null and subclass instances are never
        // equal to this one.
        Class type = obj != null ? obj.getClass() : null;
        if(ListedProduct.class != type)
            return false;
        ListedProduct cast = cast(obj);
        return this.getCode() == cast.getCode();
    }
    /**
     * Answers the material query with the value passed to setBrand.
     */
    @Override
    public String getMaterial() {
        return brand;
    }
    /**
     * Returns the code directly, matching equals: an entry with code 42 hashes to 42.
     */
    @Override
    public int hashCode(){
        return this.getCode();
    }

    /**
     * Answers the color query with the value passed to setName.
     */
    @Override
    public String getColor() {
        return name;
    }
    private static ListedProduct cast(Object obj) {
        return  ListedProduct.class.cast(obj);
    }

    public ProductSummary getProduct() {
        return product;
    }

    /**
     * Reports the selection flag as availability, so the result changes whenever setSelected is
     * called.
     */
    @Override
    public boolean isAvailable(){
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * private constructor : building using a builder
     *
     * @param builder Builder object
     */
    private ListedProduct(ListedProductBuilder builder) {

        this.code = builder.code;
        this.name = builder.name;
        this.brand = builder.brand;
        this.selected = builder.selected;
        this.product = builder.product;
    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link ListedProduct}
     */
    public static class ListedProductBuilder {

        /**
         * Id
         */
        private int code;

        /**
         * Наименование
         */
        private String name;

        /**
         * Бренд
         */
        private String brand;

        private  boolean selected ;

        private ProductSummary product;

        /**
         * Метод возвращает объект {@link ListedProduct}
         *
         * @return {@link ListedProduct}
         */
        public ListedProduct build() {
            return new ListedProduct(this);
        }

        public ListedProductBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public ListedProductBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ListedProductBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ListedProductBuilder setProduct(ProductSummary product) {
            this.product = product;
            return this;
        }
    }
}
