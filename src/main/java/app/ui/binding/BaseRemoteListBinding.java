package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ToggleViewModel;

/**
 * Base binding of the device-list screen (activity_list_device): the close button, the banner
 * container, the device list and the message line, plus the screen's view model.
 */
public abstract class BaseRemoteListBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final LinearLayout bannerContainer;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    /** Read by executeBindings: titleVisible and messageVisible drive the two tagged texts. */
    public ToggleViewModel viewModel;

    public BaseRemoteListBinding(Object bindingComponent, View root, ImageButton actionButton, LinearLayout bannerContainer, RecyclerView recyclerView, TextView messageView) {
        // Two LiveData slots: messageVisible (0) and titleVisible (1).
        super(bindingComponent, root, 2);
        this.actionButton = actionButton;
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }
}
