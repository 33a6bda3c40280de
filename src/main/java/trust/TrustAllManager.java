package trust;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts every certificate chain: the TVs on the local network serve
 * self-signed certificates. The int only tells the call sites apart (Garralia 2, Glide 4, ...).
 */
public final class TrustAllManager implements X509TrustManager {

    public TrustAllManager(int mode) {}

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
