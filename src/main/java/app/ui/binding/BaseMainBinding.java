/*
 * Abstract data-binding base for a layout with a root ConstraintLayout, an ads container, a bottom
 * navigation bar and a toolbar, exposed as final fields; no data is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BaseMainBinding extends ViewDataBinding {

    public BaseMainBinding(Object obj, View view, ConstraintLayout rootLayout,
    LinearLayout adsContainer, BottomNavigationView navView, Toolbar toolbar) {
        // 0 means no LiveData or observable field is watched, so data changes never request a
        // rebind.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.adsContainer = adsContainer;
        this.navView = navView;
        this.toolbar = toolbar;
    }



    public final ConstraintLayout rootLayout;

    public final LinearLayout adsContainer;

    public final BottomNavigationView navView;

    public final Toolbar toolbar;


}
