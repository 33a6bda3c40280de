/*
 * Stand-in for com.google.anymote.common.RemoteWireAdapter of the Anymote protocol library: puts
 * RemoteProto.RemoteMessage values on the connection to the TV (each length-delimited: varint
 * length, then the message) and reads the TV's messages on a receiving thread, handing each to
 * the message listener. An I/O failure stops the adapter and goes to the ErrorListener.
 */
package com.google.anymote.common;

import com.google.anymote.RemoteProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RemoteWireAdapter implements WireAdapter {

  /** Receives each message the TV sends. */
  public interface IMessageListener {
    void onMessage(RemoteProto.RemoteMessage msg);
  }

  private final InputStream mInputStream;

  private final OutputStream mOutputStream;

  private final ErrorListener mErrorListener;

  private volatile IMessageListener mMessageListener;

  private volatile boolean mStopped;

  private Thread mReceivingThread;

  public RemoteWireAdapter(InputStream in, OutputStream out, ErrorListener errorListener) {
    mInputStream = in;
    mOutputStream = out;
    mErrorListener = errorListener;
  }

  public void setMessageListener(IMessageListener listener) {
    mMessageListener = listener;
  }

  /** Starts the thread that reads the TV's messages until the adapter stops. */
  public synchronized void startReceivingThread() {
    if (mReceivingThread != null) {
      return;
    }
    mReceivingThread = new Thread(new Runnable() {
      @Override
      public void run() {
        while (!mStopped && getNextRemoteMessage()) {
          // Each call reads and dispatches one message.
        }
      }
    }, "AnymoteReceiver");
    mReceivingThread.setDaemon(true);
    mReceivingThread.start();
  }

  @Override
  public void sendRemoteMessage(RemoteProto.RemoteMessage msg) {
    if (mStopped) {
      return;
    }
    try {
      synchronized (mOutputStream) {
        msg.writeDelimitedTo(mOutputStream);
      }
    } catch (IOException e) {
      fail("Sending a message failed", e);
    }
  }

  @Override
  public boolean getNextRemoteMessage() {
    RemoteProto.RemoteMessage msg;
    try {
      msg = RemoteProto.RemoteMessage.parseDelimitedFrom(mInputStream);
    } catch (IOException e) {
      fail("Receiving a message failed", e);
      return false;
    }
    if (msg == null) {
      if (!mStopped) {
        fail("The connection was closed by the other side", null);
      }
      return false;
    }
    IMessageListener listener = mMessageListener;
    if (listener != null) {
      listener.onMessage(msg);
    }
    return true;
  }

  private void fail(String message, Throwable exception) {
    if (mStopped) {
      return;
    }
    stop();
    if (mErrorListener != null) {
      mErrorListener.onIoError(message, exception);
    }
  }

  @Override
  public void stop() {
    mStopped = true;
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
