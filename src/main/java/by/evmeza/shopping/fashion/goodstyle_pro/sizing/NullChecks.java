/*
 * Returns a non-null reference unchanged; a null one throws NullPointerException whose message is
 * String.valueOf(errorMessage).
 */
package by.evmeza.shopping.fashion.goodstyle_pro.sizing;

public final class NullChecks {

    public static <T> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
