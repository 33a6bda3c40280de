/*
 * Wraps a scan setup layout of fourteen views that has no binding expressions. The constructor
 * only captures the views and clears their tags, and executeBindings just clears the dirty bit.
 * VIEW_IDS maps each view id to its slot in the array that mapBindings fills, and the constructor
 * hands those slots to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.hoang8f.android.segmented.SegmentedGroup;

import tv.remote.universal.wifiremote.R;

public final class ScanSetupBinding extends SegmentedBinding
{
	public long mDirtyFlags;
	public static final SparseIntArray VIEW_IDS;
	
	public ScanSetupBinding(View view)
	{
		// 14 slots: the root at 0 and the thirteen ids of VIEW_IDS at 1 to 13.
		this(view, mapBindings(null, view, 14, null, VIEW_IDS));
	}
	
	private ScanSetupBinding(View view, Object[] v)
	{
		// Arguments follow alphabetical order of the view ids, not slot order, e.g. btn_scan at
		// slot 11 comes first and textview_steps at slot 7 last, so a new view needs its slot here
		// and its entry in VIEW_IDS to agree.
		super(null, view, (Button)v[11], (Button)v[13], (Button)v[9], (EditText)v[12], (LinearLayout)v[10], (RelativeLayout)v[1], (RelativeLayout)v[8], (RadioButton)v[3], (RadioButton)v[5], (RadioButton)v[4], (SegmentedGroup)v[2], (TextView)v[6], (TextView)v[7]);
		this.mDirtyFlags = -1L;
		((RelativeLayout)v[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}
	
	@Override
	public final void executeBindings()
	{
		
		synchronized(this) {
			this.mDirtyFlags = 0L;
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
			// Any nonzero value keeps hasPendingBindings true until the next executeBindings
			// clears it.
			mDirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables.
		return true;
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}
	
	static {
		VIEW_IDS = new SparseIntArray();
		ScanSetupBinding.VIEW_IDS.put(R.id.layout_segmented, 1);
		ScanSetupBinding.VIEW_IDS.put(R.id.segmented_type, 2);
		ScanSetupBinding.VIEW_IDS.put(R.id.radio_direct, 3);
		ScanSetupBinding.VIEW_IDS.put(R.id.radio_web, 4);
		ScanSetupBinding.VIEW_IDS.put(R.id.radio_miracast, 5);
		ScanSetupBinding.VIEW_IDS.put(R.id.textview_alert, 6);
		ScanSetupBinding.VIEW_IDS.put(R.id.textview_steps, 7);
		ScanSetupBinding.VIEW_IDS.put(R.id.layout_tutorial, 8);
		ScanSetupBinding.VIEW_IDS.put(R.id.btn_tutorial, 9);
		ScanSetupBinding.VIEW_IDS.put(R.id.layout_input, 10);
		ScanSetupBinding.VIEW_IDS.put(R.id.btn_scan, 11);
		ScanSetupBinding.VIEW_IDS.put(R.id.edittext_input, 12);
		ScanSetupBinding.VIEW_IDS.put(R.id.btn_start, 13);
	}
}
