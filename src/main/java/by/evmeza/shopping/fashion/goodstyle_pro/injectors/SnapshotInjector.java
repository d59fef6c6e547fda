/*
 * Injects a SnapshotActivity; AppComponent.initSnapshotInjector creates the instance, built with a
 * RepositoryModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;

public interface SnapshotInjector {
    void inject(SnapshotActivity snapshotActivity);
}
