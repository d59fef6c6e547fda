/*
 * Finds a face in a bitmap with the Play Services vision FaceDetector, crops around it, saves the
 * result as PNG through BitmapSaver and attaches the saved Uri and face geometry to an ItemInfo.
 * processPhoto runs detectFace, then saveBitmap, then attachUri, and these steps pass data only
 * through shared fields: bitmap, face centre and size, crop size, faceIndex and faceFound. So
 * setBitmap and setCategory must be called before processPhoto, and context and saver must already
 * be injected. When no face is detected, the frame centre and a third of its size take the face's
 * place and no crop is made.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.SparseArray;

import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;

import com.google.android.gms.vision.face.FaceDetector;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.ByteArrayOutputStream;

public class FacePhotoProcessor {

    /**
     * Package-private so FacePhotoProcessorInjector can set context and saver from outside the
     * class.
     */
    Context context;
    BitmapSaver saver;
    private ItemInfo category;
    private Bitmap bitmap;
    private float faceCenterX;
    private float faceCenterY;
    private float faceWidth;
    private float faceHeight;
    /**
     * Holds the value from saver.averageColor over the face's central area, or 0 when no face was
     * found.
     */
    private int faceIndex;

    /**
     * Set to the full bitmap size in detectFace, then narrowed to the face box in cropToFace.
     */
    private int cropWidth;
    private int cropHeight;

    private boolean faceFound = false;

    private Dimensions cropParams;

    public FacePhotoProcessor() {
    }

    /**
     * Crops only when a face was found; otherwise it just records the fallback geometry. It then
     * writes the current bitmap as PNG and returns the saver's Uri stream.
     */
    private Observable<Uri> saveBitmap() {
        if (faceFound) {
            bitmap = cropToFace();
        } else {
            applyCropParams();
        }

        saver.prepareInternalFile();
        saver.setFormat(Bitmap.CompressFormat.PNG);
        saver.setBitmap(bitmap);
        return saver.saveToUri();
    }

    /**
     * Targets a box twice the face size centred on the face, then moves the face centre into the
     * box's coordinates. If the box runs past the right or bottom edge, that axis falls back to
     * the full size at offset 0, and the centre goes back to bitmap coordinates. E.g. width 1000,
     * face width 200: centre 500 gives xStart 300, width 400, centre 200; centre 900 gives xStart
     * 700, and 700 + 400 > 1000, so width is 1000, xStart 0, centre 900.
     */
    private Bitmap cropToFace() {
        if (bitmap != null) {
            float offset;
            if (bitmap.getHeight() > faceHeight * 2) {
                cropHeight = (int) (faceHeight * 2);
            }
            if (bitmap.getWidth() > faceWidth * 2) {
                cropWidth = (int) (faceWidth * 2);
            }

            int xStart = 0;
            if ((int) (faceCenterX - cropWidth / 2.0f) > 0) {
                offset = faceCenterX - cropWidth / 2.0f;
                xStart = (int) offset;
                faceCenterX = cropWidth / 2.0f;
            }

            int yStart = 0;
            if ((int) (faceCenterY - cropHeight / 2.0f) > 0) {
                offset = faceCenterY - cropHeight / 2.0f;
                yStart = (int) offset;
                faceCenterY = cropHeight / 2.0f;
            }

            if (xStart + cropWidth > bitmap.getWidth()) {
                cropWidth = bitmap.getWidth();
                faceCenterX += xStart;
                xStart = 0;
            }
            if (yStart + cropHeight > bitmap.getHeight()) {
                cropHeight = bitmap.getHeight();
                faceCenterY += yStart;
                yStart = 0;
            }
            if (cropWidth > 0 && cropHeight > 0)
                bitmap = Bitmap.createBitmap(bitmap, xStart, yStart, cropWidth, cropHeight);
            else {
                bitmap.recycle();
            }

            // Called after cropping so the recorded centre refers to the cropped image.
            applyCropParams();
        }
        return bitmap;
    }

    /**
     * Copies into a mutable ARGB_8888 bitmap, compresses it losslessly as PNG, and recycles only
     * the copy, leaving bitmap untouched.
     */
    private byte[] toPngBytes() {
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] result = stream.toByteArray();
        mutableBitmap.recycle();
        return result;
    }

    private Observable<Boolean> detectFace() {
        if (bitmap != null) {
            // Runs the bitmap through a PNG encode and decode, so detection works on a freshly
            // decoded bitmap.
            bitmap = BitmapFactory.decodeByteArray(toPngBytes(), 0, toPngBytes().length);
            // The crop starts as the whole frame; cropToFace only shrinks it.
            cropWidth = bitmap.getWidth();
            cropHeight = bitmap.getHeight();
            FaceDetector.Builder builder = new FaceDetector.Builder(context);
            builder.setTrackingEnabled(false);
            builder.setProminentFaceOnly(true);
            builder.setClassificationType(1);
            builder.setLandmarkType(1);
            FaceDetector detector = builder.build();
            com.google.android.gms.vision.Frame.Builder frameBuilder = new com.google.android.gms.vision.Frame.Builder();
            frameBuilder.setBitmap(bitmap);
            SparseArray<com.google.android.gms.vision.face.Face> faces = detector.detect(frameBuilder.build());

            // retry on rotated copies, then on an upscaled copy, when no face is found
            int iteration = 0;
            if (faces.size() == 0) {
                // The check before the increment allows four passes of 90 degrees each. After four
                // misses the bitmap is back in its starting orientation. After a hit it stays
                // rotated, and the face coordinates and saved image use that rotated frame.
                while (faces.size() == 0 && iteration <= 3) {
                    iteration++;
                    rotate90();
                    com.google.android.gms.vision.Frame.Builder rotateBuilder = new com.google.android.gms.vision.Frame.Builder();
                    rotateBuilder.setBitmap(bitmap);
                    faces = detector.detect(rotateBuilder.build());
                }
            }
            if (faces.size() == 0) {
                // Doubles both sides before the second round of rotations, so detection gets a
                // larger image.
                upscale();
                iteration = 0;
                while (faces.size() == 0 && iteration <= 3) {
                    iteration++;
                    rotate90();
                    com.google.android.gms.vision.Frame.Builder rotateBuilder = new com.google.android.gms.vision.Frame.Builder();
                    rotateBuilder.setBitmap(bitmap);
                    faces = detector.detect(rotateBuilder.build());
                }
            }

            // Called after the last detect call, since the detector is not used again.
            detector.release();

            if (faces.size() > 0) {
                com.google.android.gms.vision.face.Face face = faces.valueAt(0);
                faceWidth = face.getWidth();
                faceHeight = face.getHeight();
                // Face width and height are floats, so the half-size is not truncated; centre =
                // top-left position plus half the face size.
                faceCenterX = face.getPosition().x + face.getWidth() / 2;
                faceCenterY = face.getPosition().y + face.getHeight() / 2;

                saver.setBitmap(bitmap);
                // Averages over a box half the face size around the centre; e.g. a 200x200 face
                // centred at (300,300) gives a 100x100 box starting at (250,250).
                faceIndex = saver.averageColor((int) (faceCenterX - faceWidth / 4), (int) (faceCenterY - faceHeight / 4), (int) faceWidth / 2, (int) faceHeight / 2);
                faceFound = true;
            } else {
                // Fallback geometry: for a 900x600 bitmap, a 300x200 area centred at (450,300).
                // faceFound stays false, so saveBitmap skips cropping.
                faceWidth = bitmap.getWidth() / 3.0f;
                faceHeight = bitmap.getHeight() / 3.0f;
                faceCenterX = bitmap.getWidth() / 2.0f;
                faceCenterY = bitmap.getHeight() / 2.0f;
                faceIndex = 0;
            }
        }
        // Always emits TRUE, even when bitmap is null or no face was found, so saving always
        // follows.
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Replaces bitmap with a rotated copy, swapping its width and height.
     */
    private void rotate90() {
        Matrix matrix = new Matrix();
        matrix.preRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        matrix.reset();
    }

    /**
     * Replaces bitmap with a copy twice as large in each dimension.
     */
    private void upscale() {
        Matrix matrix = new Matrix();
        matrix.setScale(2, 2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        matrix.reset();
    }

    /**
     * Packs face data into unrelated Dimensions fields: depth holds centre X, height holds centre
     * Y, weight holds face height, width holds face width, count holds faceIndex and inStock holds
     * faceFound. Readers must use the same mapping.
     */
    private void applyCropParams() {
        cropParams = new Dimensions();
        cropParams.setDepth(faceCenterX);
        cropParams.setHeight(faceCenterY);
        cropParams.setWeight(faceHeight);
        cropParams.setWidth(faceWidth);
        cropParams.setCount(faceIndex);
        cropParams.setInStock(faceFound);
    }

    private ObservableSource saveDetectedFace(Boolean aBoolean) {
        return saveBitmap();
    }

    /**
     * A null Uri completes with no item. Otherwise the category passed to setCategory is changed
     * in place, gets the Uri string as its label and is marked inactive.
     */
    private ObservableSource attachUri(Uri uri) {
        if (uri != null) {
            category.setDimensions(cropParams);
            category.setLabel(uri.toString());
            category.setActive(false);
            return Observable.just(category);
        } else {
            return Observable.empty();
        }
    }

    public Observable<ItemInfo> processPhoto() {
        // Each step relies on fields set by the one before, so the order detectFace,
        // saveDetectedFace, attachUri must stay.
        return detectFace()
                .flatMap((b) -> saveDetectedFace(b))
                .flatMap((uri) -> attachUri((Uri) uri));
    }

    /**
     * Returns this so calls can be chained before processPhoto.
     */
    public FacePhotoProcessor setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public FacePhotoProcessor setCategory(ItemInfo category) {
        this.category = category;
        return this;
    }
}
