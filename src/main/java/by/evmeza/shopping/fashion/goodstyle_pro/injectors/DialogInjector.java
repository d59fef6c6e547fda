/*
 * Injects nine dialog classes, each through its own method because each dialog is a separate type.
 * They cover the cart dialogs for the browser, select-style and wardrobe screens, the tooltip
 * bucket dialog, and the shared background, box and catalog chooser, rename-box and DellDialog
 * dialogs. AppComponent creates the instance with a new DialogModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;

public interface DialogInjector {
    void injectBackgroundListChooserDialog(BackgroundListChooserDialog backgroundListChooserDialog);

    void injectBoxListChooserDialog(BoxListChooserDialog boxListChooserDialog);

    /**
     * This CartDialog is the one in the selectstyle package; the browser and wardrobe cart dialogs
     * each have their own method.
     */
    void injectCartDialog(CartDialog cartDialog);

    void injectCartWardrobeDialog(CartWardrobeDialog cartWardrobeDialog);

    void injectCatalogListChooserDialog(CatalogListChooserDialog catalogListChooserDialog);

    void injectBrowserCartDialog(BrowserCartDialog browserCartDialog);

    void injectRenameBoxDialog(RenameBoxDialog renameBoxDialog);

    void injectTooltipBucketDialog(TooltipBucketDialog tooltipBucketDialog);

    /**
     * DellDialog is injected through the same DialogModule-backed instance as the other eight
     * dialogs.
     */
    void injectDellDialog(DellDialog dellDialog);
}
