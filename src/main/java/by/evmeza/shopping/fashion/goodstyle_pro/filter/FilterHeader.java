/*
 * Mutable holder of header texts, a count and a gender list, filled through setters and read back
 * through getters with no checks or conversion between them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import java.util.List;

public class FilterHeader {

    /**
     * Лейбл
     */

    private String label;

    /**
     * Starts as null, like every text field here, until its setter is called.
     */
    private String subtitle;

    /**
     * Заголовок
     */
    private String caption;

    /**
     * Бейдж
     */
    private String badge;

    /**
     * Футер
     */
    private String footer;

    /**
     * Иконка
     */
    private String icon;

    private String link;

    /**
     * Defaults to 0 until setCount is called, and nothing ties it to the size of items.
     */
    private int count;

    /**
     * Список джендеров
     */
    private List<Gender> items;

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored list itself, or null if setItems was never called, so callers that modify
     * it change this header's contents.
     */
    public List<Gender> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getBadge() {
        return badge;
    }

    public String getCaption() {
        return caption;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getFooter() {
        return footer;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list are visible
     * through getItems.
     */
    public void setItems(List<Gender> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
