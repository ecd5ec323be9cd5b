// Stand-in for the obfuscated colour picker library used by Activity_theme: OK-button listener.
package c.d.a.k;

import android.content.DialogInterface;

public interface a_2 {
    /** Called when OK is pressed, with the picked colour (ARGB) and the builder's start colours. */
    void a(DialogInterface dialog, int selectedColour, Integer[] allColours);
}
