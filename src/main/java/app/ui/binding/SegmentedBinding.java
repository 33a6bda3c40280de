/*
 * Abstract data binding holding thirteen views: three buttons, an edit field, a container, top and
 * bottom layouts, three radio buttons, a SegmentedGroup and two text views. The constructor only
 * stores the views a subclass found and observes nothing, because sIndex, 0, is passed as the
 * local field count. inflate builds the concrete SegmentedBindingImpl from the inflated layout,
 * and two getters expose views under their layout names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.hoang8f.android.segmented.SegmentedGroup;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class SegmentedBinding extends androidx.databinding.ViewDataBinding {

    public static final int sIndex = 0;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final EditText editText;

    public final LinearLayout buttonContainer;

    public final RelativeLayout topLayout;

    public final RelativeLayout bottomLayout;

    public final RadioButton radioFirst;

    public final RadioButton radioSecond;

    public final RadioButton radioThird;

    public final SegmentedGroup segmentedGroup;

    public final TextView titleText;

    public final TextView subtitleText;

    public SegmentedBinding(Object bindingComponent, View view, Button firstButton,
                            Button secondButton, Button thirdButton, EditText editText,
                            LinearLayout buttonContainer, RelativeLayout topLayout, RelativeLayout bottomLayout,
                            RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
                            SegmentedGroup segmentedGroup, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, sIndex);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.editText = editText;
        this.buttonContainer = buttonContainer;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.segmentedGroup = segmentedGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The row of mode buttons (layout_segmented). */
    public RelativeLayout getLayoutSegmented() {
        // Returns the stored topLayout field itself; no lookup takes place.
        return topLayout;
    }

    /** The tutorial button (btn_tutorial, in layout_tutorial). */
    public Button getTutorialButton() {
        // Searches bottomLayout on every call instead of keeping a field; findViewById returns
        // null if that id is not under bottomLayout.
        return bottomLayout.findViewById(tv.remote.universal.wifiremote.R.id.btn_tutorial);
    }

    /** Inflates fragment_screen_mirror and binds it. */
    public static SegmentedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The binding is built directly from the inflated view by its constructor, with no
        // DataBindingUtil lookup.
        return new SegmentedBindingImpl(inflater.inflate(tv.remote.universal.wifiremote.R.layout.fragment_screen_mirror, parent, attachToParent));
    }
}
