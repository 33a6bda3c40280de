/*
 * Abstract binding base for a media player screen. It holds the next, play and previous buttons,
 * the seek bar, ad container, shadow and pager, plus a MediaListViewModel with three observable
 * field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.MediaListViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public MediaListViewModel mViewModel;
    public final ImageButton buttonNext;
    public final ImageButton playButton;
    public final ImageButton buttonPrevious;
    public final LinearLayout layoutAds;
    public final SeekBar seekBar;
    public final ImageView topShadow;
    public final ViewPager2 viewPager;
    /** buttonNext and buttonPrevious under the names SlidePhotoActivity and its updater use. */
    public final ImageButton nextButton;
    public final ImageButton previousButton;

    public PlayerControlsBinding(Object _bindingComponent, View _root, ImageButton buttonNext, ImageButton playButton, ImageButton buttonPrevious, LinearLayout layoutAds, SeekBar seekBar, ImageView top_shadow, ViewPager2 view_pager) {
        super(_bindingComponent, _root, 3);
        this.buttonNext = buttonNext;
        this.playButton = playButton;
        this.buttonPrevious = buttonPrevious;
        this.layoutAds = layoutAds;
        this.seekBar = seekBar;
        this.topShadow = top_shadow;
        this.viewPager = view_pager;
        // The aliases refer to the same button objects, so a listener set through either name acts
        // on one view.
        this.nextButton = buttonNext;
        this.previousButton = buttonPrevious;
    }

    /** The layout's root view, as SlidePhotoActivity names it. */
    public final View getRootLayout() {
        return getRoot();
    }

    /**
     * Returns the field as it was set; it can be null before setViewModel is called.
     */
    public final MediaListViewModel getViewModel() {
        return mViewModel;
    }

    /** Sets the binding variable and rebinds every view to it. */
    public final void setViewModel(MediaListViewModel viewModel) {
        mViewModel = viewModel;
        // invalidateAll marks every view dirty rather than one variable bit, so the whole layout
        // rebinds against the new model, even a null one.
        invalidateAll();
    }
}
