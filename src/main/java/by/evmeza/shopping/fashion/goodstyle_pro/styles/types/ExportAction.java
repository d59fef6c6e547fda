/*
 * Names the three ways a result can be exported.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

public enum ExportAction {
    SCREEN_SHOOT,
    SHARE_FILE,
    CREATE_ICON
}
