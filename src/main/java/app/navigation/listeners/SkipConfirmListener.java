package app.navigation.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.syrenor.inc.navigationbar.PermisionScreen;
import com.syrenor.inc.navigationbar.second_splask.FirstActivity;

/** "Yes, skip" on the permission screen: goes on to FirstActivity without the grants. */
public class SkipConfirmListener implements DialogInterface.OnClickListener {
    public PermisionScreen screen;

    public SkipConfirmListener(PermisionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.startActivity(new Intent(screen, FirstActivity.class));
        screen.finish();
    }
}
