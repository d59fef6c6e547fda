// Stand-in for the device's gallery read (MediaStore.Images.Media.getBitmap), whose Robolectric shadow answers
// a blank 100x100 bitmap whatever the picture: a Robolectric shadow (registered in
// src/test/resources/robolectric.properties) that decodes the picture the content resolver serves, as
// Android does.
package stubs.device;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class GalleryStandIn {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
