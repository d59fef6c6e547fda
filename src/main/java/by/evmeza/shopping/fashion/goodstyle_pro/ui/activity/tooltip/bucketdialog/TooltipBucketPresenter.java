/*
 * Adds no state or methods of its own to Presenter and is typed for an MvpView;
 * TooltipBucketDialog attaches itself to it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class TooltipBucketPresenter extends Presenter<MvpView> {

    TooltipBucketPresenter() {
    }
}
