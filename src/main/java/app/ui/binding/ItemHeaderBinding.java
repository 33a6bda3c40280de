/*
 * Abstract binding base holding an icon, two text views, a click listener and a
 * MediaBucketViewModel. CardItemBinding fills these fields and binds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.MediaBucketViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public View.OnClickListener clickListener;
    public MediaBucketViewModel viewModel;
    public static final int constantIndex = 0;

    public ItemHeaderBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView, TextView subtitleView2) {
        // The three slots match the cover path, title and media count that CardItemBinding
        // observes.
        super(_bindingComponent, _root, 3);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView2;
    }
}
