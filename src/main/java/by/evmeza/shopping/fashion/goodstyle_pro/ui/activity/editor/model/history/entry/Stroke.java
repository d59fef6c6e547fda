/*
 * Records one drawn stroke: the Android Path and Paint used to draw it, an int colour, and the
 * scale, rotation, origin and size of the edit state it was drawn on. The constructor that takes
 * an EditState fills in the geometry. Path, paint and colour are set afterwards through setters,
 * as EditController.addStroke does.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry;

import android.graphics.Paint;
import android.graphics.Path;

public class Stroke {


    /**
     * This geometry is copied from the source state at creation, and there are no setters for it,
     * so it stays fixed for the stroke's lifetime.
     */
    private float scaleX;
    private float scaleY;
    private float rotation;
    private float originX;
    private float originY;
    private float sizeX;
    private float sizeY;

    private Path path;
    private Paint paint;
    private int color;

    public Stroke() {
    }

    /**
     * Copies scale, rotation, origin and size from source. Path, paint and colour stay null or 0
     * until their setters run.
     */
    public Stroke(EditState source){
        this.scaleX = source.getScaleX();
        this.scaleY = source.getScaleY();
        this.rotation = source.getRotation();
        float x = source.getX();
        float y = source.getY();
        this.originX = source.getOriginX();
        this.sizeX = source.getSizeX();
        this.originY = source.getOriginY();
        this.sizeY = source.getSizeY();
    }


    public float getRotation() {
        return rotation;
    }


    public Path getPath() {
        return path;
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

    public Paint getPaint() {
        return paint;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getColor() {
        return color;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
