// Stand-in for the obfuscated colour picker library used by Activity_theme: OK-button click handler.
package c.d.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.a(dialog, builder.c_4.getSelectedColor(), builder.p);
        }
    }
}
