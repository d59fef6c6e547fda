/*
 * A toolbar button that picks its icon and its ToolBarButtonType from an integer XML attribute at
 * construction time. The constructor reads the attribute, then init() inflates the button layout
 * and binds ivItem. applyType() then maps the index to one show method, which sets both the stored
 * type and the image. Type and icon are fixed after construction, since there is no setter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.StyleableIds;

public class EditorToolBarButton extends LinearLayout {

  @BindView(R.id.llRootEditorToolBarButton) LinearLayout llRootEditorToolBarButton;
  @BindView(R.id.ivItem) ImageView ivItem;

  private int typeIndex;
  private ToolBarButtonType type;
  private Unbinder unbinder;

  public EditorToolBarButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    typeIndex = 0;
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
        attrs, StyleableIds.chipAttrs, 0, 0);
    try {
      // Reads the first attribute of StyleableIds.chipAttrs. An absent value gives 0, which
      // applyType maps to BACK.
      typeIndex = styledAttributes.getInt(0, 0);
    } finally {
      // Recycling in finally returns the TypedArray even if reading throws.
      styledAttributes.recycle();
    }
    // Must run only after typeIndex is read, because applyType() switches on it. Inside init,
    // binding comes before applyType() because the show methods write to ivItem.
    init();
  }

  private void init() {
    View view = inflate(getContext(), R.layout.custom_editor_toolbar_button, this);
    unbinder = ButterKnife.bind(this, view);
    applyType();
  }

  private void showBackIcon() {
    type = ToolBarButtonType.BACK;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_back);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  private void showPhotoIcon() {
    type = ToolBarButtonType.PHOTO;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_photo);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  private void showRedoIcon() {
    type = ToolBarButtonType.REDO;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_redo);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  private void showRemoveIcon() {
    type = ToolBarButtonType.REMOVE;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_remove);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  private void showSaveIcon() {
    type = ToolBarButtonType.SAVE;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_save);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  private void applyType() {
    // Index order matches the enum order, BACK through SAVE as 0 to 5. Any other value matches no
    // case, which leaves type null and the icon unset, so getType() then returns null.
    switch (typeIndex) {
      case 0:
        showBackIcon();
        break;
      case 1:
        showPhotoIcon();
        break;
      case 2:
        showRemoveIcon();
        break;
      case 3:
        showUndoIcon();
        break;
      case 4:
        showRedoIcon();
        break;
      case 5:
        showSaveIcon();
        break;
    }
  }

  private void showUndoIcon() {
    type = ToolBarButtonType.UNDO;

    ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_undo);
    ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  public ToolBarButtonType getType() {
    return type;
  }

  public enum ToolBarButtonType {
    BACK, PHOTO, REMOVE, UNDO, REDO, SAVE
  }

}
