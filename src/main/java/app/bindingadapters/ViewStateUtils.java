/*
 * Enables or disables a view and every view beneath it, and holds a compiled regex for combining
 * diacritical marks.
 */
package app.bindingadapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.text.Regex;

import androidx.core.view.ViewGroupKt;

public abstract class ViewStateUtils {
    // Matches combining diacritical marks.
    public static final Regex combiningMarksRegex = new Regex("\\p{InCombiningDiacriticalMarks}+");

    public static final void setEnabledRecursive(View view, boolean enable) {
        // The parent is set before its children. The recursion is depth-first over the direct
        // children that ViewGroupKt.iterator yields.
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Iterator iterator = ViewGroupKt.iterator(group);
            while (iterator.hasNext()) {
                setEnabledRecursive((View) iterator.next(), enable);
            }
        }
    }
}
