/*
 * Supplies DataRepository objects through one shared provider, whose get() and static
 * newRepository() both build a fresh repository on every call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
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
