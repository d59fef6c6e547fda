/*
 * Mutable holder for a single ProductItem garment, read and replaced through its getter and
 * setter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;

public class WearItem {
	private ProductItem garment;

	public ProductItem getGarment() {
		return garment;
	}

	public void setSlot(int slot) {

	}

	public void setGarment(ProductItem garment) {
		this.garment = garment;
	}
}
