/*
 * Injects an EditorActivity; AppComponent.initEditorInjector creates the instance that
 * getEditorInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;

public interface EditorInjector {

    void inject(EditorActivity activity);
}
