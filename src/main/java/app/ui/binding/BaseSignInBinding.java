/*
 * Abstract data-binding base for a sign-in layout with a SignInButton, a RecyclerView list and a
 * title TextView, plus the GoogleDriveViewModel a subclass reads to show or hide them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.GoogleDriveViewModel;

import com.google.android.gms.common.SignInButton;

public abstract class BaseSignInBinding extends ViewDataBinding {

    public BaseSignInBinding(Object obj, View view, SignInButton signInButton,
    RecyclerView listView, TextView titleView) {
        // 3 observed slots: SignInListBinding registers slots 0 to 2 for its signing-in, loading
        // and empty LiveData.
        super(obj, view, 3);
        this.signInButton = signInButton;
        this.listView = listView;
        this.titleView = titleView;
    }
    public static final int UNSET = 0;
    public final SignInButton signInButton;

    public final RecyclerView listView;

    public final TextView titleView;
    public GoogleDriveViewModel viewModel;


}
