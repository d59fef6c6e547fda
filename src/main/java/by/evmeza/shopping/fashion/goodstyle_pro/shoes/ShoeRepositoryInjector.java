/*
 * Writes the package-private source fields of a ShoeRepository, which is why it must sit in the
 * same package. ShoeRepositoryFactory calls both methods right after construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shoes;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilder;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalog;

public final class ShoeRepositoryInjector {
    public static void injectLocalSource(
            ShoeRepository instance, OutfitBuilder localSource) {
        instance.localSource = localSource;
    }

    public static void injectRemoteSource(
            ShoeRepository instance, ShoeCatalog remoteSource) {
        instance.remoteSource = remoteSource;
    }
}
