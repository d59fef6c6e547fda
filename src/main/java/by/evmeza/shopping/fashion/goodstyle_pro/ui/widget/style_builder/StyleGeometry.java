package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder;

import android.view.MotionEvent;

/**
 * Multi-touch gesture controller of the style builder canvas. One finger drags the layer that
 * the callback finds under the touch; two fingers move it by their midpoint and scale and rotate
 * it by their distance and angle. The callback reports the layer's current transform into a
 * CanvasPainter, and gets the new transform back through onDrag. A single-finger gesture that
 * grabs no layer is offered to the swipe listener.
 */
public class StyleGeometry<T> {

    private static final int MAX_TOUCH_POINTS = 20;
    // A new touch set (finger added or lifted) is re-anchored for this long, so the jump of the
    // midpoint does not move the layer.
    private static final long EVENT_SETTLE_TIME_INTERVAL = 20;
    // Closer fingers than this give unstable scale and angle values.
    private static final float MIN_MULTITOUCH_SEPARATION = 30;

    private static final int MODE_NOTHING = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_PINCH = 2;

    private final Callback<T> callback;
    private final TouchPoint current = new TouchPoint();
    private final CanvasPainter painter = new CanvasPainter();
    private final SwipeHandler swipeHandler = new SwipeHandler();
    private T selected;
    private int mode = MODE_NOTHING;
    private long settleEndTime;
    private int anchorCount;

    private float startTouchX, startTouchY;
    private float startDiameter, startWidth, startHeight, startAngle;
    private float startPosX, startPosY, startScale, startScaleX, startScaleY, startRotation;

    public StyleGeometry(Callback<T> callback) {
        this.callback = callback;
    }

    public void setSwipeListener(SwipeHandler.Listener listener) {
        swipeHandler.listener = listener;
    }

    /**
     * Always consumes the event, so the view keeps receiving the rest of the gesture.
     */
    public boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int liftedIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        int count = 0;
        float[] xs = new float[MAX_TOUCH_POINTS];
        float[] ys = new float[MAX_TOUCH_POINTS];
        float[] pressures = new float[MAX_TOUCH_POINTS];
        for (int i = 0; i < event.getPointerCount() && count < MAX_TOUCH_POINTS; i++) {
            if (i == liftedIndex) {
                continue;
            }
            xs[count] = event.getX(i);
            ys[count] = event.getY(i);
            pressures[count] = event.getPressure(i);
            count++;
        }
        current.set(down ? count : 0, xs, ys, pressures, event.getEventTime());
        decode();
        swipeHandler.onTouch(event, selected == null);
        return true;
    }

    private void decode() {
        switch (mode) {
            case MODE_NOTHING:
                if (current.hasTouches()) {
                    selected = callback.findLayer(current);
                    if (selected != null) {
                        mode = current.getCount() > 1 ? MODE_PINCH : MODE_DRAG;
                        callback.onPress(selected, current);
                        anchor();
                    }
                }
                break;
            case MODE_DRAG:
                if (!current.hasTouches()) {
                    release();
                } else if (current.getCount() > 1) {
                    mode = MODE_PINCH;
                    anchor();
                } else if (current.eventTime < settleEndTime) {
                    long settleEnd = settleEndTime;
                    anchor();
                    settleEndTime = settleEnd;
                } else {
                    move();
                }
                break;
            case MODE_PINCH:
                if (!current.hasTouches()) {
                    release();
                } else if (current.getCount() < 2) {
                    mode = MODE_DRAG;
                    anchor();
                } else if (current.getCount() != anchorCount) {
                    anchor();
                } else if (current.eventTime < settleEndTime) {
                    long settleEnd = settleEndTime;
                    anchor();
                    settleEndTime = settleEnd;
                } else {
                    move();
                }
                break;
        }
    }

    private void release() {
        mode = MODE_NOTHING;
        T released = selected;
        selected = null;
        callback.onPress(released, current);
    }

    /**
     * Takes the layer's transform and the touch as the start of the next move.
     */
    private void anchor() {
        callback.applyTransform(selected, painter);
        startTouchX = current.getX();
        startTouchY = current.getY();
        startPosX = painter.getX();
        startPosY = painter.getY();
        startScale = painter.getScale();
        startScaleX = painter.getWidthScale();
        startScaleY = painter.getHeightScale();
        startRotation = painter.getRotation();
        startDiameter = Math.max(MIN_MULTITOUCH_SEPARATION, current.getDiameter());
        startWidth = Math.max(MIN_MULTITOUCH_SEPARATION, current.getWidth());
        startHeight = Math.max(MIN_MULTITOUCH_SEPARATION, current.getHeight());
        startAngle = current.getAngle();
        settleEndTime = current.eventTime + EVENT_SETTLE_TIME_INTERVAL;
        anchorCount = current.getCount();
    }

    private void move() {
        float x = startPosX + current.getX() - startTouchX;
        float y = startPosY + current.getY() - startTouchY;
        float scale = startScale;
        float scaleX = startScaleX;
        float scaleY = startScaleY;
        float rotation = startRotation;
        if (mode == MODE_PINCH) {
            if (painter.updateScale) {
                scale = startScale * Math.max(MIN_MULTITOUCH_SEPARATION, current.getDiameter()) / startDiameter;
            }
            if (painter.updateScaleXY) {
                scaleX = startScaleX * Math.max(MIN_MULTITOUCH_SEPARATION, current.getWidth()) / startWidth;
                scaleY = startScaleY * Math.max(MIN_MULTITOUCH_SEPARATION, current.getHeight()) / startHeight;
            }
            if (painter.updateRotation) {
                rotation = startRotation + current.getAngle() - startAngle;
            }
        }
        painter.setTransform(x, y, painter.updateScale, scale, painter.updateScaleXY, scaleX, scaleY,
                painter.updateRotation, rotation);
        callback.onDrag(selected, painter, current);
    }

    /**
     * The canvas side of the controller.
     */
    public interface Callback<T> {
        /** The layer under the touch, or null when nothing can be grabbed there. */
        T findLayer(TouchPoint point);

        /** Fills the painter with the layer's current position, scale and rotation. */
        void applyTransform(T element, CanvasPainter painter);

        /** Moves the layer to the painter's transform; false when the move was refused. */
        boolean onDrag(T element, CanvasPainter painter, TouchPoint point);

        /** A layer was grabbed, or released (the touch has no points then). */
        void onPress(T element, TouchPoint point);
    }

    /**
     * Position (centre), uniform scale, separate width and height scales and rotation in degrees.
     * The update flags say which of them a two-finger gesture may change.
     */
    public static class CanvasPainter {
        private float x, y, scale = 1, scaleX = 1, scaleY = 1, rotation;
        private boolean updateScale, updateScaleXY, updateRotation;

        public void setTransform(float x, float y, boolean updateScale, float scale,
                                 boolean updateScaleXY, float scaleX, float scaleY,
                                 boolean updateRotation, float rotation) {
            this.x = x;
            this.y = y;
            this.updateScale = updateScale;
            this.scale = scale == 0 ? 1 : scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX == 0 ? 1 : scaleX;
            this.scaleY = scaleY == 0 ? 1 : scaleY;
            this.updateRotation = updateRotation;
            this.rotation = rotation;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getScale() {
            return scale;
        }

        public float getWidthScale() {
            return scaleX;
        }

        public float getHeightScale() {
            return scaleY;
        }

        public float getRotation() {
            return rotation;
        }
    }

    /**
     * The fingers of one touch event. getX and getY give the first finger, or the midpoint of the
     * first two.
     */
    public static class TouchPoint {
        private int count;
        private float[] xs = new float[MAX_TOUCH_POINTS];
        private float[] ys = new float[MAX_TOUCH_POINTS];
        private float[] pressures = new float[MAX_TOUCH_POINTS];
        private long eventTime;

        void set(int count, float[] xs, float[] ys, float[] pressures, long eventTime) {
            this.count = count;
            System.arraycopy(xs, 0, this.xs, 0, MAX_TOUCH_POINTS);
            System.arraycopy(ys, 0, this.ys, 0, MAX_TOUCH_POINTS);
            System.arraycopy(pressures, 0, this.pressures, 0, MAX_TOUCH_POINTS);
            this.eventTime = eventTime;
        }

        public void copyFrom(TouchPoint other) {
            set(other.count, other.xs, other.ys, other.pressures, other.eventTime);
        }

        public int getCount() {
            return count;
        }

        public boolean hasTouches() {
            return count > 0;
        }

        public float getX() {
            return count > 1 ? (xs[0] + xs[1]) / 2 : xs[0];
        }

        public float getY() {
            return count > 1 ? (ys[0] + ys[1]) / 2 : ys[0];
        }

        public float[] getXs() {
            return xs;
        }

        public float[] getYs() {
            return ys;
        }

        public float[] getPressures() {
            return pressures;
        }

        float getWidth() {
            return count > 1 ? Math.abs(xs[1] - xs[0]) : 0;
        }

        float getHeight() {
            return count > 1 ? Math.abs(ys[1] - ys[0]) : 0;
        }

        float getDiameter() {
            return count > 1 ? (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]) : 0;
        }

        /** Angle of the line from the first to the second finger, in degrees. */
        float getAngle() {
            return count > 1 ? (float) Math.toDegrees(Math.atan2(ys[1] - ys[0], xs[1] - xs[0])) : 0;
        }
    }

    /**
     * Reports a one-finger swipe over empty canvas: 3 left, 4 right, 1 up, 2 down.
     */
    public static class SwipeHandler {
        private static final float MIN_DISTANCE = 100;
        private Listener listener;
        private float downX, downY;
        private boolean tracking;

        void onTouch(MotionEvent event, boolean free) {
            if (listener == null) {
                return;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    tracking = free;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    tracking = false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracking) {
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        if (Math.abs(dx) > MIN_DISTANCE) {
                            listener.onSwipe(dx < 0 ? 3 : 4);
                        } else if (Math.abs(dy) > MIN_DISTANCE) {
                            listener.onSwipe(dy < 0 ? 1 : 2);
                        }
                    }
                    tracking = false;
                    break;
            }
        }

        public interface Listener {
            void onSwipe(int direction);
        }
    }
}
