package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import java.io.Serializable;

/**
 * Значения фильтра
 */
public class SharedFilterValues implements Serializable {



    /**
     * Значение фильтра пола
     */
    private Gender gender;

    /**
     * Returns 0 when no category was set through the builder or through setWearCategoryId.
     */
    public int getWearCategoryId() {
        return wearCategoryId;
    }

    /**
     * Сортировка цен
     */
    private Size sortOption;


    /**
     * Id текущей категории
     */
    private int wearCategoryId;

    /**
     * Id текущего бренда
     */
    private int brandId;

    /**
     * Id текущего цвета
     */
    private int colorId;

    /**
     * Id текущего размера
     */
    private int sizeId;

    /**
     * Id текущей цены от
     */
    private int priceFrom;

    /**
     * Id текущей цены до
     */
    private int priceTo;

    /**
     * Id текущего типа сортировки
     */
    private int priceSortedId;

    /**
     * The sort option is kept and returned, but equals, hashCode and toString ignore it. Two
     * values that differ only in sort option are therefore equal.
     */
    public Size getSortOption() {
        return sortOption;
    }

    /**
     * Конструктор
     */
    private SharedFilterValues(SharedFilterValuesBuilder builder) {

        // Copies every builder field, so reusing or changing the builder afterwards does not
        // affect this instance.
        this.gender = builder.gender;
        this.wearCategoryId = builder.wearCategoryId;
        this.brandId = builder.brandId;
        this.colorId = builder.colorId;
        this.sizeId = builder.sizeId;
        this.priceFrom = builder.priceFrom;
        this.priceTo = builder.priceTo;
        this.priceSortedId = builder.priceSortedId;
        this.sortOption = builder.sortOption;
    }

    @SuppressWarnings("unused")
    public int getBrandId() {
        return brandId;
    }

    @SuppressWarnings("unused")
    public int getColorId() {
        return colorId;
    }

    @SuppressWarnings("unused")
    public Gender getGender() {
        return gender;
    }

    @SuppressWarnings("unused")
    public int getPriceFrom() {
        return priceFrom;
    }

    @SuppressWarnings("unused")
    public int getPriceSortedId() {
        return priceSortedId;
    }

    @SuppressWarnings("unused")
    public int getPriceTo() {
        return priceTo;
    }

    @SuppressWarnings("unused")
    public int getSizeId() {
        return sizeId;
    }

    /**
     * Unlike most built types here, this one stays mutable after build. Every setter changes what
     * equals and hashCode see, so do not mutate an instance while it is a key in a hash-based
     * collection.
     */
    @SuppressWarnings("unused")
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    @SuppressWarnings("unused")
    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    @SuppressWarnings("unused")
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @SuppressWarnings("unused")
    public void setPriceFrom(int priceFrom) {
        this.priceFrom = priceFrom;
    }

    @SuppressWarnings("unused")
    public void setPriceSortedId(int priceSortedId) {
        this.priceSortedId = priceSortedId;
    }

    @SuppressWarnings("unused")
    public void setPriceTo(int priceTo) {
        this.priceTo = priceTo;
    }

    /**
     * Метод устанавливает id текущей категории
     *
     * @param wearCategoryId id текущей категории
     */
    public void setWearCategoryId(int wearCategoryId) {
        // Changing the category changes equality and the hash code, as the other setters do.
        this.wearCategoryId = wearCategoryId;
    }

    @Override
    public String toString() {
        // Omits sortOption, and prints gender as null when it is unset.
        return "SharedFilterValues{" +
                "mGenderDto=" + gender +
                ", mWearCategoryId=" + wearCategoryId +
                ", mBrandId=" + brandId +
                ", mColorId=" + colorId +
                ", mSizeId=" + sizeId +
                ", mPriceFrom=" + priceFrom +
                ", mPriceTo=" + priceTo +
                ", mPriceSortedId=" + priceSortedId +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Exact class match: null and subclass instances are never equal.
        if ((obj == null) || !(SharedFilterValues.class == obj.getClass())) return false;

        SharedFilterValues cast = cast(obj);

        // Compares every int field and then gender. sortOption is not part of equality.
        if (this.wearCategoryId != cast.wearCategoryId) return false;
        if (this.brandId != cast.brandId) return false;
        if (this.colorId != cast.colorId) return false;
        if (this.sizeId != cast.sizeId) return false;
        if (this.priceFrom != cast.priceFrom) return false;
        if (this.priceTo != cast.priceTo) return false;
        if (this.priceSortedId != cast.priceSortedId) return false;
        // Gender is compared with ==, so two unset (null) genders count as equal.
        return this.gender == cast.gender;
    }

    @Override
    public int hashCode() {

        // An unset (null) gender hashes as 0, consistent with equals accepting two null genders.
        int result = gender != null ? gender.hashCode() : 0;
        // Folds in the same int fields that equals compares, multiplying by 31 each time with int
        // wraparound. Example: gender hash h with all ints 0 gives h multiplied by 31 seven times.
        result = 31 * result + this.wearCategoryId;
        result = 31 * result + this.brandId;
        result = 31 * result + this.colorId;
        result = 31 * result + this.sizeId;
        result = 31 * result + this.priceFrom;
        result = 31 * result + this.priceTo;
        result = 31 * result + this.priceSortedId;
        return result;
    }

    /**
     * Метод приводит {@link Object} к {@link SharedFilterValues}
     */
    private static SharedFilterValues cast(Object obj) {
        return SharedFilterValues.class.cast(obj);
    }

    /**
     * Класс реализует паттерн Строитель для {@link SharedFilterValues}
     */
    public static class SharedFilterValuesBuilder {
        /**
         * Id текущей категории
         */
        private int wearCategoryId;

        /**
         * Id текущего размера
         */
        private int sizeId;

        /**
         * Id текущей цены от
         */
        private int priceFrom;

        /**
         * Id текущей цены до
         */
        private int priceTo;

        /**
         * Id текущего типа сортировки
         */
        private int priceSortedId;

        /**
         * Id текущего бренда
         */
        private int brandId;
        /**
         * Цвет
         */
        private int colorId;
        /**
         * Значение фильтра пола
         */
        private Gender gender;

        /**
         * Сортировка цен
         */
        private Size sortOption;
        /**
         * Метод возвращает {@link SharedFilterValues}
         *
         * @return {@link SharedFilterValues}
         */
        public SharedFilterValues build() {
            // Fields never set default to 0, and gender and sortOption to null. A value built
            // without setGender can be compared and hashed.
            return new SharedFilterValues(this);
        }

        /**
         * Метод устанавливает сорирока цен {@link Size}
         *
         * @param sortOption {@link Size} сорирока цен
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setSortOption(Size sortOption) {
            this.sortOption = sortOption;
            return this;
        }

        /**
         * Метод устанавливает id бренда
         *
         * @param brandId id бренда
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setBrandId(int brandId) {
            this.brandId = brandId;
            return this;
        }

        /**
         * Метод устанавливает id цвета
         *
         * @param colorId id цвета
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setColorId(int colorId) {
            this.colorId = colorId;
            return this;
        }

        /**
         * Метод устанавливает {@link Gender}
         *
         * @param gender {@link Gender}
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Метод устанавливает значение цены от
         *
         * @param priceFrom значение цены от
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setPriceFrom(int priceFrom) {
            this.priceFrom = priceFrom;
            return this;
        }

        /**
         * Метод устанавливает id сортировки цены
         *
         * @param priceSortedId id сортировки цены
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setPriceSortedId(int priceSortedId) {
            this.priceSortedId = priceSortedId;
            return this;
        }

        /**
         * Метод устанавливает id текущей цены до
         *
         * @param priceTo id текущей цены до
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setPriceTo(int priceTo) {
            this.priceTo = priceTo;
            return this;
        }

        /**
         * Метод устанавливает id текущего размера
         *
         * @param sizeId id текущего размера
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setSizeId(int sizeId) {
            this.sizeId = sizeId;
            return this;
        }

        /**
         * Метод устанавливает id текущей категории
         *
         * @param wearCategoryId id текущей категории
         * @return {@link SharedFilterValuesBuilder}
         */
        public SharedFilterValuesBuilder setWearCategoryId(int wearCategoryId) {
            this.wearCategoryId = wearCategoryId;
            return this;
        }
    }
}
