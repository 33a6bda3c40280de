/*
 * Shows or hides a progress bar, a title and a list from three Boolean LiveData on the view model:
 * loaded in slot 0 with bit 0x1, loading in slot 1 with 0x2, and empty in slot 2 with 0x4. Masks
 * also include 0x8 and the full-rebind bit 0x10. executeBindings works on a local copy of the bits
 * and adds derived bits 32 to 256 to it, which decide whether the empty value needs to be read at
 * all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ProgressViewModel;

import tv.remote.universal.wifiremote.R;

public final class ProgressRecyclerBinding extends TextRecyclerBinding
{
	public long mDirtyFlags;
	public final ProgressBar progressBar;
	
	public ProgressRecyclerBinding(View view)
	{
		// Slots: root layout 0, list 1, title 2, progress bar 3.
		this(view, mapBindings(null, view, 4, null, null));
	}
	
	private ProgressRecyclerBinding(View view, Object[] o)
	{
		super(view, (TextView)o[2], (RecyclerView)o[1], null);
		this.mDirtyFlags = -1;
		((ConstraintLayout)o[0]).setTag(null);
		(this.progressBar = (ProgressBar)o[3]).setTag(null);
		this.titleView.setTag(null);
		this.recyclerView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}
	
	@Override
	public final void executeBindings()
	{
		long dirty = 0L;
		synchronized(this) {
			dirty = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		
		ProgressViewModel vm = viewModel;
		boolean titleHidden = false;
		boolean empty;
		boolean notEmpty;
		boolean progressHidden;
		
		if ((dirty & 31L) != 0L) {
			// isEmpty
			long emptyFlags = dirty & 29L;
			if (emptyFlags != 0L) {
				MutableLiveData isEmpty = null;
				if (vm != null) {
					isEmpty = vm.loaded;
				}
				updateLiveDataRegistration(0, isEmpty);
				empty = safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
				// Derived bits go only into the local copy: loaded true adds 64 and 128, and
				// loaded false adds 32 and 256.
				if (emptyFlags != 0L) {
					if (empty) {
						dirty |= 64L;
					}
					else {
						dirty |= 32L;
					}
				}
				notEmpty = !empty;
				if ((dirty & 29L) != 0L) {
					dirty |= notEmpty ? 256L : 128L;
				}
			}
			else {
				empty = false;
				notEmpty = false;
			}
			// hasItems
			if ((dirty & 26L) != 0L) {
				MutableLiveData hasItems = null;
				if (vm != null) {
					hasItems = vm.loading;
				}
				this.updateLiveDataRegistration(1, hasItems);
				// Progress shows only while loading is true; null counts as false, so it stays
				// hidden.
				progressHidden = safeUnbox(!safeUnbox(hasItems != null ? (Boolean) hasItems.getValue() : null));
			}
			else {
				progressHidden = false;
			}
		}
		else {
			empty = false;
			notEmpty = false;
			progressHidden = false;
		}
		
		// loading, only read when the title or list visibility depends on it
		boolean loadingValue;
		boolean notLoading;
		// 0xC0 is set only when loaded is true, so the empty value is read, and slot 2
		// re-registered, only then; with loaded false the list hides whatever empty holds.
		if ((dirty & 0xC0L) != 0L) {
			MutableLiveData loading = null;
			if (vm != null) {
				loading = vm.empty;
			}
			updateLiveDataRegistration(2, loading);
			loadingValue = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
			if ((dirty & 0x40L) != 0L) {
				notLoading = !loadingValue;
			}
			else {
				notLoading = false;
			}
		}
		else {
			loadingValue = false;
			notLoading = false;
		}
		
		long visibilityFlags = dirty & 29L;
		boolean listHidden;
		if (visibilityFlags != 0L) {
			// e.g. loaded true and empty false gives notLoading true, so the title hides and the
			// list shows; loaded true and empty true shows the title and hides the list.
			if (empty) {
				// Title hides only when loaded and not empty; otherwise it stays
				// shown.
				titleHidden = notLoading;
			}
			// List hides while not loaded, or once loaded when empty.
			listHidden = notEmpty ? true : loadingValue;
		}
		else {
			listHidden = false;
		}
		
		// 26 is bits 2, 8 and 16, so the progress bar updates only on loading changes or wider
		// rebinds.
		if ((dirty & 26L) != 0L) {
			ViewBindings.setHidden(this.progressBar, progressHidden);
		}
		
		if (visibilityFlags != 0L) {
			ViewBindings.setHidden(this.titleView, titleHidden);
			ViewBindings.setHidden(this.recyclerView, listHidden);
		}
	}
	
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			return mDirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll()
	{
		synchronized(this)
		{
			// 0x10 is in every mask, so all three views update on the next pass.
			mDirtyFlags = 0x10;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable setter is left in this class: its users set the field and mark it dirty.
		return false;
	}

	@Override
	public final boolean onFieldChange(final int i, final Object exec, final int j)
	{
		switch (i)
		{
			default:
			{
				return false;
			}
			// Slot 2 holds the empty LiveData and slot 1 the loading LiveData, as registered in
			// executeBindings.
			case 2:
			{
				final MutableLiveData loadingData = (MutableLiveData) exec;
				return this.onChangeLoading(j);
			}
			case 1:
			{
				final MutableLiveData itemsData = (MutableLiveData) exec;
				return this.onChangeItems(j);
			}
			case 0:
			{
				final MutableLiveData emptyData = (MutableLiveData) exec;
				if (j == 0)
				{
					synchronized (this)
					{
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
		}
	}
	public final boolean onChangeLoading(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	public final boolean onChangeItems(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
