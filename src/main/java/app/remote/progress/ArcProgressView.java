/*
 * Draws a circular progress indicator in one of two styles, chosen once by the constructor's mode.
 * Mode 1 draws a filled pie wedge inside an outline circle, and any other mode draws a ring whose
 * arc fills up clockwise over a grey track. setProgress and setMax store values that onDraw turns
 * into a sweep angle. onSizeChanged fits the shared arcBounds rectangle to the view, and onMeasure
 * always asks for a 40dp square.
 */
package app.remote.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.core.FloatUtils;

import tv.remote.universal.wifiremote.R;

public final class ArcProgressView extends View implements ProgressListener {
    /**
     * 1 selects the pie style; every other value selects the ring style, because each switch puts
     * the ring code under default.
     */
    public final int mode;
    public int max = 100;
    public int progress = 0;
    public Paint foregroundPaint;
    public Paint backgroundPaint;
    public RectF arcBounds;

    public ArcProgressView(Context context, int mode) {
        super(context);
        this.mode = mode;
        switch (mode) {
            default:
                max = 100;
                progress = 0;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, and colour -1 is the ARGB int 0xFFFFFFFF,
                // opaque white.
                foregroundPaint = new Paint(1);
                foregroundPaint.setStyle(Paint.Style.STROKE);
                foregroundPaint.setStrokeWidth(FloatUtils.dpToPx(getContext(), 3.0f));
                foregroundPaint.setColor(-1);

                backgroundPaint = new Paint(1);
                backgroundPaint.setStyle(Paint.Style.STROKE);
                backgroundPaint.setStrokeWidth(FloatUtils.dpToPx(getContext(), 3.0f));
                // Grey track that shows the part of the ring not yet filled.
                backgroundPaint.setColor(context.getResources().getColor(R.color.kprogresshud_grey_color));

                arcBounds = new RectF();
                break;
            case 1:
                // Pie style sets no max or progress here, so they keep their field defaults of 100
                // and 0.
                foregroundPaint = new Paint(1);
                foregroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                foregroundPaint.setStrokeWidth(FloatUtils.dpToPx(getContext(), 0.1f));
                foregroundPaint.setColor(-1);

                // A 2dp white stroke used for the outline circle around the wedge.
                backgroundPaint = new Paint(1);
                backgroundPaint.setStyle(Paint.Style.STROKE);
                backgroundPaint.setStrokeWidth(FloatUtils.dpToPx(getContext(), 2.0f));
                backgroundPaint.setColor(-1);

                arcBounds = new RectF();
                break;
        }
    }

    @Override
    public final void setProgress(int progress) {
        // Stores the value and requests a redraw; the angle is only worked out in onDraw.
        switch (mode) {
            default:
                this.progress = progress;
                invalidate();
                break;

            case 1:
                this.progress = progress;
                invalidate();
                break;
        }
    }

    @Override
    public final void setMax(int max) {
        // No invalidate here, so a new maximum only shows at the next redraw, such as the one
        // setProgress triggers.
        switch (mode) {
            default:
                this.max = max;
                break;
            case 1:
                this.max = max;
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            default:
                super.onDraw(canvas);
                // Float arithmetic, so partial degrees survive: progress 25 of max 100 gives 90
                // degrees, and the track then takes the remaining 270.
                float progressAngle = 360.0f * progress / max;
                float remainingAngle = 360.0f - progressAngle;
                // 270 degrees is the 12 o'clock position and the sweep runs clockwise; useCenter
                // false draws only the arc stroke.
                canvas.drawArc(arcBounds, 270.0f, progressAngle, false, foregroundPaint);
                // The track starts where the filled arc ends, so the two arcs together always make
                // a full circle.
                canvas.drawArc(arcBounds, 270.0f + progressAngle, remainingAngle, false, backgroundPaint);
                break;
            case 1:
                super.onDraw(canvas);
                float progressAngle2 = 360.0f * progress / max;
                // useCenter true joins the arc to the centre, which gives a filled wedge.
                canvas.drawArc(arcBounds, 270.0f, progressAngle2, true, foregroundPaint);
                final int paddingPx = FloatUtils.dpToPx(getContext(), 4.0f);
                // Radius is half the width minus 4dp, computed with integer division, and it
                // matches the inset that onSizeChanged applies to arcBounds.
                canvas.drawCircle((getWidth() / 2), (getHeight() / 2), ((getWidth() / 2) - paddingPx), backgroundPaint);
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Both measure specs are ignored, so the parent can never enlarge or shrink the
                // view.
                final int sizePx = FloatUtils.dpToPx(getContext(), 40.0f);
                setMeasuredDimension(sizePx, sizePx);
                break;
            case 1:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                final int sizePx2 = FloatUtils.dpToPx(getContext(), 40.0f);
                setMeasuredDimension(sizePx2, sizePx2);
                break;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        switch (mode) {
            default:
                super.onSizeChanged(w, h, oldw, oldh);
                final int paddingPx = FloatUtils.dpToPx(getContext(), 4.0f);
                // Insets the arc by 4dp on each side so the stroke is not clipped; for example, a
                // 120px view with a 12px padding gets bounds from 12 to 108.
                arcBounds.set((float) paddingPx, (float) paddingPx, (float) (w - paddingPx), (float) (h - paddingPx));
                break;
            case 1:
                super.onSizeChanged(w, h, oldw, oldh);
                final int paddingPx2 = FloatUtils.dpToPx(getContext(), 4.0f);
                arcBounds.set((float) paddingPx2, (float) paddingPx2, (float) (w - paddingPx2), (float) (h - paddingPx2));
                break;
        }
    }
}
