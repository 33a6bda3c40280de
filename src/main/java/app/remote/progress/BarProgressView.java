/*
 * Draws a horizontal progress bar as a rounded white outline with a rounded white fill whose right
 * edge follows progress/max. The border rectangle is set from the view size in onSizeChanged. The
 * fill rectangle is only recomputed in setProgress, from the view's width at that moment.
 * onMeasure always reports 100dp by 20dp.
 */
package app.remote.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.core.FloatUtils;

public final class BarProgressView extends View implements ProgressListener {

    public int max = 100;
    public int progress = 0;

    public Paint borderPaint;
    public Paint fillPaint;
    public float padding;
    public RectF fillBounds;
    public RectF borderBounds;

    public BarProgressView(Context context) {
        super(context);
        this.borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(FloatUtils.dpToPx(this.getContext(), 2.0f));
        borderPaint.setColor(-1);
        this.fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-1);
        this.padding = FloatUtils.dpToPx(this.getContext(), 5.0f);
        // Before layout, getWidth() and getHeight() return 0, so this first fill rectangle is
        // built from a zero size until setProgress runs.
        this.fillBounds = new RectF(this.padding, this.padding, (this.getWidth() - this.padding) * this.progress / this.max, this.getHeight() - this.padding);
        this.borderBounds = new RectF();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        // Right edge = (width - padding) * progress / max in float; with a 300px width, 15px
        // padding and progress 50 of 100, that is 285 * 50 / 100 = 142.5.
        this.fillBounds.set(this.padding, this.padding, (this.getWidth() - this.padding) * this.progress / this.max, this.getHeight() - this.padding);
        this.invalidate();
    }

    @Override
    public final void setMax(int max) {
        this.max = max;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height rounds both ends into a pill shape.
        final float r = this.borderBounds.height() / 2.0f;
        canvas.drawRoundRect(this.borderBounds, r, r, this.borderPaint);
        final float r2 = this.fillBounds.height() / 2.0f;
        canvas.drawRoundRect(this.fillBounds, r2, r2, this.fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs, so the bar is always 100dp by 20dp.
        this.setMeasuredDimension(FloatUtils.dpToPx(this.getContext(), 100.0f), FloatUtils.dpToPx(this.getContext(), 20.0f));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The border uses a 2dp inset, while the fill uses the 5dp padding, which leaves a gap
        // between the outline and the fill.
        final int padding = FloatUtils.dpToPx(this.getContext(), 2.0f);
        this.borderBounds.set(padding, padding, w - padding, h - padding);
    }
}
