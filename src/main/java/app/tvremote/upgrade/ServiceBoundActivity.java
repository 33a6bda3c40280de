/*
 * Base activity that binds to AppService while it is started and relays UI state to the screen
 * through stateLiveData. onStart subscribes a MirrorStateObserver and binds the service. onResume
 * asks for state 100ms later. onStop cancels pendingJob, unbinds and removes the observers, so
 * every start is matched by a cleanup.
 */
package app.tvremote.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.mirror.signin.MirrorStateObserver;

import connections.ServiceConnectionHandler;

import solmenia.app.tvremote.service.AppService;

import kotlinx.coroutines.Job;

import observers.DispatchObserver;

import state.UiState;

public abstract class ServiceBoundActivity extends BannerAdActivity {

    public static final int DEFAULT_STATE = 0;

    public Job pendingJob;

    public final MutableLiveData<UiState> stateLiveData = new MutableLiveData<>();
    /**
     * Starts true and is cleared in onPause.
     */
    public boolean resumed = true;
    public boolean serviceBound;
    /** Set by the first resume's state request; later resumes ask AppService for its state. */
    public boolean initialized;

    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 1);

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 100ms delay on the main looper gives the service binding begun in onStart time to
        // connect before ServiceStateRequest runs.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ServiceStateRequest(this), 100L
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observers are bound to this lifecycle owner and removed again in onStop, so each start
        // adds exactly one observer.
        this.stateLiveData.observe(this, new DispatchObserver(3, new MirrorStateObserver(this)));

        Intent intent = new Intent(this.getApplicationContext(), AppService.class);
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        // Unbinds only when serviceBound is set, since unbinding a connection that is not
        // registered throws IllegalArgumentException.
        if (this.serviceBound) {
            if (this.pendingJob != null) {
                this.pendingJob.cancel(null);
            }
            this.pendingJob = null;
            this.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }

        // Runs even when no service was bound, so observers never pile up across stop/start
        // cycles.
        this.stateLiveData.removeObservers(this);
        super.onStop();
    }
}
