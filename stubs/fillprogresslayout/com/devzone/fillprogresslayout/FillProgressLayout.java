// Replaces com.devzone.fillprogresslayout.FillProgressLayout (that library is not served by the
// registry): a layout whose background fills from the left to a percentage.
package com.devzone.fillprogresslayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout that paints a fill behind its children, from the left edge across progress
 * percent (0..100) of its width.
 */
public class FillProgressLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 600;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** The percentage drawn now; it moves towards the last set progress while animating. */
    private float drawnProgress;

    public FillProgressLayout(Context context) {
        this(context, null);
    }

    public FillProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme's accent colour, made translucent so the children stay readable.
        TypedValue value = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.GRAY;
        fillPaint.setColor(color);
        fillPaint.setAlpha(80);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Sets the fill to progress percent, animated. */
    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    /** Sets the fill to progress percent (clamped to 0..100), animated or at once. */
    public void setProgress(int progress, boolean animated) {
        int target = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animated) {
            drawnProgress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(drawnProgress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float right = getWidth() * drawnProgress / 100f;
        if (right > 0) {
            canvas.drawRect(0, 0, right, getHeight(), fillPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
