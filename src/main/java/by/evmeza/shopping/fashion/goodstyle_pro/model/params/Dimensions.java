/*
 * Mutable holder for an item's depth, height, width, weight, count and stock flag, filled through
 * setters. Every field starts at 0 or false, so a Dimensions never filled in reads as zero-sized,
 * with zero count and not in stock, rather than failing. No setter checks its value, so negative
 * sizes or counts are stored as given.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model.params;

public class Dimensions {

    private float depth;
    private float height;
    private float weight;
    private float width;
    private int count;
    private boolean inStock;

    public int getCount() {
        return count;
    }

    public float getDepth() {
        return depth;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public float getWidth() {
        return width;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
