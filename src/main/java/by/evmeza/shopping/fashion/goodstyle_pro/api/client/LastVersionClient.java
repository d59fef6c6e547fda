/*
 * Wraps the Retrofit LastVersionApi. The constructor asks ApiServices for a new service, so each
 * client gets its own OkHttpClient and Retrofit. fetchLastVersion forwards the call unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.client;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionApi;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;

import io.reactivex.Observable;

public class LastVersionClient {

    private final LastVersionApi lastVersionApi;

    public LastVersionClient() {
        lastVersionApi = ApiServices.provideLastVersionApi();
    }

    public Observable<LinkInfo> fetchLastVersion() {
        return lastVersionApi.fetchLastVersion();
    }
}
