/*
 * Declares an empty class with no fields or methods of its own.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

public class ConfigHolder {}
