/*
 * Immutable product summary of code, name, brand, color and gender, built through
 * ProductSummaryBuilder and held as the product of a ListedProduct. Equality and hashing use only
 * the code, so summaries that share a code count as the same product whatever their other fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import java.io.Serializable;

public class ProductSummary implements Serializable,Coded {
    private final int code;
    private final String name;
    private final String brand;
    private final String color;
    private final Gender gender;

    @Override
    public int getCode() {
        return code;
    }

    public Gender getGender() {
        return gender;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    /**
     * private constructor : building using a builder
     *
     * @param builder Builder object
     */
    private ProductSummary(ProductSummaryBuilder builder) {

        this.code = builder.code;
        this.name = builder.name;
        this.brand = builder.brand;
        this.color = builder.color;
        this.gender = builder.gender;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Uses instanceof, so subclass instances with the same code also compare equal, and null
        // yields false without a separate check.
        if(!(obj instanceof ProductSummary))
            return false;
         // The cast cannot fail here because the instanceof test passed.
         ProductSummary product = cast(obj);
        return this.code == product.code;
    }
    /**
     * The code itself is the hash, consistent with equals: two summaries with code 7 both hash to
     * 7 and land in the same bucket.
     */
    @Override
    public int hashCode(){
        return this.code;
    }
    private static ProductSummary cast(Object obj) {
        return  ProductSummary.class.cast(obj);
    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link ProductSummary}
     */
    public static class ProductSummaryBuilder {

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

        /**
         * Цвет
         */
        private String color;

        /**
         * Пол
         */
        private Gender gender;

        /**
         * Метод возвращает объект {@link ProductSummary}
         *
         * @return {@link ProductSummary}
         */
        public ProductSummary build() {
            // No field is checked, and an unset code stays 0, so any summaries built without
            // setCode are all equal to each other.
            return new ProductSummary(this);
        }

        /**
         * Stores the gender as given, including null.
         */
        public ProductSummaryBuilder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public ProductSummaryBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public ProductSummaryBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ProductSummaryBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public ProductSummaryBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
