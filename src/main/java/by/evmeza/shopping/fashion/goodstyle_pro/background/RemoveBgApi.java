/*
 * Retrofit interface with one multipart POST to the relative path removebg, where the caller names
 * and supplies every part through the map.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.background;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.Map;

public interface RemoveBgApi {

    @retrofit2.http.Multipart
    @retrofit2.http.POST("removebg")
    io.reactivex.Observable<Response<ResponseBody>> removeBackground(@retrofit2.http.PartMap Map<String, RequestBody> parts);
}
