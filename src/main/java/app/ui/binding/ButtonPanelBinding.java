/*
 * Holds the views of a panel with eight buttons and a check box, plus the settings view model that
 * a concrete subclass binds into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingsViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding
{
    public ButtonPanelBinding(Object o, View root, Button buttonOne,
                              Button buttonTwo, Button buttonThree, Button buttonFour,
                              Button buttonFive, Button buttonSix, Button buttonSeven,
                              Button buttonEight, CheckBox checkBox)
    {
        // The 4 tells the base class how many observable field slots to keep, so local field ids
        // for this layout run from 0 to 3.
        super(o, root, 4);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.checkBox = checkBox;
    }

    public static final int NO_ID = 0;
    /**
     * Not final, unlike the view fields, so it is assigned after construction.
     */
    public SettingsViewModel viewModel;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;
    public final Button buttonSix;
    public final Button buttonSeven;
    public final Button buttonEight;
    public final CheckBox checkBox;
}
