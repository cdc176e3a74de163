package com.bellelor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cooldown shade over a share button: a dark pie sector that shrinks as the cooldown runs out.
 * Angles are in degrees clockwise from the top; a sweep of 0 shows nothing.
 */
public class SectorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startAngle;
    private int sweepAngle;

    public SectorView(Context context) {
        super(context);
        paint.setColor(0x99000000);
    }

    public SectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99000000);
    }

    public void setAngle(int startAngle, int sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweepAngle == 0) {
            return;
        }
        oval.set(0, 0, getWidth(), getHeight());
        // Canvas counts from three o'clock
        canvas.drawArc(oval, startAngle - 90, sweepAngle, true, paint);
    }
}
