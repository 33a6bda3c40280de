/*
 * Turns network callbacks into Boolean values posted to the NetworkStatusLiveData it was given. In
 * mode 0, true is posted as soon as a network becomes available. In mode 1, true is posted only
 * once a network reports both internet and validated capabilities. In every mode, false is posted
 * when a network is lost.
 */
package app.bindingadapters;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Listens to changes in the connectivity of the device.
 * Mode 0 reports availability, mode 1 reports validated internet capability.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final NetworkStatusLiveData listener;

    public ConnectivityCallback(NetworkStatusLiveData listener, int mode) {
        super();
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        // Any mode other than 0 hands the event to the base class, which posts nothing.
        if (mode == 0) {
            listener.postValue(Boolean.TRUE);
        } else {
            super.onAvailable(network);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        if (mode == 1) {
            boolean hasInternetCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            boolean isValidatedCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

            // A network with internet but not yet validated posts nothing here, and this branch
            // never posts false, so in mode 1 the value only turns false through onLost.
            if (hasInternetCapability && isValidatedCapability) {
                listener.postValue(Boolean.TRUE);
            }
        } else {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        // This runs in every mode, including values other than 0 and 1.
        listener.postValue(Boolean.FALSE);
    }
}
