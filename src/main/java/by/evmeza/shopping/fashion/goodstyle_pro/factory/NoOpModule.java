/*
 * Declares a class with no fields or methods of its own, only the implicit no-argument
 * constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

public class NoOpModule {}
