package app.bindingadapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import text.RegexPattern;

import views.ViewGroupIterator;

public abstract class ViewStateUtils {
    // Matches combining diacritical marks.
    public static final RegexPattern combiningMarksRegex = new RegexPattern("\\p{InCombiningDiacriticalMarks}+");

    /**
     * Applies the flag to the view and every descendant, depth-first.
     */
    public static final void setEnabledRecursive(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Iterator iterator = new ViewGroupIterator(group, 1);
            while (iterator.hasNext()) {
                setEnabledRecursive((View) iterator.next(), enable);
            }
        }
    }
}
