// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: the picker dialog builder.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.R;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    /** Dialog builder; its view is {@link #pickerLayout}. */
    public AlertDialog.Builder alertBuilder;
    /** Vertical layout holding the wheel and, once added by the caller, sliders/edit/preview. */
    public LinearLayout pickerLayout;
    /** The colour wheel. */
    public ColorPickerView pickerView;
    /** Lightness slider (created by the caller when {@link #showLightnessSlider}). */
    public LightnessSlider lightnessSlider;
    /** Alpha slider (created by the caller when {@link #showAlphaSlider}). */
    public AlphaSlider alphaSlider;
    /** Hex edit (created by the caller when {@link #showColorEdit}). */
    public EditText colorEdit;
    /** Preview row (created by the caller when {@link #showPreview}). */
    public LinearLayout colorPreview;
    public boolean showLightnessSlider = true;
    public boolean showAlphaSlider = true;
    public boolean showBorder = true;
    public boolean showColorEdit = false;
    public boolean showPreview = false;
    /** Number of preview swatches. */
    public int previewCount = 1;
    /** Start colours; entries may be null. */
    public Integer[] initialColors = new Integer[5];

    public ColorPickerDialogBuilder(Context context) {
        alertBuilder = new AlertDialog.Builder(context);
        Context themed = alertBuilder.getContext();
        int pad = getDimensionPixels(themed, R.dimen.default_slider_height) / 3;
        pickerLayout = new LinearLayout(themed);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        pickerLayout.setPadding(pad, pad, pad, pad);
        pickerView = new ColorPickerView(themed);
        pickerLayout.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        alertBuilder.setView(pickerLayout);
    }

    /** Start colour: the colour at index {@link #getStartIndex(Integer[])}, white if none. */
    public int getStartColor(Integer[] colours) {
        if (colours == null || colours.length == 0) {
            return Color.WHITE;
        }
        Integer colour = colours[getStartIndex(colours)];
        return colour == null ? Color.WHITE : colour;
    }

    /** Start index: the last non-null entry, 0 if all are null. */
    public int getStartIndex(Integer[] colours) {
        if (colours != null) {
            for (int idx = colours.length - 1; idx >= 0; idx--) {
                if (colours[idx] != null) {
                    return idx;
                }
            }
        }
        return 0;
    }

    /** A dimension resource in pixels. */
    public static int getDimensionPixels(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
