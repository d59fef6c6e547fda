/*
 * A catalog product with code, title, gender, image, description, price bounds, and availability
 * and favorite flags, created through ProductBuilder, whose build passes the builder to the
 * protected constructor. Equality and hashing combine code, title and the gender value, so two
 * products that share a code but differ in title are distinct. getCode and getId both return the
 * code, and getTitle and getDisplayTitle both return the title.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import java.io.Serializable;

public class Product implements Serializable, Coded,NamedItem {


    private int code;
    private final String title;
    private final Gender filterCriteria;
    private final String imageUrl;
    private final String description;
    private int priceFrom;
    private int priceTo;
    private final boolean available;
    private final boolean favorite;

    @Override
    public int getCode() {
        return code;
    }

    public Gender getFilterCriteria() {
        return filterCriteria;
    }

    public int getId(){return code;}

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }


    public int getPriceFrom() {
        return priceFrom;
    }

    public int getPriceTo() {
        return priceTo;
    }

    public String getDisplayTitle(){
        return title;
    }
    @Override
    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Protected, so subclasses can also be built from a ProductBuilder. Each value is copied as
     * set: unset ints are 0, booleans false and objects null.
     */
    protected Product(ProductBuilder builder) {
        this.code = builder.code;
        this.title = builder.title;
        this.filterCriteria = builder.filterCriteria;
        this.imageUrl = builder.imageUrl;
        this.description = builder.description;
        this.priceFrom=builder.priceFrom;
        this.priceTo=builder.priceTo;
        int spare = builder.spare;
        this.available = builder.available;
        this.favorite = builder.favorite;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Compares exact classes, so a subclass instance never equals a Product even with the same
        // fields.
        if ((obj == null) || !(Product.class == obj.getClass())) return false;

        Product cast = cast(obj);

        if (this.code != cast.code) return false;
        // The title must be non-null here, or this call throws NullPointerException.
        if (!this.title.equals(cast.title)) return false;

        // Compared with ==, that is by reference, and two null genders also match.
        return this.filterCriteria == cast.filterCriteria;
    }

    @Override
    public int hashCode() {

        // Folds the same three fields that equals checks, multiplying by 31 at each step. For code
        // 5 and title "a" (hash 97), the result is (5*31+97)*31 + gender hash = 7812 + gender
        // hash.
        int result = code;
        result = 31 * result + this.title.hashCode();
        // Requires a non-null gender, so a product built without setFilterCriteria cannot be
        // hashed.
        result = 31 * result + this.filterCriteria.hashCode();
        return result;
    }

    /**
     * Метод приводит {@link Object} к {@link Product}
     */
    private static Product cast(Object obj) {
        return Product.class.cast(obj);
    }


    public static class ProductBuilder {
        private int code;
        private String title;
        private Gender filterCriteria;
        private String imageUrl;
        private String description;
        private  int priceFrom;
        private  int priceTo;
        private  int spare;
        private boolean available ;
        private boolean favorite;

        /**
         * Fields never set keep Java defaults, and no value is validated, so nothing stops
         * priceFrom from exceeding priceTo.
         */
        public Product build(){
            return  new Product(this);
        }

        public ProductBuilder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        public ProductBuilder setFilterCriteria(Gender filterCriteria) {
            this.filterCriteria=filterCriteria;
            return this;
        }

        public ProductBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public ProductBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ProductBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ProductBuilder setPriceFrom(int priceFrom) {
            this.priceFrom = priceFrom;
            return this;
        }


        public ProductBuilder setPriceTo(int priceTo) {
            this.priceTo = priceTo;
            return this;
        }

        public ProductBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ProductBuilder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }
    }
}
