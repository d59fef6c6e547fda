package by.evmeza.shopping.fashion.goodstyle_pro.api2;

import android.content.Context;

import c.e.a.c0;
import c.e.a.t;

/**
 * Keeps the given context for its whole lifetime and reuses it on every load call.
 */
public class ContentRequester {

    private Context context;

    public ContentRequester(Context context) {
        this.context = context;
    }

    /**
     * Nothing is returned; results reach the caller only through the target passed in.
     */
    public void loadById(int photoId, c0 target) {
        t.q(context).j(photoId).f(target);
    }

    public void loadByName(String name, c0 target) {
        t.q(context).l(name).f(target);
    }
}
