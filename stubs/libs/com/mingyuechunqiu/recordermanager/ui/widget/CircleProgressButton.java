// Stand-in for CircleProgressButton of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves. A round button: while held, a ring
// fills over time (one progress unit per millisecond) until it reaches the maximum.
package com.mingyuechunqiu.recordermanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircleProgressButton extends View {

    private static final long TICK_MS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int maxProgress = 100;
    private int progress;
    private boolean progressing;
    private long startTime;
    private OnCircleProgressButtonListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!progressing) {
                return;
            }
            progress = (int) Math.min(maxProgress, SystemClock.uptimeMillis() - startTime);
            invalidate();
            if (listener != null) {
                listener.onProgress(CircleProgressButton.this, progress);
            }
            if (progress >= maxProgress) {
                release();
            } else {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public CircleProgressButton(Context context) {
        this(context, null);
    }

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setOnCircleProgressButtonListener(OnCircleProgressButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Fixed colours: the library button takes its idle circle and pressed ring colours from
        // its options, which this stub never reads.
        paint.setColor(progressing ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(cx, cy, progressing ? radius * 0.8f : radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        if (progress > 0 && maxProgress > 0) {
            paint.setColor(Color.GREEN);
            ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(ring, -90, 360f * progress / maxProgress, false, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!progressing && listener != null && listener.onPreProgress(this)) {
                    progressing = true;
                    progress = 0;
                    startTime = SystemClock.uptimeMillis();
                    invalidate();
                    postDelayed(tick, TICK_MS);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (progressing) {
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (progressing) {
                    stop();
                    progress = 0;
                    invalidate();
                    listener.onCancelProgress(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Ends the press; the listener's answer is the progress the ring then shows.
     */
    private void release() {
        stop();
        progress = Math.max(0, Math.min(maxProgress, listener.onReleaseProgress(this)));
        invalidate();
    }

    private void stop() {
        progressing = false;
        removeCallbacks(tick);
    }

    public interface OnCircleProgressButtonListener {
        boolean onPreProgress(CircleProgressButton button);

        void onCancelProgress(CircleProgressButton button);

        int onReleaseProgress(CircleProgressButton button);

        void onProgress(CircleProgressButton button, float progress);
    }
}
