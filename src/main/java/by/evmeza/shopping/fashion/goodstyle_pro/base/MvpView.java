/*
 * Marker type that bounds the view a Presenter can hold.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.base;

public interface MvpView {
}
