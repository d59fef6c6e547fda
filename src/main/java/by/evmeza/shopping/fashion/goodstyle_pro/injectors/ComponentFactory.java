/*
 * Builds SubcomponentFactory instances from a ConfigHolder; AppComponent requests a new one before
 * creating each injector.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.factory.ConfigHolder;

public interface ComponentFactory {
    SubcomponentFactory createSubcomponentFactory(ConfigHolder configHolder);
}
