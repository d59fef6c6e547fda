/*
 * Declares the Retrofit endpoint that sends a GET to the relative path "lastversion" and emits the
 * parsed LinkInfo as an RxJava Observable.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LastVersionApi {

    @GET("lastversion")
    Observable<LinkInfo> fetchLastVersion();
}
