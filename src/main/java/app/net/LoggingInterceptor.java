package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host name verifier that accepts every host.
 */
public final class LoggingInterceptor implements HostnameVerifier {

    public LoggingInterceptor(int mode) {}

    @Override
    public final boolean verify(String host, SSLSession session) {
        return true;
    }
}
