package app.navigation.listeners;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.AdapterView;

import com.syrenor.inc.navigationbar.MainActivity_UI;

import java.util.List;

/**
 * A tap on an app in the picker stores it for the task's button (mode 0/1/2 for back/home/recent),
 * shows it in that button's row and closes the picker.
 */
public class AppPickerItemListener implements AdapterView.OnItemClickListener {
    public MainActivity_UI.AppPickerTask task;
    public List<ApplicationInfo> apps;

    public AppPickerItemListener(MainActivity_UI.AppPickerTask task, List<ApplicationInfo> apps) {
        this.task = task;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity_UI screen = (MainActivity_UI) parent.getContext();
        ApplicationInfo app = apps.get(position);
        String key = MainSelectionListener.ACTION_KEYS[task.mode];
        screen.prefsEditor.putString(key + "App", screen.getPackageManager().getApplicationLabel(app).toString());
        screen.prefsEditor.putString(key + "AppPackage", app.packageName);
        screen.prefsEditor.commit();
        screen.updateAppInfo(task.mode);
        screen.progressDialog.dismiss();
    }
}
