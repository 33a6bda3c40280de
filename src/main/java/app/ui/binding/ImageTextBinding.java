/*
 * Binds a row with a button icon, a clickable root, an image view with a rounded background and a
 * header text from a view-options model. Five LiveData fields are observed in slots 0 to 4
 * (hidden, background, padding, icon, header), and each change sets its own bit in mDirtyFlags.
 * Bits 0x20 and 0x40 track the two listeners, and 0x100 is a full rebind. executeBindings reads
 * only the LiveData whose bits are set, then applies each value to its view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.ViewBindings;
import app.viewmodel.ViewOptionsViewModel;

import tv.remote.universal.wifiremote.R;

public final class ImageTextBinding extends ClickableImageButtonBinding
{
	public long mDirtyFlags;
	public final ConstraintLayout rootLayout;
	public final ImageView imageView;
	public final TextView textView;
	
	public ImageTextBinding(View view)
	{
		// Four slots: root layout 0, image view 1, text view 2, image button 3.
		this(view, mapBindings(null, view, 4, null, null));
	}
	
	private ImageTextBinding(View view, Object[] rv)
	{
		super(null, view, (ImageButton)rv[3]);
		mDirtyFlags = -1L;
		
		// Binding to imageButton
		imageButton.setTag(null);
		
		rootLayout = (ConstraintLayout)rv[0];
		rootLayout.setTag(null);
		
		imageView = (ImageView)rv[1];
		imageView.setTag(null);
		
		textView = (TextView)rv[2];
		textView.setTag(null);
		
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings()
	{
		long hotFlags = 0;
		synchronized(this)
		{
			hotFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		
		boolean disabled = false;
		// For android background
		int background = 0;
		int padding = 0;
		int icon = 0;
		String header = null;
		View.OnClickListener clickListener = this.clickListener;
		View.OnClickListener clickHandler = this.clickHandler;
		ViewOptionsViewModel viewModel = this.viewModel;
		
		// 0x19F covers the five LiveData bits plus 0x80 and 0x100; each inner mask is one LiveData
		// bit plus those two, e.g. 0x181 for hidden.
		if ((hotFlags & 0x19FL) != 0L) {
			// hidden
			if ((hotFlags & 0x181L) != 0L) {
				MutableLiveData hiddenData = null;
				if (viewModel != null) {
					hiddenData = viewModel.hidden;
				}
				// Moves slot 0's observer to the current model's hidden data, or drops it when the
				// model is null.
				updateLiveDataRegistration(0, hiddenData);
				Boolean value = hiddenData != null ? (Boolean) hiddenData.getValue() : null;
				// A null model or value gives false, so the header text stays shown.
				disabled =	safeUnbox(value);
			}
			// background
			if ((hotFlags & 0x182L) != 0L) {
				MutableLiveData backgroundData = null;
				if (viewModel != null) {
					backgroundData = viewModel.background;
				}
				updateLiveDataRegistration(1, backgroundData);
				Integer exec = backgroundData != null ? (Integer) backgroundData.getValue() : null;
				background = safeUnbox(exec);
			}
			// padding
			if ((hotFlags & 0x184L) != 0L) {
				MutableLiveData paddingData = null;
				if (viewModel != null) {
					paddingData = viewModel.padding;
				}
				updateLiveDataRegistration(2, paddingData);
				Integer exec = paddingData != null ? (Integer) paddingData.getValue() : null;
				padding = safeUnbox(exec);
			}
			// icon
			if ((hotFlags & 0x188L) != 0L) {
				MutableLiveData iconData = null;
				if (viewModel != null) {
					iconData = viewModel.icon;
				}
				updateLiveDataRegistration(3, iconData);
				Integer exec = iconData != null ? (Integer) iconData.getValue() : null;
				icon = safeUnbox(exec);
			}
			// header
			if ((hotFlags & 0x190L) != 0L) {
				MutableLiveData hdr = null;
				if (viewModel != null) {
					hdr = viewModel.header;
				}
				updateLiveDataRegistration(4, hdr);
				if (hdr != null) {
					header = (String) hdr.getValue();
				}
				else {
					header = null;
				}
			}
		}
		// set clickListener
		if ((hotFlags & 0x120L) != 0L) {
			// 0x120 is the listener bit 0x20 plus full rebind: clickListener goes on the image
			// button, and clickHandler goes on the root layout under 0x140.
			this.imageButton.setOnClickListener(clickListener);
		}
		// image button icon
		if ((hotFlags & 0x188L) != 0L) {
			ViewBindings.setImageResource(imageButton, icon);
		}
		// root layout click listener
		if ((hotFlags & 0x140L) != 0L) {
			this.rootLayout.setOnClickListener(clickHandler);
		}
		// image resource
		if ((hotFlags & 0x184L) != 0L) {
			ImageView view = this.imageView;
			// The integer from the padding LiveData is what is passed as the image resource id
			// here; it is 0 when the model or value is null.
			view.setImageResource(padding);
		}
		// image background
		if ((hotFlags & 0x182L) != 0L) {
			// Applies the background integer with a corner argument of 0.
			ViewBindings.setRoundedBackground(imageView, background, 0.0F);
		}
		// text & visibility
		if ((hotFlags & 0x190L) != 0L) {
			TextViewBindingAdapter.setText(this.textView, header);
		}
		if ((hotFlags & 0x181L) != 0L) {
			// The hidden value controls the header text view, not the image.
			ViewBindings.setHidden(this.textView, disabled);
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
			// Replaces any pending bits with 0x100 alone, which every mask in executeBindings
			// includes.
			mDirtyFlags = 0x100;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 10 is the only one accepted; it routes to setClickListener.
		if (10 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2)
	{
		// n is the index of the observed LiveData field
		switch (n)
		{
			default:
			{
				return false;
			}
			// Slot numbers match the updateLiveDataRegistration calls, and each case sets the bit
			// of that slot's value whatever the helper is called, e.g. slot 4, the header, sets
			// 0x10 through onChangeEnabled.
			case 4:
			{
				final MutableLiveData headerData = (MutableLiveData) o;
				return this.onChangeEnabled(n2);
			}
			case 3:
			{
				final MutableLiveData iconData = (MutableLiveData) o;
				return this.onChangeTitle(n2);
			}
			case 2:
			{
				final MutableLiveData paddingData = (MutableLiveData) o;
				return this.onChangeIcon(n2);
			}
			case 1:
			{
				final MutableLiveData backgroundData = (MutableLiveData) o;
				return this.onChangeProgress(n2);
			}
			case 0:
			{
				final MutableLiveData hiddenData = (MutableLiveData) o;
				if (n2 == 0)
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
	@Override
	public final void setClickListener(final View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			// 0x20 makes the next pass re-set the image button's listener.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
	
	/**
	 * Sets the header bit 0x10.
	 */
	public final boolean onChangeEnabled(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the background bit 0x2.
	 */
	public final boolean onChangeProgress(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the icon bit 0x8.
	 */
	public final boolean onChangeTitle(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the padding bit 0x4.
	 */
	public final boolean onChangeIcon(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
}
