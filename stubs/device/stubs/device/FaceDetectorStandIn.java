// Stand-in for the engine of Mobile Vision's face detector (com.google.android.gms.vision.face.FaceDetector),
// which lives in Google Play services on a device and reports itself not operational under Robolectric:
// a Robolectric shadow (registered in src/test/resources/robolectric.properties) that finds the face in the
// frame's bitmap itself. A face here is the box of the skin-coloured pixels, at least MIN_FACE pixels wide and
// high, with its dark eyes side by side in its upper half; so, as with the real detector, a face lying on its
// side or upside down, or too small, is not found.
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceDetector.class)
public class FaceDetectorStandIn {

    /** The smallest face found, in pixels a side. */
    public static final int MIN_FACE = 24;

    @Implementation
    protected boolean isOperational() {
        return true;
    }

    @Implementation
    protected SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return faces;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] skin = box();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (isSkin(pixels[y * w + x])) grow(skin, x, y);
            }
        }
        if (skin[2] - skin[0] + 1 < MIN_FACE || skin[3] - skin[1] + 1 < MIN_FACE) {
            return faces;
        }
        int[] eyes = box();
        for (int y = skin[1]; y <= skin[3]; y++) {
            for (int x = skin[0]; x <= skin[2]; x++) {
                if (isDark(pixels[y * w + x])) grow(eyes, x, y);
            }
        }
        boolean upright = eyes[2] >= 0 && eyes[2] - eyes[0] > eyes[3] - eyes[1]
                && (eyes[1] + eyes[3]) / 2 < (skin[1] + skin[3]) / 2;
        if (upright) {
            float width = skin[2] - skin[0] + 1, height = skin[3] - skin[1] + 1;
            // Face takes the centre of the box; getPosition answers its top left corner
            faces.append(0, new Face(0, new PointF(skin[0] + width / 2, skin[1] + height / 2), width, height,
                    0f, 0f, 0f, new Landmark[0], new Contour[0], Face.UNCOMPUTED_PROBABILITY,
                    Face.UNCOMPUTED_PROBABILITY, Face.UNCOMPUTED_PROBABILITY, 1f));
        }
        return faces;
    }

    @Implementation
    protected void release() {
    }

    /** An empty box: left, top, right, bottom. */
    private static int[] box() {
        return new int[] {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
    }

    private static void grow(int[] box, int x, int y) {
        box[0] = Math.min(box[0], x);
        box[1] = Math.min(box[1], y);
        box[2] = Math.max(box[2], x);
        box[3] = Math.max(box[3], y);
    }

    /** The usual RGB rule for skin under daylight. */
    private static boolean isSkin(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        return Color.alpha(c) > 127 && r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15
                && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 15;
    }

    private static boolean isDark(int c) {
        return Color.alpha(c) > 127 && Color.red(c) < 80 && Color.green(c) < 80 && Color.blue(c) < 80;
    }
}
