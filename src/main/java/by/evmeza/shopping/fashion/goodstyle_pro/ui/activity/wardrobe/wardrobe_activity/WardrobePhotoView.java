/*
 * Callbacks by which WardrobePhotoPresenter reports a saved wear entity and a saved outfit.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;

public interface WardrobePhotoView extends MvpView {
	void showSaveSuccess();

	void showSavedOutfit(Look model);
}
