package by.evmeza.shopping.fashion.goodstyle_pro.network;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one setting that points every server the code names at another address: the system property
 * {@code goodstyle.server}, e.g. {@code http://127.0.0.1:8089}, where the replacement servers of stubs/
 * listen. Requests keep their path and query; only scheme, host and port change. Unset, every request goes
 * where the code sends it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "goodstyle.server";

    private ServerSetting() {
    }

    /** For OkHttp clients: sends each request to the set server. */
    public static Interceptor interceptor() {
        return chain -> chain.proceed(chain.request().newBuilder()
                .url(redirect(chain.request().url()))
                .build());
    }

    /** For code that opens a java.net.URL itself. */
    public static URL redirect(URL url) throws MalformedURLException {
        HttpUrl httpUrl = HttpUrl.parse(url.toString());
        return httpUrl == null ? url : redirect(httpUrl).url();
    }

    private static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
