/*
 * Base binding for the remote screen, holding seven child bindings, one per TV family, and a
 * RemoteControlViewModel. inflate is the entry point: it inflates the layout and wraps it in
 * RemoteControlBinding, which passes the child bindings through the constructor. The getters
 * return those children under family names; five of them share the RemoteControlBinding2 type,
 * while Fire TV and Roku have their own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.RemoteControlViewModel;
import tv.remote.universal.wifiremote.R;

public abstract class MainContentBinding extends ViewDataBinding {
    public static final int MAX_FLAG = 0;

    public RemoteControlViewModel viewModel;

    public MainContentBinding(Object bindingComponent, View root, RemoteControlBinding2 firstView, RemoteControlBinding4 secondView, RemoteControlBinding2 thirdView, ControlPanelBinding fourthView, RemoteControlBinding2 fifthView, RemoteControlBinding2 sixthView, RemoteControlBinding2 seventhView) {
        // Reserves 17 local field slots for values the subclass observes.
        super(bindingComponent, root, 17);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    public final RemoteControlBinding2 firstView;

    public final RemoteControlBinding4 secondView;

    public final RemoteControlBinding2 thirdView;

    public final ControlPanelBinding fourthView;

    public final RemoteControlBinding2 fifthView;

    public final RemoteControlBinding2 sixthView;

    public final RemoteControlBinding2 seventhView;

    /** Inflates fragment_remote (the seven remote layouts) and binds it. */
    public static MainContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns the parent instead of the
        // inflated layout, and that is the view RemoteControlBinding receives.
        return new RemoteControlBinding(inflater.inflate(R.layout.fragment_remote, parent, attachToParent));
    }

    // The remote layout of each TV family, under the names the remote screen uses.

    public RemoteControlBinding2 getLayoutAndroidtv() {
        return firstView;
    }

    public RemoteControlBinding4 getLayoutFiretv() {
        return secondView;
    }

    public RemoteControlBinding2 getLayoutLg() {
        return thirdView;
    }

    public ControlPanelBinding getLayoutRoku() {
        return fourthView;
    }

    public RemoteControlBinding2 getLayoutSamsung() {
        return fifthView;
    }

    public RemoteControlBinding2 getLayoutSony() {
        return sixthView;
    }

    public RemoteControlBinding2 getLayoutGarralia() {
        return seventhView;
    }
}
