/*
 * Binds a card whose button shows an icon from the action view model and whose image view shows a
 * picture decoded from the model's title string. LiveData observers and setClickListener set bits
 * in mDirtyFlags, and requestRebind schedules executeBindings. That pass clears the bits under the
 * lock and touches only the views whose bits were set, while bit 32 from invalidateAll forces
 * every update.
 */
package app.ui.binding;

import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ActionViewModel;

import com.bumptech.glide.Glide;

import tv.remote.universal.wifiremote.R;

public final class ImageCardBinding extends ImageButtonBinding
{
	public long mDirtyFlags;
	public final ConstraintLayout rootLayout;
	public final ImageView imageView;
	
	public ImageCardBinding(View view)
	{
		// Three view slots are mapped: root layout at 0, image view at 1, button at 2.
		this(view, mapBindings(null, view, 3, null, null));
	}
	
	private ImageCardBinding(View view, Object[] rv)
	{
		super(null, view, (ImageButton)rv[2]);
		this.mDirtyFlags = -1;
		this.imageButton.setTag(null);
		(this.rootLayout = (ConstraintLayout)rv[0]).setTag(null);
		(this.imageView = (ImageView)rv[1]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		View.OnClickListener backListener = clickListener;
		int iconRes;
		View.OnClickListener menuListener = menuClickListener;
		ActionViewModel vm = viewModel;
		String imageBase64;
		// 51 is bits 1, 2, 16 and 32; 49 drops the title bit 2 and 50 drops the icon bit 1, so
		// each LiveData is read only when it changed or a wider rebind is pending.
		if ((dirtyFlags & 51) != 0)
		{
			if ((dirtyFlags & 49) != 0)
			{
				MutableLiveData icon = null;
				if (vm != null)
				{
					icon = vm.icon;
				}
				// Moves slot 0's observer to the current model's icon, or drops it when the model
				// is null.
				updateLiveDataRegistration(0, icon);
				Integer exec = icon != null ? (Integer) icon.getValue() : null;
				iconRes = safeUnbox(exec);
			}
			else
			{
				iconRes = 0;
			}
			if ((dirtyFlags & 50) != 0)
			{
				MutableLiveData title = null;
				if (vm != null)
				{
					title = vm.title;
				}
				updateLiveDataRegistration(1, title);
				imageBase64 = title != null? (String) title.getValue() : null;
			}
			else
			{
				imageBase64 = null;
			}
		}
		else
		{
			imageBase64 = null;
			iconRes = 0;
		}
		
		// 40 is bits 8 and 32: the listener given to setClickListener goes on the image button,
		// while clickListener goes on the root layout under bits 4 and 32.
		if ((dirtyFlags & 40) != 0)
		{
			this.imageButton.setOnClickListener(menuListener);
		}
		if ((dirtyFlags & 49) != 0)
		{
			ViewBindings.setImageResource(this.imageButton, iconRes);
		}
		if ((dirtyFlags & 36) != 0)
		{
			this.rootLayout.setOnClickListener(backListener);
		}
		if ((dirtyFlags & 50) != 0)
		{
			ImageView target = imageView;
			// e.g. null or "" skips the decode, and the image view keeps whatever it showed.
			boolean empty = imageBase64 != null && imageBase64.length() != 0 ? false : true;
			if ((empty ^ true) != false) {
				// Flag 0 is Base64.DEFAULT; Glide then loads the raw bytes into the image view.
				byte[] bytes = Base64.decode(imageBase64, 0);
				Glide.with(target.getContext()).load(bytes).into(target);
			}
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
			mDirtyFlags = 32;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (10 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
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
			case 1:
			{
				final MutableLiveData titleData = (MutableLiveData) exec;
				return this.onChangeDisplay(j);
			}
			case 0:
			{
				final MutableLiveData iconData = (MutableLiveData) exec;
				// LiveData changes arrive with field id 0; any other id is ignored and reports no
				// change.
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
	@Override
	public final void setClickListener(final View.OnClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
		synchronized (this) {
			// Bit 8 makes the next pass re-set the button's listener.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
	
	public final boolean onChangeDisplay(final int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
