/*
 * Holds one compile-time int constant, which the compiler inlines into every class that uses it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api3;

public final class ResIds {

    public static final int appStyle = 2131820811;
}
