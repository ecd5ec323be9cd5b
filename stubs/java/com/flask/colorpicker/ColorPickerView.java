// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: the colour wheel view.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;

/**
 * HSV colour wheel. Hue is the angle around the centre (0 = red at 3 o'clock, counter-clockwise),
 * saturation is distance from the centre / wheel radius (clamped to 1), value comes from the
 * lightness slider and alpha from the alpha slider.
 */
public class ColorPickerView extends View {

    /** Wheel type. */
    public enum WHEEL_TYPE {
        /**
         * Only CIRCLE exists in this stub, while the library's WHEEL_TYPE also has FLOWER.
         */
        CIRCLE
    }

    /** Listeners told about a finished pick (touch released, or {@link #setColor(int, boolean)} with notify). */
    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    /** Initial colours (entries may be null). */
    public Integer[] initialColors = new Integer[5];
    /** Index of the selected initial colour / preview swatch. */
    public int selectedIndex;
    /** Preview row of swatches, may be null. */
    public LinearLayout previewRow;

    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private boolean showBorder = true;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 0xFF;
    private int selectedColor = Color.WHITE;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;

    private final int fallbackSize;
    private float centreX, centreY, radius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        fallbackSize = Math.round(250 * dp);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, dp));
        borderPaint.setColor(Color.GRAY);
        markerPaint.setStrokeWidth(Math.max(1f, 2 * dp));
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (edit != null) {
            edit.setText(Utils.getHexString(selectedColor, alphaSlider != null));
        }
    }

    /** The currently selected colour (ARGB). */
    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects {@code colour}: hue, saturation, value and alpha all come from it. */
    public void setColor(int colour, boolean notify) {
        selectedColor = colour;
        alpha = Color.alpha(colour);
        Color.colorToHSV(colour, hsv);
        syncViews();
        if (notify) {
            notifyListeners();
        }
    }

    /** Selects the initial colour at swatch {@code index} (no-op when there is none). */
    public void selectInitialColor(int index) {
        if (initialColors == null || index < 0 || index >= initialColors.length || initialColors[index] == null) {
            return;
        }
        selectedIndex = index;
        setColor(initialColors[index], true);
        if (previewRow != null) {
            for (int idx = 0; idx < previewRow.getChildCount(); idx++) {
                View child = previewRow.getChildAt(idx);
                if (child instanceof LinearLayout) {
                    child.setBackgroundColor(idx == index ? Color.WHITE : Color.TRANSPARENT);
                }
            }
        }
    }

    /** Called by the lightness slider with a value in [0, 1]. */
    public void setLightness(float value, boolean notify) {
        hsv[2] = clamp(value);
        update(notify);
    }

    /** Called by the alpha slider with an alpha in [0, 1]. */
    public void setAlphaValue(float value, boolean notify) {
        alpha = Math.round(clamp(value) * 255f);
        update(notify);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(width, height);
        if (side == Integer.MAX_VALUE) {
            side = fallbackSize;
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeGeometry();
        if (renderer != null) {
            renderer.draw(canvas, centreX, centreY, radius, hsv[2], alpha, density);
        }
        if (showBorder) {
            canvas.drawCircle(centreX, centreY, radius, borderPaint);
        }
        double angle = Math.toRadians(hsv[0]);
        float markerX = centreX + (float) Math.cos(angle) * hsv[1] * radius;
        float markerY = centreY - (float) Math.sin(angle) * hsv[1] * radius;
        float markerRadius = Math.max(4f, radius / density / 2f);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(selectedColor);
        canvas.drawCircle(markerX, markerY, markerRadius, markerPaint);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(markerX, markerY, markerRadius, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                computeGeometry();
                float dx = event.getX() - centreX;
                float dy = centreY - event.getY();
                // Hue and saturation come straight from the touch point here, giving any colour on
                // the wheel; the library instead picks the nearest of its drawn colour circles.
                float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
                if (hue < 0f) {
                    hue += 360f;
                }
                if (hue >= 360f) {
                    hue -= 360f;
                }
                hsv[0] = hue;
                hsv[1] = radius > 0f ? clamp((float) Math.hypot(dx, dy) / radius) : 0f;
                update(action == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Wheel centre and radius from the laid-out size (measured size, then a fallback, if 0). */
    private void computeGeometry() {
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            width = fallbackSize;
            height = fallbackSize;
        }
        float half = Math.min(width, height) / 2f;
        centreX = width / 2f;
        centreY = height / 2f;
        // A small margin keeps the border and marker inside the view.
        radius = half - half / 16f;
    }

    private void update(boolean notify) {
        selectedColor = Color.HSVToColor(alpha, hsv);
        syncViews();
        if (notify) {
            notifyListeners();
        }
    }

    private void syncViews() {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(selectedColor);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(selectedColor);
        }
        if (colorEdit != null) {
            colorEdit.setText(Utils.getHexString(selectedColor, alphaSlider != null));
        }
        if (previewRow != null && selectedIndex >= 0 && selectedIndex < previewRow.getChildCount()) {
            ImageView preview = previewRow.getChildAt(selectedIndex).findViewById(R.id.image_preview);
            if (preview != null) {
                preview.setImageDrawable(new ColorDrawable(selectedColor));
            }
        }
        invalidate();
    }

    private void notifyListeners() {
        int colour = selectedColor;
        for (OnColorSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onColorSelected(colour);
        }
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
