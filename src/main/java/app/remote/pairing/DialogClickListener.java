/*
 * Handles the positive button of two kinds of dialog, and the action field picks which. With
 * action 0 it submits a typed pairing PIN: thisRef is the AndroidTVPairing and dialogRef is its
 * PairingThread, which gets the PIN through setSecret while the owner's connector is shown and an
 * event is logged. Any other action ends a cast session: thisRef is a MainActivity and dialogRef
 * an InputMethodManager, and CastManager's shared static state is torn down before the keyboard is
 * hidden.
 */
package app.remote.pairing;

import com.bumptech.glide.manager.m_2;
import solmenia.app.tvremote.application.RemoteApplication;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.connectsdk.service.sessions.LaunchSession;

import app.cast.CastManager;
import app.viewmodel.MainViewModel;

import solmenia.app.tvremote.ui.activity.MainActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final EditText editText;
   public final Object thisRef;
   public final Object dialogRef;

   public DialogClickListener(Object thisRef, Object dialogRef, EditText editText, int action) {
      this.action = action;
      this.thisRef = thisRef;
      this.dialogRef = dialogRef;
      this.editText = editText;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int action = this.action;
      EditText input = this.editText;
      Object second = this.dialogRef;
      Object first = this.thisRef;
      // The casts below throw ClassCastException if thisRef and dialogRef do not match the action
      // the listener was built with.
      switch(action) {
      case 0:
         AndroidTVPairing my = (AndroidTVPairing)first;
         PairingThread pairingThread = (PairingThread)second;
         ((InputMethodManager)my.context.getSystemService("input_method")).toggleSoftInput(1, 0);
         // setSecret throws IllegalStateException if the thread already holds a secret, so a
         // second submit for the same thread fails here before the connector is shown.
         pairingThread.setSecret(input.getText().toString());
         my.connector.show();
         String eventName = my.eventPrefix + "submit_input_pin";
         // Cuts the prefix-plus-suffix name to at most 40 characters; shorter names are kept
         // whole.
         int length = Math.min(40, eventName.length());
         eventName = eventName.substring(0, length);
         Bundle bundle = new Bundle();
         m_2.h().a.logEvent(eventName, bundle);
         break;
      default:
         MainActivity activity = (MainActivity)first;
         InputMethodManager manager = (InputMethodManager)second;
         ArrayList mediaItems = MainActivity.sharedMediaItems;
         MainViewModel viewModel = activity.getViewModelMain();
         Function0 volumeListener = CastManager.volumeListener;
         if(volumeListener != null) {
            volumeListener.invoke();
         }

         NanoHTTPD server = CastManager.mediaServer;
         // Stopping the server and then nulling the static field means a later call finds null and
         // skips the stop.
         if(server != null) {
            server.stop();
            CastManager.mediaServer = null;
         }

         LaunchSession session = CastManager.session;
         if(session != null) {
            session.close(null);
         }

         CastManager.session = null;
         CastManager.mediaControl = null;
         CastManager.disconnect();
         viewModel.isEnabled.setValue(Boolean.valueOf(false));
         manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
      }

   }
}
