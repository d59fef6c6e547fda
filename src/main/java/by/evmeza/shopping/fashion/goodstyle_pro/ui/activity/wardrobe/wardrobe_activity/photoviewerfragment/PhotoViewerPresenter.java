/*
 * Presenter for the photo viewer with no behaviour of its own beyond what Presenter gives, such as
 * attach.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class PhotoViewerPresenter extends Presenter<MvpView> {

    PhotoViewerPresenter(){}

}
