package by.evmeza.shopping.fashion.goodstyle_pro.di.factory;

/**
 * Module handed to SubcomponentFactory for the injector of FilterActivity. Its callers only create it.
 */
public class FilterModule {
}
