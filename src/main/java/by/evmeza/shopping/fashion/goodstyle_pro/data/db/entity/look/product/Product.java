/*
 * Mutable product row holding stock, display text, a creation time, counters and three flags;
 * identity rests on id alone, because equals and hashCode ignore every other field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product;

public class Product {

    /**
     * The only field that equals and hashCode read; changing it while the object is held in a
     * hash-based collection leaves the object filed under its old hash.
     */
    private long id;
    private int stock;
    private String title;
    private String imageUrl;
    private long createdAt;
    private int priority;
    private int rank;
    private int sales;
    private String description;
    private int version;
    private int viewCount;
    private boolean featured;
    private boolean deleted;
    private boolean active;

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getRank() {
        return rank;
    }

    public int getSales() {
        return sales;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Requires the exact class, so a subclass instance never equals a Product; two rows with the
     * same id are equal even if their title, stock or flags differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || Product.class != o.getClass()) {
            return false;
        } else {
            Product v = (Product) o;
            return this.getId() == v.getId();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    /**
     * The cast keeps only the low 32 bits of id before multiplying by 32, which can wrap: id 5
     * gives 160, and id 4294967301 also gives 160 while equals still tells the two apart.
     */
    @Override
    public int hashCode() {
        return ((int) id) * 32;
    }

    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public int getStock() {
        return stock;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
