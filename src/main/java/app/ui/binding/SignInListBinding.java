/*
 * Binds a sign-in layout backed by a GoogleDriveViewModel: from its signingIn, loading and isEmpty
 * LiveData it hides or shows the sign-in button, the progress bar, the file list and the title.
 * The three LiveData are watched in slots 0, 1 and 2; a change sets bit 1, 2 or 4, and
 * executeBindings then reads only the values and sets only the views whose masks include those
 * bits. The list depends on two values, so a signingIn change can force isEmpty to be read as
 * well.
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
import app.viewmodel.GoogleDriveViewModel;

import tv.remote.universal.wifiremote.R;

public final class SignInListBinding extends BaseSignInBinding {

    public final ProgressBar progressBar;
    public long dirtyFlags;


    public SignInListBinding(View view) {
        // 5 tagged views: 0 root, 1 list, 2 sign-in button, 3 title, 4 progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private SignInListBinding(View view, Object[] bindings) {
        super(null, view, (SignInButton)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[3]);
        this.dirtyFlags = -1L;
        this.signInButton.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.progressBar = (ProgressBar)bindings[4];
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass survive for the next
            // one.
            this.dirtyFlags = 0L;
        }
        GoogleDriveViewModel viewModel = this.viewModel;
        Boolean isEmptyValue = null;
        MutableLiveData isEmpty = null;
        boolean signingInValue;
        boolean notSigningIn;
        boolean hideProgress;
        boolean isEmptyFlag;
        boolean hideTitle;
        // Bits: 1 signingIn, 2 loading, 4 isEmpty, 8 viewModel, 16 full rebind; 31 is any of
        // them.
        if ((31 & flags) != 0) {
            // 29 is 1, 4, 8 and 16, because the list's visibility also depends on isEmpty.
            long signingInDirty = flags & 29;
            if (signingInDirty != 0) {
                MutableLiveData signingIn = null;
                if (viewModel != null) {
                    signingIn = viewModel.signingIn;
                }
                this.updateLiveDataRegistration(0, signingIn);
                // A missing model or a null value counts as not signing in.
                signingInValue = ViewDataBinding.safeUnbox(signingIn != null ? (Boolean)signingIn.getValue() : null);
                notSigningIn = !signingInValue;

                if (signingInDirty != 0) {
                    // Bit 32 is set while signing in, so the block after this reads isEmpty even
                    // if only signingIn changed.
                    flags |= notSigningIn ? 64 : 32;
                }
            } else {
                signingInValue = false;
                notSigningIn = false;
            }
            // 26 is 2, 8 and 16: loading changed, or a wider rebind.
            if ((26 & flags) != 0) {
                MutableLiveData loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                this.updateLiveDataRegistration(1, loading);
                // Progress is hidden while loading is false or null.
                hideProgress = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading != null ? (Boolean)loading.getValue() : null));
            } else {
                hideProgress = false;
            }
            // 28 is 4, 8 and 16 for isEmpty.
            if ((28 & flags) != 0) {
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                }
                this.updateLiveDataRegistration(2, isEmpty);
                if (isEmpty != null) {
                    isEmptyValue = (Boolean)isEmpty.getValue();
                }
                isEmptyFlag = ViewDataBinding.safeUnbox(isEmptyValue);
                // The title is the empty-state view, hidden when isEmpty is false or null.
                hideTitle = ViewDataBinding.safeUnbox(!isEmptyFlag);
            } else {
                isEmptyValue = null;
                isEmptyFlag = false;
                hideTitle = false;
            }
        } else {
            signingInValue = false;
            notSigningIn = false;
            hideProgress = false;
            isEmptyValue = null;
            isEmptyFlag = false;
            hideTitle = false;
        }
        // The list also depends on isEmpty when the user is signing in
        if ((flags & 32) != 0) {
            // Example: only signingIn turns true, so flags go from 1 to 33; mask 28 misses, this
            // block reads isEmpty as false, and the list is shown while the sign-in button is
            // hidden.
            if (viewModel != null) {
                isEmpty = viewModel.isEmpty;
            }
            this.updateLiveDataRegistration(2, isEmpty);
            // If the model has no isEmpty LiveData, the value read earlier, or null, is used; null
            // unboxes to false.
            isEmptyFlag = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean)isEmpty.getValue() : isEmptyValue);
        }
        long listDirty = 29 & flags;
        // The list is hidden when not signing in, otherwise when there are no files; with none
        // of 29 set it is left untouched.
        boolean hideList = listDirty != 0 ? notSigningIn ? true : isEmptyFlag : false;
        // 25 is 1, 8 and 16: the button is hidden exactly while signing in.
        if ((flags & 25) != 0) {
            ViewBindings.setHidden(this.signInButton, signingInValue);
        }
        // Only loading or a wider rebind updates the progress bar.
        if ((flags & 26) != 0) {
            ViewBindings.setHidden(this.progressBar, hideProgress);
        }
        if (listDirty != 0) {
            ViewBindings.setHidden(this.listView, hideList);
        }
        // The title follows isEmpty alone, so a signingIn change leaves it untouched.
        if ((28 & flags) != 0) {
            ViewBindings.setHidden(this.titleView, hideTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the next pass sets all four views.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is signingIn (bit 1), 1 loading (bit 2 via onLoadingChanged), 2 isEmpty (bit 4
        // via onEmptyChanged); only fieldId 0, a value change, counts.
        switch (localFieldId) {
        case 0:
            MutableLiveData liveData0 = (MutableLiveData)obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        case 1:
            MutableLiveData liveData1 = (MutableLiveData)obj;
            return this.onLoadingChanged(fieldId);
        case 2:
            MutableLiveData liveData2 = (MutableLiveData)obj;
            return this.onEmptyChanged(fieldId);
        default:
            return false;
        }
    }

    /**
     * Setting bit 4 makes the next pass update the list and the title.
     */
    public final boolean onEmptyChanged(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Setting bit 2 makes the next pass update only the progress bar.
     */
    public final boolean onLoadingChanged(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }
}
