/*
 * Runs the PIN pairing handshake with a TV on its own thread. run builds a TLS socket from the
 * owner's key store and starts a ClientPairingSession with a six-symbol hexadecimal encoding. It
 * then blocks in doPair, whose SecretListener relies on setSecret being called from the PIN
 * dialog. Key store or socket failures rerun KeyStoreSetupTask a limited number of times, counted
 * in the owner's state field; other failures, a wrong PIN or used-up retries go through abort. On
 * success the server certificate and the paired host are saved and a ConnectStep is scheduled.
 */
package app.remote.pairing;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.polo.pairing.ClientPairingSession;
import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.ssl.DummySSLSocketFactory;
import com.google.polo.ssl.SSLSocketFactoryWrapper;
import com.google.polo.wire.PoloWireInterface;
import com.google.polo.wire.WireFormat;

import app.tvremote.upgrade.DeviceActivityHolder;
import app.tvremote.upgrade.ListDeviceUpdateRunnable;

import app.util.PreferenceStore;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocket;

public final class PairingThread extends Thread {
   public boolean cancelled;
   public final AndroidTVPairing owner;
   public String secret;
   public ClientPairingSession pairingSession;

   public PairingThread(AndroidTVPairing owner) {
      this.owner = owner;
   }

   /**
    * Turns each pair of hex digits into one byte, so "0aff" gives {10, -1}. Empty or odd-length
    * input throws IllegalArgumentException, and a non-hex digit makes parseInt throw
    * NumberFormatException.
    */
   public static byte[] hexToBytes(PairingThread thread, String hex) {
      if(hex.length() != 0 && hex.length() % 2 == 0) {
         int length = hex.length() / 2;
         byte[] bytes = new byte[length];
         int index = 0;

         while(index < length) {
            int next = index + 1;
            bytes[index] = (byte)Integer.parseInt(hex.substring(index * 2, next * 2), 16);
            index = next;
         }

         return bytes;
      } else {
         throw new IllegalArgumentException("Bad input string.");
      }
   }

   /**
    * Tears down the session if one was started and disconnects the owner. After a wrong PIN it
    * also posts a device-list update while the list activity is alive. The final post of action 1
    * always dismisses the owner's connector on the main thread.
    */
   public final void abort(boolean wrongPin) {
      if(this.pairingSession != null) {
         this.pairingSession.teardown();
      }

      AndroidTVPairing pairing = this.owner;
      pairing.disconnect();
      DeviceActivityHolder connector = pairing.deviceHolder;
      if(wrongPin) {
         ListDeviceActivity activity = connector.activity;
         if(!activity.isDestroyed()) {
            (new Handler(Looper.getMainLooper())).post(new ListDeviceUpdateRunnable(activity, 4));
         }
      }

      (new Handler(Looper.getMainLooper())).post(new RemoteCommandRunnable(pairing, 1));
   }

   /**
    * The secret can be set only once; notify wakes one thread waiting on this object's monitor so
    * it can read the value.
    */
   public final synchronized void setSecret(String secret) {
      if(this.secret != null) {
         throw new IllegalStateException("Secret already set: " + this.secret);
      } else {
         this.secret = secret;
         notify();
      }
   }

   @Override
   public final void run() {
      AndroidTVPairing tv = this.owner;

      try {
         SSLSocketFactoryWrapper factory;
         try {
            KeyManager[] keyManagers = tv.keyStoreUtil.createKeyManagers();
            factory = DummySSLSocketFactory.fromKeyManagers(keyManagers);
         } catch (Exception e) {
            e.printStackTrace();
            // state is shared across setup attempts: starting from 0, the first two failures rerun
            // setup (state 1, then 2) and the third aborts (state 3). A rerun comes back through
            // onPostExecute, which posts a ConnectStep.
            if (++tv.state < 3) {
               new KeyStoreSetupTask(tv).execute(new Context[]{tv.context});
            } else {
               abort(false);
            }
            return;
         }

         SSLSocket socket;
         try {
            socket = (SSLSocket) factory.createSocket(tv.host, 6467);
         } catch (Exception e) {
            e.printStackTrace();
            if (++tv.state < 3) {
               new KeyStoreSetupTask(tv).execute(new Context[]{tv.context});
            } else {
               abort(false);
            }
            return;
         }

         PairingContext pairingContext;
         try {
            // A failure to build the pairing context aborts at once, with no setup retry.
            pairingContext = PairingContext.fromSslSocket(socket, false);
         } catch (Exception e) {
            e.printStackTrace();
            abort(false);
            return;
         }

         PoloWireInterface wireInterface = WireFormat.PROTOCOL_BUFFERS.getWireInterface(pairingContext);
         pairingSession = new ClientPairingSession(wireInterface, pairingContext, "AndroidTV", "TV Remote");

         // The same six-symbol hexadecimal encoding is offered for input and output.
         EncodingOption encodingOption = new EncodingOption(
                 EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 6);
         pairingSession.addInputEncoding(encodingOption);
         pairingSession.addOutputEncoding(encodingOption);

         SecretListener secretListener = new SecretListener(this);

         // doPair blocks until the exchange ends; the PIN reaches it through SecretListener, which
         // is built on this thread.
         if (pairingSession.doPair(secretListener)) {
            Log.d("AndroidTVPairing", "Success");

            String eventName = tv.eventPrefix + "paired";
            FirebaseAnalytics analytics = m_2.h().a;
            // Event names longer than 40 characters are cut to 40 before logging.
            analytics.logEvent(eventName.length() > 40
                            ? eventName.substring(0, 40) : eventName,
                    new Bundle());

            // Saves the TV's certificate through the KeyStoreUtil, then stores the host with
            // "android_device_paired" in the preference store.
            tv.keyStoreUtil.addCertificate(pairingContext.getServerCertificate());

            PreferenceStore prefs = m_2.f();
            String host = tv.host;
            prefs.putValue(host, "android_device_paired");

            (new Handler(Looper.getMainLooper())).postDelayed(
                    new RemoteCommandRunnable(tv, 3), 200L);

         } else if (!cancelled) {
            // A failed pairing counts as a wrong PIN only while cancelled is false; a cancelled
            // session gets no event and no abort.
            String eventName = tv.eventPrefix + "wrongpin";
            FirebaseAnalytics analytics = m_2.h().a;
            analytics.logEvent(eventName.length() > 40
                            ? eventName.substring(0, 40) : eventName,
                    new Bundle());
            abort(true);
         }

         socket.close();

      } catch (Exception e) {
         e.printStackTrace();
         // Any exception from the session, doPair included, logs pairing_failed and aborts without
         // the wrong-PIN list update.
         String eventName = tv.eventPrefix + "pairing_failed";
         FirebaseAnalytics analytics = m_2.h().a;
         analytics.logEvent(eventName.length() > 40
                         ? eventName.substring(0, 40) : eventName,
                 new Bundle());
         abort(false);
      }
   }
}
