/*
 * Binds a sign-in panel to a GooglePhotosViewModel. isSignedIn hides the sign-in button,
 * hasServerAuthCode shows the progress bar, tokenError shows the title text, and the list is shown
 * only when signed in with no token error. LiveData notifications become bits in mDirtyFlags: 1
 * for isSignedIn, 2 for hasServerAuthCode, 4 for tokenError. invalidateAll sets the full-refresh
 * bit 16, and bit 8 appears in every mask. executeBindings snapshots and clears the bits under the
 * lock, then adds bit 32 or 64 to its local copy to decide whether the token error must be read
 * for the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.SignInButton;

import app.bindingadapters.ViewBindings;
import app.viewmodel.GooglePhotosViewModel;
import tv.remote.universal.wifiremote.BR;
import tv.remote.universal.wifiremote.R;

public final class SignInPanelBinding extends BaseSignInButtonBinding {
    public long mDirtyFlags;
    /**
     * Shown only while hasServerAuthCode is true.
     */
    public final ProgressBar progressBar;

    public SignInPanelBinding(View root) {
        // Five mapped views: 0 is the root, 1 the list, 2 the sign-in button, 3 the title and 4
        // the progress bar.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private SignInPanelBinding(View view, Object[] objArr) {
        super(null, view, (SignInButton) objArr[2], (RecyclerView) objArr[1], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.signInButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.progressBar = (ProgressBar) objArr[4];
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onIndexOneChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onIndexTwoChanged(fieldId);
    }

    public final boolean onIndexOneChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onIndexTwoChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask used in executeBindings, so a full refresh rebinds every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GooglePhotosViewModel viewModel = this.viewModel;
        Boolean tokenErrorValue = null;
        MutableLiveData signIn = null;
        boolean isSignedIn;
        boolean isHidden2;
        boolean progressHidden;
        boolean hasTokenError;
        boolean isHidden3;
        if ((dirtyFlags & 31) != 0) {
            // 29 covers both isSignedIn and tokenError, since the list's visibility depends on
            // both.
            if ((dirtyFlags & 29) != 0) {
                MutableLiveData signedInData = viewModel != null ? viewModel.isSignedIn : null;
                updateLiveDataRegistration(0, signedInData);
                isSignedIn = ViewDataBinding.safeUnbox(signedInData != null ? (Boolean) signedInData.getValue() : null);
                isHidden2 = !isSignedIn;
                // 64: the list is hidden anyway, 32: the token error still decides
                if (isHidden2) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            } else {
                isSignedIn = false;
                isHidden2 = false;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData authCodeData = viewModel != null ? viewModel.hasServerAuthCode : null;
                updateLiveDataRegistration(1, authCodeData);
                // An unset or false auth code hides the progress bar.
                progressHidden = !ViewDataBinding.safeUnbox(authCodeData != null ? (Boolean) authCodeData.getValue() : null);
            } else {
                progressHidden = false;
            }
            if ((dirtyFlags & 28) != 0) {
                signIn = viewModel != null ? viewModel.tokenError : null;
                updateLiveDataRegistration(2, signIn);
                if (signIn != null) {
                    tokenErrorValue = (Boolean) signIn.getValue();
                }
                // An unset token error unboxes to false, so the title stays hidden.
                hasTokenError = ViewDataBinding.safeUnbox(tokenErrorValue);
                isHidden3 = !hasTokenError;
            } else {
                tokenErrorValue = null;
                hasTokenError = false;
                isHidden3 = false;
            }
        } else {
            isSignedIn = false;
            isHidden2 = false;
            progressHidden = false;
            tokenErrorValue = null;
            hasTokenError = false;
            isHidden3 = false;
        }
        // Bit 32 means signed in, so the list depends on the token error even when only isSignedIn
        // changed; the token error is read and slot 2 is registered here. Example: isSignedIn
        // alone becomes true, so flags are 1 and the 28 block is skipped. This block then reads
        // tokenError = true, and the list is hidden.
        if ((dirtyFlags & 32) != 0) {
            if (viewModel != null) {
                signIn = viewModel.tokenError;
            }
            updateLiveDataRegistration(2, signIn);
            // When no LiveData is found, the value read by the 28 block is reused.
            hasTokenError = ViewDataBinding.safeUnbox(signIn != null ? (Boolean) signIn.getValue() : tokenErrorValue);
        }
        long j = dirtyFlags & 29;
        // Hidden when not signed in; otherwise hidden exactly when there is a token error.
        boolean signInPanelHidden = j != 0 ? (isHidden2 ? true : hasTokenError) : false;
        if ((dirtyFlags & 25) != 0) {
            // The sign-in button hides once signed in; an unset value keeps it shown.
            ViewBindings.setHidden(this.signInButton, isSignedIn);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setHidden(this.progressBar, progressHidden);
        }
        if (j != 0) {
            ViewBindings.setHidden(this.listView, signInPanelHidden);
        }
        // The title is shown only while tokenError is true.
        if ((dirtyFlags & 28) != 0) {
            ViewBindings.setHidden(this.titleView, isHidden3);
        }
    }
}
