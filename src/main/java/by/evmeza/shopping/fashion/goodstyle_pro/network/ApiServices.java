/*
 * Creates one Retrofit service per API interface. Each service gets a new OkHttpClient.Builder
 * carrying a request interceptor, and RetrofitFactory then adds timeouts, logging, the
 * server-setting interceptor and the base URL. Four of the factories stamp every request with
 * HEADER_BUILD_VERSION set to "release"; the feedback and last-version factories pass requests
 * through unchanged. Nothing is cached, so every call builds a new client and service.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.network;

import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionApi;
import by.evmeza.shopping.fashion.goodstyle_pro.background.RemoveBgApi;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.ShopApi;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopService;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsApi;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Retrofit api services
 */
public class ApiServices extends RetrofitFactory {

    public static ShopApi provideMainApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // newBuilder copies the outgoing request, and header() replaces any existing
        // HEADER_BUILD_VERSION value rather than adding a second one.
        builder.addInterceptor(chain -> {
            Request.Builder original = chain.request().newBuilder();
            original.header("HEADER_BUILD_VERSION", "release");
            Request request = original.build();

            return chain.proceed(request);
        });

        // buildService uses ApiUrls.apiUrl as the base, the same base provideCatalogApi uses.
        return RetrofitFactory.buildService(ShopApi.class, builder);
    }

    public static SimilarItemsApi provideDefaultApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request.Builder original = chain.request().newBuilder();
            original.header("HEADER_BUILD_VERSION", "release");
            Request request = original.build();

            return chain.proceed(request);
        });

        // The service built here points at a fixed external host rather than the shop server.
        return RetrofitFactory.buildGoogleService(SimilarItemsApi.class, builder);
    }

    public static RemoveBgApi provideFeedbackApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            // The request is rebuilt without changes, so this interceptor only adds a step to the
            // chain.
            Request.Builder original = chain.request().newBuilder();
            Request request = original.build();
            return chain.proceed(request);
        });

        // buildLegacyService targets a fixed numeric host instead of a value taken from ApiUrls.
        return RetrofitFactory.buildLegacyService(RemoveBgApi.class, builder);
    }

    public static ShopService provideImageApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request.Builder original = chain.request().newBuilder();
            original.header("HEADER_BUILD_VERSION", "release");
            Request request = original.build();
            return chain.proceed(request);
        });

        // The base is ApiUrls.baseUrl() without the api/ suffix, so ShopService paths resolve from
        // the server root.
        return RetrofitFactory.buildImageService(ShopService.class, builder);
    }

    public static UserApi provideCatalogApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request.Builder original = chain.request().newBuilder();
            original.header("HEADER_BUILD_VERSION", "release");
            Request request = original.build();

            return chain.proceed(request);
        });

        return RetrofitFactory.buildService(UserApi.class, builder);
    }

    public static LastVersionApi provideLastVersionApi() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request.Builder original = chain.request().newBuilder();
            Request request = original.build();
            return chain.proceed(request);
        });

        // The base is ApiUrls.manageUrl, so the "lastversion" path resolves under
        // manager/api/apk/.
        return RetrofitFactory.buildManagerService(LastVersionApi.class, builder);
    }

}
