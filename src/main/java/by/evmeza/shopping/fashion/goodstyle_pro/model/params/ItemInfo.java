/*
 * Mutable description of one item variant: a label, a size, an active flag, primary and secondary
 * PriceRange values, and nested Dimensions and Measurements objects. Each setter stores the
 * reference it is given, so later changes to a passed Dimensions or Measurements show through this
 * ItemInfo, and the getters hand out those same objects. Object fields stay null and active stays
 * false until set, so callers of getDimensions, getMeasurements or getSize should expect null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model.params;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

public class ItemInfo {
    private String label;
    private PriceRange primaryImage;

    public PriceRange getSecondaryImage() {
        return secondaryImage;
    }

    private PriceRange secondaryImage;
    private boolean active;
    private Dimensions dimensions;
    private Size size;
    private Measurements measurements;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public String getLabel() {
        return label;
    }

    public Measurements getMeasurements() {
        return measurements;
    }

    public PriceRange getPrimaryImage() {
        return primaryImage;
    }


    public Size getSize() {
        return size;
    }

    public boolean isActive() {
        return active;
    }

    public void setSecondaryImage(PriceRange secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMeasurements(Measurements measurements) {
        this.measurements = measurements;
    }

    public void setPrimaryImage(PriceRange primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
