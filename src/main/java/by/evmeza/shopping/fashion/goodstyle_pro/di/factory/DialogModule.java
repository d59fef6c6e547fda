package by.evmeza.shopping.fashion.goodstyle_pro.di.factory;

/**
 * Module handed to SubcomponentFactory for the injector of the dialogs of DialogInjector. Its callers only create it.
 */
public class DialogModule {
}
