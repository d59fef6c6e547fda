package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.LinkedList;

/**
 * Integrates the gyroscope's rotation rates into a tilt angle around the device's X and Y axes
 * and hands it, as a fraction of the maximum angle, to every PanoramaImageView attached through
 * PanoramaImageView.setGyroscopeObserver. The tilt is clamped to plus or minus the maximum angle
 * (radians) and starts from zero on every start.
 */
public class GyroscopeObserver implements SensorEventListener {

    private static final float NS2S = 1.0f / 1000000000.0f;

    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateRadianX;
    private double rotateRadianY;
    private double maxRotateRadian = Math.PI / 9;
    private final LinkedList<PanoramaImageView> views = new LinkedList<>();

    public void start(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) {
            sensorManager = null;
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        lastTimestamp = 0;
        rotateRadianX = 0;
        rotateRadianY = 0;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    public boolean isRunning() {
        return sensorManager != null;
    }

    /**
     * The tilt that moves the image all the way to its edge, in radians.
     */
    public void setMaxRotateRadian(double maxRotateRadian) {
        if (maxRotateRadian > 0 && maxRotateRadian <= Math.PI / 2) {
            this.maxRotateRadian = maxRotateRadian;
        }
    }

    void addPanoramaImageView(PanoramaImageView view) {
        if (view != null && !views.contains(view)) {
            views.addFirst(view);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        float rotateX = Math.abs(event.values[0]);
        float rotateY = Math.abs(event.values[1]);
        float rotateZ = Math.abs(event.values[2]);
        float dT = (event.timestamp - lastTimestamp) * NS2S;
        // Only the dominant axis counts, so a turn does not also shift the other direction.
        if (rotateY > rotateX + rotateZ) {
            rotateRadianY = clamp(rotateRadianY + event.values[1] * dT);
            for (PanoramaImageView view : views) {
                if (view.getOrientation() == PanoramaImageView.ORIENTATION_HORIZONTAL) {
                    view.updateProgress((float) (rotateRadianY / maxRotateRadian));
                }
            }
        } else if (rotateX > rotateY + rotateZ) {
            rotateRadianX = clamp(rotateRadianX + event.values[0] * dT);
            for (PanoramaImageView view : views) {
                if (view.getOrientation() == PanoramaImageView.ORIENTATION_VERTICAL) {
                    view.updateProgress((float) (rotateRadianX / maxRotateRadian));
                }
            }
        }
        lastTimestamp = event.timestamp;
    }

    private double clamp(double radian) {
        return Math.max(-maxRotateRadian, Math.min(maxRotateRadian, radian));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
