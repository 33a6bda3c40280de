/*
 * Handles taps on the apps screen. Whatever the mode, a tap opens page 3 of the host activity and
 * then logs an analytics event with an empty parameter bundle; the event name comes from
 * EventNameBuilder. Both mode branches run the same steps, so changing only one of them makes the
 * modes diverge.
 */
package app.ui.apps;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import app.notification.EventNameBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.apps.AppsFragment;

import host.RemoteHost;

import kotlin.jvm.internal.Intrinsics;

public final class AppsTapListener implements View.OnClickListener {

	public final AppsFragment fragment;
	public final int mode;

	public AppsTapListener(AppsFragment fragment,int mode){
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override public final void onClick(View view) {
		switch (mode){
			case 0:
			{

				int ieReqCode = AppsFragment.STATE;
				AppsFragment owner = fragment;
				// Fails fast when the fragment reference is null, before any navigation or
				// logging.
				Intrinsics.checkNotNullParameter(owner, "this$0");
				RemoteHost remoteAct = owner.remoteHost;
				// With no host attached the page switch is skipped but the event is still logged.
				// A host that is not a MainActivity throws on the cast.
				if (remoteAct != null) {
					MainActivity.showPage((MainActivity) remoteAct, 3);
				}

				String eventName = EventNameBuilder.substringChecked(40,14,"zz_tap_connect",0,"this as java.lang.String\u2026ing(startIndex, endIndex)");
				Bundle val = new Bundle();
				RemoteApplication application = RemoteApplication.instance;

				FirebaseAnalytics r = m_2.h().a;

				// An unset analytics instance throws UninitializedPropertyAccessException only
				// after the page has already been shown, so navigation happens even when logging
				// fails.
				if (r == null) {
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
				}

				r.logEvent(eventName,val);

				break;
			}
			default:
			{

				int ieReqCode = AppsFragment.STATE;
				AppsFragment owner = fragment;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				RemoteHost remoteAct = owner.remoteHost;
				if (remoteAct != null) {
					MainActivity.showPage((MainActivity) remoteAct, 3);
				}

				String eventName = EventNameBuilder.substringChecked(40,14,"zz_tap_connect",0,"this as java.lang.String\u2026ing(startIndex, endIndex)");
				Bundle val = new Bundle();
				RemoteApplication application = RemoteApplication.instance;

				FirebaseAnalytics r = m_2.h().a;

				if (r == null) {
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
				}

				r.logEvent(eventName,val);

				break;
			}
		}
	}
}
