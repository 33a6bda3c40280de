/*
 * Prepares, off the main thread, the client identity used for TLS pairing and hands it to the
 * owning AndroidTVPairing. doInBackground loads the key store. If the "anymote-remote" entry is
 * missing, it wipes the store and creates a new RSA key with a self-signed certificate under that
 * alias. onPostExecute runs on the main thread, stores the KeyStoreUtil on the owner and posts a
 * ConnectStep on its handler, so connecting always follows setup.
 */
package app.remote.pairing;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.polo.ssl.SslUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.UUID;

import app.notification.EventNameBuilder;

public final class KeyStoreSetupTask extends AsyncTask {
   public final AndroidTVPairing owner;

   public KeyStoreSetupTask(AndroidTVPairing owner) {
      this.owner = owner;
   }

   /** Runs on the context as doInBackground takes it (an array of contexts, not of objects). */
   public final AsyncTask execute(Context context) {
      return execute(new Context[]{context});
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Context[] contexts = (Context[])params;
      KeyStoreUtil keyStoreUtil = new KeyStoreUtil(contexts[0]);
      KeyStore keyStore = keyStoreUtil.keyStore;

      boolean hasIdentity;
      // A KeyStoreException during the check counts as a missing identity, so the store is fully
      // rebuilt.
      try {
         if(keyStore.containsAlias("anymote-remote")) {
            hasIdentity = true;
         } else {
            Log.e("KeyStoreUtil", "Key store missing identity for anymote-remote");
            hasIdentity = false;
         }
      } catch (KeyStoreException e) {
         Log.e("KeyStoreUtil", "Key store exception occurred", e);
         hasIdentity = false;
      }

      if(!hasIdentity) {
         String androidId = Settings.Secure.getString(contexts[0].getContentResolver(), "android_id");
         // When the secure setting yields no id, a random UUID becomes the certificate subject, so
         // every rebuild then gets a different subject.
         if(androidId == null) {
            androidId = UUID.randomUUID().toString();
         }

         try {
            // Every existing entry is deleted, so the new identity starts from an empty store.
            Enumeration<String> aliases = keyStore.aliases();
            while(aliases.hasMoreElements()) {
               String alias = aliases.nextElement();
               Log.v("KeyStoreUtil", "Deleting alias: " + alias);
               keyStore.deleteEntry(alias);
            }
         } catch (KeyStoreException e) {
            Log.e("KeyStoreUtil", "Clearing certificates failed", e);
         }

         // The emptied store is persisted before generation, so a failed generation leaves no old
         // entries on disk.
         keyStoreUtil.save();

         try {
            Log.v("KeyStoreUtil", "Generating key pair ...");
            KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            Log.v("KeyStoreUtil", "Generating certificate ...");
            Certificate[] certificates = new Certificate[]{SslUtil.generateX509V3Certificate(keyPair, KeyStoreUtil.createSubjectName(androidId))};
            Log.v("KeyStoreUtil", "Adding key to keystore  ...");
            // The key is stored with a null password, and its chain is the single self-signed
            // certificate built above.
            keyStore.setKeyEntry("anymote-remote", keyPair.getPrivate(), (char[])null, certificates);
            Log.d("KeyStoreUtil", "Key added!");
         } catch (Exception e) {
            // On any failure the store is left without an identity, and an event is logged in
            // place of a thrown exception.
            String eventName = EventNameBuilder.truncate(40, 28, "zz_androidtv_keystore_failed", 0, "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            m_2.h().a.logEvent(eventName, bundle);
            e.printStackTrace();
         }

         // Runs even when generation failed, saving the store as it now stands.
         keyStoreUtil.saveKeyStore(keyStore);
      }

      // The same KeyStoreUtil is returned whether it was reused or rebuilt.
      return keyStoreUtil;
   }

   @Override
   public final void onPostExecute(Object result) {
      KeyStoreUtil keyStoreUtil = (KeyStoreUtil)result;

      try {
         AndroidTVPairing pairing = this.owner;
         pairing.keyStoreUtil = keyStoreUtil;
         pairing.handler.post(new ConnectStep(pairing));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
