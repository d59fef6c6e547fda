/*
 * Lists the actions a toolbar entry can carry. StyleItem stores one as its type and compares it in
 * equals and hashCode.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

public enum ToolbarAction {
    SELECT_BODY("Select_body"),
    TONING("Toning"),
    EDITOR("Editor"),
    TUCKING("Tucking"),
    UNDO("Undo"),
    REDO("Redo"),
    RESET("Reset"),
    PAINT("Paint"),
    SCREENSHOT("Screenshot"),
    LAYERCHOOSER("Layerchoser"),
    NONE("None"),
    WARDROBE("Wardrobe"),
    MENU("Menu"),
    HELP("Help"),
    BACKGROUND("BACKGROUND"),
    THEME("Theme");

    ToolbarAction(String value) {
    }
}
