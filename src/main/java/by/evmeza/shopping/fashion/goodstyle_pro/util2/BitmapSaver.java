/*
 * Holds one bitmap, a target file and a uri, and offers chained steps to load, reshape, save and
 * clean up an image. The prepare methods or applyTarget choose the file, whose name depends on
 * format at that moment. rotateToPortrait and cropBlankBorders replace the held bitmap. save and
 * saveToUri compress the bitmap into the file and turn the file into a uri with getUriForFile.
 * scanFile and deleteOutputFile then act on that uri, and recycle releases the bitmap and clears
 * file and uri.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class BitmapSaver {
    /**
     * Supplies string and dimension resources, the content resolver, broadcasts and the
     * FileProvider context for the methods below.
     */
    Context context;
    /**
     * The image being worked on; rotation and cropping assign a bitmap built by
     * Bitmap.createBitmap to this field.
     */
    private Bitmap bitmap;
    /**
     * Output target chosen by prepareExternalFile, prepareCacheFile, prepareInternalFile or
     * setFile; save and saveToUri do nothing to disk while it is null.
     */
    private File file;
    /**
     * Serves as input for saveDecodedToUri when set through setUri, and as the output that save
     * assigns, which scanFile and deleteOutputFile use.
     */
    private Uri uri;
    /**
     * Also picks the file extension in generateFileName, so it must be set before a prepare method
     * runs.
     */
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Passed to every compress call; Android ignores quality for lossless PNG.
     */
    private int quality = 100;
    /**
     * Optional subfolder, read only by prepareExternalFile.
     */
    private String folder;

    /**
     * Returns the largest power of two that keeps both decoded sides at least the requested size.
     * For 4000x3000 and 200x200 the halves are 2000x1500; the loop doubles to 2, 4 and 8, then
     * stops because 1500/8 = 187 is not above 200, so the image decodes at 500x375.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Timestamps have one-second resolution, so two calls in the same second with the same format
     * give the same name.
     */
    private String generateFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String currentDateAndTime = sdf.format(new Date());
        // Only PNG gets .png; every other format, WEBP included, is named .jpg.
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        return context.getString(R.string.name_files) + "_" + currentDateAndTime + extension;
    }

    /**
     * Treats the path of uri as a filesystem path and downsamples the image toward a square of
     * item_wardrobe_size pixels; BitmapFactory.decodeFile returns null when the file cannot be
     * decoded.
     */
    private Bitmap decodeSampledBitmap() {
        String path = uri.getPath();
        int inputSize = context.getResources().getDimensionPixelSize(R.dimen.item_wardrobe_size);
        // Получаем размеры изображения, не загружая его в память
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag decodeFile allocates no pixels and only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, inputSize, inputSize);
        // Must be cleared, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public BitmapSaver setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public BitmapSaver setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void scanFile() {
        if (uri != null) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(file != null && "content".equals(uri.getScheme()) ? Uri.fromFile(file) : uri);
            context.sendBroadcast(scanIntent);
        }
    }

    /**
     * Compresses into memory first, then writes; write errors are printed and clear uri. Otherwise
     * uri is reassigned from file afterwards even when nothing was written.
     */
    public BitmapSaver save() {
        // The whole image is compressed into a byte array before the file is opened.
        if (bitmap != null && file != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(format, quality, bytes);
            byte[] bitmapdata = bytes.toByteArray();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.flush();
                fileOutputStream.write(bitmapdata);
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                uri = null;
                return this;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        uri = getUriForFile(file);
        return this;

    }

    /**
     * Only landscape bitmaps turn, by 90 degrees clockwise; 1920x1080 becomes 1080x1920, while
     * square or portrait bitmaps stay as they are.
     */
    public BitmapSaver rotateToPortrait() {
        // Portrait
        if (bitmap != null && bitmap.getWidth() > bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return this;
    }

    /**
     * The field still refers to the recycled bitmap afterwards, so setBitmap or loadBitmap is
     * needed before any further pixel work.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        file = null;
        uri = null;
    }

    /**
     * SCREEN_SHOOT goes to shared external storage, CREATE_ICON to the app's private files
     * directory, and any other action to the external cache. A null target throws a
     * NullPointerException at the switch.
     */
    public BitmapSaver applyTarget(ExportAction target) {
        switch (target) {
            case SCREEN_SHOOT:
                prepareExternalFile();
                break;
            case CREATE_ICON:
                prepareInternalFile();
                break;
            default:
                prepareCacheFile();
        }
        return this;
    }

    /**
     * Builds the external storage root, then the name_files folder, then folder if it is set, and
     * creates that directory tree when it is missing.
     */
    public BitmapSaver prepareExternalFile() {
        File directory;
        if (folder != null) {
            directory = new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.name_files) + File.separator + folder);
        } else {
            directory = new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.name_files));
        }
        if (!directory.exists() && !directory.isDirectory()) {
            directory.mkdirs();
        }
        file = new File(directory, generateFileName());
        return this;
    }

    /**
     * file in cache, may be cleaned by system
     *
     * @return this instance
     */
    public BitmapSaver prepareCacheFile() {
        file = new File(context.getExternalCacheDir(), generateFileName());
        return this;
    }

    /**
     * Places the file directly in the app's private files directory with no subfolder.
     */
    public BitmapSaver prepareInternalFile() {
        String folderName = context.getFilesDir().getAbsolutePath();
        File directory = new File(folderName);
        file = new File(directory, generateFileName());
        return this;
    }


    /**
     * Trims rows and columns whose pixels are all exactly 0 (fully transparent); any other value,
     * even a partly transparent one, counts as content. For a 100x100 bitmap with content in rows
     * 10 to 89 and columns 20 to 79, rowToStart becomes 10, height 90, bottomBorder 80,
     * columnToStart 20 and width 80, so the crop is 60x80 at (20, 10).
     */
    public BitmapSaver cropBlankBorders() {
        if (bitmap == null) {
            return this;
        }
        try {
            int rowToStart = 0;
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int[] backpixels = new int[width];
            int[] pixels = new int[width];
            Arrays.fill(backpixels, Color.TRANSPARENT);
            //Top
            for (int y = 0; y < height; y++) {//read one row (all pixels x from 0 to width)
                bitmap.getPixels(pixels, 0, width, 0, y, width, 1);//Analyze one row
                if (Arrays.equals(backpixels, pixels)) {
                    rowToStart++;
                } else {
                    break;
                }
            }
            // A fully blank image starts from the first row
            if (rowToStart == height) {
                rowToStart = 0;
            }
            //Down
            for (int y = height - 1; y > rowToStart; y--) {//read one row (all pixels x from 0 to width)
                bitmap.getPixels(pixels, 0, width, 0, y, width, 1);//Analyze one row
                if (!Arrays.equals(backpixels, pixels)) {
                    // height and width are reused as one past the last non-blank row and
                    // column, so the crop ends right after that row and column.
                    height = y + 1;
                    break;
                }
            }
            int bottomBorder = height - rowToStart;
            int[] backcolumns = new int[bottomBorder];
            int[] columns = new int[bottomBorder];
            Arrays.fill(backcolumns, Color.TRANSPARENT);
            int columnToStart = 0;
            for (int x = 0; x < width; x++) {
                // A stride of 1 reads a single column of bottomBorder pixels, from rowToStart
                // down, into consecutive array entries.
                bitmap.getPixels(columns, 0, 1, x, rowToStart, 1, bottomBorder);
                if (Arrays.equals(backcolumns, columns)) {
                    columnToStart++;
                } else {
                    break;
                }
            }
            // Fully blank columns start from the first column
            if (columnToStart == width) {
                columnToStart = 0;
            }
            Arrays.fill(backcolumns, Color.TRANSPARENT);
            for (int x = width - 1; x > columnToStart; x--) {
                bitmap.getPixels(columns, 0, 1, x, rowToStart, 1, bottomBorder);
                if (!Arrays.equals(backcolumns, columns)) {
                    width = x + 1;
                    break;
                }
            }
            // For a fully blank bitmap every bound falls back to the full size, so the crop covers
            // the whole image.
            bitmap = Bitmap.createBitmap(bitmap, columnToStart, rowToStart, width - columnToStart, bottomBorder);
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        }
        return this;

    }


    public void deleteUriFile(String pathToFile) {
        // a FileProvider content uri holds no file path: its provider deletes the file
        if (pathToFile.startsWith("content:")) context.getContentResolver().delete(Uri.parse(pathToFile), null, null);
        File file = new File(Uri.parse(pathToFile).getPath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes whatever uri holds: the saved output after save, or the input image when uri came
     * from setUri.
     */
    public void deleteOutputFile() {
        if (uri != null) {
            deleteUriFile(uri.toString());
        }
    }

    /**
     * Averages red, green and blue over the rectangle and skips only pixels whose ARGB value is 0;
     * alpha is ignored and the result is opaque. For 0xFFFF0000 and 0, size drops from 2 to 1 and
     * the result is opaque red. The int sums can overflow only beyond about 8.4 million pixels
     * (255 times the pixel count). The rectangle must lie inside the bitmap, or getPixels throws.
     */
    public int averageColor(int x, int y, int w, int h) {
        if (bitmap != null) {
            int size = w * h;

            int pixel;
            int R = 0;
            int G = 0;
            int B = 0;


            int[] ImgPixels = new int[size];

            bitmap.getPixels(ImgPixels, 0, w, x, y, w, h);
            for (int i = 0; i < ImgPixels.length; i++) {

                pixel = ImgPixels[i];
                if (pixel == 0) {
                    size--;
                } else {

                    R += Color.red(pixel);
                    G += Color.green(pixel);
                    B += Color.blue(pixel);
                }
            }

            // An area of only transparent pixels averages to black
            if (size == 0) {
                size = 1;
            }

            R /= size;
            G /= size;
            B /= size;

            return Color.argb(255, R, G, B);
        } else {
            // A missing bitmap gives 0, the same value as a transparent pixel.
            return 0;
        }
    }

    /**
     * Samples a band that starts 37% across and 21% down and is 25% wide and 5% tall. Because it
     * ends at 62% and 26%, it always lies inside the bitmap. A 1000x2000 bitmap averages 250x100
     * pixels from (370, 420).
     */
    public int estimateBackgroundColor() {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int x = (int) ((1.0 * ((double) w)) * 0.37);
            int y = (int) ((1.0 * ((double) h)) * 0.21);
            int aw = (int) ((1.0 * ((double) w)) * 0.25);
            int ah = (int) ((1.0 * ((double) h)) * 0.05);
            return averageColor(x, y, aw, ah);
        } else {
            return 0;
        }

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getUriForFile(File file) {
        Uri path = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            path = Uri.fromFile(file);
        } else {
            path = FileProvider.getUriForFile(context, "by.evmeza.shopping.fashion.goodstyle_pro.provider", file);
        }
        return path;
    }

    /**
     * Write errors are printed and emitted as the error; otherwise the returned value is built
     * from file.
     */
    public Observable<Uri> saveToUri() {
        if (file != null && bitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(format, quality, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return Observable.error(e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            return Observable.just(getUriForFile(file));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Re-encodes a downsampled copy of the image at uri into file, using a local bitmap and
     * leaving the field untouched. It emits the input uri, not a uri for file, even when decoding
     * gives null or the write fails.
     */
    public Observable<Uri> saveDecodedToUri() {
        if (file != null && uri != null) {
            Bitmap bitmap = decodeSampledBitmap();
            if (bitmap == null) {
                return Observable.just(uri);
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(format, quality, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            return Observable.just(uri);
        } else {
            return Observable.empty();
        }
    }

    public BitmapSaver setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Loads the image at full size with no sampling. On an IOException the previous bitmap is
     * kept.
     */
    public BitmapSaver loadBitmap(Uri originalUri) {
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), originalUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A file prepared earlier keeps its old extension; call this before a prepare method or
     * applyTarget.
     */
    public BitmapSaver setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /**
     * Replaces any file chosen by a prepare method; generateFileName is not used here.
     */
    public BitmapSaver setFile(File file) {
        this.file = file;
        return this;
    }
}
