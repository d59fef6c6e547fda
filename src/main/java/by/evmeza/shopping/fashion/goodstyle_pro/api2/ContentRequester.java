/*
 * Loads images with Picasso into a caller's Target, either from an Android resource id or from a
 * string path or URL, using the Context given at construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api2;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ContentRequester {

    private Context context;

    public ContentRequester(Context context) {
        this.context = context;
    }

    public void loadById(int photoId, Target target) {
        Picasso.with(context).load(photoId).into(target);
    }

    public void loadByName(String name, Target target) {
        Picasso.with(context).load(name).into(target);
    }
}
