/*
 * Abstract binding base holding one TextView, with sIndex, 0, passed as the count of observed
 * local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int sIndex = 0;

    public final TextView textView;

    public TitleTextBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, sIndex);
        this.textView = textView;
    }
}
