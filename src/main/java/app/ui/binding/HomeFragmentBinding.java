/*
 * Binds a home screen layout to an AdViewModel and paints its icons and labels in one tint color.
 * The constructor maps the layout's views into a 30-slot array, hands the buttons, images and ad
 * views to NativeAdBinding, keeps nine TextViews itself, then marks everything dirty. A rebind
 * runs executeBindings, which reads the view model's tintColor LiveData, re-registers its observer
 * and applies the color to nine images and nine texts. onFieldChange turns a change of that
 * LiveData into dirty bit 1, and dirtyFlags, guarded by synchronizing on this, carries pending
 * work between calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.ads.nativetemplates.TemplateView;

import app.bindingadapters.ViewBindings;
import app.viewmodel.AdViewModel;

import tv.remote.universal.wifiremote.R;

public final class HomeFragmentBinding extends NativeAdBinding {
    /**
     * Maps view ids to slots 19 to 29 of the binding array; mapBindings fills slots 0 to 18 from
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means tintColor changed and bit 4 means a full rebind; executeBindings tests them
     * through mask 7.
     */
    public long dirtyFlags;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final TextView descriptionText;

    public final TextView footerText;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView counterText;

    public final TextView versionText;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_native_ad, 19);
        sViewsWithIds.put(R.id.native_ad_layout, 20);
        sViewsWithIds.put(R.id.btn_photo, 21);
        sViewsWithIds.put(R.id.btn_video, 22);
        sViewsWithIds.put(R.id.btn_mirror, 23);
        sViewsWithIds.put(R.id.btn_audio, 24);
        sViewsWithIds.put(R.id.btn_iptv, 25);
        sViewsWithIds.put(R.id.btn_google_drive, 26);
        sViewsWithIds.put(R.id.btn_google_photos, 27);
        sViewsWithIds.put(R.id.btn_image_online, 28);
        sViewsWithIds.put(R.id.btn_youtube, 29);
    }

    public HomeFragmentBinding(View view) {
        // 30 is the array size, one more than the highest slot, 29.
        this(view, ViewDataBinding.mapBindings(null, view, 30, null, sViewsWithIds));
    }

    private HomeFragmentBinding(View view, Object[] bindings) {
        // Slot order is fixed: for example, slot 24 is btn_audio and goes first, and slot 26 is
        // btn_google_drive and goes second. A wrong index casts the wrong view or throws
        // ClassCastException.
        super(null, view, (Button) bindings[24], (Button) bindings[26], (Button) bindings[27], (Button) bindings[28], (Button) bindings[25], (Button) bindings[23], (Button) bindings[21], (Button) bindings[22], (Button) bindings[29], (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[15], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[17], (LinearLayout) bindings[19], (TemplateView) bindings[20]);
        // -1 sets every bit during construction; invalidateAll below replaces it with 4.
        this.dirtyFlags = -1;
        // Clearing the tags drops the binding markers now that the views are held in fields.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.imageSeven.setTag(null);
        this.imageEight.setTag(null);
        this.imageNine.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[10];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[12];
        this.subtitleText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[14];
        this.statusText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[16];
        this.descriptionText = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[18];
        this.footerText = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[2];
        this.hintText = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) bindings[4];
        this.errorText = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) bindings[6];
        this.counterText = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) bindings[8];
        this.versionText = textView9;
        textView9.setTag(null);
        // Lets the framework find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int color;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdViewModel adViewModel = this.viewModel;
        if ((flags & 7) != 0) {
            MutableLiveData colorLiveData = null;
            if (adViewModel != null) {
                colorLiveData = adViewModel.tintColor;
            }
            // Re-registers the observer on the current LiveData, so a new view model's tintColor
            // is watched and the previous one is dropped.
            updateLiveDataRegistration(0, colorLiveData);
            // safeUnbox turns a null view model, LiveData or value into 0, so color 0 is applied
            // in that case.
            color = safeUnbox(colorLiveData != null ? (Integer) colorLiveData.getValue() : null);
        } else {
            // This value is never applied, because the block below runs under the same mask.
            color = 0;
        }
        if ((flags & 7) != 0) {
            ViewBindings.setTint(this.imageOne, color);
            ViewBindings.setTint(this.imageTwo, color);
            ViewBindings.setTint(this.imageThree, color);
            ViewBindings.setTint(this.imageFour, color);
            ViewBindings.setTint(this.imageFive, color);
            ViewBindings.setTint(this.imageSix, color);
            ViewBindings.setTint(this.imageSeven, color);
            ViewBindings.setTint(this.imageEight, color);
            ViewBindings.setTint(this.imageNine, color);
            ViewBindings.setTextColor(this.titleText, color);
            ViewBindings.setTextColor(this.subtitleText, color);
            ViewBindings.setTextColor(this.statusText, color);
            ViewBindings.setTextColor(this.descriptionText, color);
            ViewBindings.setTextColor(this.footerText, color);
            ViewBindings.setTextColor(this.hintText, color);
            ViewBindings.setTextColor(this.errorText, color);
            ViewBindings.setTextColor(this.counterText, color);
            ViewBindings.setTextColor(this.versionText, color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set; it falls inside mask 7, so the next executeBindings repaints all
            // eighteen views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Always returns false, so ViewDataBinding.setVariable calls for this layout are ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the tintColor LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 marks a whole-value change, and returning true lets the base class schedule a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
