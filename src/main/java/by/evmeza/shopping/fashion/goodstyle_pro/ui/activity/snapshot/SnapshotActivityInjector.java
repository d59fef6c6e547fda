/*
 * Assigns a supplied SnapshotPresenter to the activity's public presenter field, replacing any
 * earlier one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

public final class SnapshotActivityInjector {
    public static void injectPresenter(SnapshotActivity instance, SnapshotPresenter presenter) {
        instance.presenter = presenter;
    }
}
