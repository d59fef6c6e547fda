/*
 * Builds a new SetLoader around the given ShoeRepository on every call, and only code in this
 * package can reach it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;

public class SetModule {

  SetLoader createInstance(ShoeRepository shoeRepository) {
    return new SetLoader(shoeRepository);
  }
}
