/*
 * Keeps one TemplateView from a bound layout for subclasses; the constructor passes 0 local
 * fields, so nothing is observed, and both constants are zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class NativeAdBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public static final int NO_FLAGS = 0;

    public final TemplateView templateView;

    static {
        DEFAULT_VALUE = 0;
    }

    public NativeAdBinding2(Object obj, View view, TemplateView templateView) {
        super(obj, view, 0);
        this.templateView = templateView;
    }
}
