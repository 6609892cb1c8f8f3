/*
 * Draws a circular progress gauge. setMax and setProgress store their value and call invalidate.
 * onDraw then paints a grey track, a coloured arc for progress over max, and the number itself.
 */
package com.lannera.workout.weightlose.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring open at the bottom whose coloured part shows progress out of max, with the progress
 * written in its middle.
 */
public class ArcProgress extends View {
    public int max = 100;
    public int progress = 0;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setMax(int max_) {
        max = max_;
        invalidate();
    }

    public void setProgress(int progress_) {
        progress = progress_;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the smaller side; insetting the bounds by it keeps the thick
        // line inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        arcPaint.setColor(Color.LTGRAY);
        // Angles run clockwise from 3 o'clock, so starting at 135 degrees and sweeping 270 leaves
        // a 90-degree gap at the bottom.
        canvas.drawArc(bounds, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.rgb(233, 30, 99));
        // Example: progress 5 of max 15 sweeps 90 degrees. A max of 0 draws no arc rather than
        // dividing by zero.
        canvas.drawArc(bounds, 135, max == 0 ? 0 : 270f * progress / max, false, arcPaint);
        textPaint.setTextSize(getHeight() / 4f);
        // The baseline sits a third of the text size below the centre, so the digits look
        // vertically centred.
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
