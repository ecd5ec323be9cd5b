// Stand-in for the obfuscated colour picker library used by Activity_theme: the lightness slider.
package c.d.a.m;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/** Horizontal bar from black to the picked hue/saturation at full value; dragging sets the value. */
public class c_2 extends View {
    private c.d.a.c_2 picker;
    private final float[] hsv = {0f, 0f, 1f};
    private int colour = Color.WHITE;
    private boolean showBorder = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /** Takes hue/saturation (kept when the colour is black) and the value from {@code colour}. */
    public void setColor(int colour) {
        this.colour = colour;
        float[] next = new float[3];
        Color.colorToHSV(colour, next);
        if (next[2] > 0f) {
            hsv[0] = next[0];
            hsv[1] = next[1];
        }
        hsv[2] = next[2];
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Registered by the picker in {@link c.d.a.c_2#setLightnessSlider}. */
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
        barPaint.setShader(new LinearGradient(left, 0f, right, 0f, Color.BLACK,
                Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
        linePaint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
        float x = left + hsv[2] * (right - left);
        handlePaint.setColor(colour | 0xFF000000);
        canvas.drawCircle(x, height / 2f, handle, handlePaint);
        linePaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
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
            float value = Math.max(0f, Math.min(1f, (event.getX() - handle) / span));
            hsv[2] = value;
            invalidate();
            if (picker != null) {
                picker.setLightness(value, action == MotionEvent.ACTION_UP);
            }
        }
        return true;
    }
}
