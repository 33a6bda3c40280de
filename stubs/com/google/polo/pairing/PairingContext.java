/*
 * Stand-in for com.google.polo.pairing.PairingContext of the Polo pairing library: the TLS pairing
 * connection with both sides' certificates (which the pairing secret binds together) and its
 * streams.
 */
package com.google.polo.pairing;

import com.google.polo.exception.PoloException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public final class PairingContext {

  private final Certificate mLocalCertificate;

  private final Certificate mPeerCertificate;

  private final InputStream mInputStream;

  private final OutputStream mOutputStream;

  private final boolean mIsServer;

  private PairingContext(Certificate localCertificate, Certificate peerCertificate,
      InputStream inputStream, OutputStream outputStream, boolean isServer) {
    mLocalCertificate = localCertificate;
    mPeerCertificate = peerCertificate;
    mInputStream = inputStream;
    mOutputStream = outputStream;
    mIsServer = isServer;
  }

  /** Completes the TLS handshake on the socket and takes both sides' certificates from it. */
  public static PairingContext fromSslSocket(SSLSocket socket, boolean isServer)
      throws PoloException, IOException {
    socket.startHandshake();
    SSLSession session = socket.getSession();
    Certificate[] local = session.getLocalCertificates();
    if (local == null || local.length == 0) {
      throw new PoloException("No local certificate on the pairing connection");
    }
    Certificate[] peer = session.getPeerCertificates();
    if (peer == null || peer.length == 0) {
      throw new PoloException("No peer certificate on the pairing connection");
    }
    return new PairingContext(local[0], peer[0], socket.getInputStream(),
        socket.getOutputStream(), isServer);
  }

  public Certificate getClientCertificate() {
    return mIsServer ? mPeerCertificate : mLocalCertificate;
  }

  public Certificate getServerCertificate() {
    return mIsServer ? mLocalCertificate : mPeerCertificate;
  }

  public InputStream getPeerInputStream() {
    return mInputStream;
  }

  public OutputStream getPeerOutputStream() {
    return mOutputStream;
  }

  void close() {
    try {
      mInputStream.close();
    } catch (IOException e) {
      // Already closed.
    }
    try {
      mOutputStream.close();
    } catch (IOException e) {
      // Already closed.
    }
  }
}
