/*
 * Returns a new factory on each call, with no context or colour set yet.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools;

public final class EditGroupFactoryProvider {
	public static EditGroupFactory newInstance() {
		return new EditGroupFactory();
	}
}
