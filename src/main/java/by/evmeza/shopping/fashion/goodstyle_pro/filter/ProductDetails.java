/*
 * Text bundle of title, summary, subtitle, image URL and an extra string, exposed only through
 * getters and filled by ProductDetailsBuilder. build calls the public constructor with the
 * builder, and that constructor can also be called directly. The constructor copies those five
 * strings, so the builder's note never reaches a ProductDetails.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import java.io.Serializable;

public class ProductDetails implements Serializable {
    private String title;
    private String summary;
    private String subtitle;
    private String imageUrl;

    /**
     * Returns the string given to setExtra, or null if it was never set.
     */
    public String getExtra() {
        return extra;
    }

    private String extra;

    /**
     * Takes each value as set on the builder, and any setter not called leaves that field null.
     */
    public ProductDetails(ProductDetailsBuilder builder){
        this.title = builder.title;
        String note = builder.note;
        this.summary = builder.summary;
        this.subtitle = builder.subtitle;
        this.imageUrl = builder.imageUrl;
        this.extra = builder.extra;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static class ProductDetailsBuilder {

        private String title;
        private String note;
        private String summary;
        private String subtitle;
        private String imageUrl;
        private String extra;

        public ProductDetails build() {
            return new ProductDetails(this);
        }

        /**
         * Returns the builder so the setters can be chained in any order before build.
         */
        public ProductDetailsBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public ProductDetailsBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public ProductDetailsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ProductDetailsBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ProductDetailsBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
    }
}
