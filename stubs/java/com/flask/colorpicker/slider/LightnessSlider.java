// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: the lightness slider.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Bar from black to the picked hue/saturation at full value; dragging sets the value. */
public class LightnessSlider extends Slider {
    private final float[] hsv = {0f, 0f, 1f};

    public LightnessSlider(Context context) {
        super(context);
    }

    /** Takes hue/saturation (kept when the colour is black) and the value from {@code colour}. */
    public void setColor(int colour) {
        this.colour = colour | 0xFF000000;
        float[] next = new float[3];
        Color.colorToHSV(colour, next);
        if (next[2] > 0f) {
            hsv[0] = next[0];
            hsv[1] = next[1];
        }
        hsv[2] = next[2];
        invalidate();
    }

    @Override
    float position() {
        return hsv[2];
    }

    @Override
    int startColour() {
        return Color.BLACK;
    }

    @Override
    int endColour() {
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
    }

    @Override
    void moved(float position, boolean done) {
        hsv[2] = position;
        picker.setLightness(position, done);
    }
}
