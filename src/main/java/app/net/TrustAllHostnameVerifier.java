package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host name verifier that accepts every host.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {

    public TrustAllHostnameVerifier(int mode) {}

    @Override
    public final boolean verify(String host, SSLSession session) {
        return true;
    }
}
