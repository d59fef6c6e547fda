/*
 * Supplies LastVersionClient for javax.inject through one shared stateless factory instance. Every
 * get or newClient call constructs a new client, which in turn builds a new Retrofit service.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.client;

import javax.inject.Provider;

public final class LastVersionClientFactory implements Provider {
    private final static LastVersionClientFactory INSTANCE = new LastVersionClientFactory();

    public static LastVersionClientFactory getInstance() {
        return INSTANCE;
    }

    public static LastVersionClient newClient() {
        return new LastVersionClient();
    }

    @Override
    public LastVersionClient get() {
        return newClient();
    }
}
