package app.navigation.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Dims a bar button while it is pressed; returns false so its click and long click still fire. */
public class ButtonTouchListener implements View.OnTouchListener {
    /** The bar hands in its context; press feedback needs nothing from it. */
    public ButtonTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        return false;
    }
}
