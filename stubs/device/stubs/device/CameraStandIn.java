// Stand-in for the camera behind CameraView (com.otaliastudios.cameraview), which has no camera to open under
// Robolectric ("No camera available"; with cameras registered in Robolectric, "Problem with camera params"):
// a Robolectric shadow (registered in src/test/resources/robolectric.properties) of CameraView.takePicture that
// takes a plain stand-in picture, a JPEG made here of a figure on a plain ground (a skin-coloured face with
// dark eyes side by side over a body, as FaceDetectorStandIn finds it), and hands it to the view's listeners
// through the library's own result path (a PictureResult.Stub dispatched by the view's engine callbacks).
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraView.class)
public class CameraStandIn extends ShadowViewGroup {

    public static final int WIDTH = 300, HEIGHT = 400;
    /** The face's box in the picture: left, top, width, height. */
    public static final int FACE_LEFT = 100, FACE_TOP = 60, FACE_WIDTH = 100, FACE_HEIGHT = 130;

    @RealObject
    private CameraView view;

    @Implementation
    protected void takePicture() {
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.isSnapshot = false;
        stub.location = view.getLocation();
        stub.facing = view.getFacing();
        stub.rotation = 0;
        stub.size = new Size(WIDTH, HEIGHT);
        stub.format = PictureFormat.JPEG;
        stub.data = picture();
        Object callbacks = ReflectionHelpers.getField(view, "mCameraCallbacks");
        ReflectionHelpers.callInstanceMethod(callbacks, "dispatchOnPictureTaken",
                ClassParameter.from(PictureResult.Stub.class, stub));
    }

    /** A grey ground, a blue body, a skin-coloured face with two dark eyes in its upper half. */
    private static byte[] picture() {
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 200, 205));
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(50, 70, 170));
        canvas.drawRect(70, FACE_TOP + FACE_HEIGHT + 10, WIDTH - 70, HEIGHT, paint);
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawOval(FACE_LEFT, FACE_TOP, FACE_LEFT + FACE_WIDTH, FACE_TOP + FACE_HEIGHT, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawCircle(FACE_LEFT + FACE_WIDTH * 0.3f, FACE_TOP + FACE_HEIGHT * 0.35f, 7, paint);
        canvas.drawCircle(FACE_LEFT + FACE_WIDTH * 0.7f, FACE_TOP + FACE_HEIGHT * 0.35f, 7, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }
}
