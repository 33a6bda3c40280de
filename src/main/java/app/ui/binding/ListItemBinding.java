/*
 * Abstract base for a list layout: it holds the header text, the item RecyclerView and an
 * AlbumsLoaderViewModel, and it passes 3 to ViewDataBinding as the number of observable slots its
 * subclass may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AlbumsLoaderViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

  public static final int NONE;

  public final TextView headerText;

  public final RecyclerView itemList;

  public AlbumsLoaderViewModel viewModel;

  static {
    NONE = 0;
  }

  public ListItemBinding(View root, TextView textView, RecyclerView recyclerView, Object base) {
    super(base, root, 3);
    this.headerText = textView;
    this.itemList = recyclerView;
  }
}
