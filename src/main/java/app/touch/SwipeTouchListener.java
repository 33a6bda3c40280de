package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Converts a drag into discrete swipe steps in four directions and leaves the callbacks to
 * subclasses. A gesture becomes a swipe once it strays more than 10 px from its starting point.
 * From then on, each event on which the finger has nearly stopped emits one callback per whole 140
 * px of travel along the dominant axis and moves the origin to the current point. A release that
 * follows no swipe calls onReleaseIdle.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

    /**
     * NaN means no previous point is known, which makes the per-event delta 0.
     */
    public float lastX = Float.NaN;
    public float lastY = Float.NaN;
    /**
     * Static, so every instance shares this flag; each ACTION_DOWN sets it back to true.
     */
    public static boolean enabled = true;

    public float startX;
    public float startY;
    public boolean isTouching;
    public boolean isSwiping;

    public abstract void onReleaseIdle();

    public abstract void onSwipeUp();

    public abstract void onSwipeRight();

    public abstract void onSwipeLeft();

    public abstract void onSwipeDown();

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        boolean wasSwiping = this.isSwiping;
        int actionMasked = motionEvent.getActionMasked();
        // Only ACTION_DOWN (0) and ACTION_UP (1) change state here; other actions fall through to
        // the movement checks.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                this.isTouching = false;
                this.isSwiping = false;
                this.lastX = Float.NaN;
                this.lastY = Float.NaN;
            }
        } else {
            this.enabled = true;
            this.isTouching = true;
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
        }
        // Movement since the previous event
        float dx = (Float.isNaN(this.lastX) && Float.isNaN(this.lastY)) ? 0.0f : (motionEvent.getX() - this.lastX);
        float dy = (Float.isNaN(this.lastX) && Float.isNaN(this.lastY)) ? 0.0f : (motionEvent.getY() - this.lastY);
        this.lastX = motionEvent.getX();
        this.lastY = motionEvent.getY();
        float x = motionEvent.getX() - this.startX;
        float y = motionEvent.getY() - this.startY;

        if (this.isTouching && !this.isSwiping && (Math.abs(x) > 10.0f || Math.abs(y) > 10.0f)) {
            this.isSwiping = true;
        }
        if (this.isTouching && this.isSwiping && this.enabled) {
            // Steps are only emitted while the finger is nearly still
            if (Math.abs(dx) > 2.0f || Math.abs(dy) > 2.0f) {
                return true;
            }
            // Example: x = 300 and y = 50 pick the horizontal axis, give 2 steps and call
            // onSwipeRight twice; under 140 px nothing fires and the origin stays where it is.
            if (Math.abs(x) > Math.abs(y)) {
                int steps = (int) (Math.abs(x) / 140.0f);
                if (steps > 0) {
                    for (int i = 0; i < steps; i++) {
                        if (x > 0.0f) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                }
                if (steps > 0) {
                    this.startX = this.lastX;
                    this.startY = this.lastY;
                }
            } else {
                int steps = (int) (Math.abs(y) / 140.0f);
                if (steps > 0) {
                    for (int i = 0; i < steps; i++) {
                        if (y > 0.0f) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    }
                }
                if (steps > 0) {
                    this.startX = this.lastX;
                    this.startY = this.lastY;
                }
            }
        } else {
            // wasSwiping was read before ACTION_UP cleared isSwiping, so a release that ends a
            // swipe skips onReleaseIdle while a plain tap calls it.
            if (!this.isTouching && !wasSwiping) {
                onReleaseIdle();
            }
        }
        return true;
    }
}
