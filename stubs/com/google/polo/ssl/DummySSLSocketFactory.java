/*
 * Stand-in for com.google.polo.ssl.DummySSLSocketFactory of the Polo pairing library: TLS sockets
 * that present the given key managers' certificate and accept any server certificate (a TV's
 * pairing certificate is self-signed; pairing itself is what proves it).
 */
package com.google.polo.ssl;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class DummySSLSocketFactory extends SSLSocketFactoryWrapper {

  private DummySSLSocketFactory(SSLSocketFactory factory) {
    super(factory);
  }

  public static DummySSLSocketFactory fromKeyManagers(KeyManager[] keyManagers)
      throws GeneralSecurityException {
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers, new TrustManager[] {new AcceptAllTrustManager()}, new SecureRandom());
    return new DummySSLSocketFactory(context.getSocketFactory());
  }

  private static final class AcceptAllTrustManager implements X509TrustManager {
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
}
