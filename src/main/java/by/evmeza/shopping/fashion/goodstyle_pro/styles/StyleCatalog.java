/*
 * Collects distinct styles from a set of items and tracks one selected style. setItems stores the
 * items and runs updateSelection. getItemsForSelected then returns the stored items whose code
 * equals the selected style's code, so setItems must be called before it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;

import java.util.LinkedHashSet;
import java.util.Set;

public class StyleCatalog {

    private String name;
    private Set<ProductItem> items;
    private LinkedHashSet<Product> styles = new LinkedHashSet<>();
    private Product selected;

    private boolean containsStyleName(String name) {
        for (Product style : styles) {
            if (style.getDisplayTitle().equalsIgnoreCase(name)) {
                return true;
            }
        }

        return false;
    }

    private void updateSelection() {
        for (ProductItem item : items) {
            // Only details with priceFrom of 0 or more are kept. Titles match ignoring case, so
            // with "Casual" already kept, an item titled "casual" is skipped. Styles from earlier
            // calls stay in the set.
            if (item.getDetails().getPriceFrom() >= 0 && !containsStyleName(item.getDetails().getDisplayTitle())) {
                styles.add(item.getDetails());
            }
        }

        if (styles.size() != 0) {
            // Each setItems call resets the selection to the first kept style, replacing any
            // setSelected choice.
            selected = styles.iterator().next();
        }
    }

    public Set<Product> getStyles() {
        return styles;
    }

    public String getName() {
        return name;
    }

    public Product getSelected() {
        return selected;
    }

    public Set<ProductItem> getItemsForSelected() {
        LinkedHashSet<ProductItem> result = new LinkedHashSet<>();
        if (selected == null) {
            return result;
        }

        for (ProductItem item : items) {
            if (selected.getCode() == item.getDetails().getCode()) {
                result.add(item);
            }
        }

        return result;
    }

    public void setItems(Set<ProductItem> items) {
        if (items == null) {
            return;
        }

        this.items = items;
        updateSelection();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Product selected) {
        this.selected = selected;
    }
}
