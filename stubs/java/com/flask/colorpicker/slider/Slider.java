// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: what the lightness
// and alpha sliders share.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/** A horizontal gradient bar with a handle at a position from 0 to 1; a drag moves the handle. */
abstract class Slider extends View {
    ColorPickerView picker;
    int colour = Color.WHITE;
    private boolean showBorder = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Slider(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /** The handle's position, from 0 (left) to 1 (right). */
    abstract float position();

    /** The bar's colours at its two ends. */
    abstract int startColour();

    abstract int endColour();

    /** Hands a dragged position to the picker; done is true when the finger lifts. */
    abstract void moved(float position, boolean done);

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Registered by the picker when it takes this slider. */
    public void setColorPicker(ColorPickerView picker) {
        this.picker = picker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float handle = height / 2f * 0.8f;
        float left = handle;
        float right = getWidth() - handle;
        if (right <= left) {
            return;
        }
        float top = height / 4f;
        float bottom = height * 3f / 4f;
        barPaint.setShader(new LinearGradient(left, 0f, right, 0f, startColour(), endColour(), Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
        linePaint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
        float x = left + position() * (right - left);
        handlePaint.setColor(colour);
        canvas.drawCircle(x, height / 2f, handle, handlePaint);
        canvas.drawCircle(x, height / 2f, handle, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float handle = getHeight() / 2f * 0.8f;
        float span = getWidth() - 2f * handle;
        if (span > 0f) {
            float position = Math.max(0f, Math.min(1f, (event.getX() - handle) / span));
            invalidate();
            if (picker != null) {
                moved(position, action == MotionEvent.ACTION_UP);
            }
        }
        return true;
    }
}
