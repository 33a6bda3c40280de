package solmenia.app.tvremote.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import app.touch.ButtonTouchListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import remote.KeyAction2;

/**
 * A remote key that tells a tap from a hold: a tap sends KEY_DOWN_UP; a hold sends KEY_DOWN once
 * the long-press timeout has passed and KEY_UP on release (ButtonTouchListener does the timing).
 */
public class ButtonTouch extends androidx.appcompat.widget.AppCompatButton {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    /** True between the finger going down and coming up. */
    public boolean isPressed;
    public long pressStartTime;
    public Runnable longPressRunnable;
    public Function1<KeyAction2, Unit> onKeyAction;

    public ButtonTouch(Context context) {
        super(context);
        setOnTouchListener(new ButtonTouchListener(0, this));
    }

    public ButtonTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ButtonTouchListener(0, this));
    }

    public ButtonTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new ButtonTouchListener(0, this));
    }

    /** The key callback: told KEY_DOWN_UP on a tap, KEY_DOWN and KEY_UP around a hold. */
    public final void setOnButtonTouchListener(Function1<KeyAction2, Unit> listener) {
        this.onKeyAction = listener;
    }

    /** Runs when the long-press timeout passes: a key still held goes down. */
    public final void onLongPress() {
        if (isPressed) {
            if (onKeyAction != null) {
                onKeyAction.invoke(KeyAction2.KEY_DOWN);
            }
        }
    }
}
