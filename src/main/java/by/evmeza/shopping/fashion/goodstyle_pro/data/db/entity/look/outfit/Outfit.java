/*
 * Mutable row for one outfit holding id, slug, thumbnail and name, with no validation;
 * OutfitMapper fills it from a Look's id, name, color and brand and reads it back the same way.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit;

public class Outfit {

    private long id;
    private String slug;
    private String thumbnail;
    private String name;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
