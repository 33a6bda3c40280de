/*
 * Abstract base that keeps the logo ImageView plus the HeaderViewModel and click listener that
 * HeaderBinding reads when it binds; the 2 passed up reserves its two observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.HeaderViewModel;

public abstract class LogoBinding extends ViewDataBinding {

  public static final int NONE;

  /** The name M3UItemAdapter reads NONE by. */
  public static final int LAYOUT_VERSION = 0;

  public HeaderViewModel viewModel;

  public View.OnClickListener clickListener;

  public final ImageView logoImage;

  static {
    NONE = 0;
  }

  public LogoBinding(Object component, View root, ImageView logoImage) {
    super(component, root, 2);
    this.logoImage = logoImage;
  }
}
