/*
 * Distinguishes favorited wear items from favorited ready looks.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import java.io.Serializable;

public enum FavoriteType implements Serializable {
    WEAR_FAVORITE,
    READY_LOOK_FAVORITE
}
