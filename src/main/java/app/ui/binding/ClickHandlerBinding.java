/*
 * Abstract data-binding base that holds a click listener and a MediaPreviewViewModel; subclasses
 * implement both setters, and setViewModel forwards to setClickHandler.
 */
package app.ui.binding;

import android.view.View;

import app.viewmodel.MediaPreviewViewModel;

public abstract class ClickHandlerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public View.OnClickListener mClickListener;
    public MediaPreviewViewModel mClickHandler;

    public ClickHandlerBinding(Object obj, View view) {
        // The third argument is the number of local observable fields ViewDataBinding sets up
        // tracking for, here 2.
        super(obj, view, 2);
    }

    public abstract void setClickHandler(MediaPreviewViewModel mediaPreviewViewModel);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /** setClickHandler under the name MediaAdapter and LoadMoreAdapter call it by. */
    public final void setViewModel(MediaPreviewViewModel mediaPreviewViewModel) {
        setClickHandler(mediaPreviewViewModel);
    }
}
