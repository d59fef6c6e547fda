/*
 * Holds a mutable offset along x and y plus a rotation, all floats starting at 0, with plain
 * getters and setters and no derived values.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model;

public class Transform {
    private float offsetX;
    private float offsetY;
    private float rotation;

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
