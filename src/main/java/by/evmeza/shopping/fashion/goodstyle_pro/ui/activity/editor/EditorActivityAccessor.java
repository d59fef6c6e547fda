/*
 * Lets code outside the activity assign its presenter and tone-settings factory fields, which the
 * activity itself reads but never assigns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.EditGroupFactory;

public final class EditorActivityAccessor {
  public static void setPresenter(EditorActivity target,
      EditorPresenter value) {
    target.presenter = value;
  }

  public static void setToneSettings(EditorActivity target,
      EditGroupFactory value) {
    target.toneSettings = value;
  }
}
