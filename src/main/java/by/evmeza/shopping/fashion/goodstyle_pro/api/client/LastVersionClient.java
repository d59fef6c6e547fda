package by.evmeza.shopping.fashion.goodstyle_pro.api.client;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionApi;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;

import io.reactivex.Single;

public class LastVersionClient {

    private final LastVersionApi lastVersionApi;

    /**
     * Each construction builds a new OkHttp client and Retrofit service through ApiServices, so
     * nothing is shared between instances.
     */
    public LastVersionClient() {
        lastVersionApi = ApiServices.provideLastVersionApi();
    }

    public Single<LinkInfo> fetchLastVersion() {
        return lastVersionApi.fetchLastVersion();
    }
}
