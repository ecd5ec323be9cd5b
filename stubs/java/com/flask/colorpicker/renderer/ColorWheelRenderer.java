// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: the colour wheel renderer.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws an HSV wheel as {@code density} concentric rings of coloured segments: hue runs
 * counter-clockwise from red at 3 o'clock, saturation grows from 0 at the centre to 1 at the rim.
 */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float[] hsv = new float[3];

    public ColorWheelRenderer() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, float value, int alpha, int density) {
        if (radius <= 0) {
            return;
        }
        int rings = Math.max(1, density);
        float ringWidth = radius / rings;
        paint.setStrokeWidth(ringWidth + 1f);
        for (int ring = 0; ring < rings; ring++) {
            float mid = ringWidth * (ring + 0.5f);
            int segments = ring == 0 ? 1 : 6 * ring;
            float sweep = 360f / segments;
            oval.set(cx - mid, cy - mid, cx + mid, cy + mid);
            hsv[1] = mid / radius;
            hsv[2] = value;
            for (int seg = 0; seg < segments; seg++) {
                float hueStart = seg * sweep;
                hsv[0] = hueStart + sweep / 2f;
                paint.setColor(Color.HSVToColor(alpha, hsv));
                // Canvas angles run clockwise, hue runs counter-clockwise.
                canvas.drawArc(oval, -(hueStart + sweep), sweep + 0.5f, false, paint);
            }
        }
    }
}
