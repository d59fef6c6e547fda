/*
 * Applies editor actions to a working copy of the current history snapshot and records each
 * change. beginEdit must run first: it copies the editor store's current state, or a fresh one,
 * into state. Every mutating method does nothing while state is null. Each change alters state and
 * then pushes it to the application's editor store.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools;

import android.graphics.Paint;
import android.graphics.Path;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.EditState;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.Stroke;

import java.util.ArrayList;
import java.util.List;

public class EditController {

    private EditState state;

    private void pushHistory(EditState state) {
        GoodStyleApplication.getInstance().getEditorStore().push(state);
    }

    /**
     * Shifts position by one unit per call from applyAction, with BIAS_UP and BIAS_LEFT passing
     * negative deltas.
     */
    private void moveBy(float x, float y) {
        if (state != null) {
            state.setY(state.getY() + y);
            state.setX(state.getX() + x);
            pushHistory(state);
        }
    }

    private void scaleBy(float by) {
        if (state != null) {
            // by is a percentage: SCALE_PLUS at scaleX 1.0 gives |1.0 + 0.01| = 1.01. Math.abs
            // keeps the result non-negative, and scaleY is set from scaleX so scaling stays
            // uniform.
            float scale = Math.abs(state.getScaleX() + by / 100);
            state.setScaleX(scale);
            state.setScaleY(scale);
            pushHistory(state);
        }
    }

    /**
     * currentState never returns null, so after this call state is always set. It is a copy whose
     * strokes list is shared with the stored snapshot.
     */
    public EditController beginEdit() {
        EditState current = currentState();
        if (current != null) {
            state = new EditState(current);
        }
        return this;
    }

    /**
     * Falls back to a new EditState, with index -1 and an all-zero transform, when the store has
     * no current entry.
     */
    public EditState currentState() {
        return (GoodStyleApplication.getInstance().getEditorStore().current() != null) ?
                GoodStyleApplication.getInstance().getEditorStore().current() :
                new EditState();
    }

    public void rotateBy(float by) {
        if (state != null) {
            state.setRotation(state.getRotation() + by);
            pushHistory(state);
        }
    }

    public EditController applyColor(PriceRange color, EditAction action) {
        if (state != null) {
            // Only FACE_COLOR and BODY_COLOR change a colour. Any other action still pushes state
            // unchanged.
            switch (action) {
                case FACE_COLOR:
                    state.setFaceColor(color);
                    break;
                case BODY_COLOR:
                    state.setBodyColor(color);
                    break;
            }

            pushHistory(state);
        }
        return this;
    }

    /**
     * currentState supplies the stroke's geometry, and it can be a different object from the
     * working state.
     */
    public EditController addStroke(Path path, EditState currentState, int color, Paint paint) {
        if (state != null && currentState != null) {
            Stroke stroke = new Stroke(currentState);
            stroke.setPath(path);
            stroke.setPaint(paint);
            stroke.setColor(color);
            // The list is copied first because state shares it with the snapshot it was copied
            // from.
            List<Stroke> strokes = new ArrayList<>(state.getStrokes());
            strokes.add(stroke);
            state.setStrokes(strokes);
            pushHistory(state);
        }
        return this;
    }

    public EditController setMode(Size mode) {
        if (state != null) {
            state.setMode(mode);
            pushHistory(state);
        }
        return this;
    }

    public EditController applyAction(EditAction action) {
        // Actions other than moves, scaling and rotation fall through with no change and no push.
        switch (action) {
            case BIAS_UP:
                moveBy(0, -1);
                break;
            case BIAS_DOWN:
                moveBy(0, 1);
                break;
            case BIAS_RIGHT:
                moveBy(1, 0);
                break;
            case BIAS_LEFT:
                moveBy(-1, 0);
                break;
            case SCALE_PLUS:
                scaleBy(1);
                break;
            case SCALE_MINUS:
                scaleBy(-1);
                break;
            case ROTATE_LEFT:
                rotateBy(-1);
                break;
            case ROTATE_RIGHT:
                rotateBy(1);
                break;
        }
        return this;
    }
}
