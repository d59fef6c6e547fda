/*
 * Retrofit interface for a multipart POST whose full target URL is passed on each call, returning
 * the parsed list of remote product lists.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductListRemote;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

public interface SimilarItemsApi {

    @retrofit2.http.Multipart
    @retrofit2.http.POST
    io.reactivex.Observable<List<ProductListRemote>> postImage(@retrofit2.http.Url String model, @retrofit2.http.PartMap Map<String, RequestBody> images);
}
