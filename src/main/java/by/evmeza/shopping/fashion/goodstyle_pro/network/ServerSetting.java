package by.evmeza.shopping.fashion.goodstyle_pro.network;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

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

    /** For the app's OkHttp clients: sends each request to the set server. */
    public static Interceptor interceptor() {
        return chain -> chain.proceed(chain.request().newBuilder()
                .url(redirect(chain.request().url()))
                .build());
    }

    /**
     * For everything that opens a java.net.URL (image loaders, the error screen's server check): from the
     * app's start, http and https connections follow the setting. A process can set this only once; a
     * later call finds it in place and leaves it.
     */
    public static synchronized void install() {
        try {
            // URLs made before the factory is set keep the platform's handlers; new URLs made relative to
            // them inherit those handlers, so the redirected connection doesn't come back here.
            URL http = new URL("http://localhost/");
            URL https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            URL target = redirect(url);
                            return new URL(target.getProtocol().equals("https") ? https : http, target.toString())
                                    .openConnection();
                        }
                    });
        } catch (MalformedURLException | Error alreadySet) {
            // set by an earlier start of the app in this process
        }
    }

    private static URL redirect(URL url) throws MalformedURLException {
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
