/*
 * Binds a title and a subtitle from two String LiveData on a status view model, and puts a click
 * listener on the root layout. primaryStatus is slot 0 with bit 0x1 and secondaryStatus is slot 1
 * with bit 0x2; 0x4 covers the listener, masks also carry 0x8, and 0x10 is a full rebind. The
 * title is hidden while the primary status is null or empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.ViewBindings;
import app.viewmodel.StatusViewModel2;

import tv.remote.universal.wifiremote.R;

public final class TextPairBinding extends ClickBinding
{
	
	public long mDirtyFlags;
	public static final SparseIntArray VIEW_IDS;
	public final RelativeLayout rootLayout;
	public final TextView titleView;
	public final TextView subtitleView;
	
	public TextPairBinding(View view)
	{
		// Four slots: root 0, title 1, subtitle 2, and the image view at 3 through VIEW_IDS.
		this(view, mapBindings(null, view, 4, null, TextPairBinding.VIEW_IDS));
	}
	
	private TextPairBinding(View view, Object[] bindings)
	{
		super(null, view);
		// the image view has an id but no binding expression
		final ImageView imageView = (ImageView)bindings[3];
		this.mDirtyFlags = -1;
		this.rootLayout = (RelativeLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView)bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView)bindings[2];
		this.subtitleView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}
	
	@Override
	public final void executeBindings()
	{
		long flags = 0;
		synchronized(this)
		{
			flags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final View.OnClickListener cl = clickListener;
		final StatusViewModel2 vm = viewModel;
		
		boolean hiddenValue = false;
		String primaryValue = null;
		String secondaryValue = null;
		// 0x1B covers both LiveData bits with 0x8 and 0x10; 0x19 and 0x1A narrow it to the primary
		// and the secondary value.
		if ((flags & 0x1BL) != 0L) {
			// primaryStatus
			if ((flags & 0x19L) != 0L) {
				MutableLiveData primaryStatus = null;
				if (vm != null) {
					primaryStatus = vm.primaryStatus;
				}
				// Moves slot 0's observer to the current model's primaryStatus, or drops it when
				// the model is null.
				this.updateLiveDataRegistration(0, primaryStatus);
				if (primaryStatus != null) {
					primaryValue = (String) primaryStatus.getValue();
				}
				else {
					primaryValue = null;
				}
			}
			if ((flags & 0x19L) != 0L) {
				// hidden while the primary status is empty
				if (vm != null) {
					// Reads the value directly; bit 1, bit 8 or a full rebind
					// updates the hidden state.
					String sValue = (String) vm.primaryStatus.getValue();
					// e.g. null or "" gives true and hides the title, and any non-empty text gives
					// false; with a null model the value stays false and the title stays shown.
					hiddenValue = (sValue == null || sValue.length() == 0);
				}
			}
			
			if ((flags & 0x1AL) != 0) {
				MutableLiveData secondaryStatus = null;
				if (vm != null) {
					secondaryStatus = vm.secondaryStatus;
				}
				this.updateLiveDataRegistration(1, secondaryStatus);
				if (secondaryStatus != null) {
					secondaryValue = (String) secondaryStatus.getValue();
				}
				else {
					secondaryValue = null;
				}
			}
		}
		else {
			secondaryValue = null;
			primaryValue = null;
			hiddenValue = false;
		}
		// 0x14 is the listener bit 0x4 plus full rebind.
		if ((flags & 0x14L) != 0L) {
			this.rootLayout.setOnClickListener(cl);
		}
		if ((flags & 0x19L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, primaryValue);
		}
		if ((flags & 0x19L) != 0L) {
			ViewBindings.setHidden(this.titleView, hiddenValue);
		}
		if ((flags & 0x1AL) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, secondaryValue);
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
			// 0x10 is in every mask, so all views update on the next pass.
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
	public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId)
	{
		switch (localFieldId)
		{
			default:
			{
				return false;
			}
			// Slot 1 is secondaryStatus and sets 0x2 through onChangeSubtitle, while slot 0 is
			// primaryStatus and sets 0x1; LiveData changes arrive with field id 0.
			case 1:
			{
				final MutableLiveData subtitleData = (MutableLiveData) obj;
				return this.onChangeSubtitle(fieldId);
			}
			case 0:
			{
				final MutableLiveData titleData = (MutableLiveData) obj;
				if (fieldId == 0)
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
	
	public final boolean onChangeSubtitle(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	static {
		VIEW_IDS = new SparseIntArray();
		// Only this view needs an entry; mapBindings finds the bound views by their layout tags.
		TextPairBinding.VIEW_IDS.put(R.id.imageview, 3);
	}
}
