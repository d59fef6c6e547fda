/*
 * Names the three style modes a StyleSelection can carry.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

public enum StyleType {
    SELECT_STYLE_TYPE,
    READY_LOOKS_TYPE,
    WARDROBE_STYLE_TYPE
}
