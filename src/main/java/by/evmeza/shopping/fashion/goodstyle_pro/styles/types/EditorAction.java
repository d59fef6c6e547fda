/*
 * Names the editor actions, with NONE naming no action.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

public enum EditorAction {
    SEARCHONPHOTO,
    CLICKCAMERA,
    SCREENSHOT,
    SHAREFILE,
    NONE;
}
