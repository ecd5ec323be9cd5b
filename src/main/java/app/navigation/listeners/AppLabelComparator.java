/*
 * Compares two apps by the label the package manager reports, so a sort puts them in alphabetical
 * order without regard to case.
 */
package app.navigation.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.syrenor.inc.navigationbar.MainActivity_UI;

import java.util.Comparator;

/** Orders the app picker's apps by label, ignoring case. */
public class AppLabelComparator implements Comparator<ApplicationInfo> {
    public PackageManager packageManager;

    /**
     * The task argument is not kept; only the package manager is needed.
     */
    public AppLabelComparator(MainActivity_UI.AppPickerTask task, PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public int compare(ApplicationInfo first, ApplicationInfo second) {
        // Labels are looked up again on every comparison, so "camera" sorts before "Clock".
        return packageManager.getApplicationLabel(first).toString()
                .compareToIgnoreCase(packageManager.getApplicationLabel(second).toString());
    }
}
