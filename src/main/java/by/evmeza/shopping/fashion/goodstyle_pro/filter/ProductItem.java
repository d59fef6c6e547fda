/*
 * Holds one product's catalogue data (title, code, brand, pricing, sizing, stock and rating) and
 * is built through the nested ProductItemBuilder, whose build passes itself to the private
 * constructor so its fields are copied across. The numeric code is the item's whole identity:
 * equals and hashCode read only that value, so two items with the same code count as one in sets
 * and maps whatever else differs. After construction only availability and rating can change,
 * through their setters; every other field is fixed by the builder or left at its default.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Currency;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;

import java.io.Serializable;
import java.util.Set;

public class ProductItem implements Serializable, Coded {

    private String title;
    private int code;
    private boolean available;
    private String brand;
    private String color;
    private String description;
    private Currency currency;
    private float weight;
    private float length;
    private Product details;
    private String material;
    private String model;
    private ValueMap priceRange;
    private Option sizeGroup;
    private SizeType sizeType;
    /**
     * Boxed, so stock can be null, which it is when withStock is never called, whereas quantity
     * and rating default to 0.
     */
    private Long stock;
    private int quantity;
    private int rating;

    /**
     * Copies each builder field into the item at build time, so later builder calls don't reach an
     * item already built; object fields such as details, priceRange and sizeGroup are shared
     * references, not copies.
     */
    private ProductItem(ProductItemBuilder builder){
        this.title = builder.title;
        this.code = builder.code;
        this.available = builder.available;
        this.brand = builder.brand;
        this.color = builder.color;
        this.description = builder.description;
        this.currency = builder.currency;
        this.weight = builder.weight;
        this.length = builder.length;
        this.details = builder.details;
        this.material = builder.material;
        this.priceRange = builder.priceRange;
        this.model = builder.model;
        this.sizeGroup = builder.sizeGroup;
        // Read from the builder but not kept in the item
        boolean featured = builder.featured;
        boolean onSale = builder.onSale;
        Set<Size> sizes = builder.sizes;
        Set<Object> tags = builder.tags;
        this.sizeType = builder.sizeType;
        this.stock = builder.stock;
        this.quantity = builder.quantity;
        this.rating = builder.rating;
    }

    /**
     * Leaves every field at its default (null objects, false, zero numbers and code 0), so all
     * items made this way are equal to one another.
     */
    public ProductItem(){

    }

    @Override
    public int getCode() {
        return code;
    }

    public Option getSizeGroup() {
        return sizeGroup;
    }

    public String getBrand() {
        return brand;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        ProductItem otherItem = (ProductItem) other;

        return this.getCode() == otherItem.getCode();
    }

    public SizeType getSizeType() {
        return sizeType;
    }


    /**
     * Collects values through chained with calls, each of which overwrites its field and returns
     * this builder, so calling withCode twice keeps the last value; any field never set stays at
     * its Java default when build runs.
     */
    public static class ProductItemBuilder{
        private String title;
        private int code;
        private boolean available;
        private String brand;
        private String color;
        private String description;
        private Currency currency;
        private float weight;
        private float length;
        private Product details;
        private String material;
        private ValueMap priceRange;
        private String model;
        private Option sizeGroup;
        private boolean featured;
        private boolean onSale;
        private Set<Size> sizes;
        private Set<Object> tags;
        private SizeType sizeType;
        private Long stock;
        private int quantity;
        private int rating;


        public ProductItemBuilder withDescription(String description){
            this.description = description;
            return this;
        }

        public ProductItemBuilder withSizeType(SizeType sizeType){
            this.sizeType = sizeType;
            return this;
        }

        public ProductItemBuilder withCode(int code){
            this.code = code;
            return this;
        }

        public ProductItemBuilder withMaterial(String material){
            this.material = material;
            return this;
        }

        public ProductItemBuilder withModel(String model){
            this.model = model;
            return this;
        }

        public ProductItemBuilder withPriceRange(ValueMap priceRange){
            this.priceRange = priceRange;
            return this;
        }

        public ProductItemBuilder withAvailable(boolean available){
            this.available = available;
            return this;
        }

        public ProductItemBuilder withTitle(String title){
            this.title = title;
            return this;
        }

        public ProductItemBuilder withColor(String color){
            this.color = color;
            return this;
        }

        public ProductItemBuilder withLength(float length){
            this.length = length;
            return this;
        }

        public ProductItemBuilder withWeight(float weight){
            this.weight = weight;
            return this;
        }

        public ProductItemBuilder withQuantity(int quantity){
            this.quantity = quantity;
            return this;
        }

        public ProductItemBuilder withStock(Long stock){
            this.stock = stock;
            return this;
        }

        public ProductItemBuilder withRating(int rating){
            this.rating = rating;
            return this;
        }

        public ProductItemBuilder withDetails(Product details){
            this.details = details;
            return this;
        }

        /**
         * Creates a fresh item on each call from the builder's current state, so one builder can
         * produce several items; calling build without withCode yields code 0.
         */
        public ProductItem build(){
            return new ProductItem(this);
        }

        public ProductItemBuilder(){

        }

        public ProductItemBuilder withSizeGroup(Option sizeGroup){
            this.sizeGroup = sizeGroup;
            return this;
        }

        public ProductItemBuilder withBrand(String brand){
            this.brand = brand;
            return this;
        }

        public ProductItemBuilder withCurrency(Currency currency){
            this.currency = currency;
            return this;
        }

    }

    public ValueMap getPriceRange() {
        return priceRange;
    }

    @Override
    public int hashCode() {
        return this.getCode();
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public float getLength() {
        return length;
    }

    public float getWeight() {
        return weight;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns null when withStock was never called or was given null.
     */
    public Long getStock() {
        return stock;
    }

    public int getRating() {
        return rating;
    }

    public Product getDetails() {
        return details;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Changes availability after construction without affecting equality or hashing, which depend
     * only on code.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getMaterial() {
        return material;
    }

    public String getModel() {
        return model;
    }

    /**
     * Like setAvailable, updates a value outside the identity, so the item can stay in hashed
     * collections while its rating changes.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }
}
