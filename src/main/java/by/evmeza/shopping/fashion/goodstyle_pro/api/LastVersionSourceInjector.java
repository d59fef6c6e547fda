/*
 * Assigns the package-private dependency fields of a LastVersionSource, which is why it sits in
 * the same package. LastVersionSourceFactory calls both methods right after construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.api.client.LastVersionClient;

public final class LastVersionSourceInjector {
    public static void injectClient(
            LastVersionSource instance, LastVersionClient lastVersionClient) {
        instance.lastVersionClient = lastVersionClient;
    }

    /**
     * Despite its name, this sets the ModelMapper field, not an API.
     */
    public static void injectApi(LastVersionSource instance, ModelMapper modelMapper) {
        instance.modelMapper = modelMapper;
    }
}
