package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import f.a.a_2;

public final class ReadyStyleControllerFactory implements a_2 {
    /**
     * Each call returns a new controller whose context is still unset.
     */
    public static ReadyStyleController create() {
        return new ReadyStyleController();
    }
}
