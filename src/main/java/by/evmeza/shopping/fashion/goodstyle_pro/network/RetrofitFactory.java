/*
 * Builds Retrofit service proxies that share one setup: 120-second read and write timeouts, a
 * 60-second connect timeout, a logging interceptor, the ServerSetting interceptor, Gson conversion
 * and an RxJava2 call adapter. The five build methods differ only in their base URL. The caller's
 * builder may already hold interceptors, and those run first because OkHttp applies application
 * interceptors in the order they are added. Each call builds a new OkHttpClient and Retrofit, and
 * nothing is cached.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

abstract class RetrofitFactory {

    /**
     * Initialize the retrofit service
     *
     * @param serviceClass A services interface class
     * @param builder      A http client builder
     */
    static <T> T buildService(Class<T> serviceClass, OkHttpClient.Builder builder) {
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        // The logging interceptor runs before the ServerSetting interceptor because application
        // interceptors execute in the order they are added.
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());
        builder.connectTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(ServerSetting.interceptor());
        // The client is created here, so the timeouts and interceptors set above are fixed into
        // it.
        final OkHttpClient client = builder.build();
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());


        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/'; apiUrl ends in "api/", so it
        // passes.
        retrofit.baseUrl(ApiUrls.apiUrl);
        retrofit.client(client);
        retrofit.addConverterFactory(createConverterFactory());
        // Lets service interface methods return Observable, as LastVersionApi does.
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofit.build().create(serviceClass);
    }

    /**
     * Initialize the retrofit service
     *
     * @param serviceClass A services interface class
     * @param builder      A http client builder
     */
    static <T> T buildImageService(Class<T> serviceClass, OkHttpClient.Builder builder) {
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());
        builder.connectTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(ServerSetting.interceptor());
        final OkHttpClient client = builder.build();
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());


        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // The root URL, without the api/ suffix that buildService uses.
        retrofit.baseUrl(ApiUrls.baseUrl());
        retrofit.client(client);
        retrofit.addConverterFactory(createConverterFactory());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofit.build().create(serviceClass);
    }

    /**
     * Initialize the retrofit service
     *
     * @param serviceClass A services interface class
     * @param builder      A http client builder
     */
    static <T> T buildGoogleService(Class<T> serviceClass, OkHttpClient.Builder builder) {
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());
        builder.addInterceptor(ServerSetting.interceptor());
        final OkHttpClient client = builder.build();
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());


        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // A host-only base has "/" as its path, so relative endpoint paths resolve from the host
        // root.
        retrofit.baseUrl("https://www.google.com");
        retrofit.client(client);
        retrofit.addConverterFactory(createConverterFactory());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofit.build().create(serviceClass);
    }

    /**
     * Initialize the retrofit service
     *
     * @param serviceClass A services interface class
     * @param builder      A http client builder
     */
    static <T> T buildLegacyService(Class<T> serviceClass, OkHttpClient.Builder builder) {
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());
        builder.connectTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(ServerSetting.interceptor());
        final OkHttpClient client = builder.build();
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());


        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // The trailing slash keeps relative endpoint paths under api/ on this fixed host.
        retrofit.baseUrl("http://203.0.113.34/api/");
        retrofit.client(client);
        retrofit.addConverterFactory(createConverterFactory());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofit.build().create(serviceClass);
    }

    private static Gson createConverter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps camelCase Java fields to snake_case JSON keys; for example, a field named imageUrl
        // reads the key image_url.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Only fields annotated with @Expose are read or written. Fields without the annotation
        // keep their default values after parsing.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.excludeFieldsWithModifiers(16, 128, 8); // final, transient and static fields
        return gsonBuilder.create();
    }

    private static GsonConverterFactory createConverterFactory() {
        // Each call creates a new Gson, so no converter is shared between services.
        return GsonConverterFactory.create(createConverter());
    }

    /**
     * Initialize the retrofit service
     *
     * @param serviceClass A services interface class
     * @param builder      A http client builder
     */
    static <T> T buildManagerService(Class<T> serviceClass, OkHttpClient.Builder builder) {
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());
        builder.connectTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(ServerSetting.interceptor());
        final OkHttpClient client = builder.build();
        builder.addInterceptor(new RetrofitFactory.LoggingInterceptor());

        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // With this base, LastVersionApi's "lastversion" path becomes manager/api/apk/lastversion.
        retrofit.baseUrl(ApiUrls.manageUrl);
        retrofit.client(client);
        retrofit.addConverterFactory(createConverterFactory());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofit.build().create(serviceClass);
    }

    /**
     * Delegates to OkHttp's HttpLoggingInterceptor set to level NONE, so requests pass through and
     * nothing is logged.
     */
    private static final class LoggingInterceptor implements Interceptor {
        private final HttpLoggingInterceptor logger;

        LoggingInterceptor() {
            this.logger = new HttpLoggingInterceptor();
            this.logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            return logger.intercept(chain);
        }
    }
}
