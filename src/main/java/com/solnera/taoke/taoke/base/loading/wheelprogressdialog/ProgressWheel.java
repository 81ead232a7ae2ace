/*
 * Custom view drawn by the wheel progress dialog. setProgress and setText store their values and
 * invalidate, and onDraw paints the ring, the arc and the text from those values on each frame.
 * Stroke width, text size and the default size are given in dp. They are scaled by the screen
 * density, which the constructor reads once.
 */
package com.solnera.taoke.taoke.base.loading.wheelprogressdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel of the progress dialog: a grey ring, an arc over it as long as the progress in
 * degrees, and a text in the middle.
 */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Pixels per dp. At a density of 2.0, for example, the 4dp strokes are 8px wide.
     */
    private final float density;
    private int progress;
    private String text = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4 * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(0xF4, 0x43, 0x36));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param degrees length of the arc, 0 to 360
     */
    public void setProgress(int degrees) {
        // Out-of-range values are clamped: 400 becomes 360 and -10 becomes 0.
        progress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    public void setText(String text) {
        // Null is stored as empty text, so drawText never gets null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 64dp square, which is 128px at density 2. resolveSize still honours exact or
        // at-most limits from the parent.
        int size = (int) (64 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by half its stroke so the stroke stays inside the view. At density 2
        // in a 128×128 view, the inset is 4, the size is 120 and the bounds run from 4 to 124.
        float inset = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Angle -90 starts at the top. The arc runs clockwise for progress degrees over the full
        // ring drawn just before it.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        // ascent is negative and descent positive, so subtracting their mean from the centre puts
        // the text's visual middle on the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
