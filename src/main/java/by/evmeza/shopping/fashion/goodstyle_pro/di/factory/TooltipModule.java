package by.evmeza.shopping.fashion.goodstyle_pro.di.factory;

/**
 * Module handed to SubcomponentFactory for the injector of TooltipActivity. Its callers only create it.
 */
public class TooltipModule {
}
