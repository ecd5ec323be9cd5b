// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: the alpha slider.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Bar from transparent to the opaque picked colour; dragging sets the alpha. */
public class AlphaSlider extends Slider {
    private float alpha = 1f;

    public AlphaSlider(Context context) {
        super(context);
    }

    /** Takes the RGB for the bar and the handle position (alpha) from {@code colour}. */
    public void setColor(int colour) {
        this.colour = colour;
        alpha = Color.alpha(colour) / 255f;
        invalidate();
    }

    @Override
    float position() {
        return alpha;
    }

    @Override
    int startColour() {
        return colour & 0xFFFFFF;
    }

    @Override
    int endColour() {
        return colour | 0xFF000000;
    }

    @Override
    void moved(float position, boolean done) {
        alpha = position;
        picker.setAlphaValue(position, done);
    }
}
