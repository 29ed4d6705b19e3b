/*
 * Draws a blue rectangle with "Apply" centred on it and, while a wave runs, two fading white
 * circles growing from the centre. startWave starts a runnable that reposts itself every 50 ms,
 * grows radius and redraws. stopWave and detaching from the window remove that runnable.
 * setDimension fixes the measured size.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/** Clickable "Apply" button that draws waves expanding from its centre. */
public class RippleView extends View {

    private static final String TEXT = "Apply";
    private static final int COLOR = 0xFF1E88E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fixedWidth;
    private int fixedHeight;
    private float radius;

    /**
     * Each step adds max/30 but at least 2 px, so a wave takes about 30 steps of 50 ms; for
     * example, a 300×400 view has max 250 and steps of about 8.3. Resetting to 0 after max makes
     * the wave repeat.
     */
    private final Runnable wave = new Runnable() {
        @Override
        public void run() {
            float max = maxRadius();
            radius += Math.max(2f, max / 30f);
            if (radius > max) {
                radius = 0;
            }
            invalidate();
            postDelayed(this, 50);
        }
    };

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Fixes the measured size of the view. */
    public void setDimension(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    public void startWave() {
        // Removing first keeps a single chain running when startWave is called twice.
        removeCallbacks(wave);
        postDelayed(wave, 50);
    }

    public void stopWave() {
        removeCallbacks(wave);
        // A radius of 0 makes onDraw skip the circles.
        radius = 0;
        invalidate();
    }

    private float maxRadius() {
        // Half the diagonal is the distance from the centre to a corner, so the largest circle
        // reaches every corner.
        return (float) Math.hypot(getWidth(), getHeight()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive; otherwise the view measures normally.
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep redrawing a detached view.
        removeCallbacks(wave);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.clipRect(0, 0, w, h);
        paint.setColor(COLOR);
        canvas.drawRect(0, 0, w, h, paint);
        float max = maxRadius();
        if (radius > 0 && max > 0) {
            // White, fading waves stay visible on the solid background.
            paint.setColor(0xFFFFFFFF);
            // The outer alpha falls from 110 to 0 as radius nears max, while the inner circle at
            // half the radius fades half as fast; at radius 125 of 250 the alphas are 55 and 82.
            paint.setAlpha((int) (110 * (1 - radius / max)));
            canvas.drawCircle(w / 2, h / 2, radius, paint);
            paint.setAlpha((int) (110 * (1 - radius / (2 * max))));
            canvas.drawCircle(w / 2, h / 2, radius / 2, paint);
        }
        paint.setColor(0xFFFFFFFF);
        // ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically on h/2.
        canvas.drawText(TEXT, w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
