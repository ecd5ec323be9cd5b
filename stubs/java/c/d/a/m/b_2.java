// Stand-in for the obfuscated colour picker library used by Activity_theme: the alpha slider.
package c.d.a.m;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/** Horizontal bar from transparent to the opaque picked colour; dragging sets the alpha. */
public class b_2 extends View {
    private c.d.a.c_2 picker;
    private int colour = Color.WHITE;
    private float alpha = 1f;
    private boolean showBorder = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /** Takes the RGB for the bar and the handle position (alpha) from {@code colour}. */
    public void setColor(int colour) {
        this.colour = colour;
        alpha = Color.alpha(colour) / 255f;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Registered by the picker in {@link c.d.a.c_2#setAlphaSlider}. */
    public void setColorPicker(c.d.a.c_2 picker) {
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
        int rgb = colour & 0xFFFFFF;
        barPaint.setShader(new LinearGradient(left, 0f, right, 0f, rgb, rgb | 0xFF000000,
                Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
        linePaint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
        float x = left + alpha * (right - left);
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
            alpha = Math.max(0f, Math.min(1f, (event.getX() - handle) / span));
            invalidate();
            if (picker != null) {
                picker.setAlphaValue(alpha, action == MotionEvent.ACTION_UP);
            }
        }
        return true;
    }
}
