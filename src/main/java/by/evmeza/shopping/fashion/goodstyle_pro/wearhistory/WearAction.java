/*
 * The two wear changes that can be passed to WearStep.perform.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

public enum WearAction {
	ADD_WEAR,
	REMOVE_WEAR
}
