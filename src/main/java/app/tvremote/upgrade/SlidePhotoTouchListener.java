/*
 * Returns true from onTouch without acting on the event, so the view it is set on reports every
 * touch as handled.
 */
package app.tvremote.upgrade;

import android.view.MotionEvent;
import android.view.View;

import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;

public final class SlidePhotoTouchListener implements View.OnTouchListener {
    // Consumes every touch event
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = SlidePhotoActivity.NO_FLAGS;
        return true;
    }
}
