/*
 * Returns a default avatar as an android.resource URI string for a given gender, built from the
 * head preview type's drawable id.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.HeadPreviewType;

public class DefaultImages {
    public static String getAvatarUrl(Gender gender) {
        HeadPreviewType type;
        switch (gender) {
            case FEMALE:  type = HeadPreviewType.WOMAN_HEAD; break;
            case BOY:     type = HeadPreviewType.BOY_HEAD;   break;
            case GIRL:    type = HeadPreviewType.GIRL_HEAD;  break;
            // Every other gender value falls back to MAN_HEAD. A null gender throws
            // NullPointerException at the switch.
            default:      type = HeadPreviewType.MAN_HEAD;   break;
        }
        return buildResourceUri(type.getResId());
    }

    private static String buildResourceUri(int resId) {
        return Uri.parse("android.resource://by.evmeza.shopping.fashion.goodstyle_pro/" + resId)
                .toString();
    }
}
