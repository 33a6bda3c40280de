/*
 * Turns raw touches on a custom button view into key actions, telling a short press from a long
 * one by timing. On press it marks the view pressed, records the start time and posts the view's
 * onLongPress to run after its longPressTimeout. On release or cancel it withdraws that pending
 * post and reports KEY_DOWN_UP for a short press or KEY_UP for a long one through the view's
 * onKeyAction callback. All gesture state lives in fields on the view, so those fields carry the
 * gesture from press to release.
 */
package app.touch;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import remote.KeyAction2;
import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;
import kotlin.jvm.functions.Function1;

public final class ButtonTouchListener implements View.OnTouchListener {

    /**
     * Value 0 selects the ButtonTouch branch and any other value selects the ImageButtonTouch
     * branch; touchView must be of the matching class or the cast throws ClassCastException.
     */
    public final int buttonType;
    public final View touchView;

    public ButtonTouchListener(int buttonType, View touchView) {
        this.buttonType = buttonType;
        this.touchView = touchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyAction2 keyDownUp = KeyAction2.KEY_DOWN_UP;
        KeyAction2 keyUp = KeyAction2.KEY_UP;
        int i = this.buttonType;
        View touchView = this.touchView;
        switch (i) {
            case 0: {
                ButtonTouch buttonTouch = (ButtonTouch) touchView;
                int action = motionEvent.getAction();
                Handler handler = buttonTouch.handler;
                long longPressTimeoutMs = buttonTouch.longPressTimeout;
                // Action 0 is ACTION_DOWN; of the others only ACTION_UP (1) and ACTION_CANCEL (3)
                // are handled, while moves and other actions are consumed with no effect.
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        return true;
                    }
                    buttonTouch.isPressed = false;
                    Runnable longPressRunnable = buttonTouch.longPressRunnable;
                    if (longPressRunnable != null) {
                        handler.removeCallbacks(longPressRunnable);
                    }
                    // With a 500 ms timeout, a 300 ms hold gives KEY_DOWN_UP and a 700 ms hold
                    // gives KEY_UP; a null callback drops the action.
                    long pressDuration = System.currentTimeMillis() - buttonTouch.pressStartTime;
                    Function1 callback = buttonTouch.onKeyAction;
                    // A short press sends down+up, a long press only the release
                    if (pressDuration < longPressTimeoutMs) {
                        if (callback == null) {
                            return true;
                        }
                        callback.invoke(keyDownUp);
                        return true;
                    }
                    if (callback == null) {
                        return true;
                    }
                    callback.invoke(keyUp);
                    return true;
                }
                buttonTouch.isPressed = true;
                buttonTouch.pressStartTime = System.currentTimeMillis();
                // The Runnable is stored on the view so that release can pass this same instance
                // to removeCallbacks; a newly created method reference would not match it.
                Runnable longPressRunnable = buttonTouch::onLongPress;
                buttonTouch.longPressRunnable = longPressRunnable;
                handler.postDelayed(longPressRunnable, longPressTimeoutMs);
                return true;
            }
            default: {
                ImageButtonTouch imageButtonTouch = (ImageButtonTouch) touchView;
                int action = motionEvent.getAction();
                Handler handler = imageButtonTouch.handler;
                long longPressTimeoutMs = imageButtonTouch.longPressTimeout;
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        return true;
                    }
                    imageButtonTouch.isPressed = false;
                    Runnable longPressRunnable = imageButtonTouch.longPressRunnable;
                    if (longPressRunnable != null) {
                        handler.removeCallbacks(longPressRunnable);
                    }
                    // In this branch a press also counts as long when longPressTriggered is set,
                    // even if the elapsed time is under the timeout.
                    if (System.currentTimeMillis() - imageButtonTouch.pressStartTime >= longPressTimeoutMs || imageButtonTouch.longPressTriggered) {
                        Function1 callback = imageButtonTouch.onKeyAction;
                        if (callback == null) {
                            return true;
                        }
                        callback.invoke(keyUp);
                        return true;
                    }
                    Function1 callback = imageButtonTouch.onKeyAction;
                    if (callback == null) {
                        return true;
                    }
                    callback.invoke(keyDownUp);
                    return true;
                }
                imageButtonTouch.isPressed = true;
                // The flag is cleared on every press so that an earlier long press cannot mark
                // this one as long.
                imageButtonTouch.longPressTriggered = false;
                imageButtonTouch.pressStartTime = System.currentTimeMillis();
                Runnable longPressRunnable = imageButtonTouch::onLongPress;
                imageButtonTouch.longPressRunnable = longPressRunnable;
                handler.postDelayed(longPressRunnable, longPressTimeoutMs);
                return true;
            }
        }
    }
}
