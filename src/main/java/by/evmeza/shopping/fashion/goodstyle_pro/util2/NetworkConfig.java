/*
 * Returns an OkHttp client builder whose TLS setup uses the platform's default X509 trust manager
 * and default hostname verifier; the caller adds further settings and calls build(). Any checked
 * failure while creating the SSL context is rethrown wrapped in RuntimeException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetworkConfig {
    public static okhttp3.OkHttpClient.Builder createTrustAllClient() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // This is thrown inside the try, so callers see it wrapped in RuntimeException like
            // the other failures.
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory factory = sslContext.getSocketFactory();

            okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder();
            client.sslSocketFactory(factory, trustManager);
            client.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            return client;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
