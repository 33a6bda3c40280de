/*
 * Abstract data-binding base with a SignInButton, a RecyclerView list and a title TextView, like
 * the Drive sign-in base, but holding a GooglePhotosViewModel instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.GooglePhotosViewModel;

import com.google.android.gms.common.SignInButton;

public abstract class BaseSignInButtonBinding extends ViewDataBinding {

    public BaseSignInButtonBinding(Object obj, View view, SignInButton signInButton,
    RecyclerView listView, TextView titleView) {
        // 3 is the number of observed LiveData slots a subclass may register.
        super(obj, view, 3);
        this.signInButton = signInButton;
        this.listView = listView;
        this.titleView = titleView;
    }
    public static final int UNSET = 0;
    public final SignInButton signInButton;

    public final RecyclerView listView;

    public final TextView titleView;
    public GooglePhotosViewModel viewModel;


}
