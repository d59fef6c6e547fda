/*
 * A class with no fields or methods, so it holds no state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

public class EmptyModule {

}
