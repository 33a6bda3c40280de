/*
 * Holds the views of a layout with nine buttons, nine images, a button row and a native ad
 * template view, plus an AdViewModel variable for a subclass to bind; it declares no binding logic
 * of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.viewmodel.AdViewModel;

public abstract class NativeAdBinding extends ViewDataBinding {
    public static final int DEFAULT_POSITION = 0;
    public final Button buttonEight;
    public final LinearLayout buttonContainer;
    public final Button buttonFive;
    public final Button buttonFour;
    public final Button buttonNine;
    public final Button buttonOne;
    public final Button buttonSeven;
    public final Button buttonSix;
    public final Button buttonThree;
    public final Button buttonTwo;
    public final ImageView imageEight;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageNine;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSix;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final TemplateView templateView;
    /**
     * Not final and not set in the constructor, so it stays null until assigned.
     */
    public AdViewModel viewModel;

    public NativeAdBinding(Object obj, View view, Button button, final Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, ImageView imageView, final ImageView imageView2, ImageView imageView3, ImageView imageView4, final ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, final ImageView imageView9, LinearLayout linearLayout, TemplateView templateView2) {
        // The third argument reserves one observable field slot, which a subclass registers
        // through updateLiveDataRegistration and receives in onFieldChange.
        super(obj, view, 1);
        // Parameters map in order: button through button9 to buttonOne through buttonNine,
        // imageView through imageView9 to imageOne through imageNine, then the row and the
        // template view.
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.buttonThree = button3;
        this.buttonFour = button4;
        this.buttonFive = button5;
        this.buttonSix = button6;
        this.buttonSeven = button7;
        this.buttonEight = button8;
        this.buttonNine = button9;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
        this.imageEight = imageView8;
        this.imageNine = imageView9;
        this.buttonContainer = linearLayout;
        this.templateView = templateView2;
    }
}
