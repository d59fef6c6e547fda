/*
 * Names the four screens that navigation can lead to.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

public enum NavigationTarget {
    PROFILE,
    FAVORITE,
    SELECTSTYLE,
    READYSTYLE;
}
