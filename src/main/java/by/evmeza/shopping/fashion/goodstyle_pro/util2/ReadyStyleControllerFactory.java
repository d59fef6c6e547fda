/*
 * Supplies a new ReadyStyleController on every call to create or get, with its context not yet
 * set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import javax.inject.Provider;

public final class ReadyStyleControllerFactory implements Provider<ReadyStyleController> {
    public static ReadyStyleController create() {
        return new ReadyStyleController();
    }

    @Override
    public ReadyStyleController get() {
        return create();
    }
}
