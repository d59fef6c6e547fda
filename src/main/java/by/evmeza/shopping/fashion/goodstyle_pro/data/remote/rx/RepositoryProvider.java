package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx;

import f.a.a_2;

/**
 * getInstance returns one shared provider, but get() builds a new DataRepository on every call.
 */
public final class RepositoryProvider implements a_2 {
    private static final RepositoryProvider instance = new RepositoryProvider();

    public static RepositoryProvider getInstance() {
        return instance;
    }

    public static DataRepository newRepository() {
        return new DataRepository();
    }

    @Override
    public DataRepository get() {
        return newRepository();
    }

}
