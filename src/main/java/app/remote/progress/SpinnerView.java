/*
 * Spins a fixed spinner image in 30-degree steps while the view is attached to a window. Attaching
 * sets attached and posts rotateRunnable. Each run advances rotation, redraws, and reposts itself
 * after spinnerSize milliseconds. Detaching clears the flag, so the chain ends after its next run.
 * onDraw rotates the canvas before ImageView draws the image.
 */
package app.remote.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;


import tv.remote.universal.wifiremote.R;

public final class SpinnerView extends ImageView implements HudIndicator {
    public Runnable rotateRunnable;
    public float rotation;
    public boolean attached;
    public int spinnerSize;

    public SpinnerView(Context context) {
        super(context);
        this.setImageResource(R.drawable.kprogresshud_spinner);

        spinnerSize = 83;
        // Every spinnerSize ms (83 by default, about 12 frames a second) the image turns 30 degrees
        // further, for as long as the view is attached.
        rotateRunnable = () -> {
            // Wraps at 360, so 330 plus 30 gives 0 and the angle stays bounded.
            this.rotation = (this.rotation + 30.0f) % 360.0f;
            this.invalidate();
            // Reposts only while attached, so after detachment at most one more frame runs.
            if (this.attached) {
                this.postDelayed(this.rotateRunnable, this.spinnerSize);
            }
        };
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Starts the repeating chain on the view's message queue.
        this.post(rotateRunnable);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotates about the view centre, so the image spins in place rather than around its
        // corner.
        canvas.rotate(this.rotation, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        super.onDraw(canvas);
    }
}
