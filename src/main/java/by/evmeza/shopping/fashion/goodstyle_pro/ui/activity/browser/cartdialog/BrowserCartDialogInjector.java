/*
 * Assigns the presenter directly to the dialog's package-private field, so this class must stay in
 * the dialog's package.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

public final class BrowserCartDialogInjector {
	public static void injectPresenter(BrowserCartDialog instance, BrowserCartPresenter presenter) {
		instance.presenter = presenter;
	}
}
