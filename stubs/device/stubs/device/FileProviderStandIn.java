// Stand-in for what a device's process start gives androidx's FileProvider: a fresh cache of its folders. The
// provider keeps the folders of the first app it served in a static cache, and under Robolectric every test's
// app has folders of its own; this Robolectric shadow (registered in src/test/resources/robolectric.properties)
// empties that cache when another app asks for them, then reads them as Android does.
package stubs.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(FileProvider.class)
public class FileProviderStandIn {

    private static Context app;

    @Implementation
    protected static Object getPathStrategy(Context context, String authority) {
        if (context.getApplicationContext() != app) {
            app = context.getApplicationContext();
            reflector(FileProviderReflector.class).getCache().clear();
        }
        return reflector(FileProviderReflector.class).getPathStrategy(context, authority);
    }

    @ForType(FileProvider.class)
    interface FileProviderReflector {
        @Static
        @Accessor("sCache")
        Map<String, ?> getCache();

        @Static
        @Direct
        Object getPathStrategy(Context context, String authority);
    }
}
