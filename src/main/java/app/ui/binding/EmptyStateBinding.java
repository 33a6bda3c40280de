/*
 * Abstract binding base that holds a MediaPreviewViewModel and reserves one observable field slot,
 * which ThumbnailBinding uses for the media path.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.MediaPreviewViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public MediaPreviewViewModel mViewModel;
    public static final int constantIndex = 0;

    public EmptyStateBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
