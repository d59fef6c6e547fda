/*
 * Builds a device identifier by joining several Build fields with the secure ANDROID_ID setting
 * and returning the decimal hash code of that string. The context must be set through
 * DeviceIdInjector before getDeviceId runs.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceIdProvider {

    Context context;

    DeviceIdProvider() {

    }

    public String getDeviceId() {
        String id = Build.BOARD +
                Build.CPU_ABI +
                Build.DEVICE +
                Build.DISPLAY +
                Build.PRODUCT +
                Build.MODEL;
        id += Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.hashCode is an int, so the result can be negative (for example "-12345"), and two
        // different inputs can give the same value.
        return String.valueOf(id.hashCode());
    }
}
