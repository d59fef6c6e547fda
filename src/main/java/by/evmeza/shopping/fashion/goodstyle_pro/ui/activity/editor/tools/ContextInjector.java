/*
 * Assigns a Context to a factory's package-private field, which the factory needs to read its
 * option labels from string resources.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools;

import android.content.Context;

public final class ContextInjector {

	public static void injectContext(EditGroupFactory target, Context context) {
		target.context = context;
	}
}
