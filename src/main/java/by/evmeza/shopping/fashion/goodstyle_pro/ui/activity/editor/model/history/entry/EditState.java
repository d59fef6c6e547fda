/*
 * Captures one snapshot of the editor: position, rotation, scale, size, origin, the drawn strokes,
 * face and body colours held as PriceRange values, and a Size mode. HistoryStack.push writes the
 * snapshot's slot number into index. The copy constructor lets a controller start a new edit from
 * the current snapshot and change the copy's own fields without touching the stored ones.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

import java.util.ArrayList;
import java.util.List;

public class EditState {
    /**
     * Starts as an empty list so strokes can be read from a fresh state. Callers replace the list
     * instead of appending to it, as the copy constructor explains.
     */
    private List<Stroke> strokes = new ArrayList<>();
    private float x;
    private float y;
    private float rotation;
    private float scaleX;
    private float scaleY;
    private float sizeX;
    private float sizeY;
    private float originX;
    private float originY;
    private Size mode;
    private PriceRange bodyColor;
    private PriceRange faceColor;
    /**
     * -1 marks a state that has not been pushed yet. HistoryStack.push overwrites it with the
     * position the state takes.
     */
    private int index = -1;

    public EditState() {
    }

    /**
     * Copies every field one by one. The float and int values become independent, but strokes,
     * both colours and mode are object references shared with source.
     */
    public EditState (EditState source){
        this.index = source.getIndex();
        this.x = source.getX();
        this.y = source.getY();
        this.scaleX = source.getScaleX();
        this.scaleY = source.getScaleY();
        this.rotation = source.getRotation();
        this.originX = source.getOriginX();
        this.originY = source.getOriginY();
        this.sizeX = source.getSizeX();
        this.sizeY = source.getSizeY();
        // This is the same list instance as in source, so adding to it would also change the
        // stored snapshot. For that reason EditController.addStroke copies it into a new list
        // before adding.
        this.strokes = source.getStrokes();
        this.faceColor = source.getFaceColor();
        this.bodyColor = source.getBodyColor();
        this.mode = source.getMode();
    }

    public float getRotation() {
        return rotation;
    }

    public PriceRange getBodyColor() {
        return bodyColor;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public List<Stroke> getStrokes() {
        return strokes;
    }

    public int getIndex() {
        return index;
    }

    public float getSizeX() {
        return sizeX;
    }

    public float getSizeY() {
        return sizeY;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public PriceRange getFaceColor() {
        return faceColor;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public Size getMode() {
        return mode;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setBodyColor(PriceRange bodyColor) {
        this.bodyColor = bodyColor;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setStrokes(List<Stroke> strokes) {
        this.strokes = strokes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSizeX(float sizeX) {
        this.sizeX = sizeX;
    }

    public void setSizeY(float sizeY) {
        this.sizeY = sizeY;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    public void setFaceColor(PriceRange faceColor) {
        this.faceColor = faceColor;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setMode(Size mode) {
        this.mode = mode;
    }
}
